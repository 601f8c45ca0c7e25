/*
 * Pairs a text value with a numeric weight in public, mutable fields.
 */
package io.garvimex.core.printer.utils;

public class Column {
    public String value;
    public double weight;

    Column(final String value, final double weight) {
        this.value = value;
        this.weight = weight;
    }
}
