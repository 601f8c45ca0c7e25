package io.garvimex.tpe.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that only its tabs move: swiping does not change the page, so the lists inside can
 * take horizontal swipes.
 */
public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(final Context context) {
        super(context);
    }

    public NoSwipeViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return false;
    }
}
