package com.example.simplecalculate.ui.date;

import androidx.lifecycle.b0_2;

import java.util.ArrayList;

/**
 * 保存列表数据的 ViewModel，首次访问时以空列表初始化。
 */
public final class CountdownPresenter extends b0_2 {

    public androidx.lifecycle.G_2 list;

    public CountdownPresenter() {
    }

    /**
     * Created on the first call and reused after that. It starts out holding an empty ArrayList
     * rather than no value.
     */
    public final androidx.lifecycle.G_2 getList() {
        androidx.lifecycle.G_2 liveData = list;
        if (liveData == null) {
            liveData = new androidx.lifecycle.G_2();
            ArrayList mutableList = new ArrayList<>();
            liveData.g(mutableList);
            list = liveData;
        }
        return liveData;
    }
}
