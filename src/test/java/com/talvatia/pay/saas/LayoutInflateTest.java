/*
 * Finds the generated view-binding classes of two databinding packages by listing the compiled
 * class files, then inflates each layout through the binding's static inflate method by
 * reflection. A failure inside inflate is collected rather than thrown, so one run reports every
 * broken layout at once.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates under the app theme through its binding class, which finds each view it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // Theme attributes in the layouts resolve only against the app theme, so the inflater's
        // context wraps the application with it.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com/talvatia/pay/saas/databinding", "com/talvatia/pay/ability/databinding"}) {
            // The bindings are read from the build output, so these packages must be compiled into
            // target/classes first.
            File[] classes = new File("target/classes", pkg).listFiles((d, n) -> n.endsWith("Binding.class"));
            for (File f : classes) {
                Class<?> type = Class.forName(pkg.replace('/', '.') + "." + f.getName().replace(".class", ""));
                // A fresh parent per layout gives the root's layout params something to resolve
                // against; with false the root is not attached to it.
                FrameLayout parent = new FrameLayout(inflater.getContext());
                try {
                    Object binding;
                    try {
                        binding = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) {
                        // Bindings of layouts whose root is a merge tag have only this
                        // two-argument inflate, which attaches to the parent.
                        binding = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class).invoke(null, inflater, parent);
                    }
                    assertTrue(((ViewBinding) binding).getRoot() != null);
                } catch (InvocationTargetException e) {
                    // Reflection wraps what inflate threw; the innermost cause names the real
                    // inflation or missing-view error.
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failed.add(type.getSimpleName() + ": " + cause);
                }
                count++;
            }
        }
        // The lower bound stops the test from passing when the scan finds few or no bindings, as
        // with a wrong directory.
        assertTrue("bindings found: " + count, count >= 442);
        // The message lists all failures, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
