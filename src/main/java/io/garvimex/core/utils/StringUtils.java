package io.garvimex.core.utils;

import io.garvimex.tpe.application.TpeApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Class with util methods to format strings.
 *
 * <p>Methods are as it follows:
 * <ul>
 * <li>format a double,</li>
 * <li>format stats,
 * <li>replace the parentheses around a number by a minus sign
 * </ul>
 */
public class StringUtils {

    /**
     * Format a double with two decimals.
     *
     * @param number the number to format
     * @return the string representing the number
     */
    public static String format(final double number) {
        return format(number, 2);
    }

    /**
     * Format the stats, wrapped in parentheses
     *
     * @param number the number to format
     * @return the string representing the number
     */
    public static String formatStats(final double number) {
        String value = format(number);
        // Always true, since format never returns an empty string: 1234 gives "(12.34)".
        if (value.length() > 0) {
            value = "(" + value + ")";
        }
        return value;
    }

    /**
     * Replace parentheses around the number by a minus sign
     *
     * @param string the string containing the number and parentheses
     * @return the string without parentheses, negated
     */
    public static String removeParentheses(final String string) {
        String value = string;
        // string must not be null. "(12.34)" gives "-12.34", "()" gives "-", anything not wrapped
        // in both parentheses is returned unchanged.
        if (value.length() > 1 && value.charAt(0) == '('
                && value.charAt(value.length() - 1) == ')') {
            value = "-" + value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * Format a double divided by 10 to the power of the precision.
     *
     * @param number the number to format
     * @param precision precision of the decimal part
     * @return the string representing the number
     */
    public static String format(final double number, final int precision) {
        // "#0" keeps at least one integer digit, so 5 with precision 2 gives "0.05" rather than
        // ".05".
        StringBuilder formatter = new StringBuilder("#0");

        // With precision 0 the pattern stays "#0" and no decimal separator is printed.
        if (precision > 0) formatter.append(".");

        for (int i = 0; i < precision; i++) {
            formatter.append("0");
        }

        // Separators follow the app resources locale, e.g. "12,34" under French instead of
        // "12.34".
        Locale locale = TpeApplication.getInstance().getResources().getConfiguration().locale;
        DecimalFormat decimalFormat = new DecimalFormat(formatter.toString(), new DecimalFormatSymbols(locale));

        // The input is in units of 10^-precision: format(1234, 2) divides by 100 and gives
        // "12.34"; precision should be 0 or more.
        return decimalFormat.format(number / (long) Math.pow(10, precision));
    }
}
