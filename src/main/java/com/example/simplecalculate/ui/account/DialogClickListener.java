/*
 * Shared click handler for dialog buttons across several screens, where action picks the branch
 * and the loosely typed target and dialog fields are cast to whatever that branch expects. Actions
 * 0 to 2 pass one account record to a view model's saveAccount and close an AlertDialog. Actions 3
 * and 5 report a choice to a SwitchCallback and highlight it in a button array, and 4 updates a
 * display setting. Any other value runs a background task on a BMI record. A target or dialog of
 * the wrong type for the action fails with ClassCastException on click.
 */
package com.example.simplecalculate.ui.account;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.callbacks.SwitchCallback;
import app.ledger.BillAdapter;
import app.weight.data.PlaceData;
import app.weight.support.BmiOperationCallback;
import app.weight.support.BmiRecord;
import app.weight.support.AnimatorTransitionHolder;
import app.weight.support.WeightFragmentMessenger;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.DataTask;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.setting.SettingCalculateFragment;
import com.example.simplecalculate.ui.setting.SettingDisplayCallback;
import com.example.simplecalculate.ui.setting.SettingDisplayDialogListener;
import com.example.simplecalculate.ui.setting.SettingDisplayFragment;
import com.example.simplecalculate.ui.setting.SettingThemeFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;
import com.example.simplecalculate.util.AppUtil;

import java.util.List;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because its real type depends on action: a fragment, a SwitchCallback or a
     * SettingDisplayCallback.
     */
    public final Object target;
    /**
     * Index into the branch's list or button array; it must be in range for that list.
     */
    public final int position;
    /**
     * Either an AlertDialog to dismiss or a Button[] to update, depending on action.
     */
    public final Object dialog;

    public DialogClickListener(Object target, final int position, Object dialog, final int action)
    {
        this.action = action;
        this.target = target;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action) {
            case 0 -> {
                AccountListFragment f = (AccountListFragment) target;
                final int index = position;
                AlertDialog dialog = (AlertDialog) this.dialog;

                List<AccountRecord> list = (List<AccountRecord>) f.viewModel.yearSumLiveData.getValue();
                // A null list skips the save, but the dialog is still dismissed.
                if (list != null) f.viewModel.saveAccount(list.get(index));

                dialog.dismiss();
            }
            // 账目删除
            case 1 -> {
                FilterDataFragment f = (FilterDataFragment) target;
                int index = position;
                AlertDialog dialog = (AlertDialog) this.dialog;

                // The record leaves the local list before the save, so the adapter rebuilt below
                // no longer shows it; a null entry is removed without being saved.
                AccountRecord bean = (AccountRecord) f.items.remove(index);
                if (bean != null) f.viewModel.saveAccount(bean);

                // tagType 1 shows the list through primaryAdapter built by buildCountdownItemList;
                // any other value uses secondaryAdapter and buildCountdownItems.
                if (f.tagType == 1) {
                    BillAdapter adapter2 = f.primaryAdapter;
                    List<AccountRecord> entities = f.items;
                    // The adapter's whole item list is replaced, hence notifyDataSetChanged rather
                    // than a single-item removal.
                    adapter2.items = AppUtil.buildCountdownItemList(f.requireContext(), entities);
                    adapter2.notifyDataSetChanged();
                }
                else {
                    BillAdapter a = f.secondaryAdapter;
                    a.items = AppUtil.buildCountdownItems(f.requireContext(), f.items);
                    a.notifyDataSetChanged();
                }

                dialog.dismiss();
            }
            case 2 -> {
                IncomeListFragment holder = (IncomeListFragment) target;
                final int index = position;
                AlertDialog dialog = (AlertDialog) this.dialog;

                List<AccountRecord> list = (List<AccountRecord>) holder.sharedViewModel.summaryLiveData.getValue();
                if (list != null) holder.sharedViewModel.saveAccount(list.get(index));

                dialog.dismiss();
            }
            case 3 -> {
                SwitchCallback callback = (SwitchCallback) target;
                final int index = position;
                Button[] items = (Button[]) dialog;

                final int flag = SettingCalculateFragment.defaultTint;
                callback.onChoiceSelected(index);
                // Only the clicked button ends up selected: index 1 of three buttons gives false,
                // true, false.
                for (int i = 0; i < items.length; ++i) {
                    items[i].setSelected(i == index);
                }
            }
            // 显示属性
            case 4 -> {
                SettingDisplayCallback c = (SettingDisplayCallback) target;
                int select = position;
                Button[] items = (Button[]) dialog;

                final int flag = SettingDisplayFragment.defaultSize;
                SettingDisplayDialogListener d = (SettingDisplayDialogListener) c;
                // d.mode tells which display setting the dialog edits: 0 text size, 1 theme, 2
                // layout type, anything else bold type.
                switch (d.mode) {
                    case 0 -> {
                        d.fragment.textSizeIndex = select;
                        // The separator is on only when the first text size option is chosen.
                        d.fragment.separatorEnabled = select == 0;
                        d.fragment.setLabelText(d.fragment.textSizeText, select, R.array.text_size);
                        d.dialog.dismiss();
                    }
                    case 1 -> {
                        d.fragment.themeMode = select;
                        d.fragment.setLabelText(d.fragment.themeText, select, R.array.theme);
                        com.bumptech.glide.d_2.v0(d.fragment.requireContext(), d.fragment.themeMode);
                        d.dialog.dismiss();
                        // After the mode is stored, the current activity is finished and
                        // MainActivity started again, so the whole UI is rebuilt under the new
                        // mode.
                        Intent intent = new Intent(d.fragment.requireContext(), MainActivity.class);
                        d.fragment.requireActivity().finish();
                        d.fragment.startActivity(intent);
                    }
                    case 2 -> {
                        d.fragment.layoutTypeIndex = select;
                        d.fragment.setLabelText(d.fragment.layoutTypeText, select, R.array.layout_type);
                        d.dialog.dismiss();
                    }
                    default -> {
                        d.fragment.boldTypeIndex = select;
                        d.fragment.setLabelText(d.fragment.boldTypeText, select, R.array.bold_type);
                        d.dialog.dismiss();
                    }
                }
                // Runs for every mode, including after the theme branch has finished the activity.
                for (int i = 0; i < items.length; ++i) {
                    items[i].setSelected(i == select);
                }
            }
            case 5 -> {
                SwitchCallback callback = (SwitchCallback) target;
                final int index = position;
                Button[] items = (Button[]) dialog;

                final int flag = SettingThemeFragment.DEFAULT_VALUE;
                callback.onChoiceSelected(index);
                for (int i = 0; i < items.length; ++i) {
                    items[i].setSelected(i == index);
                }
            }
            // 体重对话框点击
            default -> {
                WeightChartFragment f = (WeightChartFragment) target;
                int index = position;
                AlertDialog dialog = (AlertDialog) this.dialog;

                WeightFragmentMessenger messenger = f.bmiRepository;
                BmiRecord bmi = PlaceData.toRecord((PlaceData) f.dataList.get(index));
                AnimatorTransitionHolder dao = (AnimatorTransitionHolder) messenger.source;
                // The record is wrapped in a DataTask for the source DAO and run on the io
                // scheduler. The dialog closes at once, before the task completes, and
                // BmiOperationCallback receives the outcome.
                DataTask task = new DataTask(dao, 7, bmi);
                Completable.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(new BmiOperationCallback(f, 0));

                dialog.dismiss();
            }
        }
    }
}
