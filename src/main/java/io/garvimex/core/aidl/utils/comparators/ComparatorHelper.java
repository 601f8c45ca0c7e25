package io.garvimex.core.aidl.utils.comparators;

/**
 * Helper static class to compare string / numeric value
 */
public class ComparatorHelper {

    /**
     * Compare strings in case independent mode, null values last
     *
     * @param string1 {@link String}
     * @param string2 {@link String}
     * @return int
     */
    public static int compare(String string1, String string2) {
        if (string1 == null && string2 == null) {
            return 0;
        }
        // Exactly one argument is null here, and it sorts after the other: compare(null, "a")
        // returns 1.
        if (string1 == null || string2 == null) {
            return (string1 == null ? 1 : -1);
        }

        // Both strings are lower-cased with the default locale, so "Apple" and "apple" compare as
        // 0.
        return string1.toLowerCase().compareTo(string2.toLowerCase());
    }

    /**
     * Compare numbers, null values last
     *
     * @param number1 {@link Long}
     * @param number2 {@link Long}
     * @return int
     */
    public static int compare(Long number1, Long number2) {
        if (number1 == null && number2 == null) {
            return 0;
        }
        if (number1 == null || number2 == null) {
            return (number1 == null ? 1 : -1);
        }

        // Compares rather than subtracts, because a long difference could overflow the int result.
        int result = 0;
        if (number1 < number2) {
            result = -1;
        } else if (number1 > number2) {
            result = 1;
        }

        return result;
    }

}
