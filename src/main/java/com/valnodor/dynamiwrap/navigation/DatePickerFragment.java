/*
 * Dialog fragment that shows a date picker seeded from its arguments and, once a date is chosen,
 * posts it on the default EventBus as an IndexedLabel holding the type and a dd-MM-yyyy string.
 * The type argument sets the starting date and limit: type 0 starts 31 days back and cannot go
 * past today, while any other type starts today with no upper limit. A selectedDate argument
 * overrides the default and must use the same dd-MM-yyyy form.
 */
package com.valnodor.dynamiwrap.navigation;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valnodor.dynamiwrap.ui.IndexedLabel;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private int dateType;
    private String selectedDate = "";
    private HashMap cache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments == null) {
                throw new NullPointerException();
            }

            this.dateType = arguments.getInt("type", 0);
            arguments = this.getArguments();
            if (arguments == null) {
                throw new NullPointerException();
            }

            String date = arguments.getString("selectedDate", this.dateType == 0 ? AppUtils.dayFirstDateFormat.format(AppUtils.getDateOneMonthAgo()) : AppUtils.dayFirstDateFormat.format(new Date()));
            this.selectedDate = date;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            // A parse failure is rethrown as the checked ParseException itself through
            // sneakyThrow.
            calendar.setTime(dateFormat.parse(this.selectedDate));
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        // Calendar field 1 is YEAR, 2 is MONTH, which is zero-based as DatePickerDialog expects,
        // and 5 is DAY_OF_MONTH.
        int year = calendar.get(1);
        int month = calendar.get(2);

        int day = calendar.get(5);
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        } else {
            DatePickerDialog datePickerDialog = new DatePickerDialog(activity, this, year, month, day);
            // Only type 0 caps the picker at the current moment.
            if (this.dateType == 0) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                datePicker.setMaxDate(System.currentTimeMillis());
            }

            return datePickerDialog;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from now and overwrites year, month and day, so the time of day stays current;
        // only the formatted date reaches subscribers.
        Calendar cal = Calendar.getInstance();
        cal.set(1, year);
        cal.set(2, month);
        cal.set(5, dayOfMonth);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        EventBus.getDefault().post(new IndexedLabel(this.dateType, dateFormat.format(cal.getTime())));
    }

    /**
     * Clears the map only when one is set; onDestroyView calls this.
     */
    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
