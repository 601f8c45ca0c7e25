/*
 * Checks the app's first start and its drawer. TpeLauncher.start resets the previous run's
 * statics, installs the content providers, Bluetooth, permissions and the given daemon, builds
 * TpeActivity to resumed and idles the main looper, so each assertion reads a settled state. The
 * first test checks what the start leaves behind: keypad amount, toast, the identity the daemon
 * received, the SDK flag and the version label. The second test walks the navigation menu and
 * checks the fragment and title each entry produces.
 */
package io.garvimex.tpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import io.garvimex.daemon.SdkServiceStandIn;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.dialogs.ScanDialog;
import io.garvimex.tpe.fragments.main.HistoryFragment;
import io.garvimex.tpe.fragments.main.OverallStatisticsFragment;
import io.garvimex.tpe.fragments.main.PaymentFragment;
import io.garvimex.tpe.fragments.main.SessionsFragment;
import io.garvimex.tpe.fragments.main.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TpeActivityStartTest {

    @Test
    public void startConnectsToTheDaemonAndShowsThePaymentScreen() {
        SdkServiceStandIn daemon = SdkServiceStandIn.fromDataFile();
        TpeActivity activity = TpeLauncher.start(daemon).get();

        TextView amount = activity.findViewById(R.id.currentTypingAmount);
        assertEquals("0.00", amount.getText().toString());
        // Only the latest toast is read, so any toast shown after the initialisation one makes
        // this fail.
        assertEquals("Cashless service initialised", ShadowToast.getTextOfLatestToast());
        // The daemon keeps the identity the app registered with; its first element is the app
        // name.
        assertEquals("TPE", daemon.getAppIdentity()[0]);
        assertTrue(TpeApplication.getInstance().isSDKInitialised());
        assertEquals("Version 23.02", ((TextView) activity.findViewById(R.id.version_number)).getText().toString());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        TpeActivity activity = TpeLauncher.start().get();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Each row holds the menu item id, the fragment class expected in content_frame and the
        // action bar title.
        Object[][] entries = {
                {R.id.nav_history, HistoryFragment.class, "History"},
                {R.id.nav_stats, OverallStatisticsFragment.class, "Statistics"},
                {R.id.nav_sessions, SessionsFragment.class, "Sessions"},
                {R.id.nav_settings, SettingsFragment.class, "Settings"},
                {R.id.nav_pay, PaymentFragment.class, "Payment"}};
        for (Object[] entry : entries) {
            navigation.getMenu().performIdentifierAction((Integer) entry[0], 0);
            // Runs the work the menu action posted to the main looper, so that findFragmentById
            // sees the new fragment and not the previous one.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertEquals(entry[1], shown.getClass());
            assertEquals(entry[2], activity.getSupportActionBar().getTitle().toString());
        }
        // Balance replaces no screen; it is checked by finding a ScanDialog among the fragments,
        // not in content_frame.
        navigation.getMenu().performIdentifierAction(R.id.nav_balance, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("balance opens the scan dialog", activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof ScanDialog));
    }
}
