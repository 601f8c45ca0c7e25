/*
 * Two plain constants marking an accounting entry as input or output.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum AccountingType
{
    INPUT,
    OUTPUT
}
