/*
 * Six plain constants for pre-sale state; no transitions are enforced here.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum PreSaleStatus
{
    UNASSIGNED,
    ASSIGNED,
    SENT,
    ERROR,
    ONSITE,
    DELIVERED
}
