/*
 * Checks that every generated view binding can inflate its layout. The test walks the fields of
 * R.layout and maps each layout name to the binding class the generator would produce. It then
 * calls that class's static inflate by reflection, inside an AppCompatActivity so AppCompat views
 * resolve their theme. Failures are collected and reported together rather than stopping at the
 * first.
 */
package com.zenmeren.moviltik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every view binding binds the layout it is named after: XBinding.inflate(...) finds each view it holds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bindings = 0;
        for (Field layout : R.layout.class.getFields()) {
            Class<?> binding;
            try {
                // A layout with no generated binding class is skipped and not counted.
                binding = Class.forName("com.zenmeren.moviltik.databinding." + bindingName(layout.getName()));
            } catch (ClassNotFoundException noBinding) {
                continue;
            }
            bindings++;
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException mergeRoot) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                // The cause is what the binding threw, typically a view it could not find.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // A floor on the count, so a name mapping that matches no class cannot pass with zero
        // bindings.
        assertTrue("bindings found: " + bindings, bindings >= 133);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** activity_splash -> ActivitySplashBinding, as the view binding generator names them. */
    private static String bindingName(String layout) {
        // Example: splash__viewpager splits into splash, an empty part and viewpager; the empty
        // part is skipped, giving SplashViewpagerBinding.
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_"))
            if (!part.isEmpty())
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return name.append("Binding").toString();
    }
}
