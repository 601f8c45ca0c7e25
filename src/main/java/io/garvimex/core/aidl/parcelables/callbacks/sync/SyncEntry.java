/*
 * Lists the kinds of data a synchronization reports on, each tied to a string resource id so a
 * caller with an Android Context can show a localized label; SyncTracker uses these constants as
 * the keys of its per-kind tracker map.
 */
package io.garvimex.core.aidl.parcelables.callbacks.sync;

import android.content.Context;

import io.garvimex.android.daemon_aidl.R;

public enum SyncEntry {
	ORGANIZATION(R.string.daemon_aidl_sync_label_organization),
	CONTRACT(R.string.daemon_aidl_sync_label_contract),
	CONTRACT_SETTINGS(R.string.daemon_aidl_sync_label_contract_settings),
	RECEIPT(R.string.daemon_aidl_sync_label_receipt),
	POINT_OF_INTEREST(R.string.daemon_aidl_sync_label_point_of_interest),
	CARD_LAYOUT(R.string.daemon_aidl_sync_label_card_layout),
	SECURITY_KEY(R.string.daemon_aidl_sync_label_security_key),
	ARTICLE_GROUP(R.string.daemon_aidl_sync_label_article_group),
	ARTICLE(R.string.daemon_aidl_sync_label_article),
	ONLINE_ARTICLE(R.string.daemon_aidl_sync_label_online_article),
	VENDOR(R.string.daemon_aidl_sync_label_vendor),
	MENU(R.string.daemon_aidl_sync_label_menu),
	CARD_BANNED(R.string.daemon_aidl_sync_label_card_banned),
	ONLINE_ACTIONS(R.string.daemon_aidl_sync_label_online_actions),
	PRE_SALES_CASHLESS(R.string.daemon_aidl_sync_label_pre_sales_cashless),
	PRE_SALES_INTERNAL(R.string.daemon_aidl_sync_label_pre_sales_internal),
	CARD_PERMISSIONS(R.string.daemon_aidl_sync_label_card_permissions),
	CARD_CONFIGURATION(R.string.daemon_aidl_sync_label_card_configuration);

	/**
	 * Android string resource id given to each constant; it is only resolved when getLabel is
	 * called.
	 */
	private final int label;

	SyncEntry(int label) {
		this.label = label;
	}

	// region Getters

	/**
	 * @param context The context of the caller
	 * @return The localized label
	 */
	public String getLabel(Context context) {
		// Any exception while resolving the resource, including a missing id or a null context, is
		// swallowed and null returned, so callers must handle a null label.
		try {
			return context.getString(label);
		} catch (Exception ignored) {
		}
		return null;
	}
	// endregion Getters
}
