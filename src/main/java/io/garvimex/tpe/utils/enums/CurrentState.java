/*
 * Names the current operation kind: debit, cancel, tag read, or STAND_BY when idle.
 */
package io.garvimex.tpe.utils.enums;

public enum CurrentState {
    DEBIT_OPERATION,
    CANCEL_OPERATION,
    READ_TAG_OPERATION,
    STAND_BY,
}
