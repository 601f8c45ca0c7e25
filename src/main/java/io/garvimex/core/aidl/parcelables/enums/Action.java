/*
 * Two plain constants, ADD and DELETE, with no fields or methods.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum Action
{
    ADD,
    DELETE
}
