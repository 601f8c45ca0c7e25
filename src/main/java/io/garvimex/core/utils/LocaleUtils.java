/*
 * Keeps the user's UI language. A language code is stored in the default SharedPreferences under
 * one key, and applying it sets the process default Locale and the given context's Resources
 * configuration. The onCreate variants read the stored code, falling back to the device language
 * or to a supplied default, and pass it through setLocale, which stores it again and applies it.
 * PosLanguage lists the supported codes with their name string, flag icon and clock style, and the
 * date-time formatter picks its pattern from that entry.
 */
package io.garvimex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import io.garvimex.tpe.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Getter;

public class LocaleUtils {
    /**
     * The language code is stored under this preference key, so changing the key loses choices
     * stored earlier.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    @Getter
    @AllArgsConstructor
    public enum PosLanguage {
        ENGLISH("en", R.string.ui_language_english, R.drawable.flag_gb,
                false),
        FRENCH("fr", R.string.ui_language_french, R.drawable.flag_fr,
                true),
        SPANISH("es", R.string.ui_language_spanish, R.drawable.flag_es,
                false);

        private final String locale;
        private final int name;
        private final int icon;
        private final boolean format24h;

        /**
         * The match on the code is exact. A null or unsupported code, such as "de", gives null.
         */
        public static PosLanguage getLanguage(final String locale) {
            if (locale == null) {
                return null;
            }

            for (PosLanguage language : values()) {
                if (language.getLocale().equals(locale)) {
                    return language;
                }
            }

            return null;
        }
    }

    public static void onCreate(final Context context) {
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());
        setLocale(context, lang);
    }

    public static void onCreate(final Context context, final String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        setLocale(context, lang);
    }

    public static PosLanguage getPosLanguage(final Context context) {
        return PosLanguage.getLanguage(getLanguage(context));
    }

    public static String getShortDateTimeOfPosLanguage(final Context context) {
        PosLanguage posLanguage = getPosLanguage(context);

        // A stored language other than those of PosLanguage gets the English form.
        if (posLanguage == null) {
            posLanguage = PosLanguage.ENGLISH;
        }
        Locale locale = new Locale(posLanguage.getLocale());
        // The skeleton lets Android order the fields for the locale. FRENCH uses the 24-hour
        // "HHmm", and the other languages use the 12-hour "hhmma" with an AM/PM marker.
        String pattern = DateFormat.getBestDateTimePattern(
                locale, posLanguage.isFormat24h() ? "MMddyyyy HHmm" : "MMddyyyy hhmma");

        return new SimpleDateFormat(pattern, locale).format(TimeUtils.getCurrentTime());
    }

    public static String getLanguage(final Context context) {
        // Without a stored code, the current default Locale's language is returned and is not
        // stored.
        return getPersistedData(context, Locale.getDefault().getLanguage());
    }

    public static void setLocale(final Context context, final String lang) {
        persist(context, lang);
        updateResources(context, lang);
    }

    private static String getPersistedData(final Context context, final String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(final Context context, final String lang) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(SELECTED_LANGUAGE, lang);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getLanguage call that follows already sees the new code.
        editor.apply();
    }

    private static void updateResources(final Context context, final String language) {
        Locale locale = new Locale(language);
        // This changes the default Locale for the whole process, and the fallback in getLanguage
        // sees the change from then on.
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
