/*
 * Handles the save button of three different dialogs, picked by selector, using the shared
 * fragment, input field, extra object and dialog. Selector 0 fills the AccountEditDialog's record
 * from its spinners, date and inputs, inserts it off the main thread, updates the stored color
 * index and tab, and closes the sheet. Selector 1 stores a six-character password as JSON once
 * both entries match. The second constructor fixes selector at 2, which falls into the default
 * branch: it writes a favorite history entry asynchronously and closes the alert dialog.
 */
package com.example.simplecalculate.ui.account;

import timber.log.Timber;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.data.PasswordRecord;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;

import app.ui.ValueHolder;
import app.consumer.ActionConsumer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import text.StringUtils;

import java.math.BigDecimal;
import java.util.Objects;

import org.angmarch.views.NiceSpinner;

/**
 * 类描述:保存按钮点击监听类
 */
public final class SaveClickListener implements View.OnClickListener {

    public final int selector;
    public final Fragment fragment;
    public final EditText input;
    public final AppCompatDialog callback;
    /**
     * Holds the TextView passed to the first constructor (a NiceSpinner for selector 0, the
     * confirmation EditText for 1) or a DataBaseCalculate from the second constructor. onClick
     * casts it by selector.
     */
    public final Object extra;

    /**
     * Used for selectors 0 and 1. The callback must be a BottomSheetDialog for 0 and an
     * AlertDialog for 1.
     */
    public SaveClickListener(Fragment fragment, EditText input, TextView extra, AppCompatDialog callback, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.input = input;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Favorite-history variant. Selector is fixed to 2, so onClick takes its default branch; extra
     * may be null.
     */
    public SaveClickListener(HistoryFragment fragment, DataBaseCalculate extra, EditText input, AlertDialog callback) {
        this.selector = 2;
        this.fragment = fragment;
        this.extra = extra;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                AccountEditDialog accountEditDialog = (AccountEditDialog) fragment;
                NiceSpinner spinner = (NiceSpinner) extra;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) callback;
                int index, value, secondIndex, firstIndex;

                // The record fields below are written before the amount is checked, so an empty
                // amount still leaves the record with the new time, remark and type.
                com.bumptech.glide.d_2.l(accountEditDialog.requireContext(), v);
                //设置创建时间
                accountEditDialog.account.setTimestamp(accountEditDialog.createdDate.getTime());
                // The same createdDate instant is stored both as milliseconds and as formatted
                // text. The remark below keeps the input only when d_2.V accepts it, and the type
                // tag is true when spinner index 1 is selected.
                accountEditDialog.account.setStringTime(StringUtils.formatTime(accountEditDialog.createdDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                //设置备注
                accountEditDialog.account.setRemark(com.bumptech.glide.d_2.V(input.getText().toString()) ? input.getText().toString() : "");
                //可设置是否是支出类型
                accountEditDialog.account.setTypeTag(spinner.getSelectedIndex() == 1);

                //可设置一级类型和二级类型
                if (spinner.getSelectedIndex() == 0) {
                    // Spinner index 0 (type tag false) gives a two-digit code of 10 plus the
                    // first-level index; for example, first index 3 gives 13.
                    firstIndex = accountEditDialog.accountTypeSpinner.getSelectedIndex();
                    value = 10 + firstIndex;
                } else {
                    firstIndex = accountEditDialog.accountTypeSpinner.getSelectedIndex();
                    // The second-level index is shifted up by one, except under first-level type
                    // 4, where it is used as is.
                    secondIndex = accountEditDialog.accountTypeSpinner.getSelectedIndex() != 4 ? (accountEditDialog.subTypeSpinner.getSelectedIndex() + 1) : (accountEditDialog.subTypeSpinner.getSelectedIndex());
                    index = firstIndex * 10;
                    // Codes are 100 + 10 × first + second. For example, first 2 with sub 0 gives
                    // 121, while first 4 with sub 0 gives 140.
                    value = 100 + index + secondIndex;
                }
                accountEditDialog.account.setTypeDetail(String.valueOf(value));
                accountEditDialog.account.setTypeDescribe(AppUtil.getCycleDescription(accountEditDialog.requireContext(), value));
                // Minus signs are stripped, so the stored amount is not negative; whether it
                // counts as expense or income comes only from the type tag.
                String money = accountEditDialog.amountInput.getText().toString().replace("-", "");
                // If d_2.V rejects the amount, only a toast appears and the dialog stays open.
                // Otherwise commas are removed and the value is stored in hundredths, so
                // "1,234.56" becomes 123456; longValue drops any further fraction, so "0.005"
                // becomes 0.
                if (!com.bumptech.glide.d_2.V(new String[]{money})) {
                    Toast.makeText(accountEditDialog.requireContext().getApplicationContext(), "金额不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    //设置金额
                    accountEditDialog.account.setMoney(new BigDecimal(money.replaceAll("[,]", "")).multiply(new BigDecimal("100")).longValue());
                    //将账单数据插入数据库表
                    Timber.tag("AccountActivity").d("插入的账单数据:%s", new Gson().toJson(accountEditDialog.account));
                    // The dialog's callback target must be the AccountsActivity whose view model
                    // owns the DAO and the config live data.
                    AccountsActivity accountsActivity = (AccountsActivity) accountEditDialog.callback.target;
                    AccountRecord[] records = {accountEditDialog.account};
                    AccountDao dao = accountsActivity.accountViewModel.repository.dao;
                    DataTask insertTask = new DataTask(dao, 0, records);
                    // The insert runs on the io scheduler and is not awaited. AccountSaveCallback
                    // with code 2 receives the outcome, while the code below continues straight
                    // away on the click thread.
                    Completable.fromCallable(insertTask).subscribeOn(Schedulers.io()).subscribe(new AccountSaveCallback(accountsActivity.accountViewModel, records, 2));
                    // The last used color index is remembered separately for expense and income in
                    // the current ConfigData value, which must be non-null here.
                    if (accountEditDialog.account.isTypeTag()) {
                        ((ConfigData) accountsActivity.accountViewModel.getConfigLiveData().getValue()).setAccountExpenseColorIndex(accountEditDialog.account.getColorIndex());
                    } else {
                        ((ConfigData) accountsActivity.accountViewModel.getConfigLiveData().getValue()).setAccountIncomeColorIndex(accountEditDialog.account.getColorIndex());
                    }
                    //判断如果收入支出和账单中收入支出不一致，则切换至对应tab
                    if (((ConfigData) accountsActivity.accountViewModel.getConfigLiveData().getValue()).isAccountTag() != accountEditDialog.account.isTypeTag()) {
                        //切换至对应tab
                        accountsActivity.accountViewModel.setAccountTag2(accountEditDialog.account.isTypeTag());
                        // The view model tag has just been set. Navigation and the bottom bar page
                        // (1 for expense, 0 for income) follow, so all three agree.
                        accountsActivity.navController.navigate(accountEditDialog.account.isTypeTag() ? R.id.fragment_expense : R.id.fragment_income);
                        accountsActivity.bottomBar.setCurrentPage(accountEditDialog.account.isTypeTag() ? 1 : 0);
                    }

                    // Reached only with a non-empty amount, so the sheet closes only after an
                    // insert has been started.
                    bottomSheetDialog.dismiss();
                }
                break;

            case 1:
                PassWordFragment passWordFragment = (PassWordFragment) fragment;
                // For selector 1, extra is the confirmation field and callback is an AlertDialog.
                EditText confirmPasswordEditText = (EditText) extra;
                AlertDialog dialog = (AlertDialog) callback;

                //1.获得输入的密码
                //2.两次输入的密码是否相同
                String password1 = input.getText().toString();
                String password2 = confirmPasswordEditText.getText().toString();
                // Both entries must match and be exactly six characters. For example, "123456"
                // twice passes, while "12345" twice, or "123456" with "123457", fails.
                if (password1.length() == confirmPasswordEditText.length() && password1.length() == 6 && password1.equals(password2)) {
                    passWordFragment.savedPassword = new PasswordRecord(password1);
                    // attemptState wraps the new record, and its payload is what gets serialized
                    // to JSON under the "password" key.
                    passWordFragment.attemptState = new ValueHolder(passWordFragment.savedPassword);
                    //将密码对象转为json格式的字符串后保存
                    PasswordShare.getInstance(passWordFragment.requireContext()).saveString("password", new Gson().toJson(passWordFragment.attemptState.payload));
                    dialog.dismiss();
                } else {
                    // On failure both fields are cleared and the dialog stays open for another
                    // try.
                    Toast.makeText(passWordFragment.requireContext().getApplicationContext(), passWordFragment.requireContext().getString(R.string.password_mismatch), Toast.LENGTH_SHORT).show();
                    input.setText("");
                    confirmPasswordEditText.setText("");
                }

                break;

            default:
                HistoryFragment historyFragment = (HistoryFragment) fragment;
                DataBaseCalculate data = (DataBaseCalculate) extra;
                AlertDialog bottomSheetDialog1 = (AlertDialog) callback;

                com.bumptech.glide.d_2.l(historyFragment.requireContext(), v);
                String describe = input.getText().toString();
                FavoriteHistoryData favoriteHistoryData = new FavoriteHistoryData();
                // Without a source row, the favorite carries only the description typed below, if
                // any.
                if (data != null) {
                    favoriteHistoryData.setDateTime(data.getCalculateTime());
                    favoriteHistoryData.setDescribe(data.getNoteStr());
                    favoriteHistoryData.setExpression(data.getCalculateExpression()); //计算式
                    favoriteHistoryData.setDisplayExpression(data.getCalculateDisplay());
                    favoriteHistoryData.setResult(data.getCalculateResult()); //计算结果

                    // The combined expression-and-result text comes from
                    // HistoryFragment.formatCalculation applied to the same row.
                    String expressionResult = HistoryFragment.formatCalculation(data);
                    favoriteHistoryData.setExpressionResult(expressionResult);
                }
                // Typed text replaces the row's note as the description; an empty input keeps the
                // note.
                if (!StringUtils.isEmpty(describe)) {
                    favoriteHistoryData.setDescribe(describe);
                }
                //异步写入收藏记录，完成后回调到当前页面
                FavoriteHistoryData[] datas = {favoriteHistoryData};
                // DataTask with code 2 writes the favorite through the history view model's DAO,
                // whereas branch 0 uses code 0 with the account DAO.
                DataTask favoriteTask = new DataTask(historyFragment.viewModel.repository.dao, 2, datas);
                Completable completable = Completable.fromCallable(favoriteTask).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // ActionConsumer with code 3 and the history fragment is called back on the main
                // thread once the write finishes.
                ActionConsumer observer = new ActionConsumer(3, historyFragment);
                Objects.requireNonNull(observer, "observer is null");
                // On a subscription failure, a NullPointerException is rethrown unchanged and
                // fatal errors are rethrown by throwIfFatal. Anything else is reported to
                // RxJavaPlugins and then rethrown as the cause of a new NullPointerException.
                try {
                    completable.observeOn(scheduler).subscribe(observer);
                } catch (NullPointerException ex) {
                    throw ex;
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(ex);
                    throw npe;
                }
                // The dialog closes right after subscribing, before the background write has
                // finished.
                bottomSheetDialog1.dismiss();
                break;
        }
    }
}
