package io.garvimex.tpe.utils.enums;

/**
 * Enum for event session task
 */
public enum SessionEventType {
    CLOSE_SESSION,
    PRINT_SESSION,
    ;
}
