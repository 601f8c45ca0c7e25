/*
 * Three plain constants; CreditTransferType repeats these names and adds NO_TRANSFER.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum CreditType
{
    REFUNDABLE,
    NON_REFUNDABLE,
    NON_ACCOUNTING
}
