/*
 * Lets a RecyclerView row be swiped left so that it stays open over a strip of coloured buttons
 * drawn under it. onChildDraw limits the slide to the buttons' total width and paints the buttons
 * on every frame. onSwiped records which row is open and lays out the buttons' tap regions. The
 * touch listener set in the constructor turns the next finger-lift on the list into a button
 * action followed by close(). The open row's position and its button list are the state these
 * steps share, and close() resets both.
 */
package io.garvimex.tpe.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiping a row of the list to the left uncovers buttons under it; a tap on one runs its action
 * for that row, and any tap closes the row again. Subclasses say which buttons a row gets.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /** Width of one button, in pixels. */
    public static final int BUTTON_WIDTH = 200;

    private final Context context;
    private final RecyclerView recyclerView;
    /**
     * Buttons of the open row, each with the tap region onSwiped gave it; replaced by an empty
     * list whenever the row closes.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * Adapter position of the open row, or -1 when no row is open; while it is negative the touch
     * listener ignores every event.
     */
    private int swipedPosition = -1;

    @SuppressLint("ClickableViewAccessibility")
    public SwipeHelper(final Context context, final RecyclerView recyclerView) {
        // No drag directions and only the left swipe, so rows cannot be reordered and a right
        // swipe does nothing.
        super(0, ItemTouchHelper.LEFT);
        this.context = context;
        this.recyclerView = recyclerView;
        recyclerView.setOnTouchListener((view, event) -> {
            // Returning false leaves the event to the list, for all events while no row is open
            // and for presses and moves even while one is.
            if (swipedPosition < 0 || event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Only the first button whose region holds the lift point runs, and it gets the open
            // row's position.
            for (UnderlayButton button : buttons) {
                if (button.clickRegion != null && button.clickRegion.contains(event.getX(), event.getY())) {
                    button.listener.onClick(swipedPosition);
                    break;
                }
            }
            // Any lift on the list closes the row, whether or not a button was hit, and the event
            // is consumed.
            close();
            return true;
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /**
     * Adds to the list the buttons uncovered under that row.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder,
                          @NonNull final RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * The row stays open on its buttons, laid from its right edge leftwards.
     */
    @Override
    public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, final int direction) {
        // Opening a second row closes the first, so only one row at a time has live buttons.
        if (swipedPosition >= 0 && swipedPosition != viewHolder.getAdapterPosition()) {
            close();
        }
        swipedPosition = viewHolder.getAdapterPosition();
        // A fresh list, so buttons of an earlier row never keep stale regions.
        buttons = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, buttons);
        View row = viewHolder.itemView;
        // Regions are laid from the row's right edge leftwards, in the list's coordinates like the
        // touch events: with the row's right at 1080, the first button covers 880 to 1080 and the
        // second 680 to 880.
        float right = row.getRight();
        for (UnderlayButton button : buttons) {
            button.clickRegion = new RectF(right - BUTTON_WIDTH, row.getTop(), right, row.getBottom());
            right -= BUTTON_WIDTH;
        }
    }

    /**
     * A swiped row slides only as far as its buttons are wide, and the buttons are drawn in the
     * space it uncovers.
     */
    @Override
    public void onChildDraw(@NonNull final Canvas canvas, @NonNull final RecyclerView recyclerView,
                            @NonNull final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                            final int actionState, final boolean isCurrentlyActive) {
        // A left swipe of dX is scaled by the buttons' total width over the row's width: with 2
        // buttons on a 1080-pixel row, a full swipe of -1080 moves the row by -400, and half a
        // swipe moves it by -200.
        float translationX = dX;
        View row = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // Buttons are rebuilt here for drawing only, so the tap regions kept in buttons are
            // left untouched.
            List<UnderlayButton> rowButtons = new ArrayList<>();
            instantiateUnderlayButton(viewHolder, rowButtons);
            translationX = dX * rowButtons.size() * BUTTON_WIDTH / row.getWidth();
            float right = row.getRight();
            for (UnderlayButton button : rowButtons) {
                button.draw(context, canvas, new RectF(right - BUTTON_WIDTH, row.getTop(), right, row.getBottom()));
                right -= BUTTON_WIDTH;
            }
        }
        // Right swipes and the other action states pass their dX on unscaled.
        super.onChildDraw(canvas, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void close() {
        // The position is read before the reset so that the row can still be redrawn.
        int position = swipedPosition;
        swipedPosition = -1;
        buttons = new ArrayList<>();
        if (position >= 0 && recyclerView.getAdapter() != null) {
            // Notifying the change makes the list redraw that row, without the swipe's offset,
            // over its buttons.
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int position);
    }

    /**
     * A button under a swiped row: its icon, its colour and its action.
     */
    public static class UnderlayButton {

        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener listener;
        /**
         * Set by onSwiped for the open row only and null until then, which is why the touch
         * listener checks it.
         */
        private RectF clickRegion;

        public UnderlayButton(final int imageResId, final int color, final UnderlayButtonClickListener listener) {
            this.imageResId = imageResId;
            this.color = color;
            this.listener = listener;
        }

        private void draw(final Context context, final Canvas canvas, final RectF rect) {
            Paint paint = new Paint();
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            // With no drawable, the button is just the coloured rectangle.
            Drawable icon = ContextCompat.getDrawable(context, imageResId);
            if (icon != null) {
                // The cast applies before the halving, so the icon is a square of half the
                // button's smaller side in whole pixels, centred: a 200 by 150 button gives a
                // 75-pixel icon.
                int size = (int) Math.min(rect.width(), rect.height()) / 2;
                int left = (int) (rect.centerX() - size / 2f);
                int top = (int) (rect.centerY() - size / 2f);
                icon.setBounds(left, top, left + size, top + size);
                icon.draw(canvas);
            }
        }
    }
}
