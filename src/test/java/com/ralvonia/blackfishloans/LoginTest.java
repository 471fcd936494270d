/*
 * Drives LoginActivity and Login2Activity through Robolectric: typing a phone, getting an SMS code
 * through the captcha dialog, logging in, then checking what SharedUtil stores and which screen
 * starts next. open builds a screen with optional extras. requestCode and logIn chain the clicks
 * in a fixed order, and the code they type is the one the test server recorded for that phone.
 * Both screens share the same steps through the LOGIN and LOGIN2 arrays, which list their ids in
 * the same order.
 */
package com.ralvonia.blackfishloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.MainActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.ui.activity.WelcomeActivity;
import com.ralvonia.blackfishloans.utils.SharedUtil;
import com.ralvonia.blackfishloans.widget.LoadingDialog;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Both login screens against the stand-in server; the SMS code is read from the server. */
public class LoginTest extends AppTestCase {
    /** phone, code, SMS button, login button */
    static final int[] LOGIN = {R.id.et_phone, R.id.et_code, R.id.btn_sms, R.id.btn_login};
    /**
     * Same order as LOGIN (phone, code, SMS button, login button), so any helper taking an ids
     * array works on either screen.
     */
    static final int[] LOGIN2 = {R.id.view_et_phone, R.id.view_et_code, R.id.view_btn_sms, R.id.view_login_btn};
    private static final String PHONE = "13800138000";

