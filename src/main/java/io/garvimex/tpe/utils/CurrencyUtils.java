/*
 * Maps each currency to a locale that uses it, filled once when the class loads, so that a
 * currency symbol is shown as that locale writes it. The US-locale overload resolves to the US
 * currency first. getMultiplier turns the fixed decimal count into a power of ten.
 */
package io.garvimex.tpe.utils;

import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class CurrencyUtils {

    private static final int DECIMAL = 2;

    /**
     * Keys are ordered by ISO currency code. When several locales share a currency, the one listed
     * later by getAvailableLocales replaces the earlier one. Locales without a country make
     * Currency.getInstance throw, and those are skipped.
     */
    private static final SortedMap<Currency, Locale> currencyLocaleMap = new TreeMap<>(new Comparator<Currency>(){
        @Override
        public int compare(Currency c1, Currency c2) {
            return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
        }});
    static {
        for ( Locale locale : Locale.getAvailableLocales() ) {
            try {
                Currency currency = Currency.getInstance(locale);
                currencyLocaleMap.put(currency, locale);
            } catch (Exception exc){
                // No currency for this locale
            }
        }
    }

    /**
     * Return the Currency Symbol for the US English locale
     */
    public static String getCurrencySymbol(){
        return getCurrencySymbol(Currency.getInstance(java.util.Locale.US));
    }

    /**
     * Get Currency Symbol for given currency
     */
    public static String getCurrencySymbol(final Currency currency){
        if (currency == null){
            return null;
        } else {
            final Locale locale = currencyLocaleMap.get(currency);
            final String symbol = currency.getSymbol(locale);
            // An empty symbol is reported as null, the same as a null currency.
            if (symbol != null && symbol.length() > 0){
                return symbol;
            } else {
                return null;
            }
        }
    }

    /**
     * Decimal count 0 gives 100, 1 gives 10 and anything else gives 1. With DECIMAL fixed at 2,
     * the result is 1.0.
     */
    public static double getMultiplier() {
        int decimal = getDecimal();
        switch (decimal) {
            case 0:
                decimal = 2;
                break;
            case 1:
                decimal = 1;
                break;
            default:
                decimal = 0;
                break;
        }
        return Math.pow(10, decimal);
    }

    public static int getDecimal() {
        return DECIMAL;
    }

}
