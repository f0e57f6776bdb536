/*
 * Tests the unit-holdings screen through AppDriver: each test logs in, opens UnitHoldingActivity
 * and works on the cards of its all-holdings fragment. One test checks two refusals. The first is
 * an action the scheme disallows, picked from a card's more sheet. The second is a redeem of a
 * holding with no free units, sent straight to the fragment. The other test checks that a rotation
 * with the more sheet open leaves no sheet showing. card waits for the list to fill and picks a
 * card by its text, and assertShown reads the screen's texts and then clears the snackbar.
 */
package com.valnodor.dynamiwrap.ui.holding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.ui.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Unit holdings (the drawer's screen): AB1234's cards and the orders their actions refuse. */
@RunWith(RobolectricTestRunner.class)
public class HoldingFragmentTest {
    @Rule
    public final AppDriver app = new AppDriver();
    private UnitHoldingActivity holdings;

    @Before
    public void openUnitHoldings() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.open(new Intent(app.app, UnitHoldingActivity.class));
        holdings = (UnitHoldingActivity) app.screen;
    }

    @Test
    public void anOrderNeedsTheSchemeToAllowItAndFreeUnits() throws Exception {
        app.tap(card("Axle Tax Saver").findViewById(R.id.showMoreIv));   // ELSS: no switch, STP or SWP
        app.tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Switch"));
        assertShown("Switch is not allowed for this fund");
        // Built by hand rather than taken from the server's holdings, so that its Redeem is
        // refused for lack of free units.
        UnitHoldingModel.Data noneFree = new UnitHoldingModel.Data("S101", "Axle Bluechip Fund - Direct Plan - Growth", "AXL", "P",
                "G", "AXL101G", "0", 40.0, "AXL3100001", 0.1, 0.2, "100", "4000", "4100", "100", "Y", "Y", "Y", "Y", "Y", "Y");
        // This is the same call, with the same last argument of 0, that the more sheet's callback
        // makes, and it skips the card tap.
        holdings.allFragment.placeOrder(AppConstants.CardAction.REDEEM, noneFree, 0);
        app.settle();
        assertShown("You have no units available to Redeem");
        // A refused order starts no screen, so the driver's top screen is still the holdings one.
        assertEquals(UnitHoldingActivity.class, app.screen.getClass());
    }

    @Test
    public void aRotationLeavesNoMoreSheetWhoseOptionsDoNothing() throws Exception {
        app.tap(card("Axle Bluechip Fund - Direct Plan - Growth").findViewById(R.id.showMoreIv));
        app.recreate();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the restored sheet has lost its card's callback
    }

    private View card(String scheme) throws Exception {
        // The holdings come back from the server asynchronously, so the list is awaited before its
        // rows are read.
        app.await(() -> !AppDriver.rows((RecyclerView) holdings.allFragment.getView().findViewById(R.id.recyclerView)).isEmpty());
        for (View card : AppDriver.rows((RecyclerView) holdings.allFragment.getView().findViewById(R.id.recyclerView))) {
            // The first card whose texts contain the scheme name is taken.
            if (AppDriver.texts(card).contains(scheme)) return card;
        }
        throw new AssertionError("no card of " + scheme);
    }

    private void assertShown(String text) {
        assertTrue(AppDriver.texts(app.screen.getWindow().getDecorView()).contains(text));
        // Running the clock past this snackbar lets the next assertShown find its own message
        // straight away.
        AppDriver.letMessageLeave();
    }
}
