/*
 * Shows the countdown screen: a header with today's date and week number, a reversed vertical list
 * of countdowns, and a button to add one. resolveColor does the loading: it reads the theme
 * settings and takes the list held by CountdownPresenter. It then upserts the built-in week,
 * month, year and two holiday entries by id, refreshes entries and writes the header text.
 * onCreateView must find todayText before it calls resolveColor, and must create the adapter after
 * it, because resolveColor replaces countdownList with the presenter's list. onResume reapplies
 * the accent color to the header and the button.
 */
package com.example.simplecalculate.ui.date;

import androidx.core.content.ContextCompat;

import com.example.simplecalculate.app.AppLogger;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import app.calc.ui.BaseConvertFragment;
import app.util.MultiRoleHolder;
import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.util.AppUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CountdownListFragment extends BaseConvertFragment {
    public static final int DEFAULT_VALUE = 0;
    public FloatingActionButton addButton;
    public CountdownAdapter adapter;

    
    /**
     * Starts empty but is replaced by the presenter's list in resolveColor, after which the
     * adapter and the presenter hold the same list object.
     */
    public List countdownList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Item color handed to the adapter; after resolveColor it is never transparent because of the
     * fallback color.
     */
    public int themeColor5;
    /**
     * themeColorKey and themeColorNightKey are copies of AppSettings.themeType and
     * AppSettings.customColor, passed on to AppUtil.resolveColor.
     */
    public int themeColorKey;
    public int themeColorNightKey;
    
    public TextView todayText;
    public static final int DEFAULT_INT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_countdown, container, false);
        addButton = inflate.findViewById(R.id.add_countdown_fab);
        
        todayText = inflate.findViewById(R.id.tv_today);
        recyclerView = inflate.findViewById(R.id.rv_count_down);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // Runs before the adapter is built because it sets themeColor5 and countdownList, which
        // are read below, and it writes to todayText, which is found above.
        resolveColor();
        // 1 is the vertical orientation; the reversed layout places positions from the bottom edge
        // upward.
        linearLayoutManager.setOrientation(1);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CountdownAdapter();
        adapter.countdowns = countdownList;
        recyclerView.setAdapter(adapter);
        adapter.themeColor = themeColor5;

        adapter.listener = new MultiRoleHolder(28, this);
        addButton.setOnClickListener(new ActionClickListener(7, this));
        int resolvedColor = AppUtil.resolveColor(themeColorKey, themeColorNightKey, requireContext());
        // Transparent means no accent color, so the layout's own header and button colors stay.
        if (resolvedColor != Color.TRANSPARENT) {
            todayText.setTextColor(resolvedColor);
            
            addButton.setBackgroundTintList(ColorStateList.valueOf(resolvedColor));
        }

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        

        todayText = null;

        // Detaches the adapter from the view being destroyed; the adapter and countdownList fields
        // are kept and replaced on the next onCreateView.
        recyclerView.setAdapter(null);
        recyclerView = null;
        addButton = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the keys stored by the last resolveColor, not fresh AppSettings values, and
        // recolors only the header and the add button while the list keeps its color.
        int resolvedColor = AppUtil.resolveColor(themeColorKey, themeColorNightKey, requireContext());
        if (resolvedColor != Color.TRANSPARENT) {
            todayText.setTextColor(resolvedColor);
            
            addButton.setBackgroundTintList(ColorStateList.valueOf(resolvedColor));
        }

    }

    @Override
     public void resolveColor() {
         themeColorKey = AppSettings.themeType;
         themeColorNightKey = AppSettings.customColor;
         themeColor5 = AppUtil.resolveColor(themeColorKey, themeColorNightKey, requireContext());
         // Falls back to countdown_default_color when no theme color resolves, so the adapter
         // always gets a visible color.
         if (themeColor5 == Color.TRANSPARENT) {
             themeColor5 = ContextCompat.getColor(requireContext(), R.color.countdown_default_color);
         } else {
             themeColor5 = AppUtil.resolveColor(themeColorKey, themeColorNightKey, requireContext());
         }
         CountdownPresenter basePresenter = (CountdownPresenter) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(CountdownPresenter.class);
         // Reads the presenter's current value once; a later change to that value is picked up
         // only when resolveColor runs again.
         countdownList = (List) basePresenter.getCountdownList().getValue();
         AppLogger.logger.log("加载倒计时数据信息:%s", new Gson().toJson(countdownList));
         Calendar calendar = Calendar.getInstance();
         
         // Days left until Saturday, where DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7.
         // Monday gives (7 - 2) % 6 = 5, Friday gives 1, Saturday gives 0, and Sunday gives 6 % 6
         // = 0.
         int nowWeekDayCount = (7 - calendar.get(Calendar.DAY_OF_WEEK)) % 6;
         
         // Counts today as well: on day 28 of a 30-day month this is 30 - 28 + 1 = 3, and on the
         // last day it is 1. The year count works the same way and gives 1 on the last day of the
         // year.
         int nowMonthDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH) + 1;
         int nowYearDayCount =  calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) + 1;
         
         // Ids 1 to 3 are used by these built-in entries, so each reload updates them in place
         // through upsertCountdown instead of adding copies.
         CountdownData weekData = new CountdownData(1, 0, getString(R.string.date_countdown_end_weekend), nowWeekDayCount);
         upsertCountdown(countdownList, weekData);
         CountdownData monthData = new CountdownData(2, 0, getString(R.string.month_end), nowMonthDayCount);
         upsertCountdown(countdownList, monthData);
         CountdownData yearData = new CountdownData(3, 0, getString(R.string.year_end), nowYearDayCount);
         upsertCountdown(countdownList, yearData);
         
         // Holiday entries take ids 4 and 5 and are built from fixed yyyy-MM-dd strings through
         // createCountdown.
         CountdownData summertimeData = createCountdown(4, getString(R.string.summertime), StringUtils.parseDate("2023-05-01", "yyyy-MM-dd"));
         
         CountdownData nationalData = createCountdown(5, getString(R.string.national_day), StringUtils.parseDate("2023-10-01", "yyyy-MM-dd"));
        
        // The week, month and year entries are in the list now, so the two holiday entries are
        // upserted on every load: added on the first and refreshed after that.
        if (countdownList.size() >= 3) {
            upsertCountdown(countdownList, summertimeData);
            upsertCountdown(countdownList, nationalData);
        }

        // Only type 1 entries are refreshed here; the type 0 holiday entries were already
        // refreshed inside createCountdown.
        for (CountdownData countdownData :(List<CountdownData>) countdownList) {
            if (countdownData.getType() == 1) {
                AppUtil.refreshCountdown(countdownData);
            }

        }
        
        Calendar calendar2 = Calendar.getInstance();
         // When d_2.L returns true, the header is the Chinese sentence with the year and week
         // number before the weekday date. Otherwise it is an English sentence with the weekday
         // date first, then the week of the year, then the year.
         String format = d_2.L(requireContext()) ? "今天是" + calendar2.get(Calendar.YEAR) + "年第" + calendar2.get(Calendar.WEEK_OF_YEAR) + "周  "
                + AppUtil.formatDateWithWeekday(requireContext(), calendar2) : "Today is " + AppUtil.formatDateWithWeekday(requireContext(), calendar2) + " the " + calendar2.get(Calendar.WEEK_OF_YEAR) + "th of " + calendar2.get(Calendar.YEAR);

         
         todayText.setText(format);
         
     }

    /**
     * Finds the first entry with the same id by linear scan. On a match only the name, target
     * date, day distance and time distance are copied, so flags such as hidden or top keep their
     * stored values. With no match the new entry is appended.
     */
    public static void upsertCountdown(List list, CountdownData dateData) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (((CountdownData) list.get(i)).getId() == dateData.getId()) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            ((CountdownData) list.get(index)).setCountdownName(dateData.getCountdownName());
            ((CountdownData) list.get(index)).setTargetDate(dateData.getTargetDate());
            ((CountdownData) list.get(index)).setDistanceDay(dateData.getDistanceDay());
            ((CountdownData) list.get(index)).setDistanceTime(dateData.getDistanceTime());
        } else {
            list.add(dateData);
        }

    }

    /**
     * Builds a visible, non-top type 0 entry with cycle type 4 and an empty memo, storing the
     * target date as a yyyy-MM-dd HH:mm:ss string. The minus tag is set when AppUtil.getDaysUntil
     * returns a negative value for that date.
     */
    public static CountdownData createCountdown(int id, String title, Date date) {
        String format = StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", date);
        CountdownData countdownData = new CountdownData();
        countdownData.setCountdownName(title);
        countdownData.setId(id);
        countdownData.setType(0);
        countdownData.setTargetDate(format);
        countdownData.setMinusTag(AppUtil.getDaysUntil(format) < 0);
        countdownData.setTopTag(false);
        countdownData.setCycleType(4);
        countdownData.setMemoText("");
        countdownData.setHidden(false);
        // Called after every field is set, so the refresh sees the final target date and minus
        // tag.
        AppUtil.refreshCountdown(countdownData);
        return countdownData;
    }
    static {
        DEFAULT_INT = 0;
    }
}
