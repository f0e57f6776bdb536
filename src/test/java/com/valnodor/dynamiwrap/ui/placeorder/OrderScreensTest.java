/*
 * Places and refuses orders from the unit holdings screen after a login. card reopens
 * UnitHoldingActivity on every call and returns a scheme's card, so units read before and after an
 * order come from fresh server data. payFromTradingBalance taps the payment button twice, waiting
 * for the trading balance in between, and reads the transaction id. shown checks the whole window
 * text and, on a match, lets the message leave so later checks see only new messages; ok presses
 * the positive button of the latest alert.
 */
package com.valnodor.dynamiwrap.ui.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;
import com.valnodor.dynamiwrap.ui.AppDriver;
import com.valnodor.dynamiwrap.ui.dashboard.HomeDashboardActivity;
import com.valnodor.dynamiwrap.ui.holding.UnitHoldingActivity;
import com.valnodor.dynamiwrap.ui.sip.ManageSIPActivity;
import com.valnodor.dynamiwrap.ui.transactions.TransactionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/** Orders from AB1234's unit holdings (trading balance ₹ 250000) against the broker stand-in, and the rules their screens check. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * Full scheme names as the cards print them; card and shown match them as substrings.
     */
    private static final String BLUECHIP = "Axle Bluechip Fund - Direct Plan - Growth", LIQUID = "Axle Liquid Fund - Direct Plan - Growth";
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void login() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
    }

    @Test
    public void aLumpSumPaidFromTheTradingBalanceShowsInTheOrderBook() throws Exception {
        app.tap(card(BLUECHIP).findViewById(R.id.investMoreTv));
        app.type("investAmount", "5000");
        String id = payFromTradingBalance();
        // Lump-sum ids start with FO, while the SIP test below expects SR.
        assertTrue(id, id.matches("FO\\d+"));
        app.tap("submitBtn");
        assertEquals(TransactionActivity.class, app.screen.getClass());
        while (!(app.screen instanceof HomeDashboardActivity)) app.back();
        // The page is loaded again when shown, so an order made after login is listed.
        app.tab("Orders");   // made at login, its page loaded again as it is shown
        app.await(() -> shown(id));
        assertTrue(shown(id));
    }

    @Test
    public void onASaturdayALumpSumWaitsForTheNextTradingDay() throws Exception {
        // Moves the server's date to the latest Saturday on or before today, so the order falls on
        // a day that is not a trading day.
        app.server.setToday(LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY)));
        app.tap(card(BLUECHIP).findViewById(R.id.investMoreTv));
        String nav = ((TextView) app.view("net_asset_value")).getText().toString();
        app.type("investAmount", "5000");
        app.tap("paymentBtn");
        // The balance line marks the payment screen as loaded before the second tap.
        app.await(() -> shown("₹ 250000.00"));
        app.tap("paymentBtn");
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Order Confirmation\n"
                + "Order placed successfully, it will be processed on the next trading day"));
        ok();
        assertEquals(TransactionActivity.class, app.screen.getClass());
        // The order book entry must show name, amount and type, then Inprocess and the NAV read
        // before ordering. [^₹]* lets any text without a rupee sign sit between them,
        // Pattern.quote makes characters such as the NAV's dot match literally, and (?s) lets .*
        // cross newlines.
        String order = "(?s).*" + Pattern.quote(BLUECHIP + "\n₹ 5000.00 \npurchase\n") + "[^₹]*\nInprocess\nCurrent NAV\n" + Pattern.quote(nav) + ".*";
        app.await(() -> AppDriver.texts(app.screen.getWindow().getDecorView()).matches(order));
        assertTrue(AppDriver.texts(app.screen.getWindow().getDecorView()).matches(order));
    }

    @Test
    public void aSipIsRegistered() throws Exception {
        app.tap(card(BLUECHIP).findViewById(R.id.investMoreTv));
        app.tap("sipBtn");
        app.select((Spinner) app.view("freqSpinner"), "quarterly");
        app.type("investAmount", "3000");
        String id = payFromTradingBalance();
        assertTrue(id, id.matches("SR\\d+"));
        app.open(new Intent(app.app, ManageSIPActivity.class));
        // The SIP list shows the id with a T in front, so the wait looks for "T" plus the id.
        app.await(() -> shown("T" + id));
        // The registered SIP's row follows the fund name with ₹ 0.00 and the chosen frequency.
        assertTrue(shown(BLUECHIP + "\n₹ 0.00 \nquarterly") && shown("T" + id));
    }

    @Test
    public void aRedeemLowersTheFoliosUnits() throws Exception {
        double before = freeUnits(BLUECHIP);
        app.tap(card(BLUECHIP).findViewById(R.id.redeemTv));
        app.type("redeemUnitsEtv", "10");
        app.tap("paymentBtn");
        ok();
        assertEquals(TransactionActivity.class, app.screen.getClass());
        // Redeeming 10 units lowers the free units by 10, for example from 100.0 to 90.0; the
        // 0.0005 delta absorbs rounding in the shown units.
        assertEquals(before - 10, freeUnits(BLUECHIP), 0.0005);
    }

    @Test
    public void aSwitchMovesTheUnitsToTheTargetScheme() throws Exception {
        double before = freeUnits(BLUECHIP);
        app.tap(card(BLUECHIP).findViewById(R.id.showMoreIv));
        app.tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Switch"));
        pickTarget(LIQUID);
        app.type("transferUnitsETv", "100");
        app.tap("paymentBtn");
        ok();
        app.await(() -> shown(LIQUID));
        // Both a row for the liquid fund and a switch entry must be in the order book.
        assertTrue(shown(LIQUID + "\n₹ ") && shown("switch\n"));   // the switch-in, in the order book
        assertEquals(before - 100, freeUnits(BLUECHIP), 0.0005);
    }

    @Test
    public void lumpSumAndSipRules() throws Exception {
        app.tap(card(BLUECHIP).findViewById(R.id.investMoreTv));
        app.tap("paymentBtn");
        assertTrue(shown("Amount you want to invest\n"));
        // Each pair is an amount typed into the same field and the error it must produce: below
        // the minimum, above the maximum, and 5050, which is above the minimum but not a multiple
        // of 100.
        for (String[] amountAndError : new String[][] {{"100", "Minimum Lumpsum amount is ₹ 5000.0"},
                {"100000000", "Maximum Lumpsum amount is ₹ 9.9999999E7"}, {"5050", "Order Amount should be multiple of 100.0"}}) {
            app.type("investAmount", amountAndError[0]);
            app.tap("paymentBtn");
            assertTrue(amountAndError[1], shown(amountAndError[1]));
        }
        app.tap("sipBtn");
        app.type("investAmount", "100");
        app.tap("paymentBtn");
        assertTrue(shown("Minimum SIP amount is ₹ 500.0"));
        app.type("investAmount", "1000");
        app.tap("sipTenureCB");   // a tenure of one's own
        // 2 instalments is below the minimum of 6, and 1000 is above the maximum of 999.
        for (String[] tenureAndError : new String[][] {{"2", "Minimum SIP instalments are 6"}, {"1000", "Maximum SIP instalments are 999"}}) {
            app.type("tenureMonthsEtv", tenureAndError[0]);
            app.tap("paymentBtn");
            assertTrue(tenureAndError[1], shown(tenureAndError[1]));
        }
        // Back to lump sum with 300000, more than the 250000 trading balance, so the payment ends
        // in the insufficient balance dialog.
        app.tap("lumsumBtn");
        app.type("investAmount", "300000");
        payFromTradingBalance();
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Insufficient balance\n"));
    }

    @Test
    public void redeemAndSwitchRules() throws Exception {
        app.tap(card(BLUECHIP).findViewById(R.id.redeemTv));
        app.type("redeemUnitsEtv", "100000");
        app.tap("paymentBtn");
        // 100000 units is more than the card's folio holds.
        assertTrue(shown("Total Units to be redeemed should be less then Available Units."));
        app.tap("swpBtn");   // the frequencies loaded for the one-time redeem
        assertEquals(View.VISIBLE, app.view("swpDetailRl").getVisibility());
        app.back();
        UnitHoldingActivity holdings = (UnitHoldingActivity) app.screen;
        // A holding built by hand with an empty folio field and handed to placeOrder, so the
        // switch screen's folio check can be reached without a card from the list.
        UnitHoldingModel.Data noFolio = new UnitHoldingModel.Data("S101", BLUECHIP, "AXL", "P", "G", "AXL101G", "100", 40.0, "",
                0.1, 0.2, "100", "4000", "4100", "100", "Y", "Y", "Y", "Y", "Y", "Y");
        holdings.allFragment.placeOrder(AppConstants.CardAction.SWITCH, noFolio, 0);
        app.await(() -> shown("No Units Available in this Folio to Switch."));   // the folio's answer, read before the next message
        // The switch form's checks run in order: units, target fund, units against those
        // available, then the folio. Each step fixes the previous fault so that the next message
        // appears.
        app.tap("paymentBtn");
        assertTrue(shown("Please enter the units to switch"));
        app.type("transferUnitsETv", "10");
        app.tap("paymentBtn");
        assertTrue(shown("Please select the fund you want to switch to."));
        pickTarget(LIQUID);
        app.type("transferUnitsETv", "1000");
        app.tap("paymentBtn");
        assertTrue(shown("Total Units to be switch should be less then Available Units."));
        app.type("transferUnitsETv", "10");
        app.tap("paymentBtn");
        assertTrue(shown("No Folio available to Switch."));
        app.tap(card(BLUECHIP).findViewById(R.id.showMoreIv));
        app.tap(AppDriver.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "STP"));
        pickTarget(LIQUID);
        app.type("transferUnitsETv", "10");
        app.tap("stpTenureCB");   // until cancelled: no tenure
        app.tap("paymentBtn");
        assertTrue(shown("Please Enter the SWP tenure"));
        // The failed check must not leave the progress bar showing.
        assertEquals(View.GONE, app.view("main_progressBar").getVisibility());
    }

    /** Pays the order from PaymentActivity's trading account; the transaction id its status sheet shows. */
    private String payFromTradingBalance() throws Exception {
        app.tap("paymentBtn");
        // Waits for the trading balance so the second tap pays from a loaded account.
        app.await(() -> shown("₹ 250000.00"));
        app.tap("paymentBtn");
        // Strips the prefix, so "Transaction ID: FO123" yields "FO123".
        return ((TextView) app.view("transactionIdTv")).getText().toString().replace("Transaction ID: ", "");
    }

    private void pickTarget(String scheme) throws Exception {
        app.tap("fundsSpinnerEtv");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) AppDriver.first(sheet, v -> v instanceof EditText)).setText("Axle");
        app.await(() -> AppDriver.withText(sheet, scheme) != null);
        app.tap(AppDriver.withText(sheet, scheme));
    }

    private void ok() throws Exception {
        // Taps the positive button of the latest dialog, which must be an androidx AlertDialog for
        // the cast to hold.
        app.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The free units the unit holdings' card of that scheme shows (free / total). */
    private double freeUnits(String scheme) throws Exception {
        // Takes the text after "Available units\n" and before " / ", so "Available units\n90.0 /
        // 100.0" gives 90.0. A card without that label throws instead.
        return Double.parseDouble(AppDriver.texts(card(scheme)).split("Available units\n")[1].split(" / ")[0]);
    }

    /** The card of that scheme on a fresh unit holdings screen. */
    private View card(String scheme) throws Exception {
        app.open(new Intent(app.app, UnitHoldingActivity.class));
        // A supplier, so each call rereads the list of the current screen instead of a list
        // captured before it loaded.
        Supplier<List<View>> rows = () -> AppDriver.rows((RecyclerView) ((UnitHoldingActivity) app.screen).allFragment.getView().findViewById(R.id.recyclerView));
        app.await(() -> !rows.get().isEmpty());
        for (View card : rows.get()) if (AppDriver.texts(card).contains(scheme)) return card;
        throw new AssertionError("no card of " + scheme);
    }

    private boolean shown(String text) {
        boolean shown = AppDriver.texts(app.screen.getWindow().getDecorView()).contains(text);
        // Only a match clears the message, so a failed check leaves the screen as it was.
        if (shown) AppDriver.letMessageLeave();
        return shown;
    }
}
