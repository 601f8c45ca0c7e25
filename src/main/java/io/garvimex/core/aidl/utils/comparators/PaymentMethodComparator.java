/*
 * Sorts payment methods by their order value first, then by name, ignoring case.
 */
package io.garvimex.core.aidl.utils.comparators;

import io.garvimex.core.aidl.parcelables.PaymentMethod;

import java.util.Comparator;

/**
 * {@link Comparator} implementation for {@link io.garvimex.core.aidl.parcelables.PaymentMethod} model class
 */
public class PaymentMethodComparator implements Comparator<PaymentMethod> {

    @Override
    public int compare(PaymentMethod method1, PaymentMethod method2) {
        // If either method is null, 0 is returned before any getter is called.
        if (method1 == null || method2 == null) {
            return 0;
        }

        int result = ComparatorHelper.compare(method1.getOrder(), method2.getOrder());
        // The name decides only when the order values tie; for example, with both orders at 1,
        // "card" versus "Cash" compares "card" with "cash" and gives a negative result.
        if (result == 0) {
            result = ComparatorHelper.compare(method1.getName(), method2.getName());
        }

        return result;
    }
}
