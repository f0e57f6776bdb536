/*
 * Static helpers shared across screens: they compute and format dates, join and aggregate response
 * data, sort portfolio holdings in place, and show toasts, dialogs, snackbars and a small rotation
 * animation. Several data helpers catch any exception, print its stack trace and return whatever
 * they built or were given, so callers get a partial or unchanged result rather than a crash. The
 * two aggregate methods sum holdings into a map and pass it through sortByValue, which returns an
 * insertion-ordered map in ascending value order. The dialog, keyboard and snackbar helpers cast
 * their Context to Activity and need an Activity to work.
 */
package com.valnodor.dynamiwrap.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.datamodel.remote.PortfolioHoldingModel;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.model.SortItemModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils {

    private static final HashMap<String, Object> mCache = new HashMap<>();
    private static final int processorCount = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps the processor count minus one into the range 2 to 4: with 8 cores min(7, 4) gives 4,
     * and with 2 cores min(1, 4) gives 1, which max raises to 2.
     */
    private static final int THREAD_POOL_SIZE = Math.max(2, Math.min(processorCount - 1, 4));
    public static final DecimalFormat indianNumberFormat = new DecimalFormat("##,##,##0");
    /**
     * Each date pattern is pinned to Locale.US so digits and parsing do not follow the device
     * locale.
     */
    public static final SimpleDateFormat monthFirstDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("ddMMyyyy", Locale.US);
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat dayFirstDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Refers to the same object as isoDateFormat, so both names share one formatter instance.
     */
    public static final SimpleDateFormat responseDateFormat = isoDateFormat;

    // Maps a level to a rotation angle in degrees.
    private static float angleFor(int value) {
        // Levels 1 or below give -75, 2 gives -45, 3 gives 0, 4 gives 45 and anything above 4
        // gives 75, so 0 and negative levels also map to -75.
        return value <= 1 ? -75 : value <= 2 ? -45 : value <= 3 ? 0 : value <= 4 ? 45 : 75;
    }

    /**
     * Matches ignoring case; any other text gives an empty string, and a null option throws
     * NullPointerException from equalsIgnoreCase.
     */
    public static String getOptionCode(String option) {
        if (option.equalsIgnoreCase("Growth")) {
            return "Z";
        } else if (option.equalsIgnoreCase("Dividend")) {
            return "N";
        }
        return "";
    }

    /**
     * Appends each AMC code followed by a comma in the set's iteration order, which a HashSet does
     * not fix, then drops the final comma, so codes A and B give "A,B". An empty set returns an
     * empty string.
     */
    public static String joinAmcCodes(HashSet<AMCResponseModel.Data> data) {
        if (data.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (AMCResponseModel.Data amc : data) {
                stringBuilder.append(amc.getAmcCode());
                stringBuilder.append(",");
            }
            // The size check guarantees at least one appended comma here, so the last character is
            // always that comma.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }
        return "";
    }

    public static String getSelectedAMCCodes(HashSet<AMCResponseModel.Data> data) {
        return joinAmcCodes(data);
    }

    /**
     * Subtracts 31 days rather than one calendar month, and keeps the current time of day.
     */
    public static Date getDateOneMonthAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_YEAR, -31);
        return calendar.getTime();
    }

    /**
     * Copies the entries into a list, sorts it ascending by value and reinserts them into a
     * LinkedHashMap so iteration follows that order: {a=3.0, b=1.0} becomes {b=1.0, a=3.0}. Equal
     * values keep the source map's order because Collections.sort is stable, and a null value
     * throws NullPointerException in compareTo. The declared type is HashMap, so copying the
     * result into a plain HashMap would lose the order.
     */
    public static HashMap<String, Double> sortByValue(Map<String, Double> hm) {
        // Create a list from elements of HashMap
        List<Map.Entry<String, Double>> list =
                new LinkedList<>(hm.entrySet());

        // Sort the list
        Collections.sort(list, (o1, o2) -> (o1.getValue()).compareTo(o2.getValue()));

        // put data from sorted list to hashmap
        HashMap<String, Double> temp = new LinkedHashMap<>();
        for (Map.Entry<String, Double> aa : list) {
            temp.put(aa.getKey(), aa.getValue());
        }
        return temp;
    }

    /**
     * Sorts resultList in place and returns the same list. Tab 0 sorts positions 0 to 4 by
     * getRealized, getUnrealized, getDailygainloss, getNetworth or getCurrinv; any other tab sorts
     * positions 0 to 2 by getRealized, getBuyAmount or getSellAmount. A position outside those
     * ranges returns the list untouched, and an exception such as a null field is printed and the
     * list is returned in whatever order it was left.
     */
    public static List<PortfolioHoldingModel.Result> sortHoldings(int position, SortItemModel sortItem, List<PortfolioHoldingModel.Result> resultList, int tab) {
        try {
            Comparator<PortfolioHoldingModel.Result> comparator;
            if (tab == 0) {
                // High-to-low comparators compare o2 with o1 to get descending order; the else
                // branches compare o1 with o2 for ascending order.
                if (sortItem.isHighToLow()) {
                    switch (position) {
                        case 0:
                            comparator = (o1, o2) -> o2.getRealized().compareTo(o1.getRealized());
                            break;
                        case 1:
                            comparator = (o1, o2) -> o2.getUnrealized().compareTo(o1.getUnrealized());
                            break;
                        case 2:
                            comparator = (o1, o2) -> o2.getDailygainloss().compareTo(o1.getDailygainloss());
                            break;
                        case 3:
                            comparator = (o1, o2) -> o2.getNetworth().compareTo(o1.getNetworth());
                            break;
                        case 4:
                            comparator = (o1, o2) -> o2.getCurrinv().compareTo(o1.getCurrinv());
                            break;
                        default:
                            return resultList;
                    }
                } else {
                    switch (position) {
                        case 0:
                            comparator = (o1, o2) -> o1.getRealized().compareTo(o2.getRealized());
                            break;
                        case 1:
                            comparator = (o1, o2) -> o1.getUnrealized().compareTo(o2.getUnrealized());
                            break;
                        case 2:
                            comparator = (o1, o2) -> o1.getDailygainloss().compareTo(o2.getDailygainloss());
                            break;
                        case 3:
                            comparator = (o1, o2) -> o1.getNetworth().compareTo(o2.getNetworth());
                            break;
                        case 4:
                            comparator = (o1, o2) -> o1.getCurrinv().compareTo(o2.getCurrinv());
                            break;
                        default:
                            return resultList;
                    }
                }
            } else {
                if (sortItem.isHighToLow()) {
                    switch (position) {
                        case 0:
                            comparator = (o1, o2) -> o2.getRealized().compareTo(o1.getRealized());
                            break;
                        case 1:
                            comparator = (o1, o2) -> o2.getBuyAmount().compareTo(o1.getBuyAmount());
                            break;
                        case 2:
                            comparator = (o1, o2) -> o2.getSellAmount().compareTo(o1.getSellAmount());
                            break;
                        default:
                            return resultList;
                    }
                } else {
                    switch (position) {
                        case 0:
                            comparator = (o1, o2) -> o1.getRealized().compareTo(o2.getRealized());
                            break;
                        case 1:
                            comparator = (o1, o2) -> o1.getBuyAmount().compareTo(o2.getBuyAmount());
                            break;
                        case 2:
                            comparator = (o1, o2) -> o1.getSellAmount().compareTo(o2.getSellAmount());
                            break;
                        default:
                            return resultList;
                    }
                }
            }
            Collections.sort(resultList, comparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * A null message shows nothing; otherwise the toast uses the long duration.
     */
    public static void showToast(Context context, String message) {
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showMessage(Activity activity, String message) {
        showToast(activity, message);
    }

    /**
     * Returns a new list holding the final lastItemCount entries in order: size 5 and count 2
     * copies indices 3 and 4. A count above the size makes the start index negative, so the first
     * get throws, the exception is caught and the list comes back empty; a count of zero or less
     * skips the loop and also gives an empty list.
     */
    public static List<String> getLastItems(List<String> sectorCodesOrder, int lastItemCount) {
        List<String> lastItems = new ArrayList<>();
        try {
            for (int i = sectorCodesOrder.size() - lastItemCount; i < sectorCodesOrder.size(); i++) {
                lastItems.add(sectorCodesOrder.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastItems;
    }

    /**
     * Mutates and returns the passed list. If more than three entries remain afterwards, the last
     * one is dropped once: five entries with a match end at three, five with no match end at four.
     * An element with a null scheme id throws, and the list is returned as it stood.
     */
    public static List<CMOTSSchemeModel.Data> removeSchemeById(List<CMOTSSchemeModel.Data> selectedSchemesDataList, String schemeId) {
        try {
            Iterator<CMOTSSchemeModel.Data> iterator = selectedSchemesDataList.iterator();
            while (iterator.hasNext()) {
                // The break stops after the first match, so further entries with the same id stay
                // in the list.
                if (iterator.next().getScheme_id().equalsIgnoreCase(schemeId)) {
                    iterator.remove();
                    break;
                }
            }
            if (selectedSchemesDataList.size() > 3) {
                selectedSchemesDataList.remove(selectedSchemesDataList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedSchemesDataList;
    }

    /**
     * Sums getPERC_HOLD per getCO_NAME, so rows X 2.5, Y 1.0, X 1.5 give X 4.0 and Y 1.0, then
     * orders the totals ascending through sortByValue. If an exception occurs, the map built so
     * far is returned unsorted, and a null list gives an empty map.
     */
    public static Map<String, Double> aggregateByCompany(List<SchemeDetailModel.Data.sector> list) {
        HashMap<String, Double> companies = new LinkedHashMap<>();
        String key;
        double value;
        try {
            for (SchemeDetailModel.Data.sector sector : list) {
                key = sector.getCO_NAME();
                value = 0;
                if (companies.containsKey(key)) {
                    value = companies.get(key);
                }
                // The first row for a name adds to zero; later rows add to the running total.
                companies.put(key, sector.getPERC_HOLD() + value);
            }
            companies = sortByValue(companies);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return companies;
    }

    /**
     * From API 22 all WebView cookies are removed with no completion callback and the store is
     * flushed to disk. Older releases go through CookieSyncManager, which has to be created with a
     * context before syncing, and remove both persistent and session cookies.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * Builds a non-cancelable dialog whose only OK button just closes it, and shows it only while
     * the activity is not destroyed. A non-Activity context throws ClassCastException at the cast,
     * and a null context is only passed to Logger.logDebug.
     */
    public static void showMessageDialog(Context context, String message) {
        if (context != null) {
            boolean isActivityRunning = !((Activity) context).isDestroyed();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(context.getResources().getString(R.string.str_ok), null);

            final AlertDialog alertDialog = builder.create();

            // The dialog buttons exist only once the dialog is shown, so the button color is set
            // in the show listener rather than right after create.
            alertDialog.setOnShowListener(dialogInterface -> {
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
            });
            if (isActivityRunning) {
                alertDialog.show();
            }
        } else {
            Logger.logDebug("showDialog", "Context Is Null");
        }
    }

    /**
     * Rotates from 0 to the angle for the level, pivoting at the horizontal center of the bottom
     * edge, over 50 ms; fill-after keeps the view at the final angle, so level 4 leaves it turned
     * 45 degrees clockwise. Each call starts again from 0, not from the previous angle.
     */
    public static void rotateImage(ImageView view, int rotation) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, angleFor(rotation),
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(50);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Returns five year strings, newest first: the current year down to four years before it.
     */
    public static List<String> getRecentYears() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            years.add(String.valueOf(currentYear - i));
        }
        return years;
    }

    /**
     * Same summing, ascending ordering and error handling as aggregateByCompany, keyed by
     * getREPSECTOR instead of the company name.
     */
    public static Map<String, Double> aggregateBySector(List<SchemeDetailModel.Data.sector> list) {
        HashMap<String, Double> sectors = new LinkedHashMap<>();
        String key;
        double value;
        try {
            for (SchemeDetailModel.Data.sector sector : list) {
                key = sector.getREPSECTOR();
                value = 0;
                if (sectors.containsKey(key)) {
                    value = sectors.get(key);
                }
                sectors.put(key, sector.getPERC_HOLD() + value);
            }
            sectors = sortByValue(sectors);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectors;
    }

    /**
     * Uses the focused view's window token; when nothing has focus it does nothing. The context
     * must be an Activity or the cast throws.
     */
    public static void hideKeyboard(Context context) {
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard, anchors the snackbar to the activity's root content view, paints its
     * background red and shows it for the long duration. Any failure, including a non-Activity
     * context, is printed and swallowed.
     */
    public static void showErrorSnackbar(Context context, String message) {
        try {
            hideKeyboard(context);
            Snackbar snackbar = Snackbar.make(
                    ((Activity) context).findViewById(android.R.id.content),
                    message, Snackbar.LENGTH_LONG);

            snackbar.setActionTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorMessage(Activity activity, String message) {
        showErrorSnackbar(activity, message);
    }

    /**
     * Only shows the no-internet snackbar on this activity; it starts no other screen.
     */
    public static void redirectToNoInternet(Activity activity) {
        showNoInternetSnackbar(activity);
    }

    // Shows the HTML text with its links clickable.
    public static void makeClickable(TextView textView, String text) {
        textView.setText(HtmlUtils.fromHtml(text));
        // LinkMovementMethod makes link spans respond to taps; without it the links render but
        // cannot be clicked.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The indefinite duration keeps it on screen until it is dismissed or replaced. Unlike the
     * other snackbar helpers it has no try block and does not hide the keyboard, so a non-Activity
     * context throws to the caller.
     */
    public static void showNoInternetSnackbar(Context context) {
        Snackbar snackbar = Snackbar.make(
                ((Activity) context).findViewById(android.R.id.content),
                "No Internet Connection!\nPlease Check your Internet Setting.", Snackbar.LENGTH_INDEFINITE);

        snackbar.setActionTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        snackbar.show();
    }

    /**
     * Same as showErrorSnackbar but keeps the default background color.
     */
    public static void showInfoSnackbar(Context context, String message) {
        try {
            hideKeyboard(context);
            Snackbar snackbar = Snackbar.make(
                    ((Activity) context).findViewById(android.R.id.content),
                    message, Snackbar.LENGTH_LONG);

            snackbar.setActionTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True on API 21 and above.
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
