/*
 * Single-call wrappers around View, Window, ViewPager2, PopupWindow and SearchView setters. Each
 * one passes its arguments straight through with no checks and no shared state.
 */
package com.example.simplecalculate.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;


public abstract class ViewUtil {

    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void disableNavigationBarContrast(Window wd) {
        wd.setNavigationBarContrastEnforced(false);
    }

    public static void savePagerAttributes(ViewPager2 vp, Context context, int[] and, AttributeSet attrs, TypedArray dragList) {
        // Forwards the styleable array, attribute set and typed array, with 0 for both the default
        // style attribute and the default style resource.
        vp.saveAttributeDataForStyleable(context, and, attrs, dragList, 0, 0);
    }

    public static void enableClipToScreen(PopupWindow dialog) {
        dialog.setIsClippedToScreen(true);
    }


    public static void setInputMethodNeeded(SearchView.SearchAutoComplete searchAutoComplete) {
        // Sets the suggestion popup of the search field to INPUT_METHOD_NEEDED.
        searchAutoComplete.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * 关闭触摸模态
     */
    public static void disableTouchModal(PopupWindow dialog) {
        dialog.setTouchModal(false);
    }


}
