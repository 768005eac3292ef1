/*
 * Listens to the Gregorian year and month wheels of a WheelTime picker: kind 0 handles year
 * selection and any other kind handles month selection. Both work out which months and days are
 * allowed at the current position within the picker's start and end limits. They clamp the month
 * index when the month list shrinks, then call WheelTime.updateDays with the year, month, day
 * bounds and the holiday and workday lists. The year branch writes currentYear on the holder and
 * the month branch reads it, so month changes use whatever year was last recorded there.
 */
package app.datepicker;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.List;

// Rebuilds the month and day wheels when the year (kind 0) or the month wheel changes.
public final class DayChangeListener implements OnItemSelectedListener {
    /**
     * 0 selects the year-wheel branch; any other value selects the month-wheel branch.
     */
    public final int kind;
    public final WheelTime pickerHolder;
    /**
     * Passed unchanged to every updateDays call, together with workdays.
     */
    public final List holidays;
    public final List workdays;

    public DayChangeListener(WheelTime datePickerHolder, List holidays, List workdays, int kind) {
        this.kind = kind;
        this.pickerHolder = datePickerHolder;
        this.holidays = holidays;
        this.workdays = workdays;
    }

    @Override // WheelSelectionListener
    public final void onItemSelected(int y) {
        WheelTime datePickerHolder = this.pickerHolder;
        switch (this.kind) {
            case 0:
                // Recorded on the holder so the month branch can read it later; index 2 with
                // startYear 2020 stores 2022.
                int year = datePickerHolder.startYear + y;
                datePickerHolder.currentYear = year;
                int currentItem = datePickerHolder.monthWheel.getCurrentItem();
                // Single-year range: only months startMonth to endMonth exist, so the month wheel
                // is rebuilt to that span.
                if (datePickerHolder.startYear == datePickerHolder.endYear) {
                    datePickerHolder.monthWheel.setAdapter(new NumericWheelAdapter(datePickerHolder.startMonth, datePickerHolder.endMonth));
                    // Clamps the month index when the new list is shorter; index 7 with months 3
                    // to 6, which is 4 items, becomes 3.
                    if (currentItem > datePickerHolder.monthWheel.getAdapter().getItemsCount() - 1) {
                        currentItem = datePickerHolder.monthWheel.getAdapter().getItemsCount() - 1;
                        datePickerHolder.monthWheel.setCurrentItem(currentItem);
                    }
                    // Index 0 is startMonth, so index 3 with startMonth 3 is month 6.
                    int month = datePickerHolder.startMonth + currentItem;
                    // Day bounds: a single month uses startDay to endDay, the first month starts
                    // at startDay, the last ends at endDay, and any other month gets 1 to 31.
                    if (datePickerHolder.startMonth == datePickerHolder.endMonth) {
                        WheelTime.updateDays(datePickerHolder, year, month, datePickerHolder.startDay, datePickerHolder.endDay, this.holidays, this.workdays);
                    } else if (month == datePickerHolder.startMonth) {
                        WheelTime.updateDays(datePickerHolder, year, month, datePickerHolder.startDay, 31, this.holidays, this.workdays);
                    } else if (month == datePickerHolder.endMonth) {
                        WheelTime.updateDays(datePickerHolder, year, month, 1, datePickerHolder.endDay, this.holidays, this.workdays);
                    } else {
                        WheelTime.updateDays(datePickerHolder, year, month, 1, 31, this.holidays, this.workdays);
                    }
                } else if (year == datePickerHolder.startYear) {
                    datePickerHolder.monthWheel.setAdapter(new NumericWheelAdapter(datePickerHolder.startMonth, 12));
                    if (currentItem > datePickerHolder.monthWheel.getAdapter().getItemsCount() - 1) {
                        currentItem = datePickerHolder.monthWheel.getAdapter().getItemsCount() - 1;
                        datePickerHolder.monthWheel.setCurrentItem(currentItem);
                    }
                    int month = datePickerHolder.startMonth + currentItem;
                    if (month == datePickerHolder.startMonth) {
                        WheelTime.updateDays(datePickerHolder, year, month, datePickerHolder.startDay, 31, this.holidays, this.workdays);
                    } else {
                        WheelTime.updateDays(datePickerHolder, year, month, 1, 31, this.holidays, this.workdays);
                    }
                } else if (year == datePickerHolder.endYear) {
                    // Last year: months run from 1 to endMonth, so the month is the index plus 1,
                    // and only endMonth stops at endDay.
                    datePickerHolder.monthWheel.setAdapter(new NumericWheelAdapter(1, datePickerHolder.endMonth));
                    if (currentItem > datePickerHolder.monthWheel.getAdapter().getItemsCount() - 1) {
                        currentItem = datePickerHolder.monthWheel.getAdapter().getItemsCount() - 1;
                        datePickerHolder.monthWheel.setCurrentItem(currentItem);
                    }
                    int month = currentItem + 1;
                    if (month == datePickerHolder.endMonth) {
                        WheelTime.updateDays(datePickerHolder, year, month, 1, datePickerHolder.endDay, this.holidays, this.workdays);
                    } else {
                        WheelTime.updateDays(datePickerHolder, year, month, 1, 31, this.holidays, this.workdays);
                    }
                } else {
                    // Middle year: the full 1 to 12 list with the full day range.
                    datePickerHolder.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
                    WheelTime.updateDays(datePickerHolder, year, datePickerHolder.monthWheel.getCurrentItem() + 1, 1, 31, this.holidays, this.workdays);
                }
                // Notifies the picker once the days are rebuilt, only when a change callback is
                // set.
                ISelectTimeCallback dateTaskCallback = datePickerHolder.selectChangeCallback;
                if (dateTaskCallback != null) {
                    dateTaskCallback.onTimeSelectChanged();
                    return;
                }
                return;
            default:
                // y is the month wheel index; monthNumber is its 1-based position in the current
                // list.
                int monthNumber = y + 1;
                if (datePickerHolder.startYear == datePickerHolder.endYear) {
                    int startMonth = datePickerHolder.startMonth;
                    // Where the list starts at startMonth, the calendar month is monthNumber
                    // shifted by startMonth-1; startMonth 3 and index 2 give monthNumber 3 and
                    // month 5.
                    int month = (startMonth + monthNumber) - 1;
                    if (startMonth == datePickerHolder.endMonth) {
                        WheelTime.updateDays(datePickerHolder, datePickerHolder.currentYear, month, datePickerHolder.startDay, datePickerHolder.endDay, this.holidays, this.workdays);
                    } else if (startMonth == month) {
                        WheelTime.updateDays(datePickerHolder, datePickerHolder.currentYear, month, datePickerHolder.startDay, 31, this.holidays, this.workdays);
                    } else if (datePickerHolder.endMonth == month) {
                        WheelTime.updateDays(datePickerHolder, datePickerHolder.currentYear, month, 1, datePickerHolder.endDay, this.holidays, this.workdays);
                    } else {
                        WheelTime.updateDays(datePickerHolder, datePickerHolder.currentYear, month, 1, 31, this.holidays, this.workdays);
                    }
                } else {
                    // Uses the year stored by the year branch, not the year wheel's position.
                    int currentYear = datePickerHolder.currentYear;
                    if (currentYear == datePickerHolder.startYear) {
                        int startMonth = datePickerHolder.startMonth;
                        int month = (startMonth + monthNumber) - 1;
                        if (month == startMonth) {
                            WheelTime.updateDays(datePickerHolder, currentYear, month, datePickerHolder.startDay, 31, this.holidays, this.workdays);
                        } else {
                            WheelTime.updateDays(datePickerHolder, currentYear, month, 1, 31, this.holidays, this.workdays);
                        }
                    } else if (currentYear == datePickerHolder.endYear) {
                        // In the end year the list starts at 1, so monthNumber is already the
                        // calendar month, and endMonth caps the days at endDay.
                        if (monthNumber == datePickerHolder.endMonth) {
                            WheelTime.updateDays(datePickerHolder, currentYear, datePickerHolder.monthWheel.getCurrentItem() + 1, 1, datePickerHolder.endDay, this.holidays, this.workdays);
                        } else {
                            WheelTime.updateDays(datePickerHolder, currentYear, datePickerHolder.monthWheel.getCurrentItem() + 1, 1, 31, this.holidays, this.workdays);
                        }
                    } else {
                        // Middle years use monthNumber directly with days 1 to 31.
                        WheelTime.updateDays(datePickerHolder, currentYear, monthNumber, 1, 31, this.holidays, this.workdays);
                    }
                }
                // Same notification as the year branch after the day wheel is rebuilt.
                ISelectTimeCallback dateTaskCallback2 = datePickerHolder.selectChangeCallback;
                if (dateTaskCallback2 != null) {
                    dateTaskCallback2.onTimeSelectChanged();
                    return;
                }
                return;
        }
    }
}
