/*
 * Holds LiveData for the account screens: the per-month expansion flags and several integer date
 * pairs. Each pair getter creates its LiveData lazily and seeds it with IntPair(0, 0), so
 * getValue() right after the call is non-null. monthChecked and extraSelection have no getter, so
 * callers must create them first, as AccountFragment does for monthChecked.
 */
package com.example.simplecalculate.ui.account;

import androidx.lifecycle.ViewModel;

public final class AccountViewModel extends ViewModel {
    //-----------变量定义区域-------------------
    /**
     * 已勾选月份
     */
    public androidx.lifecycle.MutableLiveData<Boolean[]> monthChecked;
    /**
     * 开始日期实时数据
     */
    public androidx.lifecycle.MutableLiveData<IntPair> startSelection;
    /**
     * 结束日期实时数据
     */
    public androidx.lifecycle.MutableLiveData<IntPair> endSelection;
    /**
     * 年月实时数据
     */
    public androidx.lifecycle.MutableLiveData<IntPair> yearMonth;
    /**
     * 年月选择实时数据
     */
    public androidx.lifecycle.MutableLiveData<IntPair> yearSelection;
    /**
     * Raw-typed and with no lazy getter; it stays null until a caller assigns it.
     */
    public androidx.lifecycle.MutableLiveData extraSelection;

    //----------方法定义区域-------------------
    /**
     * 返回开始日期选中数据
     * @return date pair
     */
    public androidx.lifecycle.MutableLiveData<IntPair> getStartSelection() {
        // The null check runs on every call, but only the first call creates and seeds the
        // LiveData; later calls return that same instance.
        if (startSelection == null) {
            startSelection = new androidx.lifecycle.MutableLiveData<>();
            startSelection.setValue(new IntPair(0, 0));
        }
        return startSelection;
    }

    /**
     * 返回结束日期选中数据
     * @return date pair
     */
    public androidx.lifecycle.MutableLiveData<IntPair> getEndSelection() {
        if (endSelection == null) {
            endSelection = new androidx.lifecycle.MutableLiveData<>();
            endSelection.setValue(new IntPair(0, 0));
        }
        return endSelection;
    }

    /**
     * 返回年月数据
     * @return date pair
     */
    public androidx.lifecycle.MutableLiveData<IntPair> getYearMonth() {
        if (yearMonth == null) {
            yearMonth = new androidx.lifecycle.MutableLiveData<>();
            yearMonth.setValue(new IntPair(0, 0));
        }
        return yearMonth;
    }

    /**
     * 返回年月选中数据
     * @return date pair
     */
    public androidx.lifecycle.MutableLiveData<IntPair> getYearSelection() {
        if (yearSelection == null) {
            yearSelection = new androidx.lifecycle.MutableLiveData<>();
            yearSelection.setValue(new IntPair(0, 0));
        }
        return yearSelection;
    }
}
