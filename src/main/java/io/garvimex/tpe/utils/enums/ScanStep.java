package io.garvimex.tpe.utils.enums;

/**
 * Enum associated to each step of scan process.
 */
public enum ScanStep {
    /**
     * The OK steps are declared before the NOK steps, so an ordinal is not a step number.
     */
    FIRST_STEP, // scan OK
    SECOND_STEP,// scan OK
    THIRD_STEP, // scan OK
    FORTH_STEP, //scan OK
    FIFTH_STEP, //scan OK
    NOK_FIRST_STEP,  //scan NOK
    NOK_SECOND_STEP,  //scan NOK
    NOK_THIRD_STEP,  //scan NOK
    NOK_THIRD_STEP_MAX_CARD_BALANCE,  //scan NOK with max card balance
    NOK_FORTH_STEP,  // scan NOK
    ;
}