    /**
     * Builds the screen with an intent carrying the given extras, or none when extras is null, and
     * runs setup so its views exist before the test clicks.
     */
    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(app(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * One click; the looper runs first, not after, so ButterKnife's debounce lets it through and
     * the state right after the click (a dialog before its answer) can be read.
     */
    static void tapNow(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed dialog reads as null and
     * assertNull(dialog()) checks that it closed.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Searches the shown dialog's decor view for a view with the captcha prompt text. It returns
     * null when no dialog shows or the text isn't there yet, which lets waitFor poll it.
     */
    private static View captchaButton() {
        Dialog d = dialog();
        ArrayList<View> found = new ArrayList<>();
        if (d != null) {
            d.getWindow().getDecorView().findViewsWithText(found, "点击完成验证", View.FIND_VIEWS_WITH_TEXT);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** Asks for a code with the SMS button through the captcha (show_geet 1) and returns what the server sent. */
    private static String requestCode(Activity a, int[] ids, String phone) {
        type(a, ids[0], phone);
        tapNow(a, ids[2]);
        // The captcha appears only after the looper runs the SMS click's work, so this waits
        // instead of checking at once.
        waitFor(() -> captchaButton() != null);
        // The captcha dialog must not close on a touch outside it.
        assertFalse(shadowOf(dialog()).isCancelableOnTouchOutside());
        captchaButton().performClick();
        View sms = a.findViewById(ids[2]);
        // The SMS button turning disabled marks the send as done. Only then is the dialog expected
        // to be gone and the server to hold a code.
        waitFor(() -> !sms.isEnabled());
        assertNull(dialog());
        return server.lastCode(phone);
    }

    /**
     * The code comes from requestCode. Since tapNow doesn't run the looper after the login click,
     * the LoadingDialog is still up for the check. The screen finishing marks success, after which
     * the dialog must be closed.
     */
    private static void logIn(Activity a, int[] ids, String phone) {
        type(a, ids[1], requestCode(a, ids, phone));
        tapNow(a, ids[3]);
        assertTrue(dialog() instanceof LoadingDialog);
        waitFor(a::isFinishing);
        assertNull(dialog());
    }

    /**
     * Puts in only the values given: a null string or a productId of 0 or less leaves its key out,
     * so tests can check the routing used when a key is absent.
     */
    private static Intent extras(String from, String to, String url, long productId) {
        Intent i = new Intent();
        if (from != null) i.putExtra("KEY_FROM", from);
        if (to != null) i.putExtra("KEY_TO", to);
        if (url != null) i.putExtra("url", url);
        if (productId > 0) i.putExtra("product_id", productId);
        return i;
    }

    /**
     * Fails unless the screen started some intent whose component is the expected class.
     */
    private static void assertOpened(Activity from, Class<?> expected) {
        Intent next = nextStarted(from);
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeLoginThroughTheCaptchaStoresTheUserAndOpensMain() {
        WelcomeActivity welcome = follow(launch(), WelcomeActivity.class);
        ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0).performClick();
        LoginActivity login = follow(welcome, LoginActivity.class);
        // at[0] is the phone field's x offset in the window; a value above 0 shows the layout's
        // left padding still applies.
        int[] at = new int[2];
        login.findViewById(R.id.et_phone).getLocationInWindow(at);
        assertTrue("the fields keep the screen's padding", at[0] > 0);

        logIn(login, LOGIN, PHONE);
        // Right after the code is sent, the SMS button shows the start of a 60-second countdown.
        assertEquals("60s", ((TextView) login.findViewById(R.id.btn_sms)).getText().toString());
        assertFalse(SharedUtil.getString(app(), "user_id", "").isEmpty());
        assertFalse(SharedUtil.getString(app(), "token", "").isEmpty());
        assertEquals(PHONE, SharedUtil.getString(app(), "phone", ""));
        assertTrue(SharedUtil.getBoolean(app(), "login", false));
        follow(login, MainActivity.class);
    }

    @Test
    public void login2FromAProductsApplyOpensItsPage() {
        String url = server.baseUrl() + "page/p1.html";
        // KEY_TO WEB with a url and product id 1: after login the page should open in
        // WebViewActivity, with both values passed on.
        Login2Activity login = open(Login2Activity.class, extras(null, "WEB", url, 1));

        logIn(login, LOGIN2, PHONE);
        assertFalse(SharedUtil.getString(app(), "user_id", "").isEmpty());
        assertTrue(SharedUtil.getBoolean(app(), "login", false));
        Intent web = nextStarted(login);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(1, web.getLongExtra("product_id", 0));
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnyRequest() {
        String phone = "13800138001";
        // Both screens run the same checks, each picking its id array by type.
        for (Activity a : new Activity[]{open(LoginActivity.class, null), open(Login2Activity.class, null)}) {
            int[] ids = a instanceof LoginActivity ? LOGIN : LOGIN2;
            int toasts = ShadowToast.shownToastCount();
            tapNow(a, ids[2]);
            assertEquals(a.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
            // An eleven-digit number the screens reject as invalid, so the second SMS tap gives a
            // different toast.
            type(a, ids[0], "12345678901");
            tapNow(a, ids[2]);
            assertEquals(a.getString(R.string.input_right_phone), ShadowToast.getTextOfLatestToast());
            // Login with the invalid phone adds a third toast whose text isn't checked; the count
            // is compared with the one taken before the first tap.
            tapNow(a, ids[3]);
            assertEquals(toasts + 3, ShadowToast.shownToastCount());
            type(a, ids[0], phone);
            // Valid phone but empty code gives the code prompt toast and no loading dialog.
            tapNow(a, ids[3]);
            assertEquals(a.getString(R.string.input_password), ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
        }
        idle();
        assertNull(server.lastCode(phone));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        for (Activity a : new Activity[]{open(LoginActivity.class, null), open(Login2Activity.class, null)}) {
            int[] ids = a instanceof LoginActivity ? LOGIN : LOGIN2;
            String code = requestCode(a, ids, "13800138002");
            // Picks a code sure to differ from the one sent: 111111 if the server sent 000000,
            // else 000000.
            type(a, ids[1], code.equals("000000") ? "111111" : "000000");
            tapNow(a, ids[3]);
            assertTrue(dialog() instanceof LoadingDialog);
            // The loading dialog closes when the failure returns, and the toast then carries the
            // server's message.
            waitFor(() -> dialog() == null);
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            assertNull(nextStarted(a));
            assertEquals("", SharedUtil.getString(app(), "user_id", ""));
        }
    }

    @Test
    public void loginActivityRoutesByKeyFromAndKeyTo() {
        String url = server.baseUrl() + "page/p2.html";
        // KEY_FROM advertising with KEY_TO details and product 5 leads to ProductDetailsActivity,
        // which receives both the product id and KEY_FROM.
        Activity a = open(LoginActivity.class, extras("advertising", "details", null, 5));
        logIn(a, LOGIN, PHONE);
        Intent next = nextStarted(a);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getLongExtra("product_id", 0));
        assertEquals("advertising", next.getStringExtra("KEY_FROM"));

        a = open(LoginActivity.class, extras("advertising", "WEB", url, 2));
        logIn(a, LOGIN, PHONE);
        next = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        assertEquals(2, next.getLongExtra("product_id", 0));
        assertEquals("advertising", next.getStringExtra("KEY_FROM"));

        // Without KEY_TO the target depends on KEY_FROM: advertising and no extras at all both
        // lead to MainActivity, while shell leads to ShellMainActivity.
        a = open(LoginActivity.class, extras("advertising", null, null, 0));
        logIn(a, LOGIN, PHONE);
        assertOpened(a, MainActivity.class);

        a = open(LoginActivity.class, extras("shell", null, null, 0));
        logIn(a, LOGIN, PHONE);
        assertOpened(a, ShellMainActivity.class);

        a = open(LoginActivity.class, null);
        logIn(a, LOGIN, PHONE);
        assertOpened(a, MainActivity.class);
    }

    @Test
    public void showGeetOffSendsTheCodeWithoutTheCaptchaAndCountsDown() {
        // The switch is 0 only around launch and is put back in finally. The no-captcha path
        // therefore relies on what the app read during that launch, and later tests still get 1.
        server.setSwitch("show_geet", 0);
        try {
            launch();
        } finally {
            server.setSwitch("show_geet", 1);
        }
        String phone = "13800138003";
        for (Activity a : new Activity[]{open(LoginActivity.class, null), open(Login2Activity.class, null)}) {
            int[] ids = a instanceof LoginActivity ? LOGIN : LOGIN2;
            TextView sms = a.findViewById(ids[2]);
            type(a, ids[0], phone);
            tapNow(a, ids[2]);
            assertNull(dialog());
            // With the captcha off, the tap sends at once: no dialog appears, and the button turns
            // disabled once the server has a code.
            waitFor(() -> !sms.isEnabled());
            assertNotNull(server.lastCode(phone));
            // At 59 seconds the countdown still holds the button disabled. One more second ends
            // it, and the button comes back enabled with its first text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertFalse(sms.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(sms.isEnabled());
            assertEquals("获取验证码", sms.getText().toString());
        }
    }

    @Test
    public void agreementLinkAndBackFromAdvertising() {
        Activity a = open(LoginActivity.class, extras("advertising", "main_activity", null, 0));
        tapNow(a, R.id.tvAgreement);
        Intent web = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http"));

        // With KEY_FROM advertising, the back key is consumed and opens MainActivity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertOpened(a, MainActivity.class);

        a = open(LoginActivity.class, null);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(nextStarted(a));
    }

    @Test
    public void login2RoutesByKeyToAndCloses() {
        // KEY_TO main_activity sends Login2Activity to MainActivity after login; without it the
        // screen only finishes.
        Activity a = open(Login2Activity.class, extras(null, "main_activity", null, 0));
        logIn(a, LOGIN2, PHONE);
        assertOpened(a, MainActivity.class);

        a = open(Login2Activity.class, null);
        logIn(a, LOGIN2, PHONE);
        assertNull(nextStarted(a));

        a = open(Login2Activity.class, null);
        // The close view finishes the screen without starting another.
        tapNow(a, R.id.view_login_finish);
        assertTrue(a.isFinishing());
        assertNull(nextStarted(a));
    }
}
