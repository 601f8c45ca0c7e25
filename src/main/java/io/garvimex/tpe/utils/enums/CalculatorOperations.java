/*
 * Names each calculator action, including an idle STAND_BY and comma entry.
 */
package io.garvimex.tpe.utils.enums;

public enum CalculatorOperations {
    ADD,
    SUBTRACT,
    MULTIPLY,
    DIVIDE,
    CHANGE_SIGN,
    PERCENTAGE,
    EQUALS,
    CLEAR,
    STAND_BY,
    COMMA_PRESSED,
}
