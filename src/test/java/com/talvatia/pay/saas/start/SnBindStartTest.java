/*
 * Logs in against a server whose seed leaves the pad unbound, so the login shows the
 * register-binding dialog. A fragment callback records the dialog's title text as the fragment
 * starts. The test then waits for the submit button and for the register list to contain POS0001.
 * Tapping submit must start MainActivity.
 */
package com.talvatia.pay.saas.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.fragment.BindCasherFragment;
import com.talvatia.pay.saas.jobs.Shop;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

/** A pad the shop has not bound yet: the login asks for its register (SN-bind dialog), Submit binds it and goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng") // as LoginStartTest
@LazyApplication(LazyLoad.ON)
public class SnBindStartTest {
    /**
     * The server takes the path of a modified seed file, which unboundSeed writes when the class
     * loads.
     */
    @ClassRule
    public static final ExternalResource SERVER = Shop.server("--seed", unboundSeed());

    @Rule
    public final ExternalResource leave = Shop.leaveNothing();

    /** The shipped seed with the shop's pads left unbound at login. */
    private static String unboundSeed() {
        // Copies stubs/server/seed.json to target/unbound-pad-seed.json with autoBindPad turned
        // off. The replace matches only the exact text with one space after the colon; any other
        // spelling leaves the copy unchanged. The target directory must already exist.
        try {
            Path seed = Paths.get("target/unbound-pad-seed.json");
            Files.writeString(seed, Files.readString(Paths.get("stubs/server/seed.json")).replace("\"autoBindPad\": true", "\"autoBindPad\": false"));
            return seed.toString();
        } catch (java.io.IOException e) {
            // A field initializer can't throw a checked exception, so IOException is wrapped and
            // class setup fails with it.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void unboundPadChoosesItsRegisterAndStarts() throws Exception {
        StartFlow.prepareHost();
        LoginActivity login = StartFlow.open(LoginActivity.class, null);
        AtomicReference<String> opening = new AtomicReference<>(); // the register spinner as the dialog shows, before its list arrives
        // The callback is registered before login so it sees the dialog fragment start. The false
        // flag limits it to fragments of this manager, not their children.
        login.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                if (f instanceof BindCasherFragment) {
                    // The title is read only if the fragment's view is shown; otherwise null is
                    // stored, which fails the empty-string check below.
                    opening.set(f.getView().isShown() ? ((TextView) f.getView().findViewById(R.id.titleTextView)).getText().toString() : null);
                }
            }
        }, false);
        StartFlow.login(login, "cashier01", "123456");
        // Shop.until polls for up to 30_000 until the submit button exists in the top view.
        assertTrue(Shop.until(() -> Shop.top().findViewById(R.id.sumbitTv) != null, 30_000));
        assertEquals("", opening.get()); // no placeholder word
        assertNull(Shop.text(Shop.top(), "Sumbit")); // its buttons from strings
        assertNotNull(Shop.text(Shop.top(), I18nUtils.getString(R.string.cancel)));
        // The register list loads after the dialog appears, so this waits again for POS0001 before
        // checking the title word.
        assertTrue(Shop.until(() -> Shop.text(Shop.top(), "POS0001") != null, 30_000)); // the register list is in
        assertNull(Shop.text(Shop.top(), "Title"));
        // The submit tap's result is passed to waitForNextScreen, which waits up to 60_000 for the
        // next screen. That screen must be MainActivity.
        assertEquals(MainActivity.class.getName(), StartFlow.waitForNextScreen(Shop.tap(Shop.top().findViewById(R.id.sumbitTv)), 60_000).getComponent().getClassName());
    }
}
