/*
 * Inflates every view-binding class in the databinding package and fails with one list of every
 * class that threw or returned null. It reads the class names from the source directory, loads
 * each class by name, and calls its static inflate reflectively with a fresh FrameLayout as
 * parent.
 */
package com.cybevio.zhuandian.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every databinding class inflates its layout with a real parent and binds all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative, so the test must run with the module directory as its working
        // directory; otherwise list returns null.
        File dir = new File("src/main/java/com/cybevio/zhuandian/databinding");
        String[] names = dir.list();
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            String className = "com.cybevio.zhuandian.databinding." + name.replace(".java", "");
            Class<?> binding = Class.forName(className);
            FrameLayout parent = new FrameLayout(activity);
            try {
                Object bound;
                try {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // attachToParent is false; the parent only supplies layout params.
                    bound = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // Bindings for merge-rooted layouts only have the two-argument inflate, which
                    // attaches the views to the parent.
                    bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                if (bound == null) {
                    failures.add(name + ": null");
                }
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps what inflate threw, so its cause is recorded; a
                // missing class or method still fails the test at once.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(names.length + " bindings, failing: " + failures, failures.isEmpty());
    }
}
