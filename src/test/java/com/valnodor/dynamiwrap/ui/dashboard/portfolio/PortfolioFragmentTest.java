/*
 * Logs AB1234 in, opens the Portfolio tab and waits until the fragment's fundsAdapter holds three
 * funds. The tests check the laid-out cards against the adapter's items, then drive the filter and
 * year spinners and the sort sheet. year waits on a new PortfolioHoldingModel object. Values are
 * read back from the adapter, and shown texts from the cards.
 */
package com.valnodor.dynamiwrap.ui.dashboard.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.ui.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The Portfolio tab (J7) for AB1234 against the broker stand-in: the held funds, the filter, the year and the sort sheet. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioFragmentTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private PortfolioFragment portfolio;

    @Before
    public void openPortfolioTab() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.tab("Portfolio");
        portfolio = app.fragment(PortfolioFragment.class);
        // The holdings come from the server asynchronously; all three must be there before any
        // test reads them.
        app.await(() -> portfolio.fundsAdapter.getItemCount() == 3);
    }

    @Test
    public void listsTheHeldFundsWithTheirValues() {
        List<View> cards = AppDriver.rows(AppDriver.listOf(portfolio.getView(), portfolio.fundsAdapter));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            // Card i is paired with item i, since rows returns the laid-out children in order.
            PortfolioHoldingModel.Result fund = portfolio.fundsAdapter.getItems().get(i);
            names.add(fund.getSchemeName());
            assertTrue(AppDriver.texts(cards.get(i)).contains(fund.getSchemeName()));
            // texts ends each TextView with a line break, so this matches a text ending with "₹
            // value " to two decimals; for example, 12345.678 gives "₹ 12345.68 \n".
            assertTrue(AppDriver.texts(cards.get(i)).contains(String.format("₹ %.2f \n", fund.getNetworth())));
        }
        assertEquals(List.of("Axle Bluechip Fund - Direct Plan - Growth", "Axle Tax Saver (ELSS) - Direct Plan - Growth",
                "Cinder Flexi Cap Fund - Direct Plan - Growth"), names);
    }

    @Test
    public void filterYearAndSortChangeTheList() throws Exception {
        select(R.id.filterSpinner, "Zero");
        assertEquals(0, AppDriver.rows(AppDriver.listOf(portfolio.getView(), portfolio.fundsAdapter)).size());
        // With no zero holdings, the list is empty and the error line says so.
        assertEquals("No zero holdings", ((TextView) portfolio.getView().findViewById(R.id.portErrorTv)).getText().toString());
        select(R.id.filterSpinner, "Positive");

        LocalDate seededRedeem = LocalDate.now().minusDays(2);   // AB1234 redeemed Rs 3000 of Axle Bluechip then
        // The financial year starts in April: a redeem on 10 Feb 2025 gives 2024, and one on 3 Jun
        // 2025 gives 2025.
        int year = seededRedeem.getMonthValue() >= 4 ? seededRedeem.getYear() : seededRedeem.getYear() - 1;
        year(year - 1);
        // The previous year's sales are read first, so they can be told apart from the seeded
        // 3000.
        double earlierSales = bluechip().getSellAmount();
        year(year);
        // The tolerance of 1 allows for rounding in the amount.
        assertEquals(3000, bluechip().getSellAmount(), 1);
        assertNotEquals(3000, earlierSales, 1);

        sortBy("Current Market Value");
        assertTrue(worth(0) < worth(1) && worth(1) < worth(2));   // low to high first, then the other way
        // A second pick of the same option reverses the order.
        sortBy("Current Market Value");
        assertTrue(worth(0) > worth(1) && worth(1) > worth(2));
    }

    private void sortBy(String option) throws Exception {
        app.tap("sortImv");
        for (View row : AppDriver.rows((RecyclerView) app.view("sortRecyclerView"))) {
            // The row whose texts start with the option is tapped, and tap settles the change.
            if (AppDriver.texts(row).startsWith(option)) app.tap(row);
        }
    }

    private void select(int spinner, String item) throws Exception {
        app.select(portfolio.getView().findViewById(spinner), item);
    }

    private void year(int year) throws Exception {
        // Kept so the wait can see when a new holding object replaces this one; the comparison is
        // by reference, not by content.
        PortfolioHoldingModel before = portfolio.getPortfolioHolding();
        select(R.id.finYearSpinner, String.valueOf(year));
        app.await(() -> portfolio.getPortfolioHolding() != before);
    }

    private PortfolioHoldingModel.Result bluechip() {
        // Looks up the fund by name, because the list's order changes with the sort.
        for (PortfolioHoldingModel.Result fund : portfolio.fundsAdapter.getItems()) if (fund.getSchemeName().startsWith("Axle Bluechip")) return fund;
        throw new AssertionError("no Axle Bluechip card");
    }

    private double worth(int card) {
        return portfolio.fundsAdapter.getItems().get(card).getNetworth();
    }
}
