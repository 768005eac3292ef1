/*
 * Builds a four-tab bottom bar plus an account button from an inflated layout. The selected tab's
 * icon and label use selectColor, and the other tabs use unSelectColor. currentPage records the
 * highlighted tab: setCurrentPage first restores that tab to its normal look, then highlights the
 * new one. A tab click reports the tab's index to the listener before moving the highlight. A
 * click on the account button opens an account dialog filled from the listener's host activity.
 * Among the icon and color setters, only setSelectColor repaints at once.
 */
package com.example.simplecalculate.widget;

import g.G_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.account.AccountEditDialog;
import com.example.simplecalculate.ui.activity.AccountsActivity;


import app.callbacks.DispatchCallback;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener{
    public final Button firstButton;
    public final Button secondButton;
    public final ImageButton accountButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final View bottomView;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    /**
     * Indexed by tab position 0 to 3; setCurrentPage tints the chosen tab's entry with
     * selectColor.
     */
    public final int[] selectedIcons = {R.drawable.tab_icon1_selected,
            R.drawable.tab_icon2_selected,
            R.drawable.tab_icon3_selected,
            R.drawable.tab_icon4_selected
    };
    /**
     * Also indexed 0 to 3 and used for tabs that are not current. A replacement array passed to
     * setNormalIcon needs at least four entries, because setUnSelect and applyColors index up to
     * 3.
     */
    public int[] normalIcons = {R.drawable.tab_icon1_normal,
            R.drawable.tab_icon2_normal,
            R.drawable.tab_icon3_normal,
            R.drawable.tab_icon4_normal
    };
    public int selectColor = Color.parseColor("#FA6B21");
    public int unSelectColor = Color.parseColor("#999999");
    /**
     * Starts at 0, so the constructor's setCurrentPage call highlights the first tab.
     */
    public int currentPage = 0;
    public G_2 listener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's views to the bar, so the lookups below
        // search its children.
        View rootView = inflater.inflate(R.layout.bottom_navigation_item, this);
        firstButton = rootView.findViewById(R.id.item_icon_1);
        secondButton = rootView.findViewById(R.id.item_icon_2);
        accountButton = rootView.findViewById(R.id.item_album);
        thirdButton = rootView.findViewById(R.id.item_icon_3);
        fourthButton = rootView.findViewById(R.id.item_icon_4);
        bottomView = rootView.findViewById(R.id.bottom_line);
        firstLabel=rootView.findViewById(R.id.item_1_label);
        secondLabel=rootView.findViewById(R.id.item_2_label);
        thirdLabel=rootView.findViewById(R.id.item_3_label);
        fourthLabel=rootView.findViewById(R.id.item_4_label);
        // LinearLayout skips onDraw by default; clearing that flag lets the onDraw override run.
        setWillNotDraw(false);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        fourthButton.setOnClickListener(this);
        accountButton.setOnClickListener(this);
        applyColors();
        setCurrentPage(currentPage);
    }

    /**
     * Restores one tab's normal icon and label color; an index outside 0 to 3 matches no case and
     * changes nothing.
     */
    private void setUnSelect(int page){
        switch (page){
            case 0:
                BottomNavigationBar.this.setTabIcon(firstButton,normalIcons[0],false);
                firstLabel.setTextColor(unSelectColor);
                break;
            case 1:
                BottomNavigationBar.this.setTabIcon(secondButton,normalIcons[1],false);
                secondLabel.setTextColor(unSelectColor);
                break;
            case 2:
                BottomNavigationBar.this.setTabIcon(thirdButton,normalIcons[2],false);
                thirdLabel.setTextColor(unSelectColor);
                break;
            case 3:
                BottomNavigationBar.this.setTabIcon(fourthButton,normalIcons[3],false);
                fourthLabel.setTextColor(unSelectColor);
                break;
        }
    }
    /**
     * Applies a fixed look regardless of currentPage. The first label gets selectColor and the
     * others get unSelectColor. The first tab's normal icon is tinted with selectColor, and the
     * account icon always uses selectColor.
     */
    public final void applyColors() {
        firstLabel.setTextColor(selectColor);
        secondLabel.setTextColor(unSelectColor);
        thirdLabel.setTextColor(unSelectColor);
        fourthLabel.setTextColor(unSelectColor);
        BottomNavigationBar.this.setTabIcon(firstButton,normalIcons[0],true);
        BottomNavigationBar.this.setTabIcon(secondButton,normalIcons[1],false);
        BottomNavigationBar.this.setTabIcon(thirdButton,normalIcons[2],false);
        BottomNavigationBar.this.setTabIcon(fourthButton,normalIcons[3],false);
        accountButton.setImageTintList(ColorStateList.valueOf(selectColor));
    }
    public void setNormalIcon(int[] normalIcons){
        this.normalIcons=normalIcons;
    }
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        applyColors();
    }

    public void setUnSelectColor(int unSelectColor) {
        // Only stored; tabs pick up the new color the next time setUnSelect or setTabIcon repaints
        // them.
        this.unSelectColor = unSelectColor;
    }
    /**
     * The old page must be unselected before currentPage is overwritten, because setUnSelect reads
     * that index. For example, going from 1 to 3 resets the second tab, stores 3, then gives the
     * fourth tab its selected icon and label color. A page outside 0 to 3 is still stored but
     * leaves no tab highlighted.
     */
    public void setCurrentPage(int page) {
        BottomNavigationBar.this.setUnSelect(currentPage);
        this.currentPage = page;
        if(page==0){
            BottomNavigationBar.this.setTabIcon(firstButton,selectedIcons[page],true);
            firstLabel.setTextColor(selectColor);
        }else if(page==1){
            BottomNavigationBar.this.setTabIcon(secondButton,selectedIcons[page],true);
            secondLabel.setTextColor(selectColor);
        }else if(page==2){
            BottomNavigationBar.this.setTabIcon(thirdButton,selectedIcons[page],true);
            thirdLabel.setTextColor(selectColor);
        }else if(page==3){
            BottomNavigationBar.this.setTabIcon(fourthButton,selectedIcons[page],true);
            fourthLabel.setTextColor(selectColor);
        }
    }
    public void setOnListener(G_2 listener){
        this.listener=listener;
    }
    /**
     * Tints the loaded drawable and places it above the button text; if the resource yields null,
     * the button keeps its old icon.
     */
    public final void setTabIcon(Button button, int resourceId, boolean isSelect) {
        Context context = this.getContext();
        Drawable icon = ContextCompat.getDrawable(context, resourceId);
        if (icon != null) {
            icon.setTint(isSelect ? selectColor : unSelectColor);
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
        }
    }
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onClick(View v) {
        // Each tab branch calls the listener while currentPage still holds the old tab. With no
        // listener set, the highlight still moves.
        if(v.getId()==R.id.item_icon_1){
            BottomNavigationBar.this.setUnSelect(currentPage);
            if(listener!=null){
                ((G_2) listener).onTabSelected(0);
            }
            BottomNavigationBar.this.setCurrentPage(0);
        }else if(v.getId()==R.id.item_icon_2){
            BottomNavigationBar.this.setUnSelect(currentPage);
            if(listener!=null){
                ((G_2) listener).onTabSelected(1);
            }
            BottomNavigationBar.this.setCurrentPage(1);
        }else if(v.getId()==R.id.item_icon_3){
            BottomNavigationBar.this.setUnSelect(currentPage);
            if(listener!=null){
                ((G_2) listener).onTabSelected(2);
            }
            BottomNavigationBar.this.setCurrentPage(2);
        }else if(v.getId()==R.id.item_icon_4){
            BottomNavigationBar.this.setUnSelect(currentPage);
            if(listener!=null){
                ((G_2) listener).onTabSelected(3);
            }
            BottomNavigationBar.this.setCurrentPage(3);
        }else if(v.getId()==R.id.item_album){
            // 打开账户对话框
            if(listener!=null){
                // Needs a listener whose host is an AccountsActivity; without a listener the click
                // does nothing. The view model's config value must be a non-null ConfigData, since
                // each argument below reads from it.
                AccountsActivity activity = (AccountsActivity) ((G_2) listener).host;
                AccountEditDialog dialog = new AccountEditDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("unitType", activity.viewModel.getUnitType());
                bundle.putInt("accountType", ((ConfigData) activity.viewModel.getConfig().getValue()).getAccountType1());
                bundle.putBoolean("accountTag", ((ConfigData) activity.viewModel.getConfig().getValue()).isAccountTag());
                bundle.putInt("incomeColorIndex", ((ConfigData) activity.viewModel.getConfig().getValue()).getAccountIncomeColorIndex());
                bundle.putInt("expenseColorIndex", ((ConfigData) activity.viewModel.getConfig().getValue()).getAccountExpenseColorIndex());
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), "account_dialog");
                dialog.callback = new DispatchCallback(6, activity);
            }
        }
    }
    /**
     * Only a positive margin is passed to d_2.h0 along with the bottom line view; zero or negative
     * values do nothing.
     */
    public void setBottomMargin(int bottomMargin){
        if(bottomMargin>0) {
            d_2.h0(bottomMargin,bottomView);
        }
    }
}
