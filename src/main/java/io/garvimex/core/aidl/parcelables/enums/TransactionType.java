/*
 * Seven plain constants naming transaction kinds, with no fields or methods.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum TransactionType
{
    SALE,
    TOPUP,
    REFUND,
    TRANSFER,
    EXTERNAL,
    CANCELLATION,
    ONLINE_ACTION
}
