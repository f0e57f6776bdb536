/*
 * Drives the search screen through AppDriver. Before each test, the setup logs in as AB1234 and
 * taps the search entry. Each test types into the search field and waits until the ALL page holds
 * its rows. It then reads each category page's row texts through tab, which walks the search
 * fragment's child fragments.
 */
package com.valnodor.dynamiwrap.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Search (J11): the funds a typed name matches, under the tabs of their categories; nothing asked under three characters. */
@RunWith(RobolectricTestRunner.class)
public class SmartSearchFragmentTest {
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Set before each test; tab finds the category pages through this fragment's child fragment
     * manager.
     */
    private SmartSearchFragment search;

    @Before
    public void openSearch() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.tap("searchRL");
        search = app.fragment(SmartSearchFragment.class);
    }

    @Test
    public void aTypedSearchListsMatchingFundsUnderTheirCategoryTab() throws Exception {
        app.type("searchEtv", "axle");
        // Waits on the ALL page before asserting, because the rows come in after typing and a read
        // made at once could see fewer than four.
        app.await(() -> tab(0).size() == 4);
        assertEquals(4, tab(0).size());                               // ALL
        assertEquals(3, tab(1).size());                               // EQUITY: both Bluechip plans and the ELSS
        assertEquals(0, tab(2).size());                               // HYBRID
        assertEquals(1, tab(3).size());                               // TAX SAVER
        assertTrue(tab(3).get(0).contains("Axle Tax Saver (ELSS)"));
        assertTrue(tab(4).get(0).contains("Axle Liquid Fund"));       // DEBT
    }

    @Test
    public void suggestionsStartPastTwoCharacters() throws Exception {
        app.type("searchEtv", "ax");
        // A fixed pause rather than await: the check is that no result pager appears, so there is
        // no condition to wait for.
        Thread.sleep(400);
        app.settle();
        assertEquals(View.GONE, app.view("pagerView").getVisibility());
        assertEquals(View.VISIBLE, app.view("smartSearchRL").getVisibility());
        // A third character brings in the pager and its rows, the same four matches as in the test
        // above.
        app.type("searchEtv", "axl");
        app.await(() -> tab(0).size() == 4);
        assertEquals(View.VISIBLE, app.view("pagerView").getVisibility());
    }

    /** The rows' texts of a category tab (0 ALL … 5 OTHERS). */
    private List<String> tab(int index) {
        List<String> rows = new ArrayList<>();
        for (Fragment page : search.getChildFragmentManager().getFragments()) {
            // Each page's tab comes from its "index" argument, so every child fragment must carry
            // arguments. A page whose view is not created yet adds no rows.
            if (page.getArguments().getInt("index") != index || page.getView() == null) continue;
            for (View row : AppDriver.rows((RecyclerView) page.getView().findViewById(R.id.recyclerView))) rows.add(AppDriver.texts(row));
        }
        return rows;
    }
}

