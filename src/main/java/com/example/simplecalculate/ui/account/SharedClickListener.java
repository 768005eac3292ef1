/*
 * Routes clicks from several screens through one listener: the int action picks a branch, and the
 * three Object fields are cast to the page or adapter, inputs and dialog that branch needs. Branch
 * 0 checks a password against the config page's password dialog and, when it passes, runs an
 * account-session task. Branches 1 to 3 dismiss a dialog around a history or location step, branch
 * 4 forwards a coordinate long-click, and branch 5 runs a coordinate data task. Branch 6 and the
 * default parse weight and height, compute BMI and store a record. Database work runs as RxJava
 * Completables on the io scheduler, and results go to ActionConsumer or BmiOperationCallback.
 */
package com.example.simplecalculate.ui.account;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.weight.support.BmiOperationCallback;
import app.weight.support.BmiRecord;

import app.consumer.ActionConsumer;

import com.bumptech.glide.d_2;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.data.DbSessionTask;
import com.example.simplecalculate.data.PasswordRecord;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;
import com.google.gson.Gson;

import app.coordinate.Coordinate;
import app.coordinate.DependencyGraph;




import text.TextFormatter;

import app.location.ui.LocationConvertCallback;
import app.location.ui.LocationItemAdapter;
import app.location.ui.LocationItemViewHolder;
import app.weight.support.AnimatorTransitionHolder;
import app.weight.support.WeightFragmentMessenger;




import text.StringUtils;

import java.util.Date;
import java.util.Objects;

