package com.example.simplecalculate.ui.account;

import android.app.Dialog;
import android.view.View;

import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Buttons of the history screen's dialogs. Kind 1 (fragment, anchor, dialog): "view favourites"
 * closes the menu and opens the favourites page. The (fragment, dialog, entity) form is the star
 * of a history row's dialog: the record is copied into the favourites table, then the dialog
 * closes.
 */
public final class CategoryButtonListener implements View.OnClickListener {
    public final int kind;
    public final HistoryFragment fragment;
    public final View anchor;
    public final Dialog dialog;
    public final DataBaseCalculate entity;

    public CategoryButtonListener(int kind, HistoryFragment fragment, View anchor, Dialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.anchor = anchor;
        this.dialog = dialog;
        this.entity = null;
    }

    public CategoryButtonListener(HistoryFragment fragment, Dialog dialog, DataBaseCalculate entity) {
        this.kind = 0;
        this.fragment = fragment;
        this.anchor = null;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            dialog.dismiss();
            HistoryFragment.navigateToDetail(anchor);
            return;
        }
        FavoriteHistoryData data = new FavoriteHistoryData();
        data.setExpression(entity.getCalculateExpression());
        data.setDisplayExpression(entity.getCalculateDisplay());
        data.setResult(entity.getCalculateResult());
        data.setExpressionResult(HistoryFragment.formatCalculation(entity));
        data.setTimestamp(System.currentTimeMillis());
        data.setDateTime(entity.getCalculateTime());
        DataTask task = new DataTask(fragment.viewModel.repository.dao, 2, new FavoriteHistoryData[]{data});
        fragment.disposables.add(Completable.fromCallable(task).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, Throwable::printStackTrace));
        dialog.dismiss();
    }
}
