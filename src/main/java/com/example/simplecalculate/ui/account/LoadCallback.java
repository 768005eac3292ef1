/*
 * RxJava Observer whose kind selects the target and how results are applied. Kind 0 serves
 * SummaryFragment, kind 1 serves LocationActivity, and any other kind serves LocationListFragment.
 * onSubscribe hands the Disposable to the target's container, onNext routes list results to
 * updateItems or stores a count, and onError and onComplete only log. The target and the emitted
 * data must match the kind, or the casts throw.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.view.View;

import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationListFragment;

import com.example.simplecalculate.util.AppUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据查询结果回调
 */
public final class LoadCallback implements Observer {
    public final int kind;
    public final Object target;

    public LoadCallback(int $position, Object $target) {
        this.kind = $position;
        this.target = $target;
    }

    @Override
    public void onError(Throwable throwable) {
        switch (kind) {
            case 0:
                Object[] args0 = new Object[0];
                AppLogger.logger.debug("汇总页查询详情失败", args0);
                break;
            case 1:
                Object[] args1 = new Object[0];
                AppLogger.logger.error("获取坐标数据数量出现错误", args1);
                // Only kind 1 prints the stack trace; the other kinds log just a message.
                throwable.printStackTrace();
                break;
            default:
                Object[] args2 = new Object[0];
                AppLogger.logger.error("加载查询位置数据库发生错误", args2);
        }
    }

    @Override
    public void onComplete() {
        // Kinds 0 and 1 ignore completion; only the default kind logs it.
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                Object[] args2 = new Object[0];
                AppLogger.logger.error("加载查询位置数据库完成", args2);
                break;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Each Disposable goes to the target's own container, where the target can dispose it.
        switch (kind) {
            case 0:
                ((SummaryFragment)target).disposables.add(disposable);
                break;
            case 1:
                ((LocationActivity)target).disposable.add(disposable);
                break;
            default:
                ((LocationListFragment)target).disposable.add(disposable);
        }
    }

    /**
     * 更新列表项
     * @param initialRecords 原始列表
     */
    public void updateItems(List initialRecords) {
        // Kind 1 never reaches this method from onNext; any kind other than 0 is handled as
        // LocationListFragment.
        switch (kind) {
            case 0:
                SummaryFragment fragment = (SummaryFragment)target;
                // Raw records are converted into adapter items with the fragment's context, so the
                // fragment must still be attached.
                ArrayList items = AppUtil.buildCountdownItems(fragment.requireContext(), initialRecords);
                fragment.adapter.items = items;
                fragment.adapter.notifyDataSetChanged();
                // The empty message is shown for a null or empty input list, judged on the raw
                // records rather than the built items.
                fragment.emptyText.setVisibility((initialRecords == null || initialRecords.size() <= 0) ? View.VISIBLE : View.GONE);
                break;
            default:
                LocationListFragment fragment2 = (LocationListFragment)target;
                fragment2.adapter.mItems = initialRecords;
                fragment2.adapter.notifyDataSetChanged();
                // Here emptiness is judged from the adapter's item count after the new list is
                // assigned.
                fragment2.emptyText.setVisibility(fragment2.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onNext(Object data) {
        switch (kind) {
            case 0:
                updateItems((List) data);
                break;
            case 1:
                // Kind 1 expects a Long; any other type throws ClassCastException.
                Long sn = (Long) data;
                ((LocationActivity)target).sequenceNumber = sn;
                break;
            default:
                updateItems((List) data);
        }
    }
}
