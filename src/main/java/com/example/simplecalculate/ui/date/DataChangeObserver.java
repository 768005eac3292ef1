/*
 * Receives the completion of a database change that runs as an RxJava Completable and reports the
 * result back to the fragment that started it. The type field picks the target. With 0, owner is
 * treated as DateFragment2 and payload as DateData. With any other value, they are treated as
 * FavoriteHistoryFragment and FavoriteHistoryData. onSubscribe stores the Disposable in that
 * fragment's disposables, onComplete logs the payload as JSON and redraws the adapter row at
 * position, and onError only logs.
 */
package com.example.simplecalculate.ui.date;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import com.example.simplecalculate.app.AppLogger;
import android.os.Parcelable;

import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.ui.date.data.DateData;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.google.gson.Gson;

/**
 * 数据事务订阅回调：处理数据库修改的完成状态。
 * 支持通过 type 区分日期数据与收藏历史数据。
 */
public final class DataChangeObserver implements CompletableObserver {

    public final BaseConvertFragment owner;
    /**
     * The adapter row to redraw in onComplete, so it must still index the changed item when the
     * Completable finishes.
     */
    public final int position;
    public final Parcelable payload;
    /**
     * 0 selects the date list branch and every other value selects the favorite history branch, so
     * owner and payload must match that choice or the casts throw ClassCastException.
     */
    public final int type;

    public DataChangeObserver(BaseConvertFragment owner, Parcelable payload, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final void onError(Throwable ex) {
        // A failure is only logged and printed, and the adapter row is left as it was.
        switch (type) {
            default:
                Object[] mArgs1 = new Object[0];
                AppLogger.logger.error("收藏历史数据修改失败", mArgs1);
                ex.printStackTrace();
                break;
            case 0:
                Object[] mArgs = new Object[0];
                AppLogger.logger.error("倒计时日期数据修改失败", mArgs);
                ex.printStackTrace();
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (type) {
            default: {
                FavoriteHistoryFragment ref = (FavoriteHistoryFragment) owner;
                FavoriteHistoryData obj = (FavoriteHistoryData) payload;
                int demoId = position;
                // Gson serializes the item only for the debug log, and notifyItemChanged then
                // redraws just this one row.
                Object[] mArgs = new Object[]{new Gson().toJson(obj)};
                AppLogger.logger.debug("收藏历史数据修改完成:%s", mArgs);
                ref.adapter.notifyItemChanged(demoId);
                break;
            }
            case 0: {
                DateFragment2 f = (DateFragment2) owner;
                DateData req = (DateData) payload;
                int zYears = position;
                Object[] mArgs = new Object[]{new Gson().toJson(req)};
                AppLogger.logger.debug("倒计时日期数据修改完成:%s", mArgs);
                f.dateAdapter.notifyItemChanged(zYears);
                break;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Storing the Disposable in the fragment's disposables lets the fragment dispose this
        // pending change along with its other subscriptions.
        switch (type) {
            default:
                ((FavoriteHistoryFragment) owner).disposables.add(disposable);
                break;
            case 0:
                ((DateFragment2) owner).disposables.add(disposable);
                break;
        }
    }
}
