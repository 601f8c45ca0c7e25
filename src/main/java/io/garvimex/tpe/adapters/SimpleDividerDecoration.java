/*
 * Draws a one-pixel light grey line under each visible row of a RecyclerView, and reserves space
 * for it through item offsets so the line does not cover row content.
 */
package io.garvimex.tpe.adapters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin grey line under each row of a list.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int HEIGHT = 1;

    private final Paint paint = new Paint();

    public SimpleDividerDecoration() {
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent,
                               @NonNull final RecyclerView.State state) {
        // Adds HEIGHT pixels, not dp, below every item, including the last one, which leaves the
        // gap that onDraw paints into.
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line spans the parent's width inside its left and right padding; for a child
            // whose bottom is at 120, it fills y 120 to 121.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + HEIGHT, paint);
        }
    }
}
