/*
 * Plain enum of four constants, AC, POS, TPE and CASHLESS, with no behaviour.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum PoiType
{
    AC,
    POS,
    TPE,
    CASHLESS
}
