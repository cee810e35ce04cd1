/*
 * Lists Vessel entries with their MMSI and a timestamp-to-stale-time range, and tracks one
 * selected vessel. A row tap stores the tapped vessel in selectedItem, rebinds every row so only a
 * matching row is highlighted, and then passes the vessel to OnListItemClickListener. setItems
 * replaces the list with a full refresh, while addItem and removeItem send per-item notifications.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoTextBinding;

import app.track2.Vessel;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 물표 좌표 어댑터
 *
 * @property items List<Vessel> 물표 좌표 목록
 * @property onListItemClickListener 물표 좌표 클릭 리스너
 */
public final class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALT = 1;
    @org.jetbrains.annotations.NotNull
    public static final String tag = "TrackListAdapter";
    @org.jetbrains.annotations.NotNull
    public final List<Vessel> items;
    /**
     * bind compares rows to this with equals. setItems and removeItem do not clear it, so a vessel
     * equal to it stays highlighted after a reload.
     */
    @org.jetbrains.annotations.Nullable
    public Vessel selectedItem;
    @org.jetbrains.annotations.NotNull
    public final OnListItemClickListener onListItemClickListener;

    /**
     * 생성자
     */
    public TrackListAdapter(@org.jetbrains.annotations.NotNull OnListItemClickListener onListItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onListItemClickListener, "onListItemClickListener");
        this.onListItemClickListener = onListItemClickListener;
        this.items = new ArrayList();
    }

    @org.jetbrains.annotations.Nullable
    public final Vessel getSelectedItem() {
        return this.selectedItem;
    }

    public final void setSelectedItem(@org.jetbrains.annotations.Nullable Vessel vessel) {
        this.selectedItem = vessel;
    }

    /**
     * A null list is treated as empty: the adapter is cleared and shows no rows.
     */
    public final void setItems(@org.jetbrains.annotations.Nullable List<Vessel> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }

        this.notifyDataSetChanged();
    }

    @org.jetbrains.annotations.NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ViewGroup context = parent;
        final TwoTextBinding binding = TwoTextBinding.inflate(LayoutInflater.from(context.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        final TwoTextBinding itemBinding = binding;
        return (RecyclerView.ViewHolder)(new TrackViewHolder(itemBinding, this.onListItemClickListener));
    }

    public void onBindViewHolder(@org.jetbrains.annotations.NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof TrackViewHolder) {
            ((TrackViewHolder)holder).bind((Vessel)this.items.get(position));
        }

    }

    public int getItemCount() {
        return this.items.size();
    }

    public final void addItem(@org.jetbrains.annotations.NotNull Vessel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items.add(value);
        // After the add, the new item is last, so its index is the size minus one. For example, 3
        // items become 4 and position 3 is announced.
        this.notifyItemInserted(this.getItemCount() - 1);
    }

    public final void removeItem(int position) {
        // position must be in 0 to size-1, or ArrayList.remove throws IndexOutOfBoundsException.
        // Later items shift down by one, which notifyItemRemoved reports.
        this.items.remove(position);
        this.notifyItemRemoved(position);
    }

    public interface OnListItemClickListener {
        void onItemClick(@org.jetbrains.annotations.NotNull Vessel vessel);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull
        public final TwoTextBinding binding;

        public TrackViewHolder(@org.jetbrains.annotations.NotNull TwoTextBinding mBinding, @org.jetbrains.annotations.NotNull OnListItemClickListener onListItemClickListener) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            Intrinsics.checkNotNullParameter(onListItemClickListener, "onListItemClickListener");
            this.binding = mBinding;
        }

        /**
         * Puts mmsi in secondText. firstText gets a range only when both timestamp and staleTime
         * are set.
         */
        public final void bind(@org.jetbrains.annotations.NotNull Vessel value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.binding.secondText.setText(value.mmsi);
            Date timestamp = value.timestamp;
            if (timestamp != null && value.staleTime != null) {
                // Both ends use the same yyyy-MM-dd HH:mm:ss pattern and are joined by " ~ ".
                String startText = DateUtils.format(timestamp, "yyyy-MM-dd HH:mm:ss");
                String endText = DateUtils.format(value.staleTime, "yyyy-MM-dd HH:mm:ss");
                this.binding.firstText.setText(startText + " ~ " + endText);
            } else {
                // Cleared explicitly so that a recycled row does not keep an earlier vessel's
                // range.
                this.binding.firstText.setText("");
            }

            value.setMmsi(value.mmsi);
            // Intrinsics.areEqual is a null-tolerant equals, so with no selection every row takes
            // the unselected colour.
            if (Intrinsics.areEqual(TrackListAdapter.this.selectedItem, value)) {
                this.binding.rootLayout.setBackgroundColor(Color.parseColor("#BFBFBF"));
            } else {
                // Unselected rows are white. Selected rows get the grey above.
                this.binding.rootLayout.setBackgroundColor(Color.WHITE);
            }

            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    TrackListAdapter adapter = TrackListAdapter.this;
                    // The position is read at tap time rather than captured in bind, so inserts
                    // and removals made since binding still resolve to the right item. NO_POSITION
                    // means the holder is detached or waiting for layout, and the tap is ignored.
                    int position = TrackViewHolder.this.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.selectedItem = adapter.items.get(position);
                    // A full rebind removes the highlight from the previously selected row and
                    // applies it to this one.
                    adapter.notifyDataSetChanged();
                    Vessel selected = adapter.selectedItem;
                    // selectedItem was just read from items, so this check fails only if items
                    // holds a null entry.
                    Intrinsics.checkNotNull(selected);
                    adapter.onListItemClickListener.onItemClick(selected);
                }
            });
        }
    }
}
