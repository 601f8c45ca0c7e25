package io.garvimex.tpe.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Opens a hidden view by sliding its bottom margin from its negative value to 0, or closes an open
 * one by sliding the margin back to minus its height, then hides it.
 */
public class ExpandAnimation extends Animation {

    private final View view;
    private final LinearLayout.LayoutParams params;
    private final int marginStart;
    private final int marginEnd;
    private final boolean closing;
    private boolean ended;

    public ExpandAnimation(final View view, final int duration) {
        setDuration(duration);
        this.view = view;
        this.params = (LinearLayout.LayoutParams) view.getLayoutParams();
        this.closing = view.getVisibility() == View.VISIBLE;
        this.marginStart = params.bottomMargin;
        this.marginEnd = closing ? -view.getHeight() : 0;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            params.bottomMargin = marginStart + (int) ((marginEnd - marginStart) * interpolatedTime);
            view.requestLayout();
        } else if (!ended) {
            ended = true;
            params.bottomMargin = marginEnd;
            view.requestLayout();
            if (closing) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
