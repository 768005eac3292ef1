/*
 * Observes a Completable database write for AccountViewModel2. Every subscription is added to the
 * owner's disposables. kind picks the follow-up: 0 logs an update, 1 handles a delete, and any
 * other value logs an insert. Only a completed delete triggers reloads; the other outcomes only
 * log the entity as JSON.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AccountSaveCallback implements CompletableObserver {
    public final AccountViewModel2 owner;
    public final Object entity;
    /**
     * 0 for update, 1 for delete, anything else for insert, matching the log messages.
     */
    public final int kind;

    public AccountSaveCallback(AccountViewModel2 owner, Object entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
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
            default:
                owner.disposables.add(d);
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 0:
                AppLogger.logger.debug("更新账本数据库成功%s", new Gson().toJson(entity));
                break;
            case 1:
                // 删除后重新加载年度、分类和月度统计
                owner.loadYearlySums(0);
                owner.loadYearlySums(1);
                owner.loadCategorySumsForAllTypes(owner.getAccountYear2());
                owner.loadMonthlySumsForAllTypes(owner.getAccountYear2());
                AppLogger.logger.debug("删除账本数据库成功%s", new Gson().toJson(entity));
                break;
            default:
                AppLogger.logger.debug("插入账本数据库成功%s", new Gson().toJson(entity));
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the owner is not notified and nothing is reloaded.
        switch (kind) {
            case 0:
                AppLogger.logger.debug("更新账本数据库出现错误%s", new Gson().toJson(entity));
                break;
            case 1:
                AppLogger.logger.debug("更新账本数据库出现错误%s", new Gson().toJson(entity));
                break;
            default:
                AppLogger.logger.debug("插入账本数据库出现错误%s", new Gson().toJson(entity));
                break;
        }
    }
}
