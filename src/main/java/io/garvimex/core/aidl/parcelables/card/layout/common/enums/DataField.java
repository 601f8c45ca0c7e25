/*
 * Names each field a card layout section can hold; PublicData and PrivateData use these constants
 * as keys of their data maps.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.enums;

public enum DataField {
    GARVIMEX_UID,
    KEY_ID,
    LAYOUT_ID,
    CHECKSUM,
    ONLINE_REVISION_ID,
    TRANSACTION_ID,
    REFUNDABLE_BALANCE,
    NON_REFUNDABLE_BALANCE,
    NON_ACCOUNTING_BALANCE,
    REFUNDABLE_GUARANTEE,
    NON_REFUNDABLE_GUARANTEE,
    NON_ACCOUNTING_GUARANTEE,
    PREORDER_UID,
    DATA_SEGMENT_HEADER,
    PERMISSIONS,
    COUNTERS
}