//此类仅用于Lambda表达式
public final /* synthetic */ class SharedClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick; values 0 to 6 have their own cases, and any other value
     * takes the default weight-chart branch.
     */
    public final /* synthetic */ int action;
    /**
     * Page or adapter that created the listener; each branch casts it to its own type, so it must
     * match the action.
     */
    public final /* synthetic */ Object owner;
    /**
     * First per-branch argument, depending on action: the password EditText, a view, a history
     * record, a location callback, a coordinate, or the weight EditText.
     */
    public final /* synthetic */ Object firstArg;
    /**
     * Second per-branch argument: in branches 0 to 3 and 5 it is the AlertDialog the branch
     * dismisses, in branch 4 the view holder, and in branch 6 and the default the height EditText.
     */
    public final /* synthetic */ Object secondArg;

    // action 选择处理分支，owner 为发起的页面或适配器，firstArg、secondArg 为分支所需的参数
    public SharedClickListener(int action, Object owner, Object firstArg, Object secondArg) {
        this.action = action;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixed to action 2; the dialog is the second parameter and the record the third, the reverse
     * of the firstArg/secondArg order in the general constructor.
     */
    public SharedClickListener(HistoryFragment owner, AlertDialog secondArg, DataBaseCalculate firstArg) {
        this.action = 2;
        this.owner = owner;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Casts owner, firstArg and secondArg to the types the chosen branch expects, so a listener
     * built with mismatched arguments fails with ClassCastException only when it is clicked.
     */
    @Override
    public final void onClick(View sender) {
        // Fallback BMI used when height or weight parses to zero, which avoids dividing by a zero
        // height.
        double value = 0;
        switch (this.action) {
            case 0:
                ConfigFragment fragment = (ConfigFragment) this.owner;
                EditText passwordInput = (EditText) this.firstArg;
                AlertDialog dialog = (AlertDialog) this.secondArg;
                String password = passwordInput.getText().toString();
                AccountDao dao = null;
                // An empty field only shows a toast; the dialog stays open and the input is not
                // cleared.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(fragment.requireContext().getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // A null passwordDialog skips verification and goes straight to the account
                    // task below; otherwise a failed match splits on lockState.
                    if (fragment.passwordDialog != null && !fragment.passwordDialog.verifyPassword(password)) {
                        // A non-zero lockState shows the remaining lock minutes, vibrates for 100
                        // ms if a vibrator exists, and closes the dialog; a plain mismatch only
                        // toasts and keeps the dialog open for another try.
                        if (fragment.passwordDialog.lockState() != 0) {
                            Toast.makeText(fragment.requireContext().getApplicationContext(), TextFormatter.format(fragment.requireContext().getString(R.string.password_locked), fragment.passwordDialog.remainingLockMinutes()), Toast.LENGTH_SHORT).show();
                            Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(100L);
                            }

                            dialog.dismiss();
                        } else {
                            Toast.makeText(fragment.requireContext().getApplicationContext(), fragment.requireContext().getString(R.string.password_not_match), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Passed or unchecked password: DbSessionTask runs with the account DAO on
                        // the io scheduler, and completion is delivered on the main thread to
                        // ActionConsumer with action 0 and this fragment.
                        dao = fragment.viewModel.repository.accountDao;
                        Completable va = Completable.fromCallable(new DbSessionTask(dao)).subscribeOn(Schedulers.io());
                        Scheduler scheduler = AndroidSchedulers.mainThread();

                        ActionConsumer callback = new ActionConsumer(0, fragment);
                        Objects.requireNonNull(callback, "observer is null");

                        // Same wrapping RxJava's subscribe uses: an NPE passes through, fatal
                        // errors are rethrown by throwIfFatal, and any other throwable is reported
                        // to RxJavaPlugins and rethrown inside an NPE, since onClick cannot throw
                        // checked exceptions.
                        try {
                            va.observeOn(scheduler).subscribe(callback);
                        } catch (NullPointerException nullPointerException) {
                            throw nullPointerException;
                        } catch (Throwable error) {
                            Throwable throwable = error;
                            Exceptions.throwIfFatal(error);
                            RxJavaPlugins.onError(throwable);
                            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            npe.initCause(throwable);
                            throw npe;
                        }

                        // Dismissed right after subscribing, without waiting for the task to
                        // complete.
                        dialog.dismiss();
                    }

                    // Runs after every non-empty attempt, whether it matched, failed or hit the
                    // lock: the field is cleared, and any PasswordRecord payload of the dialog is
                    // serialized with Gson and saved under the key "password" in PasswordShare.
                    passwordInput.setText("");
                    if (fragment.passwordDialog != null && (PasswordRecord) fragment.passwordDialog.payload != null) {
                        String passwordData = new Gson().toJson((PasswordRecord) fragment.passwordDialog.payload);
                        PasswordShare.getInstance(fragment.requireContext()).saveString("password", passwordData);
                    }
                }
                break;
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) this.owner;
                View view = (View) this.firstArg;
                AlertDialog dialog1 = (AlertDialog) this.secondArg;

                // Navigation uses the static helper with the clicked view, and the dialog closes
                // afterwards.
                HistoryFragment.navigateToDetail(view);
                dialog1.dismiss();
                break;
            case 2:
                historyFragment = (HistoryFragment) this.owner;
                AlertDialog dialog2 = (AlertDialog) this.secondArg;
                DataBaseCalculate record = (DataBaseCalculate) this.firstArg; // 选中的记录

                // Closed before showSaveNoteDialog, so the note dialog does not open on top of
                // this one.
                dialog2.dismiss(); // 关闭当前对话框
                historyFragment.showSaveNoteDialog(record);
                break;
            case 3:
                LocationActivity activity = (LocationActivity) this.owner;
                LocationConvertCallback locationHolder = (LocationConvertCallback) this.firstArg;
                AlertDialog dialog3 = (AlertDialog) this.secondArg;
                // Clears keepLocating before stopLocating. It then shows the activity's current
                // coordinate and the conversion of the fragment's input coordinates, and closes
                // the dialog last.
                activity.keepLocating = false;
                Coordinate currentLocation = activity.currentLocation;
                locationHolder.mFragment.showCoords(currentLocation);
                locationHolder.mFragment.showConvertedCoords(locationHolder.mFragment.getInputCoords());
                activity.stopLocating();
                dialog3.dismiss();
                break;
            case 4:
                LocationItemAdapter adapter = (LocationItemAdapter) this.owner;
                Coordinate coord1 = (Coordinate) this.firstArg;
                LocationItemViewHolder locationViewHolder1 = (LocationItemViewHolder) this.secondArg;

                // mSecondaryTag is cast to the item action listener, which receives the
                // long-clicked coordinate.
                app.location.ui.ItemActionListener locationItem = (app.location.ui.ItemActionListener) adapter.mSecondaryTag;
                locationViewHolder1.getBindingAdapterPosition();
                locationItem.onItemLongClick(coord1);
                break;
            case 5:
                LocationListFragment locationListFragment = (LocationListFragment) this.owner;
                Coordinate selectedCoordinate = (Coordinate) this.firstArg; // 选中的坐标
                AlertDialog dialog4 = (AlertDialog) this.secondArg;         // 传入的弹窗

                DependencyGraph repositorysave = locationListFragment.coordinateStore.dao;
                // DataTask with code 5 and the selected coordinate runs on the io scheduler. With
                // no observeOn, ActionConsumer action 5 is notified on that io thread, and the
                // dialog is dismissed without waiting.
                DataTask locationTask = new DataTask(repositorysave, 5, selectedCoordinate);
                Completable.fromCallable(locationTask).subscribeOn(Schedulers.io()).subscribe(new ActionConsumer(5, locationListFragment));
                dialog4.dismiss();
                break;
            case 6: {
                WeightBmiFragment bmiFragment = (WeightBmiFragment) this.owner;
                EditText weight = (EditText) this.firstArg;
                EditText height = (EditText) this.secondArg;
                // Called with the clicked view before validation, so it runs even when the input
                // is then rejected.
                d_2.l(bmiFragment.requireContext(), sender);
                // An empty weight or height shows the input-empty toast and returns, leaving the
                // dialog open.
                if (weight.getText().toString().isEmpty() || height.getText().toString().isEmpty()) {
                    Toast.makeText(bmiFragment.requireContext().getApplicationContext(), bmiFragment.getString(R.string.input_value_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // 1. 获取输入值
                String userName = bmiFragment.tag;
                String heightS = height.getText().toString();
                // Text that is not a number is rejected with the same toast as an empty field.
                double heightD;
                double weightD;
                try {
                    heightD = Double.parseDouble(heightS);
                    weightD = Double.parseDouble(weight.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(bmiFragment.requireContext().getApplicationContext(), bmiFragment.getString(R.string.input_value_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // 2. 计算 BMI（身高以厘米计）
                double bmi = heightD == 0 || weightD == 0 ? value : weightD / (heightD * heightD) * 10000;

                // 3. 生成时间戳
                long timeMillis = System.currentTimeMillis();
                // timestamp keeps epoch milliseconds while datetime holds the formatted text; they
                // come from two separate clock reads, so they may differ slightly.
                String formattedTime = StringUtils.formatTime((new Date()).getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

                // 4. 判定状态
                String status = WeightBmiFragment.categoryLabel(bmiFragment.requireContext(), WeightBmiFragment.classifyBmi(bmi));

                // 5. 组装并存储数据

                BmiRecord newRecord = new BmiRecord();
                // id is left at 0L, and height and weight are stored as parsed, in cm and kg.
                newRecord.id = 0L;
                newRecord.userName = userName;
                newRecord.timestamp = timeMillis;
                newRecord.datetime = formattedTime;
                newRecord.height = heightD;
                newRecord.weight = weightD;
                newRecord.bmi = bmi;
                newRecord.status = status;

                BmiRecord oneBmi = newRecord;

                // The record is wrapped in a one-element array and saved by DataTask code 6 on the
                // io scheduler; BmiOperationCallback gets this fragment with code 2, while the
                // chart branch passes 1.
                WeightFragmentMessenger bmiRepository = bmiFragment.converter;
                BmiRecord[] records = {oneBmi};
                AnimatorTransitionHolder bmiDao = (AnimatorTransitionHolder) bmiRepository.source;
                DataTask bmiTask = new DataTask(bmiDao, 6, records);
                Completable.fromCallable(bmiTask).subscribeOn(Schedulers.io()).subscribe(new BmiOperationCallback(bmiFragment, 2));

                // 6. 关闭弹窗
                bmiFragment.dialog.dismiss();
                break;
            }
            // Same steps as branch 6 for a WeightChartFragment: same parsing, formula, label and
            // DataTask code 6. It differs in taking the name from userName, saving through
            // bmiRepository and passing code 1 to BmiOperationCallback.
            default: {
                WeightChartFragment chartFragment = (WeightChartFragment) this.owner;
                EditText kgEt = (EditText) this.firstArg;
                EditText cmEt = (EditText) this.secondArg;
                d_2.l(chartFragment.requireContext(), sender);
                if (kgEt.getText().toString().isEmpty() || cmEt.getText().toString().isEmpty()) {
                    Toast.makeText(chartFragment.requireContext().getApplicationContext(), chartFragment.getString(R.string.input_value_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // 1. 获取输入值
                String name = chartFragment.userName;
                String cmStr = cmEt.getText().toString();
                double cmValue;
                double kgValue;
                try {
                    // Non-numeric text is rejected with the input-empty toast, as in branch 6, and
                    // the dialog stays open.
                    cmValue = Double.parseDouble(cmStr);
                    kgValue = Double.parseDouble(kgEt.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(chartFragment.requireContext().getApplicationContext(), chartFragment.getString(R.string.input_value_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // 2. 计算 BMI（身高以厘米计）
                double bmi = cmValue == 0 || kgValue == 0 ? value : kgValue / (cmValue * cmValue) * 10000;

                // 3. 生成时间戳
                long timeMillis = System.currentTimeMillis();
                String formattedTime = StringUtils.formatTime((new Date()).getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

                // 4. 判定状态
                String status = WeightBmiFragment.categoryLabel(chartFragment.requireContext(), WeightBmiFragment.classifyBmi(bmi));

                // 5. 组装并存储数据

                BmiRecord newRecord = new BmiRecord();
                newRecord.id = 0L;
                newRecord.userName = name;
                newRecord.timestamp = timeMillis;
                newRecord.datetime = formattedTime;
                newRecord.height = cmValue;
                newRecord.weight = kgValue;
                newRecord.bmi = bmi;
                newRecord.status = status;

                BmiRecord oneBmi = newRecord;

                WeightFragmentMessenger chartRepository = chartFragment.bmiRepository;
                BmiRecord[] records = {oneBmi};
                AnimatorTransitionHolder chartDao = (AnimatorTransitionHolder) chartRepository.source;
                DataTask chartTask = new DataTask(chartDao, 6, records);
                Completable.fromCallable(chartTask).subscribeOn(Schedulers.io()).subscribe(new BmiOperationCallback(chartFragment, 1));

                // 6. 关闭弹窗
                chartFragment.dialog.dismiss();
            }
        }
    }
}
