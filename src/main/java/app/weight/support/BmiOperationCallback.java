/*
 * Completable observer for BMI delete and insert jobs: kind 0 reports a delete and any other kind
 * reports an insert. Success is logged at debug level. Failure is logged at error level with a
 * stack trace, except that delete failures are logged at debug level without one. Its subscription
 * handle is added to the target fragment's disposable container.
 */
package app.weight.support;

import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;

import app.calc.ui.BaseConvertFragment;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class BmiOperationCallback implements CompletableObserver {
    public final int kind;
    public final BaseConvertFragment target;

    /**
     * The target must be a WeightChartFragment for kinds 0 and 1 and a WeightBmiFragment for any
     * other kind, or the cast in onSubscribe throws.
     */
    public BmiOperationCallback(BaseConvertFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                Object[] args = new Object[0];
                AppLogger.logger.debug("删除bmi数据失败", args);
                break;
            case 1:
                Object[] args2 = new Object[0];
                AppLogger.logger.error("插入体重bmi数据出现错误", args2);
                error.printStackTrace();
                break;
            default:
                Object[] args3 = new Object[0];
                AppLogger.logger.error("插入体重bmi数据出现错误", args3);
                error.printStackTrace();
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                Object[] args = new Object[0];
                AppLogger.logger.debug("删除bmi数据成功", args);
                break;
            case 1:
                Object[] args2 = new Object[0];
                AppLogger.logger.debug("插入体重bmi数据成功", args2);
                break;
            default:
                Object[] args3 = new Object[0];
                AppLogger.logger.debug("插入体重bmi数据成功", args3);
                break;
        }
    }

    /**
     * RxJava calls this before onComplete or onError, so the handle is stored before any result
     * arrives.
     */
    @Override
    public final void onSubscribe(Disposable handle) {
        switch (this.kind) {
            case 0:
                ((WeightChartFragment) this.target).disposables.add(handle);
                break;
            case 1:
                ((WeightChartFragment) this.target).disposables.add(handle);
                break;
            default:
                ((WeightBmiFragment) this.target).disposable.add(handle);
                break;
        }
    }
}
