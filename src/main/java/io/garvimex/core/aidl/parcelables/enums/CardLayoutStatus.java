/*
 * Three plain constants, OLD, ACTIVE and NEXT, with no behaviour.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum CardLayoutStatus
{
    OLD,
    ACTIVE,
    NEXT
}
