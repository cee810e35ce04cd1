/*
 * Draws a solid bar of a given color and height below every list item except the last.
 * getItemOffsets reserves the gap at each item's bottom, and onDraw fills that gap on the canvas,
 * which the list draws before its items.
 */
package app.phonecall;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
        public final int dividerHeight;
        @NotNull
        public final Paint dividerPaint;

        public DividerItemDecoration(int color, int height) {
            dividerHeight = height;
            dividerPaint = new Paint();
            dividerPaint.setColor(color);
            dividerPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            // no divider below the last item
            if (position != adapter.getItemCount() + -1) {
                outRect.bottom = dividerHeight;
            }
        }

        @Override
        public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            int count = parent.getChildCount();
            int width = parent.getWidth();
            // Stops one short of the child count, so the last attached child gets no bar; children
            // here are the views currently laid out, not adapter positions.
            for (int i = 0; i < count - 1; i++) {
                View view = parent.getChildAt(i);
                int y = view.getBottom();
                // Fills from the child's bottom edge down by dividerHeight across the full parent
                // width, which is the gap reserved in getItemOffsets.
                canvas.drawRect(0.0F, y, width, y + dividerHeight, dividerPaint);
            }
        }
}
