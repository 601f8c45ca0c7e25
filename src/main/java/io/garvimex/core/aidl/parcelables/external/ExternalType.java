/*
 * Kinds of external entry, stored in ExternalEntry.type and parceled as an enum.
 */
package io.garvimex.core.aidl.parcelables.external;

public enum ExternalType
{
    LYFPAY,
    ORANGE_MONEY,
    NEPTING,
    FAMOCO
}
