/*
 * Holds one lazily built MutableLiveData list that all three getters share. The first getter call
 * creates it holding an empty ArrayList, and every later call returns that same instance. Because
 * LiveData.setValue must run on the main thread, the first call must come from there.
 */
package com.example.simplecalculate.ui.date;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * 保存列表数据的 ViewModel，首次访问时以空列表初始化。
 */
public final class CountdownPresenter extends ViewModel {

    /**
     * Stays null until the first getter call, and only getList assigns it.
     */
    public MutableLiveData list;

    public CountdownPresenter() {
    }

    public final MutableLiveData getList() {
        MutableLiveData liveData = list;
        if (liveData == null) {
            liveData = new MutableLiveData();
            ArrayList mutableList = new ArrayList<>();
            liveData.setValue(mutableList);
            list = liveData;
        }
        return liveData;
    }

    public final MutableLiveData getCountdownList() {
        return getList();
    }

    public final MutableLiveData getCountdownLiveData() {
        return getList();
    }
}
