/*
 * STAND-IN for com.github.angads25:toggle's LabeledSwitch, which no registry here serves: a switch
 * view that a click toggles, showing its state as text and colour, and that calls its listener.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Color;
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
        setBackgroundColor(on ? Color.rgb(46, 158, 79) : Color.rgb(230, 230, 230));
        setTextColor(on ? Color.WHITE : Color.rgb(13, 59, 102));
    }
}
