package io.garvimex.core.aidl.parcelables.callbacks.sync;

/**
 * Status of each of sync step
 */
public enum SyncStatus {
	/**
	 * Used separately for the cache and save steps of each entry.
	 */
	WAITING, START, IN_PROGRESS, SUCCESS, FAILED
}
