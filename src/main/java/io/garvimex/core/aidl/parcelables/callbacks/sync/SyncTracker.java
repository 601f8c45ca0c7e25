package io.garvimex.core.aidl.parcelables.callbacks.sync;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.MapParcelerImpl;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.HashMap;
import java.util.Map;

/**
 * List of entry to track the synchronization progress
 */
public class SyncTracker extends BaseAidlResponse {
	// region Parcelable impl
	public static final Parcelable.Creator<SyncTracker> CREATOR = DefaultCreator.getCreator(SyncTracker.class);
	// endregion Parcelable impl

	// region Attributes
	/**
	 * Is this tracker reached its end
	 */
	private boolean isFinish;
	/**
	 * List of the synchronizable data
	 */
	private Map<SyncEntry, SyncEntryTracker> trackers;
	// endregion Attributes

	// region Constructors

	public SyncTracker() {
		this.isFinish = false;
	}

	public SyncTracker(AidlError error) {
		super(error);
	}

	/**
	 * The map is shared, not copied, so putTracker on either instance changes the other's trackers
	 * whenever the map is non-null.
	 */
	public SyncTracker(SyncTracker other) {
		super(other);
		this.isFinish = other.isFinish;
		this.trackers = other.trackers;
	}
	// endregion Constructors

	// region Parcelable
	@Override
	protected void fromParcel(Parcel in) {
		this.isFinish = ParcelHelper.readBoolean(in);
		// The boolean is read before the map, and keys and values use the same parcelers as
		// toParcel; both sides must stay in step.
		this.trackers = ParcelHelper.readMap(in, MapParcelerImpl.getEnumParceler(SyncEntry.class), MapParcelerImpl.getParcelableParceler(SyncEntryTracker.class));
	}

	@Override
	protected void toParcel(Parcel dest, int flags) {
		ParcelHelper.writeBoolean(dest, isFinish);
		ParcelHelper.writeMap(dest, trackers, flags, MapParcelerImpl.getEnumParceler(SyncEntry.class), MapParcelerImpl.getParcelableParceler(SyncEntryTracker.class));
	}
	// endregion Parcelable

	// region Getters/Setters

	public boolean isFinish() {
		return isFinish;
	}

	public SyncTracker setFinish(boolean finish) {
		isFinish = finish;
		return this;
	}

	public Map<SyncEntry, SyncEntryTracker> getTrackers() {
		return trackers;
	}

	/**
	 * The caller's map is stored as is and is later mutated by putTracker, so an unmodifiable map
	 * makes putTracker throw.
	 */
	public SyncTracker setTrackers(Map<SyncEntry, SyncEntryTracker> trackers) {
		this.trackers = trackers;
		return this;
	}

	/**
	 * Add or update a {@link SyncEntryTracker}.
	 * In case of an update, it will merge the both {@link SyncEntryTracker}
	 *
	 * @param type    Type of {@link SyncEntry} to add/update
	 * @param tracker The {@link SyncEntryTracker} to add/update
	 * @return The current instance for chaining
	 */
	public SyncTracker putTracker(SyncEntry type, SyncEntryTracker tracker) {
		// The map stays null until the first putTracker or setTrackers call.
		if (trackers == null) {
			trackers = new HashMap<>();
		}
		SyncEntryTracker existingTracker = trackers.get(type);
		// A new type stores the given tracker directly. An existing type is merged, so null fields
		// in the update keep their earlier values, and a null update leaves the entry unchanged.
		trackers.put(type, existingTracker != null ? SyncEntryTracker.merge(existingTracker, tracker) : tracker);
		return this;
	}
	// endregion Getters/Setters

	// region equals-hashCode-toString

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SyncTracker)) return false;
		if (!super.equals(o)) return false;

		SyncTracker that = (SyncTracker) o;

		if (isFinish != that.isFinish) return false;
		// Map equality compares values through SyncEntryTracker.equals, so two trackers are equal
		// only when every entry matches field by field.
		return trackers != null ? trackers.equals(that.trackers) : that.trackers == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (isFinish ? 1 : 0);
		result = 31 * result + (trackers != null ? trackers.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SyncTracker{" +
						"isFinish=" + isFinish +
						", trackers=" + trackers +
						"} " + super.toString();
	}
	// endregion equals-hashCode-toString
}
