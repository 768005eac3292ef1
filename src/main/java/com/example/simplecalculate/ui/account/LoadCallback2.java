/*
 * Routes query results from AccountViewModel2 into its LiveData fields. kind picks the family of
 * results, and typeIndex (0 or another value) picks which of two fields receives them, each
 * created lazily if still null. Kind 2 also turns LabelTotal rows into CategoryGroup entries with
 * empty detail lists and starts the per-category chain with loadDailySums(typeIndex, 0), which
 * CategoryUpdateCallback continues. Every kind adds its subscription to owner.disposables;
 * completion and errors are ignored.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import androidx.lifecycle.MutableLiveData;

import com.example.simplecalculate.data.LabelTotal;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import model.CategoryGroup;

import java.util.ArrayList;
import java.util.List;

public final class LoadCallback2 implements Observer {

    public final AccountViewModel2 owner;
    public final int typeIndex;          // 0 或 1，决定写入哪一组数据
    /**
     * 0 sets summary or yearSum, 1 sets map or detail, 2 sets income or expense groups, and any
     * other value sets list or month.
     */
    public final int kind;

    public LoadCallback2(AccountViewModel2 owner, int typeIndex, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.typeIndex = typeIndex;
    }

    @Override
    public void onSubscribe(Disposable d) {
        switch (kind) {
            case 0:
                owner.disposables.add(d);
                break;
            case 1:
                owner.disposables.add(d);
                break;
            case 2:
                owner.disposables.add(d);
                break;
            default:
                owner.disposables.add(d);
                break;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Kinds 0 and 1 pass a null result straight to setValue, while kind 2 and the default case
     * replace null with an empty list.
     */
    public final void handleResult(List result) {
        switch (kind) {
            case 0:
                if (typeIndex == 0) {
                    if (owner.summaryLiveData == null) owner.summaryLiveData = new MutableLiveData();
                    owner.summaryLiveData.setValue(result);
                } else {
                    if (owner.yearSumLiveData == null) owner.yearSumLiveData = new MutableLiveData();
                    owner.yearSumLiveData.setValue(result);
                }
                break;
            case 1:
                if (typeIndex == 0) {
                    if (owner.mapLiveData == null) owner.mapLiveData = new MutableLiveData();
                    owner.mapLiveData.setValue(result);
                } else {
                    if (owner.detailLiveData == null) owner.detailLiveData = new MutableLiveData();
                    owner.detailLiveData.setValue(result);
                }
                break;
            case 2:
                    if (typeIndex == 0) {
                        // The target LiveData is created before the loop, so the setValue below
                        // never finds a null field.
                        if (owner.incomeItems == null) owner.incomeItems = new MutableLiveData();
                    } else {
                        if (owner.expenseItems == null) owner.expenseItems = new MutableLiveData();
                    }
                    // The elements are assumed to be LabelTotal; any other type throws
                    // ClassCastException in the loop.
                    List<LabelTotal> safeResult = (result == null) ? new ArrayList<>() : result;

                    ArrayList<CategoryGroup> items = new ArrayList<>();
                    for (LabelTotal item : safeResult) {
                        String name = item.label;
                        long amount = item.total;
                        // Each group starts with an empty detail list, which
                        // CategoryUpdateCallback fills in later.
                        ArrayList date = new ArrayList<>();
                        CategoryGroup group = new CategoryGroup();
                        group.name = name;
                        group.total = amount;
                        group.details = date;
                        items.add(group);
                    }

                    // Groups are published with totals only. Example: two labels produce two
                    // groups, then loadDailySums(typeIndex, 0) requests the first group's details.
                    if (typeIndex == 0) {
                        owner.incomeItems.setValue(items);
                    } else {
                        owner.expenseItems.setValue(items);
                    }

                    // 从第一个分类开始加载明细
                    owner.loadDailySums(typeIndex, 0);
                break;
            default:
                AppLogger.logger.debug("查询数据库每年各类的费用总额 内容：%s", new Gson().toJson(result));
                // Both LiveData fields are created whatever typeIndex is, though only one is set.
                if (owner.listLiveData == null) owner.listLiveData = new MutableLiveData();
                if (owner.monthLiveData == null) owner.monthLiveData = new MutableLiveData();
                if (result == null) {
                    result = new ArrayList<>();
                }
                if (typeIndex == 0) {
                    owner.listLiveData.setValue(result);
                } else {
                    owner.monthLiveData.setValue(result);
                }
                break;
        }

    }

    @Override
    public void onNext(Object o) {
        handleResult((List) o);
    }
}
