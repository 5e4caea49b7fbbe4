/*
 * Finds each binding class by listing the binding source folders on disk, loads it by name and
 * calls its static inflate(inflater, null, false) by reflection. Failures are collected rather
 * than thrown, so one run reports every broken layout. The lower bound on the number bound fails
 * the test when the scan finds too few classes.
 */
package com.syvonia.ultimate.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class of the app binds the layout it inflates. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String dir : new String[]{"com/syvonia/ultimate/databinding", "com/telmelio/pipmodule/databinding"}) {
            File[] files = new File("src/main/java/" + dir).listFiles();
            for (File file : files) {
                // Turns a source path into a class name: a file X.java in folder a/b becomes class
                // a.b.X.
                String name = dir.replace('/', '.') + "." + file.getName().replace(".java", "");
                Class<?> cls = Class.forName(name);
                // Data bindings (ViewDataBinding) come through DataBindingUtil with their screens.
                if (!ViewBinding.class.isAssignableFrom(cls) || ViewDataBinding.class.isAssignableFrom(cls)) continue;
                try {
                    ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, null, false);
                    assertTrue(binding.getRoot() != null);
                    bound++;
                } catch (Exception e) {
                    // Reflection wraps the exception thrown by inflate in an
                    // InvocationTargetException, so its cause is reported instead.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failures.add(cls.getSimpleName() + ": " + cause);
                }
            }
        }
        // The joined failures are the assertion message, so a failing run lists each class with
        // its error.
        assertEquals(String.join("\n", failures), List.of(), failures);
        assertTrue(bound > 50);
    }
}
