package app.country;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a list adapter does when SwipeActionCallback moves, swipes or taps the button of one of
 * its rows.
 */
public interface SwipeActionListener {
    boolean onItemMove(int oldPos, int newPos);

    void onItemClear(int pos);

    void onItemSwiped(int position, RecyclerView.ViewHolder viewHolder);

    void onItemSelectedChanged(int position, RecyclerView.ViewHolder viewHolder);
}
