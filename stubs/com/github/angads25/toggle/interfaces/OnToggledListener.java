/*
 * STAND-IN for com.github.angads25:toggle, which no registry here serves: the listener of
 * LabeledSwitch.
 */
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.widget.LabeledSwitch;

public interface OnToggledListener {
    void onSwitched(LabeledSwitch toggleableView, boolean isOn);
}
