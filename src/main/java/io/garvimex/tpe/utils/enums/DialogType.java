package io.garvimex.tpe.utils.enums;

/**
 * Enum associated to each type of dialog.
 */
public enum DialogType {
    //Cancel transaction request
    CANCEL_TRANSACTION,
    //Print confirmation
    PRINT_TRANSACTION,
    //Get current balance
    CHECK_BALANCE,
    //Close session
    CLOSE_SESSION,
    //Date selection
    DATE_PICKER,
    //Language selection
    LANGUAGE,
    //Logout
    LOGOUT,
    //Payment methods
    PAYMENT_METHODS,
    //Printing
    PRINTER,
    //Refund a transaction
    REFUND,
    //Retry writing on card
    RETRY_WRITING,
    //Retry after an error
    ERROR_RETRY,
    //Settings
    SETTINGS,
    //Supervisor cancellation of the current transaction
    SUPERVISOR_CANCEL,
    //Tap card
    TAP_CARD,
    //Transfer
    TRANSFER,
    UNDEFINED,
    //Card format
    FORMAT,
    //Unauthorized action
    UNAUTHORIZED,
    //Refresh
    REFRESH,
    //Synchronize terminal
    SYNCHRONIZE,
    // printer is not found error dialog
    DISCONNECTED_PRINTER
}
