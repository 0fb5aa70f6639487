/*
 * Walks the compiled binding classes under target/classes and calls the static
 * inflate(LayoutInflater) of each one that has it. Failures are collected instead of stopping the
 * loop, so one run reports every broken layout at once. Inflation goes through an activity themed
 * with AppTheme, so theme attributes that the layouts reference can resolve.
 */
package com.jalrilio.duanju.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.jalrilio.duanju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every binding class inflates its layout under the app theme and finds all the views it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Listing class files relies on the working directory being the module root with compiled
        // classes in target/classes; a null listing means that directory was not found.
        String[] names = new File("target/classes/com/jalrilio/duanju/databinding").list();
        assertNotNull(names);
        // Sorting keeps the failure report in the same order from run to run.
        Arrays.sort(names);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.jalrilio.duanju.databinding." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException e) {
                // Bindings without a one-argument inflate, such as those of merge layouts whose
                // inflate also needs a parent, are skipped and not counted.
                continue;
            }
            count++;
            try {
                // inflate binds: a view that the binding needs and the layout lacks throws here
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(binding.getRoot());
            } catch (Exception e) {
                // Reflection wraps the real error in an InvocationTargetException, so its cause is
                // reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The lower bound keeps the test from passing when the loop finds few or no binding
        // classes and the failure list is empty for that reason.
        assertTrue(count > 90);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
