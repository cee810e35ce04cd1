/*
 * Lists IsmInvalid entries as rows showing each entry's gubun, code and content. The adapter keeps
 * its own list: setItems replaces it, addItem appends to it and clear empties it, and each of
 * these calls notifyDataSetChanged. Rows are ItemSummaryBinding layouts bound through
 * InvalidViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSummaryBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kr.co.beldalor.cymero.model.IsmInvalid;

import kotlin.jvm.internal.Intrinsics;

/**
 * 오류 정보 어댑터
 *
 * @property context Context 컨텍스트
 * @property invalidItems List<IsmInvalid> 오류 정보 목록
 */
public final class InvalidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Can be replaced through setContext. In the shown code it is only stored and returned; row
     * inflation uses the parent's context instead.
     */
    @NotNull
    public Context context;
    /**
     * Owned list: setItems copies entries in rather than keeping the caller's list.
     */
    @NotNull
    public final List<IsmInvalid> invalidItems;

    /**
     * 생성자
     */
    public InvalidAdapter(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.invalidItems = new ArrayList<>();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    /**
     * 데이터 갱신
     *
     * @param list List<IsmInvalid> 오류 정보 목록
     */
    public final void setItems(@NotNull List<IsmInvalid> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing first means an empty list leaves the adapter empty, with getItemCount returning
        // 0.
        this.invalidItems.clear();
        this.invalidItems.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 항목 추가
     *
     * @param ismInvalid IsmInvalid 오류 정보
     */
    public final void addItem(@NotNull IsmInvalid ismInvalid) {
        Intrinsics.checkNotNullParameter(ismInvalid, "ismInvalid");
        this.invalidItems.add(ismInvalid);
        // This is a full refresh rather than an insert notification, so every visible row is
        // rebound after each append.
        this.notifyDataSetChanged();
    }

    /**
     * 전체 항목 삭제
     */
    public final void clear() {
        this.invalidItems.clear();
        this.notifyDataSetChanged();
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final ViewGroup context = parent;
        // Inflated from the parent's context with attachToRoot false, because RecyclerView adds
        // the row itself.
        final ItemSummaryBinding binding = ItemSummaryBinding.inflate(LayoutInflater.from(context.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        final ItemSummaryBinding itemBinding = binding;
        return (RecyclerView.ViewHolder)(new InvalidViewHolder(itemBinding));
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are not bound.
        if (holder instanceof InvalidViewHolder) {
            ((InvalidViewHolder)holder).bind((IsmInvalid)this.invalidItems.get(position));
        }

    }

    public int getItemCount() {
        return this.invalidItems.size();
    }

    /**
     * 오류 정보 뷰 홀더
     *
     * @property gubunView TextView 오류구분뷰
     * @property codeView TextView 오류코드뷰
     * @property contentView TextView 오류내용뷰
     */
    public final class InvalidViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView gubunView;
        @NotNull
        public final TextView codeView;
        @NotNull
        public final TextView contentView;

        /**
         * Maps the binding's text views by role: valueFive shows gubun, valueOne the code and
         * valueThree the content. Other views in the layout are not touched.
         */
        public InvalidViewHolder(@NotNull ItemSummaryBinding mBinding) {
            super(mBinding.rootView);
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            final ItemSummaryBinding binding = mBinding;
            final TextView gubunText = binding.valueFive;
            Intrinsics.checkNotNullExpressionValue(gubunText, "mBinding.txtGubun");
            this.gubunView = gubunText;
            this.codeView = binding.valueOne;
            this.contentView = binding.valueThree;
        }

        /**
         * All three texts are rewritten on every bind, so a recycled row never keeps text from its
         * previous entry.
         */
        public final void bind(@NotNull IsmInvalid dataView) {
            Intrinsics.checkNotNullParameter(dataView, "dataView");
            this.gubunView.setText(dataView.getGubun());
            this.codeView.setText(dataView.getCode());
            this.contentView.setText(dataView.getContent());
        }

        @NotNull
        public final TextView getGubunView() {
            return this.gubunView;
        }

        @NotNull
        public final TextView getCodeView() {
            return this.codeView;
        }

        @NotNull
        public final TextView getContentView() {
            return this.contentView;
        }
    }
}
