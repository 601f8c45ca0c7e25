/*
 * Identifies transaction kinds by a numeric code from 1 to 3 and a string resource; fromValue maps
 * a code back to its constant.
 */
package io.garvimex.tpe.utils.enums;

import io.garvimex.tpe.R;

/**
 * Enum associated to each type of transaction.
 * This is used to identify a transaction.
 */
public enum TransactionType {
    DEBIT(R.string.debit_type, 1),
    CREDIT(R.string.credit_type, 2),
    CANCELLATION(R.string.cancel_type, 3),
    ;

    private final int res;
    private final int value;

    TransactionType(final int res, final int value) {
        this.res = res;
        this.value = value;
    }

    /**
     * Linear search over the three constants; an unknown code, such as 0 or 4, returns null.
     */
    public static TransactionType fromValue(final int value) {
        for (final TransactionType type : TransactionType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }

    public int getRes() {
        return this.res;
    }
}
