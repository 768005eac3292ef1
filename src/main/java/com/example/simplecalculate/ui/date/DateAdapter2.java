/*
 * Binds paged countdown entries to card views in a list. Items come from the paging source through
 * getItem. On each bind, the entries with ids 3, 4 and 5 first get their day distance recomputed
 * from today by updateDistance, which rewrites distanceDay, targetDate and distanceTime on that
 * DateData object. The card text, colors and background are set after that. onCreateViewHolder
 * inflates the card once and caches its child views in the holder, so binding only writes to them.
 */
package com.example.simplecalculate.ui.date;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.util.AppUtil;

import text.StringUtils;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// 倒计时卡片列表适配器
public final class DateAdapter2 extends PagingDataAdapter {
    /**
     * Shared item comparator handed to the paging base class, which uses it to diff successive
     * pages.
     */
    public static final DateDiffCallback diffCallback = new DateDiffCallback(1);
    /**
     * Card color used when an item has no theme color; left at 0, binding falls back to the
     * windowBackground color resource.
     */
    public int defaultColor;

    public DateAdapter2() {
        super(diffCallback);
    }

    // 更新日期距离
    public static void updateDistance(DateData countdownDay, int dayValue) {
        // The target becomes today plus dayValue days at the current time of day, as yyyy-MM-dd
        // HH:mm:ss; distanceTime is the same span in milliseconds, e.g. dayValue 3 gives
        // 259,200,000.
        countdownDay.setDistanceDay(dayValue);
        // 计算目标日期并设置到目标日期里面
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        calendar.add(Calendar.DAY_OF_MONTH, dayValue);
        countdownDay.setTargetDate(dateFormat.format(calendar.getTime()));
        // 设置 distanceTime
        countdownDay.setDistanceTime(dayValue * 24 * 60 * 60 * 1000L);
    }

    @SuppressLint({"SetTextI18n", "DiscouragedApi"})
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CountdownCardViewHolder holder = (CountdownCardViewHolder) viewHolder;
        DateData dateData = (DateData) getItem(position);

        // getItem returns null for paging placeholders not yet loaded; such a holder is left
        // exactly as it was.
        if (null != dateData) {
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (7 - dayOfWeek) % 6 gives Monday 5,
            // Friday 1, Saturday 0 and Sunday 6 % 6 = 0.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int todayNumber = calendar.get(Calendar.DAY_OF_MONTH);
            // 距本周六的天数（周六、周日为 0）
            int daysUntilNextWeekend = (7 - dayOfWeek) % 6;
            // Lands on the first of next month: on the 28th of a 30-day month this is 30 - 28 + 1
            // = 3.
            int daysUntilNextMonthEnd = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - todayNumber + 1;
            // Lands on January 1st: on day 365 of a 365-day year this is 1.
            int daysUntilNewYearEnd = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) + 1;
            // These three ids are recomputed from today on every bind, overwriting whatever
            // distance and target the item already carried.
            if (dateData.getId() == 3) {
                updateDistance(dateData, daysUntilNextWeekend);
            } else if (dateData.getId() == 4) {
                updateDistance(dateData, daysUntilNextMonthEnd);
            } else if (dateData.getId() == 5) {
                updateDistance(dateData, daysUntilNewYearEnd);
            }
            // 刷新日期
            AppUtil.refreshDate(dateData);
            // 显示距离的天数
            holder.titleText.setText(dateData.getCountdownName());
            int distanceDay = dateData.getDistanceDay();
            Context context = holder.itemView.getContext();
            int unitViewBackgroundColor = ContextCompat.getColor(context, R.color.white_alpha_95);
            Drawable unitViewBackground = holder.unitText.getBackground();
            if (null != unitViewBackground) {
                unitViewBackground.setTint(unitViewBackgroundColor);
                holder.unitText.setBackground(unitViewBackground);
            }
            // Reset to black on every bind, because holders are reused and a previous item may
            // have left the text red.
            int valueViewColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.black);
            holder.valueText.setTextColor(valueViewColor);
            // With minusTag set the sign is dropped, so -5 shows as 5; otherwise a negative count
            // shows as -5 in red.
            if (dateData.isMinusTag()) {
                holder.valueText.setText(String.valueOf(Math.abs(distanceDay)));
            } else {
                holder.valueText.setText(String.valueOf(distanceDay));
                if (distanceDay < 0) {
                    holder.valueText.setTextColor(Color.RED);
                }
            }
            // 设置日期
            Date date = StringUtils.parseDate(dateData.getTargetDate(), "yyyy-MM-dd HH:mm:ss");
            // The target string is parsed with the same pattern updateDistance writes. It is then
            // shown as the description resource, an underscore, the yyyy-MM-dd date and that
            // date's weekday name.
            String dateString = holder.itemView.getContext().getString(R.string.desc_date);
            String time = StringUtils.formatDate("yyyy-MM-dd", date);
            Context inContext = holder.itemView.getContext();
            // 创建Calendar对象
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String dateText = dateString + "_" + time + " " + AppUtil.getWeekdayName(inContext, cal);
            holder.dateText.setText(dateText);
            // 设置单位
            holder.unitText.setText(R.string.day_unit);
            // 设置背景
            int tagColor = dateData.getThemeColor();
            // A theme color of 0 means none is set, so the adapter default is used, and if that is
            // also 0 the windowBackground color.
            if (tagColor != 0) {
                holder.cardView.setCardBackgroundColor(dateData.getThemeColor());
            } else {
                int defaultColor = this.defaultColor;
                holder.cardView.setCardBackgroundColor(defaultColor == 0 ? ContextCompat.getColor(holder.itemView.getContext(), R.color.windowBackground) : defaultColor);
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_countdown_card, parent, false);
        CountdownCardViewHolder holder = new CountdownCardViewHolder(view);
        holder.titleText = view.findViewById(R.id.item_countdown_card_title_text);
        holder.valueText = view.findViewById(R.id.item_countdown_card_value_text);
        holder.unitText = view.findViewById(R.id.item_countdown_card_unit_text);
        holder.dateText = view.findViewById(R.id.item_countdown_card_date_text);
        holder.cardView = view.findViewById(R.id.base_card_view);
        return holder;
    }
}
