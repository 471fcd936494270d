/*
 * Checks that both login screens handle an unreachable server in the same way. After the tap, the
 * dialog it opened must close and the latest toast must read the expected failure text.
 */
package com.ralvonia.blackfishloans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvonia.blackfishloans.ui.activity.Login2Activity;
import com.ralvonia.blackfishloans.ui.activity.LoginActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The login screens when the server can't be reached: the app is pointed at a closed port. */
public class LoginOfflineTest extends AppTestCase {

    @BeforeClass
    public static void pointAtAClosedPort() throws IOException {
        // Port 0 gets a free port from the system; closing the socket at the end of the block
        // leaves nothing listening there, so requests fail at connect.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("api.host", "http://127.0.0.1:" + s.getLocalPort() + "/");
        }
    }

    @Test
    public void failedStartCaptchaClosesTheCaptchaDialog() {
        // The same steps run on each screen, and ids picks that screen's view ids from LoginTest.
        for (Activity a : new Activity[]{LoginTest.open(LoginActivity.class, null), LoginTest.open(Login2Activity.class, null)}) {
            int[] ids = a instanceof LoginActivity ? LoginTest.LOGIN : LoginTest.LOGIN2;
            type(a, ids[0], "13800138004");
            LoginTest.tapNow(a, ids[2]);
            assertTrue(LoginTest.dialog() != null);
            // waitFor keeps running the main looper until the failed answer closes the dialog, and
            // fails once its attempts run out.
            waitFor(() -> LoginTest.dialog() == null);
            assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        }
    }
}
