/*
 * Drives the fund scanner list through the AppDriver rule. After a login it opens the list
 * activity, waits for its three scanner cards and taps the first. It then checks that the funds
 * screen replacing the list shows two rows, each starting with the same fund name. The funds
 * helper reads those rows from the CategoryResultFragment hosted by the funds screen, so it only
 * works once that screen is current.
 */
package com.valnodor.dynamiwrap.ui.fundscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ui.AppDriver;
import com.valnodor.dynamiwrap.ui.search.CategoryResultFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Fund scanner (J13): a scanner card of the list opens the funds of its screen. */
@RunWith(RobolectricTestRunner.class)
public class FundScannerListActivityTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aScannerCardOpensItsFunds() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.open(new Intent(app.app, FundScannerListActivity.class));
        RecyclerView cards = app.screen.findViewById(R.id.recyclerView);
        // The cards arrive asynchronously, so the tap waits until exactly three rows are bound;
        // tapping earlier could hit an empty list.
        app.await(() -> AppDriver.rows(cards).size() == 3);
        app.tap(AppDriver.rows(cards).get(0));                      // TOP LARGE CAP FUNDS
        assertEquals(FundScannerActivity.class, app.screen.getClass());
        // The fund rows also load after the screen opens, so their count is awaited before each
        // row's text is checked.
        app.await(() -> funds().size() == 2);
        for (View fund : funds()) assertTrue(AppDriver.texts(fund).startsWith("Axle Bluechip Fund"));
    }

    private List<View> funds() {
        CategoryResultFragment page = app.fragment(CategoryResultFragment.class);
        return AppDriver.rows((RecyclerView) page.getView().findViewById(R.id.recyclerView));
    }
}
