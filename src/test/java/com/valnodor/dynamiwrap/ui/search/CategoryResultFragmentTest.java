/*
 * Checks the category fund list in SearchActivity after a login. One test reaches it through the
 * search screen's Large Cap chip and checks every period page. The other opens the equity category
 * directly, sorts it through the sort sheet and narrows it with the filter sheet. funds collects
 * row texts only from the child page whose period argument matches and that already has a view, so
 * an empty list can mean the page is not built yet.
 */
package com.valnodor.dynamiwrap.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A category's fund list (J12): a smart-search chip opens it, a page per period; its sort and filter sheets refetch it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryResultFragmentTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void login() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
    }

    @Test
    public void aChipOpensItsFundListOnEveryPeriodPage() throws Exception {
        app.tap("searchRL");
        app.tap(AppDriver.withText(app.screen.getWindow().getDecorView(), "Large Cap"));   // under Equity, open at first
        // MAX is awaited first; the loop then expects every period page to be filled already with
        // the same two funds.
        app.await(() -> funds("MAX").size() == 2);
        for (String period : new String[]{"1M", "3M", "1Y", "3Y", "5Y", "MAX"}) {
            assertEquals(period, 2, funds(period).size());
            for (String fund : funds(period)) assertTrue(fund.startsWith("Axle Bluechip Fund"));
        }
    }

    @Test
    public void sortAndFilterRefetchTheList() throws Exception {
        app.open(new Intent(app.app, SearchActivity.class).putExtra("search_type", "category").putExtra("category", "EQUITY"));
        // Eight equity funds are on the 3Y page before any sort or filter.
        app.await(() -> funds("3Y").size() == 8);
        sortBy("Fund Size");                                  // high to low
        // The first and last rows show the high-to-low order from both ends.
        assertTrue(funds("3Y").get(0).startsWith("Cinder Flexi Cap"));
        assertTrue(funds("3Y").get(7).startsWith("Axle Bluechip Fund - Direct Plan - IDCW"));
        sortBy("Minimum Investment");                         // low to high: 100, 500, then 5000s
        assertTrue(funds("1Y").get(0).startsWith("Cinder Nifty 50"));
        assertTrue(funds("1Y").get(1).startsWith("Axle Tax Saver"));

        app.tap("filterTv");
        app.select((Spinner) app.view("fundTypeSpinner"), "Growth");
        SeekBar amount = (SeekBar) app.view("seekBarAmount");
        // Each pair is a seek bar progress and the amount label it must show: 50 snaps up to 100,
        // 300 to 500 and 1200 to 1000.
        int[][] snaps = {{50, 100}, {300, 500}, {1200, 1000}};  // 100 at least, then steps of 500
        for (int[] snap : snaps) {
            amount.setProgress(snap[0]);
            assertEquals("₹ " + snap[1], ((TextView) app.view("selectedAmountTv")).getText().toString());
        }
        app.tap("submitBtn");
        // After submit the refetched list has five funds, each a Growth plan and none named Nifty
        // or Tax Saver.
        app.await(() -> funds("3Y").size() == 5);
        for (String fund : funds("3Y")) assertTrue(fund, fund.contains("Growth") && !fund.contains("Nifty") && !fund.contains("Tax Saver"));
    }

    private void sortBy(String title) throws Exception {
        app.tap("sortByTv");
        View row = AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title);
        // The sheet's title text sits inside its row, so the tap goes to the text's parent view.
        app.tap((View) row.getParent());
        app.settle();
    }

    /** The funds' texts on a period's page, in order. */
    private List<String> funds(String period) {
        List<String> rows = new ArrayList<>();
        SearchResultFragment list = app.fragment(SearchResultFragment.class);
        for (Fragment page : list.getChildFragmentManager().getFragments()) {
            // Skips pages of other periods and pages not yet inflated, whose getView() is null.
            if (!period.equals(page.getArguments().getString("period")) || page.getView() == null) continue;
            for (View row : AppDriver.rows((RecyclerView) page.getView().findViewById(R.id.recyclerView))) rows.add(AppDriver.texts(row));
        }
        return rows;
    }
}
