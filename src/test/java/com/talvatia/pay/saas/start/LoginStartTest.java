/*
 * Starts LoginActivity from the manifest's Application and logs in as cashier01. The right
 * password must lead to MainActivity, which opens without finishing. A wrong one must start no
 * screen, show the server's message, and leave the login screen in place with its password masked
 * until the eye is tapped. Each test calls StartFlow.prepareHost before opening the login screen.
 */
package com.talvatia.pay.saas.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.jobs.Shop;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.ExternalResource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/** The start: LoginActivity against the stand-in server, from the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng") // its classes carry no stack map frames; instrumenting computes them
@LazyApplication(LazyLoad.ON)
public class LoginStartTest {
    /**
     * One server serves both tests in the class.
     */
    @ClassRule
    public static final ExternalResource SERVER = Shop.server();

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    @Test
    public void seedAccountReachesMainScreen() throws Exception {
        StartFlow.prepareHost();
        // A null intent opens the login screen without extras.
        LoginActivity login = StartFlow.open(LoginActivity.class, null);
        StartFlow.login(login, "cashier01", "123456");
        // Waits up to 60_000 for the intent of the screen the login starts, and gives null if none
        // comes.
        Intent next = StartFlow.waitForNextScreen(60_000);
        assertNotNull(next);
        // The target's class is checked before the activity is opened, so a wrong screen fails
        // here rather than inside open.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(StartFlow.open(MainActivity.class, next).isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        StartFlow.prepareHost();
        LoginActivity login = StartFlow.open(LoginActivity.class, null);
        StartFlow.login(login, "cashier01", "000000");
        // A shorter 5_000 wait is enough here, because success is no screen at all.
        assertNull(StartFlow.waitForNextScreen(5_000));
        assertEquals("Incorrect account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // None of these words may appear anywhere in the login window. A match fails with the word
        // as its message.
        for (String word : new String[] {"Rember pass", "Change la", "Language change", "Name", "Build type", "User privacy"}) {
            assertNull(word, Shop.text(login.getWindow().getDecorView(), word)); // labels from the app's strings
        }
        TextView pass = login.findViewById(R.id.et_pass);
        // The field starts with a PasswordTransformationMethod. Tapping img_password_can_see must
        // replace it with another method.
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod); // masked until the eye is pressed
        Shop.tap(login, R.id.img_password_can_see);
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
