/*
 * Four plain constants for delivery state, including an in-progress cancellation.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum DeliveryStatus
{
    WAITING_DELIVERY,
    DELIVERED,
    CANCELLATION_IN_PROGRESS,
    CANCELED
}
