/*
 * Robolectric tests of where the app goes from launch: to the welcome page, login, MainActivity or
 * the shell, depending on the server's switches and on what the device has stored, and where a
 * tapped ad leads, depending on login state and the stored show_page. Tests that change a switch
 * set it back in finally, because the same server serves the tests that run after them, even when
 * an assertion fails.
 */
package com.ralvonia.blackfishloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.ui.activity.AdActivity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;
import com.ralvonia.blackfishloans.ui.activity.MainActivity;
import com.ralvonia.blackfishloans.ui.activity.ProductDetailsActivity;
import com.ralvonia.blackfishloans.ui.activity.WelcomeActivity;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    /**
     * The welcome page reacts to a tap on its whole layout, which is the first child of the
     * content view.
     */
    private static void tapWelcome(WelcomeActivity welcome) {
        ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    @Test
    public void firstRunShowsWelcomeThenLoginAndLaterRunsGoToMain() {
        Activity ad = launch();
        WelcomeActivity welcome = follow(ad, WelcomeActivity.class);
        assertTrue(ad.isFinishing());
        // The last app-open record is the one this launch made; here it carries Build.MODEL and 未知
        // as the location.
        List<Map<String, String>> records = server.appOpenRecords();
        Map<String, String> record = records.get(records.size() - 1);
        assertEquals(Build.MODEL, record.get("client_model"));
        assertEquals("未知", record.get("location"));

        // On first run the welcome tap leads to login, marked as coming from the ad flow and going
        // on to MainActivity.
        tapWelcome(welcome);
        Intent login = nextStarted(welcome);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("advertising", login.getStringExtra("KEY_FROM"));
        assertEquals("main_activity", login.getStringExtra("KEY_TO"));

        // A second launch in the same test skips the welcome page and login and goes straight to
        // MainActivity.
        follow(launch(), MainActivity.class);
    }

    @Test
    public void welcomeGoesStraightToMainWhenTheServerAsksNoLogin() {
        // With the login switch off, the welcome tap skips login.
        server.setSwitch("show_login", 0);
        try {
            WelcomeActivity welcome = follow(launch(), WelcomeActivity.class);
            tapWelcome(welcome);
            follow(welcome, MainActivity.class);
        } finally {
            server.setSwitch("show_login", 1);
        }
    }

    @Test
    public void shellSwitchOpensTheShell() {
        server.setSwitch("show_fragment", 1);
        try {
            follow(launch(), ShellMainActivity.class);
        } finally {
            server.setSwitch("show_fragment", 0);
        }
    }

    private static Intent tapAd() {
        // Built directly, so no routing from launch is involved.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        View image = ad.findViewById(R.id.imAd);
        // The ad and the switches answer in either order; a product ad routes by the stored show_page.
        waitFor(() -> image.hasOnClickListeners() && SharedUtil.getInt(ad, "show_page", -1) != -1);
        // The tap finishes the ad page, and the intent it starts is returned.
        image.performClick();
        assertTrue(ad.isFinishing());
        return nextStarted(ad);
    }

    @Test
    public void adTapOpensItsProductAfterLogin() {
        // With no user_id stored, the ad sends the user to login, carrying product id 5 and the
        // details target so login can go on to that product.
        Intent login = tapAd();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("details", login.getStringExtra("KEY_TO"));
        assertEquals(5, login.getLongExtra("product_id", 0));

        // Once a user_id is stored, the same ad opens ProductDetailsActivity directly, marked as
        // coming from the ad.
        SharedUtil.setString(RuntimeEnvironment.getApplication(), "user_id", "10001");
        Intent details = tapAd();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("advertising", details.getStringExtra("KEY_FROM"));
    }
}
