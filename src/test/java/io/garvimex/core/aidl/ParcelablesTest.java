/*
 * Checks that core.aidl parcelables survive a trip through an Android Parcel, and that
 * BindDaemonHelper's bind intent carries the service address and the app's identity. roundTrip is
 * the shared helper: it writes, rewinds and reads back.
 */
package io.garvimex.core.aidl;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.ArticleGroup;
import io.garvimex.core.aidl.parcelables.ClientAppIdentity;
import io.garvimex.core.aidl.parcelables.Menu;
import io.garvimex.core.aidl.utils.comparators.ArticleGroupComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// the library on its own, without the app that uses it
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelablesTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Rewinding is needed because writing leaves the position at the end, where reading
            // would find no data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the parcel even when the read throws.
            parcel.recycle();
        }
    }

    @Test
    public void articleGroupsCrossAsTypedListAndSortByName() {
        List<ArticleGroup> groups = Arrays.asList(new ArticleGroup(UUID.randomUUID(), "softs"),
                new ArticleGroup(UUID.randomUUID(), null), new ArticleGroup(UUID.randomUUID(), "Beers"));
        Parcel parcel = Parcel.obtain();
        // writeTypedList and createTypedArrayList work as a pair and keep the order, so index 0
        // read back is index 0 written.
        parcel.writeTypedList(groups);
        parcel.setDataPosition(0);
        List<ArticleGroup> read = parcel.createTypedArrayList(ArticleGroup.CREATOR);
        parcel.recycle();

        assertEquals(groups.get(0).getUid(), read.get(0).getUid());
        List<ArticleGroup> sorted = new ArrayList<>(read);
        // The comparator puts "Beers" before "softs" and puts the group with a null name last.
        Collections.sort(sorted, new ArticleGroupComparator());
        assertEquals(Arrays.asList("Beers", "softs", null),
                Arrays.asList(sorted.get(0).getName(), sorted.get(1).getName(), sorted.get(2).getName()));
    }

    @Test
    public void menuWithoutAmountCrossesAsZero() {
        // A Menu whose amount was never set reads back as 0, not null.
        assertEquals(Long.valueOf(0), roundTrip(new Menu(), Menu.CREATOR).getAmount());
    }

    @Test
    public void bindIntentCarriesServiceAndIdentity() {
        Context context = RuntimeEnvironment.getApplication();
        ClientAppIdentity identity = new ClientAppIdentity("TPE", "io.garvimex.tpe", "23.02");
        // buildIntent is called here with null as its second argument.
        android.content.Intent intent = new BindDaemonHelper(identity, "CLIENT").buildIntent(context, null);

        assertEquals(BindDaemonHelper.BIND_DAEMON_ACTION, intent.getAction());
        assertEquals("io.garvimex.daemon", intent.getPackage());
        assertEquals("CLIENT", intent.getStringExtra(BindDaemonHelper.AUTH_API));
        Parcel parcel = Parcel.obtain();
        identity.writeToParcel(parcel, 0);
        // The identity's bytes, written directly, for comparison with those of the identity taken
        // from the intent.
        byte[] written = parcel.marshall();
        parcel.recycle();
        // The extra goes through roundTrip, so the comparison covers an identity rebuilt from a
        // parcel.
        ClientAppIdentity read = roundTrip(
                intent.getParcelableExtra(BindDaemonHelper.AUTH_IDENTITY), ClientAppIdentity.CREATOR);
        Parcel again = Parcel.obtain();
        read.writeToParcel(again, 0);
        // Equal bytes mean every field the identity writes came through the intent unchanged.
        assertEquals(Arrays.toString(written), Arrays.toString(again.marshall()));
        again.recycle();
    }
}
