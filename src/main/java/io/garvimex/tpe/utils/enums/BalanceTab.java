/*
 * Ties each balance tab, found by its ordinal position, to a drawable icon resource.
 */
package io.garvimex.tpe.utils.enums;

import io.garvimex.tpe.R;

public enum BalanceTab {    BALANCE(R.drawable.magnifying_glass_white),
    HISTORY(R.drawable.sand_timer_white),
    INFORMATION(R.drawable.information_balance_white);

    BalanceTab(final int icon){
        this.icon = icon;
    }

    private final int icon;

    /**
     * Any position outside 0..2 yields null rather than an exception.
     */
    public static BalanceTab getTab(final int position){
        return position >= 0 && position < BalanceTab.values().length ?
                BalanceTab.values()[position] : null;
    }

    public int getIcon(){
        return this.icon;
    }
}
