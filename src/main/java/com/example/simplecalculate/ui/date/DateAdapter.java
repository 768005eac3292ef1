/*
 * Paged adapter that binds DateData cards. Each bind refreshes the item, then fills the name, day
 * count, status label, formatted target date, card tint, top and delete buttons and footer text,
 * and finally sets up a blur on API 31 and above. The compact flag picks both the item layout and
 * the blur radius, so it must be set before holders are created. onTopListener and
 * onDeleteListener are called through DateClickListener without null checks, so they have to be
 * assigned before a button can be tapped.
 */
package com.example.simplecalculate.ui.date;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.util.AppUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import eightbitlab.com.blurview.BlurView;

import eightbitlab.com.blurview.RenderEffectBlur;
import androidx.core.content.ContextCompat;
import text.StringUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateAdapter extends PagingDataAdapter {
    /**
     * Type 0 callback: items match by DateData id and count as unchanged when equals holds.
     */
    public static final DateDiffCallback DIFF_CALLBACK = new DateDiffCallback(0);
    public boolean compact;
    public OnDateActionListener onDeleteListener;
    public OnDateActionListener onTopListener;
    /**
     * Fallback card color for items without their own color; zero means use R.color.primaryColor.
     */
    public int themeColor;

    public DateAdapter(DateDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
        // getItem can return null for a placeholder that has not loaded yet; such a holder skips
        // all text binding and only gets the blur setup.
        DateData dateData = (DateData) getItem(position);
        if (dateData != null) {
            // Called before getDistanceDay is read, so whatever it updates on the item is
            // reflected in this bind.
            AppUtil.refreshDate(dateData);
            dateViewHolder.nameText.setText(dateData.getCountdownName());
            int distanceDay = dateData.getDistanceDay();
            TextView textView = dateViewHolder.statusText;
            // The label and tint are reset on every bind because a recycled holder may still show
            // the red passed-days state of an earlier item.
            textView.setText(R.string.date_left_days);
            int statusColor = ContextCompat.getColor(dateViewHolder.itemView.getContext(), R.color.date_status_normal);
            Drawable background = textView.getBackground();
            if (background != null) {
                background.setTint(statusColor);
                textView.setBackground(background);
            }
            TextView textView2 = dateViewHolder.dayText;
            textView2.setTextColor(ContextCompat.getColor(dateViewHolder.itemView.getContext(), R.color.primaryColorNight));
            // Same sign rule as the countdown list: with the minus tag, -3 shows as 3 in the
            // normal color. Without it, -3 shows as -3 in red (-65536 is opaque red) with the
            // passed-days label.
            if (dateData.isMinusTag()) {
                textView2.setText(String.valueOf(Math.abs(distanceDay)));
            } else {
                textView2.setText(String.valueOf(distanceDay));
                if (distanceDay < 0) {
                    textView2.setTextColor(-65536);
                    textView.setText(R.string.date_passed_days);
                    Drawable background2 = textView.getBackground();
                    if (background2 != null) {
                        background2.setTint(-65536);
                        textView.setBackground(background2);
                    }
                }
            }
            // Target dates are stored as yyyy-MM-dd HH:mm:ss; only the date part is shown,
            // followed by AppUtil's weekday formatting of the same date.
            Date targetDate = StringUtils.parseDate(dateData.getTargetDate(), "yyyy-MM-dd HH:mm:ss");
            String formattedDate = StringUtils.formatDate("yyyy-MM-dd", targetDate);
            Context context = dateViewHolder.itemView.getContext();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(targetDate);
            String string = formattedDate + " " + AppUtil.formatDateWithWeekday(context, calendar);
            TextView textView3 = dateViewHolder.dateText;
            textView3.setText(string);
            // Card tint priority is the item's own color, then the adapter's themeColor, then
            // R.color.primaryColor, with zero meaning unset at each level.
            if (dateData.getThemeColor() != 0) {
                int themeColor = dateData.getThemeColor();
                ConstraintLayout constraintLayout = dateViewHolder.cardLayout;
                Drawable background3 = constraintLayout.getBackground();
                if (background3 != null) {
                    background3.setTint(themeColor);
                    constraintLayout.setBackground(background3);
                }
            } else {
                int cardColor = this.themeColor;
                if (cardColor == 0) {
                    cardColor = ContextCompat.getColor(dateViewHolder.itemView.getContext(), R.color.primaryColor);
                }
                ConstraintLayout constraintLayout2 = dateViewHolder.cardLayout;
                Drawable background4 = constraintLayout2.getBackground();
                if (background4 != null) {
                    background4.setTint(cardColor);
                    constraintLayout2.setBackground(background4);
                }
            }
            // Listeners are rebuilt on every bind and capture this bind's position and item;
            // action 0 is the top button and action 1 is delete.
            DateClickListener dateClickListener = new DateClickListener(this, dateData, position, dateViewHolder, 0);
            ImageButton imageButton = dateViewHolder.topButton;
            imageButton.setOnClickListener(dateClickListener);
            DateClickListener dateClickListener2 = new DateClickListener(this, dateData, position, dateViewHolder, 1);
            ImageButton imageButton2 = dateViewHolder.deleteButton;
            imageButton2.setOnClickListener(dateClickListener2);
            String str = p_2.t("-", dateViewHolder.itemView.getContext().getString(R.string.horizontal_slide_delete), "-");
            TextView textView4 = dateViewHolder.footerText;
            textView4.setText(str);
        }
        BlurView blurView = dateViewHolder.blurView;
        ViewGroup viewGroup = (ViewGroup) dateViewHolder.itemView;
        // Compact cards get half the blur radius.
        float blurRadius = this.compact ? 5.0f : 10.0f;
        // The RenderEffect-based blur needs API 31, so older devices show the blur view as
        // inflated. clipToOutline keeps the blur inside the view's outline.
        if (viewGroup != null && blurView != null && Build.VERSION.SDK_INT >= 31) {
            blurView.setupWith(viewGroup, new RenderEffectBlur()).setBlurRadius(blurRadius);
            blurView.setClipToOutline(true);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is fixed per holder, so changing compact later only affects holders created
        // after the change.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.compact ? R.layout.item_date_calculate_compact : R.layout.item_date_calculate, viewGroup, false);
        DateViewHolder dateViewHolder = new DateViewHolder(viewInflate);
        dateViewHolder.nameText = (TextView) viewInflate.findViewById(R.id.countdown_name);
        dateViewHolder.dayText = (TextView) viewInflate.findViewById(R.id.days);
        dateViewHolder.statusText = (TextView) viewInflate.findViewById(R.id.status_text);
        dateViewHolder.dateText = (TextView) viewInflate.findViewById(R.id.date_text);
        dateViewHolder.footerText = (TextView) viewInflate.findViewById(R.id.footer_text);
        dateViewHolder.cardLayout = (ConstraintLayout) viewInflate.findViewById(R.id.card_layout);
        dateViewHolder.deleteButton = (ImageButton) viewInflate.findViewById(R.id.btn_delete);
        dateViewHolder.topButton = (ImageButton) viewInflate.findViewById(R.id.btn_top);
        dateViewHolder.swipeLayout = (SwipeMenuLayout) viewInflate.findViewById(R.id.ll_slide_dele);
        dateViewHolder.blurView = (BlurView) viewInflate.findViewById(R.id.blurView);
        return dateViewHolder;
    }
}
