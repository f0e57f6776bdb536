/*
 * Static helpers for HTML rendering, coloured label-and-value text, rounding and formatting
 * numbers, compound-return arithmetic, input checks and length limits. None of them keeps state.
 * Several are second names that forward to another method here: toSpanned, formatReturnText,
 * formatNumber, projectedValue and returnPercent.
 */
package com.valnodor.dynamiwrap.navigation;

import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text and number helpers. Java reaches them through INSTANCE or instance, Kotlin calls them on the class.
 */
public final class HtmlUtils {

    public static final HtmlUtils INSTANCE = new HtmlUtils();
    public static final HtmlUtils instance = INSTANCE;

    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html) {
        // The FROM_HTML_MODE_LEGACY overload needs API 24 or later.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    // The label in one colour followed by the value in another.
    public static void setColoredText(TextView view, String label, String value, int labelColor, int valueColor) {
        SpannableStringBuilder text = new SpannableStringBuilder(label);
        text.setSpan(new ForegroundColorSpan(labelColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The value span starts where the label ends: label "Returns: " (9 chars) and value "12%"
        // give spans 0..9 and 9..12.
        int start = text.length();
        text.append(value);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking on the colour.
        text.setSpan(new ForegroundColorSpan(valueColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }

    public static void formatReturnText(TextView view, String label, String value, int labelColor, int valueColor) {
        setColoredText(view, label, value, labelColor, valueColor);
    }

    public static double getPercentage(double total, float value) {
        // Double division, so a zero total gives Infinity or NaN instead of throwing; total 200
        // and value 50 give 25.0.
        return value * 100 / total;
    }

    public static String formatDecimal(double value, int decimals) {
        // Locale.US keeps a dot as the decimal separator; formatDecimal(3.14159, 2) gives "3.14".
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    public static double round(double value, int decimals) {
        double scale = Math.pow(10, decimals);
        // Scale, round half up, then unscale: round(1.2349, 2) gives 123.49, then 123, then 1.23.
        // Math.round clamps at Long.MAX_VALUE for very large products.
        return Math.round(value * scale) / scale;
    }

    public static double formatNumber(double value, int decimals) {
        return round(value, decimals);
    }

    // Seek bar positions 1..5 stand for 1 month, 3 months, 1, 3 and 5 years.
    public static double getYears(int progress) {
        switch (progress) {
            case 1:
                return 1 / 12.0;
            case 2:
                return 3 / 12.0;
            case 3:
                return 1;
            case 4:
                return 3;
            case 5:
                return 5;
            // Any position outside 1..5 gives 0 years.
            default:
                return 0;
        }
    }

    // Principal compounded yearly at the given rate (percent) for the given years.
    public static long getMaturityAmount(int principal, double rate, double years) {
        // The cast truncates: 10000 at 10% for 3 years is 13310.0000000004 and becomes 13310.
        return (long) (principal * Math.pow(1 + rate / 100, years));
    }

    public static float projectedValue(int principal, double rate, double years) {
        // The long widens to float, which loses precision above 2^24.
        return getMaturityAmount(principal, rate, years);
    }

    // The gain over the principal; negative for a negative rate.
    public static double getReturnAmount(int principal, double rate, double years) {
        // Uses the truncated maturity: the example above gives 3310.
        return getMaturityAmount(principal, rate, years) - principal;
    }

    public static double getReturnPercentage(double amount, double principal) {
        // Amount 12000 on principal 10000 gives 20.0; a zero principal gives Infinity or NaN.
        return (amount - principal) * 100 / principal;
    }

    public static double returnPercent(double amount, double principal) {
        return getReturnPercentage(amount, principal);
    }

    // Input that starts with a digit is taken for a mobile number.
    public static boolean isMobileNumber(String input) {
        // Empty input returns false instead of throwing on charAt.
        return input.length() > 0 && Character.isDigit(input.charAt(0));
    }

    public static boolean isDigitsOnly(String input) {
        return TextUtils.isDigitsOnly(input);
    }

    public static boolean hasTenDigits(String input) {
        // Checks length only; digits need isDigitsOnly as well.
        return input.length() == 10;
    }

    public static boolean isValidEmail(String input) {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // Replaces every filter already on the field with this single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
