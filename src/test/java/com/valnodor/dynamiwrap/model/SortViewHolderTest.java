/*
 * Checks a sort row's click handling: the first tap applies the sort, a later tap flips its
 * direction and relabels the row, and each tap reports the item to the listener.
 */
package com.valnodor.dynamiwrap.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnodor.dynamiwrap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortViewHolderTest {

    @Test
    public void tappingASortAppliesItThenFlipsItsDirection() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_sort, null);
        List<SortItemModel> changed = new ArrayList<>();
        // The listener records every item it is handed, so the list size counts how many times a
        // tap notified it.
        SortViewHolder holder = new SortViewHolder(row, (position, item) -> changed.add(item));
        holder.sortItem = new SortItemModel("Returns", "High To Low", 0, false, true);

        row.performClick();
        assertTrue(holder.sortItem.isApplied());
        // Applying the sort leaves the direction as constructed, so the first tap does not flip
        // it.
        assertTrue(holder.sortItem.isHighToLow());

        row.performClick();
        assertFalse(holder.sortItem.isHighToLow());
        // The direction label is read from the sortRightTv view, so the holder must rewrite that
        // text whenever the direction changes.
        assertEquals("Low To High", ((TextView) row.findViewById(R.id.sortRightTv)).getText().toString());
        // One entry per tap; the second entry is the holder's own item rather than a copy.
        assertEquals(2, changed.size());
        assertSame(holder.sortItem, changed.get(1));
    }
}
