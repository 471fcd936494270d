/*
 * Robolectric tests that drive the loan calculator, the four application steps and the apply and
 * mine tabs, with the server's show_fragment switch held at 1 around each test so the app opens
 * into ShellMainActivity. The steps run identity, job, assets, credit; each test asserts that the
 * step finishes itself, starts the next activity and stores KEY_USER_STATE 1, 2, 3 or 4, which
 * state() reads back. The static helpers wrap the gestures the tests repeat: logging in with a
 * server-issued SMS code, setting picker wheels, ticking pop-up choices and dragging seek bars.
 * The helpers and the server are static, so every test here shares them.
 */
package com.ralvonia.blackfishloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.ralvonia.blackfishloans.shell.activity.CreditActivity;
import com.ralvonia.blackfishloans.shell.activity.JobInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.PropertyActivity;
import com.ralvonia.blackfishloans.shell.activity.RealInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.ShellAboutUsActivity;
import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.shell.activity.ShellSettingActivity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.WebViewActivity;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shell's jobs, from the app's start with the shell switch on; helpers for ShellRulesTest too. */
public class ShellTest extends AppTestCase {
    /**
     * The number typed at login; its SMS code is read back from the server, and the mine tab
     * greets this number after login.
     */
    static final String PHONE = "13900001010";

    @Before
    public void shellOn() {
        server.setSwitch("show_fragment", 1);
        server.setSwitch("show_geet", 0);
    }

    @After
    public void shellOff() {
        server.setSwitch("show_fragment", 0);
        server.setSwitch("show_geet", 1);
    }

    /**
     * Launches the app and expects it to land on ShellMainActivity, as it does here with
     * show_fragment set to 1 in shellOn.
     */
    static ShellMainActivity shell() {
        return follow(launch(), ShellMainActivity.class);
    }

    /** Logs in on the LoginActivity that {@code from} opened and returns the shell it goes back to. */
    static ShellMainActivity logIn(Activity from) {
        // Both the shell and CreditActivity call this, so it first follows whichever LoginActivity
        // the caller opened; either way that page must have been told it came from "shell".
        LoginActivity login = follow(from, LoginActivity.class);
        assertEquals("shell", login.getIntent().getStringExtra("KEY_FROM"));
        type(login, R.id.et_phone, PHONE);
        tap(login, R.id.btn_sms);
        // The code is read only after the send-code button turns disabled, which orders the read
        // after the send request.
        waitFor(() -> !login.findViewById(R.id.btn_sms).isEnabled());
        type(login, R.id.et_code, server.lastCode(PHONE));
        tap(login, R.id.btn_login);
        // Waiting for the login page to finish makes the ShellMainActivity it opens on its way out
        // the one returned; callers read later views from this new shell, not the one they passed
        // in.
        waitFor(login::isFinishing);
        return follow(login, ShellMainActivity.class);
    }

    static int image(Activity a, int id) {
        // Compares by the resource id Robolectric records when a drawable is loaded from a
        // resource, so an image set some other way will not equal any R.mipmap id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static boolean shown(Activity a, int id) {
        // isShown also needs every ancestor to be visible, so a row inside a GONE container counts
        // as hidden even when its own visibility is VISIBLE.
        return a.findViewById(id).isShown();
    }

