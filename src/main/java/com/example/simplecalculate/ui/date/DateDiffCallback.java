/*
 * DiffUtil item callback whose type code fixes the item class: 0 and 1 compare DateData, and any
 * other value compares FavoriteHistoryData. areItemsTheSame decides identity by id, so an item
 * that keeps its id is treated as updated in place rather than removed and inserted.
 * areContentsTheSame then uses equals to decide whether the item needs a rebind. Passing items of
 * the other class throws ClassCastException at the cast.
 */
package com.example.simplecalculate.ui.date;

import androidx.recyclerview.widget.DiffUtil;

import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

public final class DateDiffCallback extends DiffUtil.ItemCallback {
    public final int type;

    public DateDiffCallback(int type) {
        this.type = type;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        boolean same;
        // Label order does not matter here: default only takes values other than 0 and 1, and it
        // returns, so nothing falls through into case 0.
        switch (this.type) {
            case 1:
                DateData dateData = (DateData) oldItem;
                DateData dateData2 = (DateData) newItem;
                // Both inner branches call equals, so types 0 and 1 give the same result.
                switch (this.type) {
                    case 0:
                        same = dateData.equals(dateData2);
                        break;
                    default:
                        same = dateData.equals(dateData2);
                        break;
                }
                break;
            default:
                return ((FavoriteHistoryData) oldItem).equals((FavoriteHistoryData) newItem);
            case 0:
                DateData dateData3 = (DateData) oldItem;
                DateData dateData4 = (DateData) newItem;
                switch (this.type) {
                    case 0:
                        same = dateData3.equals(dateData4);
                        break;
                    default:
                        same = dateData3.equals(dateData4);
                        break;
                }
                break;
        }
        return same;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Same structure as areContentsTheSame: for DateData a matching id returns true, and a
        // mismatch breaks out to the final return false.
        switch (this.type) {
            case 1:
                DateData dateData = (DateData) oldItem;
                DateData dateData2 = (DateData) newItem;
                switch (this.type) {
                    case 0:
                        if (dateData.getId() == dateData2.getId()) {
                            return true;
                        }
                        break;
                    default:
                        if (dateData.getId() == dateData2.getId()) {
                            return true;
                        }
                        break;
                }
                break;
            default:
                FavoriteHistoryData favoriteHistoryData = (FavoriteHistoryData) oldItem;
                FavoriteHistoryData favoriteHistoryData2 = (FavoriteHistoryData) newItem;
                // Type codes other than 0 and 1 compare FavoriteHistoryData ids.
                return favoriteHistoryData.getId() == favoriteHistoryData2.getId();
            case 0:
                DateData dateData3 = (DateData) oldItem;
                DateData dateData4 = (DateData) newItem;
                switch (this.type) {
                    case 0:
                        if (dateData3.getId() == dateData4.getId()) {
                            return true;
                        }
                        break;
                    default:
                        if (dateData3.getId() == dateData4.getId()) {
                            return true;
                        }
                        break;
                }
                break;
        }
        return false;
    }
}
