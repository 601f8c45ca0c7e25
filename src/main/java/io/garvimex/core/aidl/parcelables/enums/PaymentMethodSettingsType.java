/*
 * Five plain constants; four match ExternalType names, with ORANGEMONEY spelled without an
 * underscore.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum PaymentMethodSettingsType
{
    STANDARD,
    LYFPAY,
    ORANGEMONEY,
    NEPTING,
    FAMOCO
}
