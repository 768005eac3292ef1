/*
 * Binds the editable list of menu entries to rows. Each row shows the entry's icon and title, a
 * toggle whose selected state mirrors the entry's visibility flag, and an action button whose
 * touch starts a drag through DragStartListener. MenuItemTouchCallback reorders the same menuItems
 * list in place, so each bind reads whatever entry now sits at that position.
 */
package com.example.simplecalculate.ui.setting;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.RenderEffectBlur;
import app.callbacks.DispatchCallback;
import app.listener.MultiClickListener;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;

import java.util.List;

import app.menu2.MenuItemHelper;

import androidx.core.content.ContextCompat;

public final class MenuAdapter extends RecyclerView.Adapter {
    /**
     * Holds MenuData entries. Null counts as empty, but binding casts every element to MenuData.
     */
    public List menuItems;

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    /**
     * DragStartListener casts this callback's target to ItemTouchHelper, so it must hold the
     * helper before any row is touched.
     */
    public DispatchCallback clickListener;

    public EditMenuOrderClickListener touchHelper;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuItemView = p_2.m(parent, R.layout.menu_item, parent, false);
        MenuViewHolder holder = new MenuViewHolder(menuItemView);
        holder.actionButton = menuItemView.findViewById(R.id.action_button);
        holder.titleText = menuItemView.findViewById(R.id.title_text);
        holder.iconView = menuItemView.findViewById(R.id.icon_view);
        holder.toggleButton = menuItemView.findViewById(R.id.toggle_button);
        holder.dragHandle = menuItemView.findViewById(R.id.drag_handle);
        holder.blurView = menuItemView.findViewById(R.id.menu_item_blur);
        // Attached once per created holder rather than on each bind, so a recycled holder keeps
        // this toggle listener across different entries.
        holder.toggleButton.setOnClickListener(new MultiClickListener(this, 25, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int idx) {
        MenuViewHolder mVH = (MenuViewHolder) h;
        MenuData menuData = (MenuData) menuItems.get(idx);
        MenuItemHelper helper = new MenuItemHelper(menuData, 15, mVH.itemView.getContext());
        mVH.iconView.setImageDrawable(helper.getIcon());
        mVH.titleText.setText(helper.getTitle());
        // A fresh drag listener is set on every bind and replaces the one the recycled action
        // button had before.
        DragStartListener dragTouch = new DragStartListener(this, mVH);
        mVH.actionButton.setOnTouchListener(dragTouch);
        mVH.titleText.setTextColor(ContextCompat.getColor(mVH.itemView.getContext(), ((MenuData) helper.menuData).isVisibleEnable() ? R.color.light_yellow : R.color.light_white));
        // The SETTING, FEEDBACK and MAIN_CAL entries get no toggle, so their visibility can't be
        // switched from their row.
        mVH.toggleButton.setVisibility((((MenuData) helper.menuData).getFunCode() == CalFun.SETTING || ((MenuData) helper.menuData).getFunCode() == CalFun.FEEDBACK || ((MenuData) helper.menuData).getFunCode() == CalFun.MAIN_CAL) ? View.GONE : View.VISIBLE);
        mVH.toggleButton.setSelected(((MenuData) helper.menuData).isVisibleEnable());
        mVH.iconView.setVisibility(((MenuData) helper.menuData).isVisibleEnable() ? View.VISIBLE : View.GONE);
        ViewGroup rootView = (ViewGroup) mVH.itemView;
        // 视图和模糊视图不为空时设置模糊效果，仅在 Android 12（API 级别 31）及以上版本支持
        if (rootView != null && mVH.blurView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mVH.blurView.setupWith(rootView, new RenderEffectBlur())  // 设置模糊效果
                    .setBlurRadius(15f);
            mVH.blurView.setClipToOutline(true);  // 启用裁剪
        }
    }

}