    /**
     * Depth-first, a parent before its children and children in index order, with the root itself
     * included when it matches; pick relies on this order to pair rows[i] with the i-th wheel in
     * layout order.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Taps a row, turns the wheels of the picker it opens to {@code rows} and confirms. */
    static void pick(Activity a, int row, int... rows) {
        // The tap must open a dialog: getLatestDialog returns the last one shown, so a row that
        // opens nothing would leave an older dialog here.
        tap(a, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(dialog.getWindow().getDecorView(), NumberPicker.class);
        // rows may be shorter than the wheel list (the city pick sets only the first wheel) but
        // not longer, or get(i) throws. NumberPicker.setValue does not fire OnValueChangeListener,
        // so code that only listens for changes will not see these values.
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        for (Button b : views(dialog.getWindow().getDecorView(), Button.class)) {
            // The OK button is found by its text, not by an id, and every button with that text is
            // clicked.
            if (b.getText().toString().equals("确定")) {
                b.performClick();
            }
        }
        idle();
    }

    /** Opens the multi-choice pop-up, taps the items at {@code positions} and presses OK or Cancel. */
    static void choose(CreditActivity credit, boolean ok, int... positions) {
        tap(credit, R.id.llMultiChoice);
        // The pop-up is a PopupWindow, not a dialog, so it is found as the application's latest
        // pop-up through Robolectric's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) pop.getContentView().findViewById(R.id.pop_rl);
        for (int p : positions) {
            // getChildAt(p) assumes position p is the p-th child, which holds while the grid shows
            // its first position at the top; the same p is passed as both position and id.
            grid.performItemClick(grid.getChildAt(p), p, p);
            idle();
        }
        // ok picks tvPopOk and otherwise tvPopCancel, so a cancelled choice can be tested with the
        // same taps.
        pop.getContentView().findViewById(ok ? R.id.tvPopOk : R.id.tvPopCancel).performClick();
        idle();
    }

    /** Sends one touch event to the bar at the x of {@code progress}. */
    static void touch(SeekBar bar, int action, int progress) {
        // The track runs between the paddings and x is where a progress value falls on it: with a
        // width of 1000, paddings of 20 and max 10, progress 5 gives 20 + 960 × 5 / 10 = 500. The
        // bar must already be laid out for these sizes to mean anything.
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + width * progress / (float) bar.getMax();
        long now = SystemClock.uptimeMillis();
        // y is the middle of the bar and metaState 0 means no modifier keys; the event goes
        // straight to onTouchEvent, so touch listeners on the bar are not called.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
        bar.onTouchEvent(e);
        // recycle hands the event back to MotionEvent's pool, so it must not be used after this.
        e.recycle();
    }

    /**
     * A full gesture ending in ACTION_UP: the calculator test shows the total changes only on the
     * up, so a drag without it would leave the total stale.
     */
    static void drag(SeekBar bar, int from, int to) {
        touch(bar, MotionEvent.ACTION_DOWN, from);
        touch(bar, MotionEvent.ACTION_MOVE, to);
        touch(bar, MotionEvent.ACTION_UP, to);
    }

    static int state() {
        // -1 means no step has stored a state yet.
        return SharedUtil.getInt(RuntimeEnvironment.getApplication(), "KEY_USER_STATE", -1);
    }

    /**
     * The expected figures fit total = amount + amount × 0.03% × months: 50,000 × 0.0003 × 6 = 90
     * gives 50,090. The money bar moves in steps of 10,000, so progress 10 reads 100,000.
     */
    @Test
    public void calculatorFollowsTheBarsAndTheLoanButtonLogsInThenOpensTheStep() {
        ShellMainActivity shell = shell();
        assertEquals("50,000元", text(shell, R.id.tvHomeLoanMoney));
        assertEquals("6个月", text(shell, R.id.tvHomeTime));
        assertEquals("50,090元", text(shell, R.id.tvHomeTotal));
        assertEquals("0.03%", text(shell, R.id.tvHomeLoanRate));

        // Logged out, the loan button opens the login page; after logIn the test reads views from
        // the shell it returns.
        tap(shell, R.id.btnHomeLoan);
        shell = logIn(shell);
        SeekBar money = (SeekBar) shell.findViewById(R.id.skMoney);
        touch(money, MotionEvent.ACTION_DOWN, 5);
        touch(money, MotionEvent.ACTION_MOVE, 10);
        // While the finger is down only the amount label follows the bar; the total keeps 50,090
        // until ACTION_UP, then becomes 100,000 + 100,000 × 0.0003 × 6 = 100,180.
        assertEquals("100,000元", text(shell, R.id.tvHomeLoanMoney));
        assertEquals("50,090元", text(shell, R.id.tvHomeTotal));
        touch(money, MotionEvent.ACTION_UP, 10);
        assertEquals("100,180元", text(shell, R.id.tvHomeTotal));
        // Twelve months doubles the charge: 100,000 × 0.0003 × 12 = 360.
        drag((SeekBar) shell.findViewById(R.id.skTime), 6, 12);
        assertEquals("12个月", text(shell, R.id.tvHomeTime));
        assertEquals("100,360元", text(shell, R.id.tvHomeTotal));

        // Now logged in, the same button opens the identity step and stores the bar positions
        // themselves: 10 bar steps, not 100,000, and 12 months.
        tap(shell, R.id.btnHomeLoan);
        follow(shell, RealInfoActivity.class);
        assertEquals(10, SharedUtil.getInt(shell, "loan_amount", 0));
        assertEquals(12, SharedUtil.getInt(shell, "loan_term", 0));
    }

    @Test
    public void identityStepMovesOnToTheJobStep() {
        // Each step test builds its activity directly instead of going through the earlier steps,
        // so state() shows what this step stored.
        RealInfoActivity real = Robolectric.buildActivity(RealInfoActivity.class).setup().get();
        type(real, R.id.etName, "张三");
        type(real, R.id.etIdCard, "11010519491231002X");
        // Wheel index 1 of the marriage picker reads 已婚; the city picker gets only its first wheel
        // set to 2, the rest left as they open, giving 广东省-广州市.
        pick(real, R.id.tvMarriage, 1);
        assertEquals("已婚", text(real, R.id.tvMarriage));
        pick(real, R.id.tvWorkCity, 2);
        assertEquals("广东省-广州市", text(real, R.id.tvWorkCity));
        tap(real, R.id.btnRealNext);
        follow(real, JobInfoActivity.class);
        assertTrue(real.isFinishing());
        assertEquals(1, state());
    }

    @Test
    public void jobStepSwitchesItsRowsByJobAndMovesOnToTheAssetStep() {
        JobInfoActivity job = Robolectric.buildActivity(JobInfoActivity.class).setup().get();
        // The job row starts on wheel index 0, 上班族, whose detail rows are income, job nature and
        // years.
        assertEquals("上班族", text(job, R.id.tvJob));
        // Each job type swaps the detail rows: index 1 shows the personal income rows and hides
        // the employee ones, index 2 shows the company rows, and index 0 brings the employee rows
        // back.
        pick(job, R.id.llJob, 1);
        assertEquals("个体工商户", text(job, R.id.tvJob));
        assertTrue(shown(job, R.id.llPersonIncomeIn) && shown(job, R.id.llPersonSourceIncome));
        assertFalse(shown(job, R.id.llIncomeIn) || shown(job, R.id.llJobNature) || shown(job, R.id.llJobYear));
        pick(job, R.id.llJob, 2);
        assertTrue(shown(job, R.id.llCompanyRegister) && shown(job, R.id.llCompanyIncome));
        assertFalse(shown(job, R.id.llPersonIncomeIn) || shown(job, R.id.llIncomeIn));
        pick(job, R.id.llJob, 0);
        assertTrue(shown(job, R.id.llIncomeIn) && shown(job, R.id.llJobNature) && shown(job, R.id.llJobYear));
        assertFalse(shown(job, R.id.llCompanyRegister) || shown(job, R.id.llPersonSourceIncome));

        pick(job, R.id.llJobNature, 2);
        type(job, R.id.etIncomeIn, "8000");
        pick(job, R.id.llSourceIncome, 0);
        pick(job, R.id.llJobYear, 3);
        pick(job, R.id.llSecurity, 0);
        pick(job, R.id.llFund, 1);
        assertEquals("民营企业 银行代发 3年以上 有社保 无公积金", text(job, R.id.tvJobNature) + " " + text(job, R.id.tvSourceIncome)
                + " " + text(job, R.id.tvJobYear) + " " + text(job, R.id.tvSecurity) + " " + text(job, R.id.tvFund));
        // Moving on finishes this step, opens the asset step and stores state 2.
        tap(job, R.id.btnJobNext);
        follow(job, PropertyActivity.class);
        assertTrue(job.isFinishing());
        assertEquals(2, state());
    }

    @Test
    public void assetStepShowsDetailsForWhatTheUserOwnsAndMovesOnToTheCreditStep() {
        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        // House and car detail rows start hidden; house index 1 shows the house rows, while car
        // index 0 leaves the car rows hidden.
        assertFalse(shown(property, R.id.llHouseState) || shown(property, R.id.llCarState));
        pick(property, R.id.llPropertyHouse, 1);
        assertTrue(shown(property, R.id.llHouseState));
        pick(property, R.id.llHouseCondition, 1);
        pick(property, R.id.llHouseMoney, 2);
        pick(property, R.id.llHouseCity, 1);
        pick(property, R.id.llPropertyCar, 0);
        assertFalse(shown(property, R.id.llCarState));
        pick(property, R.id.llPropertyWarranty, 2);
        type(property, R.id.etPropertyDebt, "20");
        assertEquals("有房产 按揭房 100-200万 上海市-上海市 无车产 有担保", text(property, R.id.tvHasHouse) + " "
                + text(property, R.id.tvHouseCondition) + " " + text(property, R.id.tvHouseMoney) + " "
                + text(property, R.id.tvHouseCity) + " " + text(property, R.id.tvHasCar) + " " + text(property, R.id.tvPropertyWarranty));
        tap(property, R.id.btnPropertyNext);
        follow(property, CreditActivity.class);
        assertTrue(property.isFinishing());
        assertEquals(3, state());
    }

    @Test
    public void creditStepLogsInThroughTheShellAndEndsOnTheApplyTab() {
        // A shell is opened first; the credit step's last tap leads to a ShellMainActivity whose
        // intent carries index 1.
        ShellMainActivity shell = shell();
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class).setup().get();
        pick(credit, R.id.llCredit, 2);
        pick(credit, R.id.llZhiMa, 4);
        assertEquals("额度3千-1万 700分以上", text(credit, R.id.tvCredit) + " " + text(credit, R.id.tvZhiMa));
        type(credit, R.id.etWeBank, "5");
        // Ticking grid items 0 and 2 and pressing OK sets the row to 已选择 instead of listing the
        // chosen items.
        choose(credit, true, 0, 2);
        assertEquals("已选择", text(credit, R.id.tvMultiChoice));
        tap(credit, R.id.tvAuthorization);
        // nextStarted reads the started intent without building WebViewActivity; the warning link
        // below is followed for real. The two pages differ by their url extra.
        Intent page = nextStarted(credit);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("authorization"));
        tap(credit, R.id.tvWarning);
        assertTrue(follow(credit, WebViewActivity.class).getIntent().getStringExtra("url").contains("risk_warning"));
        // The agreement box is ticked before the first press on Next.
        tap(credit, R.id.checkboxs);

