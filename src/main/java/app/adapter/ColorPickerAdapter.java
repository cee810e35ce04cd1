/*
 * Shows one row per TargetSetting so the user can change, for each ship type, a fill colour, a
 * line colour, a shape and whether that type is shown. setItems copies a list into the adapter's
 * own items. onCreateViewHolder inflates a ToggleFormBinding row, and onBindViewHolder hands each
 * item to ColorViewHolder.bind. bind paints the row from the item and attaches the click, toggle
 * and spinner listeners again, and each user change goes out through ColorSelectedListener keyed
 * by the item's shipType. The shown code only reports changes; it never writes them back into the
 * TargetSetting items.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToggleFormBinding;

import app.obvovel.TargetSetting;

import java.util.ArrayList;
import java.util.List;

import kr.co.beldalor.cymero.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 선박별 색상 어댑터
 *
 * @property items List<TargetSetting> 아이템 목록
 * @property context Context 컨텍스트
 * @property colorListener ColorSelectedListener 색상 선택 리스너
 */
public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The colour dialogs read this at click time, so a later setContext affects dialogs opened
     * afterwards. Each holder's StringListAdapter keeps the context that was set when that holder
     * was created.
     */
    @org.jetbrains.annotations.NotNull
    public Context context;
    /**
     * This is the adapter's own list. setItems empties it and copies the given entries in, so
     * later edits to the caller's list are not seen until setItems is called again.
     */
    @org.jetbrains.annotations.NotNull
    public final List<TargetSetting> items;
    /**
     * Receives every edit made in a row. Each call carries the shipType of the item the row was
     * last bound to.
     */
    @org.jetbrains.annotations.NotNull
    public final ColorSelectedListener colorListener;

    /**
     * 생성자
     */
    public ColorPickerAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ColorSelectedListener onColorSelectedListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onColorSelectedListener, "onColorSelectedListener");
        this.context = context;
        this.colorListener = onColorSelectedListener;
        // Starts empty, so getItemCount returns 0 until setItems is called.
        this.items = new ArrayList();
    }

    @org.jetbrains.annotations.NotNull
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@org.jetbrains.annotations.NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    /**
     * 데이터 갱신
     *
     * @param list List<TargetSetting> 선박별 색상 목록
     */
    public final void setItems(@org.jetbrains.annotations.NotNull List<TargetSetting> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing before addAll means an empty list empties the view. notifyDataSetChanged then
        // rebinds all visible rows.
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @org.jetbrains.annotations.NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ViewGroup context = parent;
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so that its layout params apply to the inflated root.
        final ToggleFormBinding binding = ToggleFormBinding.inflate(LayoutInflater.from(context.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        final ToggleFormBinding itemBinding = binding;
        return (RecyclerView.ViewHolder)(new ColorViewHolder(itemBinding));
    }

    public void onBindViewHolder(@org.jetbrains.annotations.NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only ColorViewHolder rows are bound; a holder of any other type is left unchanged.
        if (holder instanceof ColorViewHolder) {
            ((ColorViewHolder)holder).bind((TargetSetting)this.items.get(position));
        }

    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * 색상 선택 리스너
     */
    public interface ColorSelectedListener {
        /**
         * 채우기 색상 변경
         *
         * @param shipType String 선종
         * @param colorHex String 16진수 색상 값 (예: "#FF0000" = 빨간색)
         */
        void onFillColorChanged(@org.jetbrains.annotations.NotNull String shipType, @org.jetbrains.annotations.NotNull String colorHex);

        /**
         * 선 색상 변경
         *
         * @param shipType String 선종
         * @param colorHex String 16진수 색상 값 (예: "#FF0000" = 빨간색)
         */
        void onLineColorChanged(@org.jetbrains.annotations.NotNull String shipType, @org.jetbrains.annotations.NotNull String colorHex);

        /**
         * 모양 선택
         *
         * @param shipType String 선종
         * @param shape Int 모양
         */
        void onShapeSelected(@org.jetbrains.annotations.NotNull String shipType, int shape);

        /**
         * 표출 여부 변경
         *
         * @param shipType String 선종
         * @param viewFlag Int 표출 여부 (0: 비표출, 1: 표출)
         */
        void onShowChanged(@org.jetbrains.annotations.NotNull String shipType, int viewFlag);
    }

    /**
     * 선박별 색상 뷰 홀더
     *
     * @property shipTypeView TextView 선종
     * @property fillColorButton Button 채우기 색상 버튼
     * @property lineColorButton Button 선 색상 버튼
     * @property showToggle ToggleButton 표출 여부
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull
        public final TextView shipTypeView;
        @org.jetbrains.annotations.NotNull
        public final Button fillColorButton;
        @org.jetbrains.annotations.NotNull
        public final Button lineColorButton;
        @org.jetbrains.annotations.NotNull
        public final ToggleButton showToggle;
        @org.jetbrains.annotations.NotNull
        public final StringListAdapter shapeAdapter;
        @org.jetbrains.annotations.NotNull
        public final Spinner shapeSpinner;
        @org.jetbrains.annotations.NotNull
        public final TextView shapeTextView;
        @org.jetbrains.annotations.NotNull
        public final LinearLayout shapeLayout;

        /**
         * Maps binding views to roles. subtitleText shows the ship type, firstButton and
         * secondButton the fill and line colours, toggleButton the show flag, spinner and
         * titleText the shape choice, and thirdRow is the tappable shape row.
         */
        public ColorViewHolder(@org.jetbrains.annotations.NotNull ToggleFormBinding mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            final ToggleFormBinding binding = mBinding;
            final TextView shipTypeText = binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(shipTypeText, "mBinding.txtShipType");
            this.shipTypeView = shipTypeText;
            this.fillColorButton = binding.firstButton;
            this.lineColorButton = binding.secondButton;
            this.showToggle = binding.toggleButton;
            // Each holder gets its own StringListAdapter, built with the adapter's context as it
            // is at this moment.
            this.shapeAdapter = new StringListAdapter(ColorPickerAdapter.this.context);
            final Spinner spinner = binding.spinner;
            Intrinsics.checkNotNullExpressionValue(spinner, "mBinding.spinnerShape");
            this.shapeSpinner = spinner;
            final TextView shapeText = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(shapeText, "mBinding.txtShape");
            this.shapeTextView = shapeText;
            final LinearLayout shapeRow = binding.thirdRow;
            Intrinsics.checkNotNullExpressionValue(shapeRow, "mBinding.lytShape");
            this.shapeLayout = shapeRow;
        }

        @org.jetbrains.annotations.NotNull
        public final TextView getShapeTextView() {
            return this.shapeTextView;
        }

        @org.jetbrains.annotations.NotNull
        public final Button getFillColorButton() {
            return this.fillColorButton;
        }

        @org.jetbrains.annotations.NotNull
        public final Button getLineColorButton() {
            return this.lineColorButton;
        }

        @org.jetbrains.annotations.NotNull
        public final LinearLayout getShapeLayout() {
            return this.shapeLayout;
        }

        @org.jetbrains.annotations.NotNull
        public final TextView getShipTypeView() {
            return this.shipTypeView;
        }

        @org.jetbrains.annotations.NotNull
        public final ToggleButton getShowToggle() {
            return this.showToggle;
        }

        @org.jetbrains.annotations.NotNull
        public final Spinner getShapeSpinner() {
            return this.shapeSpinner;
        }

        @org.jetbrains.annotations.NotNull
        public final StringListAdapter getShapeAdapter() {
            return this.shapeAdapter;
        }

        /**
         * Runs on every bind of a recycled holder, so every listener is set again here to capture
         * the current dataView. Without this, a reused row would report edits under the shipType
         * of the item it showed before.
         */
        public final void bind(@org.jetbrains.annotations.NotNull TargetSetting dataView) {
            Intrinsics.checkNotNullParameter(dataView, "dataView");
            this.shipTypeView.setText(dataView.shipType);
            // Color.parseColor throws IllegalArgumentException if fill or line is not a colour
            // string it accepts, such as the #RRGGBB or #AARRGGBB forms.
            this.fillColorButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(dataView.fill)));
            this.lineColorButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(dataView.line)));
            // The old listener is removed before setChecked so that restoring the saved state does
            // not fire onShowChanged with the previous item's shipType.
            this.showToggle.setOnCheckedChangeListener(null);
            // Only viewFlag 1 shows as checked; 0 or any other value leaves the toggle off.
            this.showToggle.setChecked(dataView.viewFlag == 1);
            this.fillColorButton.setOnClickListener(new View.OnClickListener() {
                // Each click builds a new p7.j_2.a_2 chain with the adapter's current context,
                // fixed title and button labels, and the R.array.colorPicker int array. The
                // anonymous r7.a_2 passed in receives color and colorHex.
                public final void onClick(View it) {
                    (new p7.j_2.a_2(ColorPickerAdapter.this.context)).u("채우기 색상 선택").p("취소").r("확인").g(s7.a_2.CIRCLE).f(ColorPickerAdapter.this.context.getResources().getIntArray(R.array.colorPicker)).d(new r7.a_2() {
                        @Override
                        public void a(int color, @org.jetbrains.annotations.NotNull String colorHex) {
                            Intrinsics.checkNotNullParameter(colorHex, "colorHex");
                            // The button is repainted at once from colorHex, and then the listener
                            // is told. A later rebind repaints from dataView.fill, which this code
                            // does not change.
                            ColorViewHolder.this.fillColorButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                            ColorPickerAdapter.this.colorListener.onFillColorChanged(dataView.shipType, colorHex);
                        }
                    }).v();
                }
            });
            this.lineColorButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    (new p7.j_2.a_2(ColorPickerAdapter.this.context)).u("선 색상 선택").p("취소").r("확인").g(s7.a_2.CIRCLE).f(ColorPickerAdapter.this.context.getResources().getIntArray(R.array.colorPicker)).d(new r7.a_2() {
                        @Override
                        public void a(int color, @org.jetbrains.annotations.NotNull String colorHex) {
                            Intrinsics.checkNotNullParameter(colorHex, "colorHex");
                            // Same flow as the fill button, but it repaints the line button and
                            // reports through onLineColorChanged.
                            ColorViewHolder.this.lineColorButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                            ColorPickerAdapter.this.colorListener.onLineColorChanged(dataView.shipType, colorHex);
                        }
                    }).v();
                }
            });
            // Attached only after setChecked above, so restoring the state does not trigger it.
            // Checked maps to 1 and unchecked to 0, matching the viewFlag encoding.
            this.showToggle.setOnCheckedChangeListener((button, isChecked) ->
                    ColorPickerAdapter.this.colorListener.onShowChanged(dataView.shipType, isChecked ? 1 : 0));
            // Tapping anywhere in the shape row opens the spinner's dropdown through performClick.
            this.shapeLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    ColorViewHolder.this.shapeSpinner.performClick();
                }
            });
            this.shapeSpinner.setAdapter(this.shapeAdapter);
            // The saved shape value is used directly as the spinner position.
            this.shapeSpinner.setSelection(dataView.shape);
            // A new label list is built on each bind. Index 0 is the first label and 1 the second,
            // so the selected position is exactly the shape value reported below.
            final ArrayList<String> items = new ArrayList<>();
            items.add("삼각형");
            items.add("원");
            this.shapeAdapter.setItems(items);
            this.shapeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onNothingSelected(@org.jetbrains.annotations.Nullable AdapterView parent2) {
                }

                // Sets the visible shape label from the same items list and reports the position
                // as the shape. Spinner can also deliver this callback for a selection made in
                // code, not only for taps.
                public void onItemSelected(@org.jetbrains.annotations.Nullable AdapterView parent2, @org.jetbrains.annotations.Nullable View v, int position, long id) {
                    ColorViewHolder.this.shapeTextView.setText(items.get(position));
                    ColorPickerAdapter.this.colorListener.onShapeSelected(dataView.shipType, position);
                }
            });
        }
    }
}
