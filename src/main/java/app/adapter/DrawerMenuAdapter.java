/*
 * Backs an expandable drawer menu. Each DrawerMenu is a group titled by its parent entry's name,
 * and its arrSubMenus supply the child rows. Group rows come from ImageTextLayoutBinding and are
 * restyled by expansion state; child rows come from TextViewBinding. A child tap goes through
 * handleChildClick, which runs the DrawerItem's own listener first and then the shared itemClick
 * callback. setMenus swaps the whole group list and asks the list to redraw.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ImageTextLayoutBinding;
import app.binding.TextViewBinding;

import app.country.Logger2;

import java.util.ArrayList;

import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.model.DrawerItem;
import kr.co.beldalor.cymero.model.DrawerMenu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Drawer 메뉴 어댑터
 *
 * @property menus ArrayList<DrawerMenu> 그룹 목록 데이터
 * @property itemClick Function2<DrawerItem, Integer, Unit> 클릭 리스너
 * @property logTag 로그 태그
 */
public final class DrawerMenuAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference: the constructor and setMenus store the caller's list itself, so the
     * caller's later edits show up on the next redraw.
     */
    @org.jetbrains.annotations.NotNull
    public ArrayList<DrawerMenu> menus;
    /**
     * Called for every child tap, after the item's own listener, with the child (possibly null)
     * and its position within its group.
     */
    @org.jetbrains.annotations.NotNull
    public final Function2<DrawerItem, Integer, Unit> itemClick;
    @org.jetbrains.annotations.NotNull
    public final String logTag = "DrawerMenuAdapter";

    /**
     * 생성자
     */
    public DrawerMenuAdapter(
            @org.jetbrains.annotations.NotNull ArrayList<DrawerMenu> drawerMenuList,
            @org.jetbrains.annotations.NotNull Function2<? super DrawerItem, ? super Integer, Unit> itemClick
    ) {
        super();
        Intrinsics.checkNotNullParameter(drawerMenuList, "drawerMenuList");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.menus = drawerMenuList;
        // The cast narrows the wildcard function type so it can be stored as Function2<DrawerItem,
        // Integer, Unit>; with erased generics nothing is checked at runtime.
        this.itemClick = (Function2<DrawerItem, Integer, Unit>) itemClick;
    }

    @org.jetbrains.annotations.NotNull
    public final String getLogTag() {
        return this.logTag;
    }

    @org.jetbrains.annotations.NotNull
    public final Function2<DrawerItem, Integer, Unit> getItemClick() {
        return this.itemClick;
    }

    /**
     * 데이터 갱신
     */
    public final void setMenus(@org.jetbrains.annotations.NotNull ArrayList<DrawerMenu> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.menus = list;
        notifyDataSetChanged();
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public DrawerItem getChild(int groupPosition, int childPosition) {
        // A group whose arrSubMenus is null has no children, and getChild returns null for it
        // instead of throwing.
        ArrayList<DrawerItem> arrSubMenus = menus.get(groupPosition).getArrSubMenus();
        return arrSubMenus != null ? arrSubMenus.get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @org.jetbrains.annotations.Nullable View convertView, @org.jetbrains.annotations.Nullable ViewGroup parent) {
        // Builds a new TextViewBinding row on each call and fills it from getChild. A null child
        // gives a row with null text.
        final TextViewBinding binding = TextViewBinding.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026          false\n        )");

        final TextViewBinding itemBinding = binding;
        final DrawerItem child = getChild(groupPosition, childPosition);
        itemBinding.textView.setText(child != null ? child.getName() : null);

        final DrawerMenuAdapter adapter = this;
        // The lambda captures this call's groupPosition and childPosition and looks the item up
        // again when the tap happens.
        binding.getRoot().setOnClickListener(view -> {
            handleChildClick(adapter, groupPosition, childPosition, view);
        });

        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * 클릭 핸들
     */
    public static final void handleChildClick(DrawerMenuAdapter adapter, int groupPosition, int childPosition, View it) {
        Logger2.INSTANCE.log(adapter.logTag, "click - item : " + adapter.getChild(groupPosition, childPosition));

        final DrawerItem child = adapter.getChild(groupPosition, childPosition);
        // The item's own listener, if set, runs before itemClick; a null child or null listener
        // skips this step.
        if (child != null) {
            final Function0<Unit> listener = child.getListener();
            if (listener != null) {
                listener.invoke();
            }
        }
        // itemClick runs even when child is null. The group position is not passed, so, for
        // example, the first child of any group arrives as position 0.
        adapter.itemClick.invoke(child, Integer.valueOf(childPosition));
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null sub-menu list, matching getChild's null case.
        ArrayList<DrawerItem> arrSubMenus = menus.get(groupPosition).getArrSubMenus();
        return arrSubMenus != null ? arrSubMenus.size() : 0;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public DrawerMenu getGroup(int groupPosition) {
        return menus.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return menus.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public View getGroupView(final int groupPosition, boolean isExpanded, @org.jetbrains.annotations.Nullable View convertView, @org.jetbrains.annotations.Nullable ViewGroup parent) {
        final ImageTextLayoutBinding binding = ImageTextLayoutBinding.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026          false\n        )");
        final ImageTextLayoutBinding itemBinding = binding;

        View it;
        // An expanded group gets the expanded icon, one fixed background colour, white title text
        // and a hidden bodyView. A collapsed group gets the collapsed icon, another background
        // colour, a different text colour and a visible bodyView.
        if (isExpanded) {
            // parent must be non-null here; checkNotNull throws NullPointerException otherwise.
            Intrinsics.checkNotNull(parent);
            binding.imageView.setImageDrawable(parent.getContext().getDrawable(R.drawable.ic_menu_expanded));
            itemBinding.rootLayout.setBackgroundColor(Color.parseColor("#0A51A3"));
            itemBinding.titleText.setTextColor(Color.WHITE);
            it = itemBinding.bodyView;
            Intrinsics.checkNotNullExpressionValue(it, "binding.line");
            it.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNull(parent);
            binding.imageView.setImageDrawable(parent.getContext().getDrawable(R.drawable.ic_menu_collapsed));
            itemBinding.rootLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));
            itemBinding.titleText.setTextColor(Color.parseColor("#2d2f33"));
            it = itemBinding.bodyView;
            Intrinsics.checkNotNullExpressionValue(it, "binding.line");
            it.setVisibility(View.VISIBLE);
        }

        // The title is the name of the group's parent entry, set after styling in both branches.
        binding.titleText.setText(menus.get(groupPosition).getParent().getName());
        final ConstraintLayout root = binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