        // Logged out, Next opens the login page; after login the second press finishes the step,
        // stores state 4 and opens the shell showing the success text and icon.
        tap(credit, R.id.btnCreditNext);
        logIn(credit);
        tap(credit, R.id.btnCreditNext);
        shell = follow(credit, ShellMainActivity.class);
        assertEquals(1, shell.getIntent().getIntExtra("index", 0));
        assertTrue(credit.isFinishing());
        assertEquals(4, state());
        assertTrue(shown(shell, R.id.tvApplyState));
        assertEquals("我们已经收到您的申请材料，信贷经理会联系您，请保持电话畅通", text(shell, R.id.tvApplyState));
        assertEquals(R.mipmap.shell_icon_apply_success, image(shell, R.id.imApplyState));
    }

    @Test
    public void applyTabShowsNotYetAppliedAndItsButtonShowsTheMineTab() {
        ShellMainActivity shell = shell();
        // In a fresh shell the apply tab shows the not-yet-applied text and the before icon.
        tap(shell, R.id.shell_bar_apply);
        assertTrue(shown(shell, R.id.tvApplyState));
        assertEquals("您还未申请借款", text(shell, R.id.tvApplyState));
        assertEquals(R.mipmap.shell_icon_apply_before, image(shell, R.id.imApplyState));
        // tv2market moves the shell to the mine tab, where tvPhone shows and the apply state text
        // does not.
        tap(shell, R.id.tv2market);
        assertTrue(shown(shell, R.id.tvPhone));
        assertFalse(shown(shell, R.id.tvApplyState));
    }

    @Test
    public void mineTabGreetsOpensItsPagesAndExitsToLogin() {
        ShellMainActivity shell = shell();
        tap(shell, R.id.btnHomeLoan);
        shell = logIn(shell);
        tap(shell, R.id.shell_bar_mine);
        assertEquals("您好," + PHONE, text(shell, R.id.tvPhone));
        tap(shell, R.id.tvHelp);
        // Help and service both open WebViewActivity; help's url must contain "help", while the
        // service page is checked only for its target.
        assertTrue(follow(shell, WebViewActivity.class).getIntent().getStringExtra("url").contains("help"));
        tap(shell, R.id.tvService);
        assertEquals(WebViewActivity.class.getName(), nextStarted(shell).getComponent().getClassName());
        tap(shell, R.id.tvUpdate); // Bugly's Beta.checkUpgrade(): nothing shows without the Bugly service
        assertNull(nextStarted(shell));
        tap(shell, R.id.tvAbout);
        follow(shell, ShellAboutUsActivity.class);
        // The exemption row opens ShellSettingActivity.
        tap(shell, R.id.tvExemption);
        follow(shell, ShellSettingActivity.class);

        // The setting row asks before logging out: the positive button only closes the dialog and
        // the shell stays open, while the negative button logs out.
        tap(shell, R.id.tvSetting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("亲~ 您真的要退出该App吗?"));
        dialog.findViewById(R.id.widget_alert_positive).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(shell.isFinishing());
        tap(shell, R.id.tvSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_negative).performClick();
        // Logging out starts LoginActivity marked as coming from the shell, finishes the shell,
        // removes user_id and sets is_first to true.
        Intent login = nextStarted(shell);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("shell", login.getStringExtra("KEY_FROM"));
        assertTrue(shell.isFinishing());
        assertNull(SharedUtil.getString(shell, "user_id", null));
        assertTrue(SharedUtil.getBoolean(shell, "is_first", false));
    }
}
