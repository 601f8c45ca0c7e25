/*
 * Same three credit kinds as CreditType, plus NO_TRANSFER for none.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum CreditTransferType
{
    REFUNDABLE,
    NON_REFUNDABLE,
    NON_ACCOUNTING,
    NO_TRANSFER
}
