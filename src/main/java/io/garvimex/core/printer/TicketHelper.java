/*
 * Builds PrintTask tickets for the terminal from sections provided by PrinterUtils, joined by feed
 * lines. getTask chooses a receipt by transaction type, while cardStateTicket and sessionTicket
 * assemble card-balance and session summaries. restoreLocalLanguage reads the saved language from
 * shared preferences and, through setLocale, returns Resources in that locale.
 */
package io.garvimex.core.printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.db.joinedModels.SessionItem;
import io.garvimex.tpe.utils.PrinterUtils;

import java.util.Locale;
import java.util.UUID;

public class TicketHelper {
    public static final String TAG = "TicketHelper";
    private static final String TAG_LANGUAGE = TAG + "_SHARED_LANGUAGE";

    /**
     * A null transaction or type gives null, and so does every type except DEBIT, which is the
     * only one mapped to a receipt.
     */
    public static PrintTask getTask(final Transaction transaction) {
        if (transaction == null || transaction.getType() == null)
            return null;

        switch (transaction.getType()) {
            case DEBIT:
                return PrinterUtils.debitReceiptTicket(transaction, false);
            default:
                break;
        }

        return null;
    }

    /**
     * The saved language is read from default shared preferences under TAG_LANGUAGE, with "" when
     * absent. Resources in that language are returned, or the context's own when none is saved.
     */
    public static Resources restoreLocalLanguage(final Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String languageToLoad = preferences.getString(TAG_LANGUAGE, "");

        Resources resources = context.getResources();
        if (!TextUtils.isEmpty(languageToLoad) && !"".equals(languageToLoad))
            resources = setLocale(context, languageToLoad);
        return resources;
    }

    /**
     * Copies the current configuration so the context's own resources stay unchanged, sets the
     * locale (through setLocale from API 24, through the locale field before), and returns the
     * resources of a new configuration context; for "fr" that is Locale("fr").
     */
    private static Resources setLocale(final Context context, final String lang) {
        Resources resources = context.getResources();
        resources.getDisplayMetrics();
        Configuration conf = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            conf.setLocale(new Locale(lang));
        else
            conf.locale = new Locale(lang);
        resources = context.createConfigurationContext(conf).getResources();
        return resources;
    }

    /**
     * A null card id gives null. Otherwise the ticket is date, one feed, full balance, and, when
     * includeCardInfo is true, one more feed and the card section.
     */
    public static PrintTask cardStateTicket(final UUID cardUid, final double fullBalance, final boolean includeCardInfo) {
        if (cardUid == null)
            return null;

        final TpeApplication context = TpeApplication.getInstance();
        final PrintTask task = new PrintTask();

        task.add(PrinterUtils.ticketDate());
        task.feedLines(1);
        task.add(PrinterUtils.ticketFullBalance(fullBalance));
        if (includeCardInfo) {
            task.feedLines(1);
            task.add(PrinterUtils.ticketCard(cardUid, true));
        }

        // restore local language
        restoreLocalLanguage(context);

        return task;
    }

    /**
     * A null item gives null. The ticket is title, session id, period, debit and refund statistics
     * and totals, separated by one or two feed lines, and it ends with an open-drawer order but no
     * cut.
     */
    public static PrintTask sessionTicket(final SessionItem item) {
        if (item == null) {
            return null;
        }

        final Session session = item.getSession();
        final Context context = TpeApplication.getInstance();

        // restore local language
        restoreLocalLanguage(context);

        final PrintTask task = new PrintTask();

        // The title text comes from the application context's resources.
        task.add(PrinterUtils.ticketTitle(context.getString(R.string.ticket_session_title)));
        task.feedLines(1);

        task.add(PrinterUtils.ticketSessionId(session.getId()));
        task.feedLines(2);

        task.add(PrinterUtils.ticketPeriod(session.getStartDate(), session.getEndDate()));
        task.feedLines(2);

        task.add(PrinterUtils.ticketStatSessionDebit(item));
        task.feedLines(1);

        task.add(PrinterUtils.ticketStatSessionRefund(item));
        task.feedLines(1);

        // Session total prices
        task.add(PrinterUtils.ticketTotal(item));
        task.feedLines(1);

        // Open drawer
        task.openDrawer();

        restoreLocalLanguage(context);

        return task;
    }

}
