/*
 * Logs AB1234 in, opens the Orders tab and reads its pages as child fragments of
 * TransactionFragment, chosen by their "object" argument (0 all, 1 purchases, 2 redemptions). page
 * lays out each page's list and collects each row's texts. The tests wait with await, because rows
 * appear only after the server answers. The date filter is driven through the fragment's
 * dateDialog and the platform DatePickerDialog that each date field opens.
 */
package com.valnodor.dynamiwrap.ui.dashboard.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The Orders tab (J9): its All / BUY / REDEEM pages of AB1234's orders, by status and date range (the last month at first). */
@RunWith(RobolectricTestRunner.class)
public class TransactionListFragmentTest {
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Found once after the tab opens; its dateDialog field is read directly.
     */
    private TransactionFragment orders;

    @Before
    public void openOrdersTab() throws Exception {
        app.login("AB1234", "Asha@1234", "ABCPB1234K");
        app.tab("Orders");
        orders = app.fragment(TransactionFragment.class);
    }

    @Test
    public void pagesListTheLastMonthsOrdersNewestFirstByType() throws Exception {
        // The orders load asynchronously, so the test waits for all four.
        app.await(() -> page(0).size() == 4);
        List<String> all = page(0);
        assertEquals(4, all.size());
        // Expected newest first; Axle Bluechip appears twice.
        String[] newestFirst = {"Axle Bluechip", "Axle Tax Saver", "Cinder Flexi Cap", "Axle Bluechip"};
        for (int i = 0; i < 4; i++) assertTrue(all.get(i).startsWith(newestFirst[i]));
        for (String order : page(1)) assertTrue(order.contains("\npurchase\n"));
        for (String order : page(2)) assertTrue(order.contains("\nredeem\n"));
        // The typed pages add up to the four in all, so each order lands on exactly one typed
        // page.
        assertEquals(4, page(1).size() + page(2).size());
    }

    @Test
    public void statusAndDateRangeFilterThePages() throws Exception {
        Spinner status = orders.getView().findViewById(R.id.spOrderStatus);
        app.await(() -> page(0).size() == 4);
        // No order is rejected, so this status empties the page.
        app.select(status, "Rejected");
        app.await(() -> page(0).isEmpty());
        assertEquals(0, page(0).size());
        app.select(status, "Executed");
        app.await(() -> page(0).size() == 4);
        assertEquals(4, page(0).size());

        app.tap("dateFilterEtv");
        // The picker's month counts from 0, so this is 31 Jan 2025, before the range's start,
        // which must raise the error dialog.
        pick(R.id.endDateEtv, 2025, 0, 31);
        app.tap(orders.dateDialog.findViewById(R.id.submitBtn));
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(message.getWindow().getDecorView()).contains("End Date should be Greater than Start Date"));
        // Dismissed so that the next date picker becomes the latest dialog that pick reads.
        message.dismiss();
        pick(R.id.startDateEtv, 2025, 4, 1);
        LocalDate today = LocalDate.now();
        // Subtracting 1 turns the 1-based month into the picker's 0-based one.
        pick(R.id.endDateEtv, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        app.tap(orders.dateDialog.findViewById(R.id.submitBtn));
        app.await(() -> page(2).size() == 3);
        assertEquals(3, page(2).size());   // the seeded redeem of 2025-05-20 too
    }

    private void pick(int field, int year, int month, int day) throws Exception {
        // Tapping the field opens a DatePickerDialog, which is then the latest dialog.
        app.tap(orders.dateDialog.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Tapping OK settles, so the chosen date reaches the field.
        app.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The texts of each order a page shows. */
    private List<String> page(int tab) {
        List<String> shown = new ArrayList<>();
        for (Fragment page : orders.getChildFragmentManager().getFragments()) {
            // Skips pages of other tabs; the tab number is taken from the page's "object"
            // argument.
            if (page.getArguments().getInt("object") != tab) continue;
            for (View order : AppDriver.rows((RecyclerView) page.getView().findViewById(R.id.recyclerView))) shown.add(AppDriver.texts(order));
        }
        return shown;
    }
}
