/*
 * STAND-IN for com.github.angads25:toggle's LabeledSwitch, which no registry here serves: a switch
 * view that a click toggles, showing its state as text, and that calls its listener.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class LabeledSwitch extends AppCompatTextView {

    private boolean on;
    private OnToggledListener listener;

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setOnClickListener(view -> setOn(!on));
        showState();
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        showState();
        if (listener != null) {
            listener.onSwitched(this, on);
        }
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }

    private void showState() {
        setText(on ? "ON" : "OFF");
        setActivated(on);
    }
}
