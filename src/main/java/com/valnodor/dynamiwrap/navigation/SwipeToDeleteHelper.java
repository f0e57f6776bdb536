/*
 * Subclasses supply a row's buttons through instantiateUnderlayButton, which is called again on
 * every draw frame and on every completed swipe. The buttons drawn and the button that fires
 * therefore come from separate calls. Constructing the helper attaches it to the RecyclerView;
 * only left swipes are enabled and drags are refused.
 */
package com.valnodor.dynamiwrap.navigation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-left-to-delete for a RecyclerView: while a row is swiped, the buttons the subclass gives for it are
 * drawn in the uncovered space; a completed swipe runs the first button's listener with the row's position.
 */
public abstract class SwipeToDeleteHelper extends ItemTouchHelper.SimpleCallback {

    public SwipeToDeleteHelper(Activity activity, RecyclerView recyclerView) {
        // No drag directions, and only leftward swipes.
        super(0, ItemTouchHelper.LEFT);
        // Attaching here means creating the helper is enough to enable swiping on the list.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    private List<UnderlayButton> buttonsFor(RecyclerView.ViewHolder viewHolder) {
        List<UnderlayButton> buttons = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, buttons);
        return buttons;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        List<UnderlayButton> buttons = buttonsFor(viewHolder);
        // A row given no buttons completes its swipe without any listener being called.
        if (!buttons.isEmpty()) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while an adapter update is
            // pending.
            buttons.get(0).clickListener.onClick(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // dX is negative while the row moves left; at rest or moving right, no buttons are drawn.
        if (dX < 0) {
            List<UnderlayButton> buttons = buttonsFor(viewHolder);
            // The uncovered width is split evenly: dX -300 with two buttons gives 150 each. The
            // max guards against dividing by zero for an empty list.
            float width = -dX / Math.max(1, buttons.size());
            float right = itemView.getRight();
            for (UnderlayButton button : buttons) {
                button.draw(canvas, new RectF(right - width, itemView.getTop(), right, itemView.getBottom()));
                // The first button sits at the right edge and later ones step leftward: with right
                // at 1080, the buttons cover 930..1080, then 780..930.
                right -= width;
            }
        }
        // Buttons are painted before super draws the row shifted by dX, so the row slides over
        // them.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public interface UnderlayButtonClickListener {
        void onClick(int position);
    }

    public static class UnderlayButton {
        private final String text;
        private final Bitmap image;
        private final int color;
        private final UnderlayButtonClickListener clickListener;

        public UnderlayButton(String text, Bitmap image, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.image = image;
            this.color = color;
            this.clickListener = clickListener;
        }

        // The colour fills the button; the image is centred in it, the text below the image.
        private void draw(Canvas canvas, RectF rect) {
            // A new Paint is made for each button on every frame.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            // The text baseline starts from the vertical centre, moves to the image's lower edge
            // if there is an image, then drops 40 px: a centre of 100 with a 48 px image gives a
            // baseline of 164.
            float bottom = rect.centerY();
            if (image != null) {
                canvas.drawBitmap(image, rect.centerX() - image.getWidth() / 2f, rect.centerY() - image.getHeight() / 2f, paint);
                bottom += image.getHeight() / 2f;
            }
            if (text != null && !text.isEmpty()) {
                paint.setColor(Color.WHITE);
                // The text size is a fixed pixel value, not scaled for density.
                paint.setTextSize(32);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, rect.centerX(), bottom + 40, paint);
            }
        }
    }
}
