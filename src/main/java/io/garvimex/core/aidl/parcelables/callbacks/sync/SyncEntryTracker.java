/*
 * Holds the progress of one kind of synchronized data: the status of its caching and saving steps
 * and, when progress is known, the current and total page. Instances cross process boundaries as
 * parcels through the shared CREATOR, with fromParcel and toParcel mirroring each other field by
 * field. Every field may be null, meaning not reported. merge relies on this to overlay a partial
 * update onto an earlier state, and SyncTracker.putTracker calls merge whenever a kind already has
 * a tracker.
 */
package io.garvimex.core.aidl.parcelables.callbacks.sync;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

/**
 * Data to track a synchronization
 */
public class SyncEntryTracker extends BaseAidlResponse {
	// region Parcelable impl
	public static final Parcelable.Creator<SyncEntryTracker> CREATOR = DefaultCreator.getCreator(SyncEntryTracker.class);
	// endregion Parcelable impl

	// region Attributes
	/**
	 * Status of the caching process
	 */
	private SyncStatus cacheStatus;
	/**
	 * Status of the saving process
	 */
	private SyncStatus saveStatus;
	/**
	 * Has this sync entry a known progress
	 */
	private Boolean hasProgress;
	/**
	 * Current page for the synchronization
	 */
	private Integer currentPage;
	/**
	 * Total page for the synchronization
	 */
	private Integer totalPage;
	// endregion Attributes

	// region Constructors

	public SyncEntryTracker() {
		// Do nothing
	}

	/**
	 * Builds a tracker that only carries an error; every progress field stays null.
	 */
	public SyncEntryTracker(AidlError error) {
		super(error);
	}

	/**
	 * Copy constructor used by merge so the first tracker is left unchanged; fields are copied by
	 * reference, which is harmless for the enum and immutable wrapper types held here.
	 */
	public SyncEntryTracker(SyncEntryTracker other) {
		super(other);
		this.cacheStatus = other.cacheStatus;
		this.saveStatus = other.saveStatus;
		this.hasProgress = other.hasProgress;
		this.currentPage = other.currentPage;
		this.totalPage = other.totalPage;
	}

	// endregion Constructors

	// region Parcelable
	@Override
	protected void fromParcel(Parcel in) {
		// Reads back in exactly the order toParcel writes: two statuses, the boolean, then current
		// and total page; changing either side alone would put values into the wrong fields.
		this.cacheStatus = ParcelHelper.readEnum(in, SyncStatus.class);
		this.saveStatus = ParcelHelper.readEnum(in, SyncStatus.class);
		this.hasProgress = ParcelHelper.readBoolean(in);
		this.currentPage = ParcelHelper.readInt(in);
		this.totalPage = ParcelHelper.readInt(in);
	}

	@Override
	protected void toParcel(Parcel dest, int flags) {
		ParcelHelper.writeEnum(dest, cacheStatus);
		ParcelHelper.writeEnum(dest, saveStatus);
		ParcelHelper.writeBoolean(dest, hasProgress);
		ParcelHelper.writeInt(dest, currentPage);
		ParcelHelper.writeInt(dest, totalPage);
	}
	// endregion Parcelable

	// region Getters/Setters

	public SyncStatus getCacheStatus() {
		return cacheStatus;
	}

	public SyncEntryTracker setCacheStatus(SyncStatus cacheStatus) {
		this.cacheStatus = cacheStatus;
		return this;
	}

	public SyncStatus getSaveStatus() {
		return saveStatus;
	}

	public SyncEntryTracker setSaveStatus(SyncStatus saveStatus) {
		this.saveStatus = saveStatus;
		return this;
	}

	public Boolean getHasProgress() {
		return hasProgress;
	}

	public void setHasProgress(Boolean hasProgress) {
		this.hasProgress = hasProgress;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public SyncEntryTracker setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
		return this;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public SyncEntryTracker setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
		return this;
	}
	// endregion Getters/Setters

	// region equals-hashCode-toString

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SyncEntryTracker)) return false;
		if (!super.equals(o)) return false;

		SyncEntryTracker that = (SyncEntryTracker) o;

		// SyncStatus is an enum, so identity comparison suffices and also covers two nulls; the
		// wrapper fields need the null-aware equals below.
		if (cacheStatus != that.cacheStatus) return false;
		if (saveStatus != that.saveStatus) return false;
		if (hasProgress != null ? !hasProgress.equals(that.hasProgress) : that.hasProgress != null)
			return false;
		if (currentPage != null ? !currentPage.equals(that.currentPage) : that.currentPage != null)
			return false;
		return totalPage != null ? totalPage.equals(that.totalPage) : that.totalPage == null;
	}

	@Override
	public int hashCode() {
		// Mixes the same five fields that equals compares on top of the base hash, so equal
		// trackers hash alike.
		int result = super.hashCode();
		result = 31 * result + (cacheStatus != null ? cacheStatus.hashCode() : 0);
		result = 31 * result + (saveStatus != null ? saveStatus.hashCode() : 0);
		result = 31 * result + (hasProgress != null ? hasProgress.hashCode() : 0);
		result = 31 * result + (currentPage != null ? currentPage.hashCode() : 0);
		result = 31 * result + (totalPage != null ? totalPage.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "SyncEntryTracker{" +
						"cacheStatus=" + cacheStatus +
						", saveStatus=" + saveStatus +
						", hasProgress=" + hasProgress +
						", currentPage=" + currentPage +
						", totalPage=" + totalPage +
						"} " + super.toString();
	}

	// endregion equals-hashCode-toString

	// region Helpers

	/**
	 * Merge two {@link SyncEntryTracker} into a single one
	 *
	 * @param tracker1 First {@link SyncEntryTracker}
	 * @param tracker2 Second {@link SyncEntryTracker}
	 * @return A merged {@link SyncEntryTracker}
	 */
	public static SyncEntryTracker merge(SyncEntryTracker tracker1, SyncEntryTracker tracker2) {
		// When one side is null the other is returned as is, not copied, so two nulls give null;
		// otherwise the result is a new tracker where each non-null field of tracker2 overrides
		// tracker1. Example: tracker1 {cacheStatus SUCCESS, currentPage 3, totalPage 10} with
		// tracker2 {saveStatus IN_PROGRESS, currentPage 4} gives {SUCCESS, IN_PROGRESS, page 4 of
		// 10}.
		SyncEntryTracker syncEntryTracker;
		if (tracker1 == null) {
			return tracker2;
		} else if (tracker2 == null) {
			return tracker1;
		}
		else {
			// Base-class state of the result comes from tracker1 only; tracker2 contributes just
			// the five fields checked below.
			syncEntryTracker = new SyncEntryTracker(tracker1);
			if (tracker2.getCacheStatus() != null) {
				syncEntryTracker.setCacheStatus(tracker2.getCacheStatus());
			}
			if (tracker2.getSaveStatus() != null) {
				syncEntryTracker.setSaveStatus(tracker2.getSaveStatus());
			}
			if (tracker2.getHasProgress() != null) {
				syncEntryTracker.setHasProgress(tracker2.getHasProgress());
			}
			if (tracker2.getCurrentPage() != null) {
				syncEntryTracker.setCurrentPage(tracker2.getCurrentPage());
			}
			if (tracker2.getTotalPage() != null) {
				syncEntryTracker.setTotalPage(tracker2.getTotalPage());
			}
		}
		return syncEntryTracker;
	}
	// endregion Helpers
}
