/*
 * Receives the detail rows for one category during AccountViewModel2's one-by-one loading. onNext
 * stores the list in the CategoryGroup with the same name inside the income (type 0) or expense
 * (type 1) LiveData, then calls loadDailySums with index + 1 to fetch the next category. Only
 * onNext advances the chain; onError and onComplete do nothing.
 */
package com.example.simplecalculate.ui.account;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import model.CategoryGroup;

import java.util.List;

public final class CategoryUpdateCallback implements Observer {
    public final AccountViewModel2 owner;
    /**
     * Names are taken from this list by index but matched against the LiveData's current list by
     * name, not by position.
     */
    public final List<CategoryGroup> categories;
    public final int index;
    public final int type;

    public CategoryUpdateCallback(AccountViewModel2 owner, List<CategoryGroup> categories, int index, int type) {
        this.owner = owner;
        this.categories = categories;
        this.index = index;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.disposables.add(d);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError( Throwable err) {
    }

    @Override
    public void onNext(Object o) {
        List sublist = (List) o;
        // index must be valid for categories, or an IndexOutOfBoundsException is thrown before
        // anything is stored.
        String categoryName = categories.get(index).name; // 获取分类名称
        // A null or empty result leaves the groups unchanged, but the next category is still
        // requested below.
        if (sublist != null && sublist.size() != 0) {
            LiveData incomeData;
            if (type == 0 && (incomeData = owner.incomeItems) != null) {
                List current = (List) incomeData.getValue();
                if (current != null && current.size() != 0) {
                    for (CategoryGroup group : (List<CategoryGroup>) current) {
                        // Only the first group with a matching name receives the details.
                        if (group.name.equals(categoryName)) {
                            group.details = sublist;
                            break;
                        }
                    }
                    // The same list is set again to notify observers; LiveData.setValue must run
                    // on the main thread.
                    owner.incomeItems.setValue(current);
                }
            } else if (type == 1) {
                LiveData expenseData = owner.expenseItems;
                if (expenseData != null) {
                    List current = (List) expenseData.getValue();
                    if (current != null && current.size() != 0) {
                        for (CategoryGroup group : (List<CategoryGroup>) current) {
                            if (group.name.equals(categoryName)) {
                                group.details = sublist;
                                break;
                            }
                        }
                        owner.expenseItems.setValue(current);
                    }
                }
            }
        }

        // 继续加载下一个分类
        owner.loadDailySums(type, index + 1);
    }
}
