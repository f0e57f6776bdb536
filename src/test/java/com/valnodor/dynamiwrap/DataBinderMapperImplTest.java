/*
 * Checks every layout in the generated data-binding mapper's layout table under Robolectric. It
 * reads the mapper's private static table by reflection, inflates each layout with the app theme,
 * and checks that the binding's root is the view attached to a fresh parent. It then walks the
 * binding's class chain and requires every instance field holding a view or an included binding to
 * be set. Finally it runs the pending bindings with no variable supplied.
 */
package com.valnodor.dynamiwrap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Every layout of the mapper's table inflates through DataBindingUtil into a binding whose root is the
     * inflated view, whose views (cast to their types while binding) and included bindings are all found,
     * and which binds without a variable set.
     */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The table is a private static field, so it is read reflectively and table.get takes null
        // instead of an instance.
        Field table = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        table.setAccessible(true);
        SparseIntArray layoutIds = (SparseIntArray) table.get(null);
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The table's keys are the layout resource ids, so keyAt(i) visits each mapped layout
        // once.
        for (int i = 0; i < layoutIds.size(); i++) {
            int layoutId = layoutIds.keyAt(i);
            // The resource entry name only labels assertion failures, so a failure names the
            // layout rather than a bare id.
            String layout = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layoutId);
            FrameLayout parent = new FrameLayout(inflater.getContext());
            // Attaching to the parent makes the inflated view child 0, which the next assertion
            // compares against the binding's root.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, true);
            assertNotNull(layout, binding);
            assertSame(layout, parent.getChildAt(0), binding.getRoot());
            // The walk goes up from the concrete implementation class and stops at
            // ViewDataBinding, so it covers fields declared both in the implementation and in the
            // abstract binding class above it.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only instance fields typed as View or ViewDataBinding are checked; static
                    // fields and fields of other types are skipped.
                    if (Modifier.isStatic(field.getModifiers()) || !(View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        continue;
                    }
                    field.setAccessible(true);
                    assertNotNull(layout + ": " + c.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            // Running the binding expressions with every variable unset fails the test if any
            // expression throws on a null variable.
            binding.executePendingBindings();
        }
    }
}
