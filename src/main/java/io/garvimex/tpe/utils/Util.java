package io.garvimex.tpe.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.core.content.res.ResourcesCompat;

import io.garvimex.core.utils.StringUtils;
import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Util {
    public static final int maxHoursPerSession = 24;
    public static final int workerFrequencyInHours = 1;
    public static final int maxMonthsForSessionStorage = 4;

    private static final int DECIMAL = 2;


    /**
     * Returns String that contains a price in EUR.
     *
     * @param amount amount How much money you had to spend. Currently stored as long in cents.
     * @return some like "123.45" or "0.00" for zero
     */
    public static String getAmountString(final long amount) {
        final String buffer;
        // Double.toString drops a trailing zero, so multiples of 10 get one appended: 12340 gives
        // 123.4 + "0" = "123.40", and 100 gives "1.00".
        if (amount % 10 == 0 && amount != 0) {
            buffer = ((double) amount / 100) + "0";
        } else if (amount == 0) {
            buffer = "0.00";
        } else {
            // Other non-zero amounts already have two decimals: 12345 gives "123.45" and 5 gives
            // "0.05".
            buffer = Double.toString((double) (amount) / 100);
        }
        return buffer;
    }

    /**
     * To apply font style on balance value.
     *
     * @param balance user balance.
     *
     * @return spannable string builder with formatted balance text.
     */
    public static SpannableStringBuilder toBalance(final double balance) {
        final TpeApplication application = TpeApplication.getInstance();
        final Typeface typeface = ResourcesCompat.getFont(TpeApplication.getInstance(), R.font.garvimex_font);
        final StyleSpan boldItalic = new StyleSpan(typeface.getStyle());

        final String formattedBalance = StringUtils.format(balance);
        final int formatBalanceLength = formattedBalance.length();

        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(application.getString(R.string.information_balance, formattedBalance));
        stringBuilder.setSpan(boldItalic, formatBalanceLength, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stringBuilder;
    }

    /**
     * To apply currency on value.
     *
     * @param value value to format.
     *
     * @return string formatted value based on given value and currency.
     */
    public static String formatCurrency(double value) {
        final Currency currency = Currency.getInstance(Locale.FRANCE);
        if (currency != null) {
            final double displayValue = value / CurrencyUtils.getMultiplier();
            // The formatter follows the default locale for layout and symbol placement, but the
            // currency is always that of France.
            final NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(currency);
            format.setMinimumFractionDigits(DECIMAL);
            format.setMaximumFractionDigits(DECIMAL);
            // The value is divided again by 10^DECIMAL, so with DECIMAL = 2 it ends up at a
            // hundredth of value / multiplier.
            final double displayValueDecimal = displayValue / ((long) Math.pow(10.0, DECIMAL));
            final String formattedTotal = format.format(displayValueDecimal);
            return StringUtils.removeParentheses(formattedTotal);

        } else {

            return StringUtils.format(value);
        }
    }

    /**
     * Provide the date in the given format.
     *
     * @param date date to format.
     * @param format format to use.
     *
     * @return formatted date in string.
     */
    public static String getDateInFormat(final Date date, final String format) {
        // Locale.ENGLISH keeps month and day names in English whatever the device language; a new
        // formatter per call shares no SimpleDateFormat state.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat.format(date);
    }

    /**
     * To get positive value from a negative one.
     *
     * @param value the value to use.
     *
     * @return provided value with its sign inverted.
     */
    public static long getPositiveValue(final long value) {
        // Negates any value, so a positive input comes back negative; Long.MIN_VALUE overflows and
        // comes back unchanged.
        return value != 0 ? 0 - value : 0;
    }
}
