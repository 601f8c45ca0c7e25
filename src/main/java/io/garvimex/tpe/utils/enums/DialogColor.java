/*
 * Binds each dialog colour to a colour resource id.
 */
package io.garvimex.tpe.utils.enums;

import io.garvimex.tpe.R;

public enum DialogColor {
    GREEN(R.color.green),
    ORANGE(R.color.orange),
    RED(R.color.red),
    BLUE(R.color.blue_lighter),
    GREY(R.color.grey_dark),
    WHITE(R.color.white);

    private final int color;

    /**
     * Stores a resource id, not a resolved colour value.
     */
    DialogColor(final int color){
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
