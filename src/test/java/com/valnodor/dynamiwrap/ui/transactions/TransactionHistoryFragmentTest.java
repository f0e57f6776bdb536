/*
 * Logs in and opens the Portfolio tab, then picks the financial year that holds AB1234's seeded
 * redemption. It taps the Axle Bluechip card's history action and checks the
 * TransactionHistoryFragment that opens. The rows must match the fragment's model, all belong to
 * scheme 101 and run newest first. The Buy and Sell filters must show only the rows of that trade
 * action, in the expected text layout.
 */
package com.valnodor.dynamiwrap.ui.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioTransactionHistory;
import com.valnodor.dynamiwrap.ui.AppDriver;
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.PortfolioFragment;

import org.junit.Rule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** Per-scheme transaction history (J8), reached from a portfolio card's history action. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryFragmentTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aCardsHistoryShowsThatSchemesTransactionsNewestFirstByType() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.tab("Portfolio");
        PortfolioFragment portfolio = app.fragment(PortfolioFragment.class);
        // Waits for the portfolio's three funds before its cards are read.
        app.await(() -> portfolio.fundsAdapter.getItemCount() == 3);
        LocalDate seededRedeem = LocalDate.now().minusDays(2);   // AB1234 redeemed Rs 3000 of Axle Bluechip then
        // The spinner takes the start year of the financial year that begins in April. A
        // redemption in March of year Y selects Y-1, and one in April of year Y selects Y.
        app.select(portfolio.getView().findViewById(R.id.finYearSpinner), String.valueOf(seededRedeem.getMonthValue() >= 4 ? seededRedeem.getYear() : seededRedeem.getYear() - 1));
        for (View card : AppDriver.rows(AppDriver.listOf(portfolio.getView(), portfolio.fundsAdapter))) {
            if (AppDriver.texts(card).contains("Axle Bluechip")) app.tap(card.findViewById(R.id.historyTv));
        }
        app.await(() -> app.fragment(TransactionHistoryFragment.class).transactionalModel != null);
        TransactionHistoryFragment history = app.fragment(TransactionHistoryFragment.class);
        List<PortfolioTransactionHistory.Result> shown = history.getTransactionalModel();
        RecyclerView list = history.getView().findViewById(R.id.recyclerView);
        assertEquals(shown.size(), AppDriver.rows(list).size());
        // "9" sorts after date strings that begin with a lower digit, so the first row passes.
        // Each later creation date must be no greater in string order, which means newest first.
        String newer = "9";
        for (PortfolioTransactionHistory.Result row : shown) {
            assertEquals(101, (int) row.getSchemeCode());
            assertTrue(row.getCreationDate().compareTo(newer) <= 0);
            newer = row.getCreationDate();
        }
        assertFalse(shown.isEmpty());
        // Trade action codes for Buy and Sell, picked by types[type - 1] for type 1 and 2.
        String[] types = {"B", "S"};
        for (int type = 1; type <= 2; type++) {
            app.select(history.getView().findViewById(R.id.typeSpinner), type == 1 ? "Buy" : "Sell");
            int count = 0;
            // The expected count for each filter comes from the full list read before any filter
            // was chosen.
            for (PortfolioTransactionHistory.Result row : shown) if (row.getTradeAction().equals(types[type - 1])) count++;
            assertEquals(count, AppDriver.rows(list).size());
            // Each row must start with the type's label, followed by a rupee amount, a plain
            // number and another rupee amount, one per line. (?s) lets .* run across lines.
            for (View row : AppDriver.rows(list)) assertTrue(AppDriver.texts(row).matches("(?s)" + (type == 1 ? "Buy" : "Sell") + ".*\n₹ [0-9.]+ \n[0-9.]+\n₹ [0-9.]+ \n"));
        }
    }
}
