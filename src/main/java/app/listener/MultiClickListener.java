/*
 * Acts as one shared click handler whose behaviour is picked by an integer kind fixed at
 * construction, with two untyped references, target and extra, that each branch casts to the types
 * it needs. onClick switches on kind: values 0 to 26 each have their own branch, and any other
 * value falls to the default, which toggles a sound icon on a ThemeFragment. Most branches do one
 * of these: forward the clicked row's adapter position to a listener, dismiss a dialog after an
 * action, or change fields on the owning fragment or activity and then navigate. The two menu
 * branches also update shared settings in AppSettings before opening a menu entry. The caller must
 * pair kind with matching target and extra objects, because a mismatch only throws
 * ClassCastException when the view is clicked.
 */
package app.listener;


import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.app.AppLogger;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.FeedbackData;
import com.example.simplecalculate.data.LabelTotal;
import com.example.simplecalculate.ui.account.AccountEditDialog;
import com.example.simplecalculate.ui.account.AccountFragment;
import com.example.simplecalculate.ui.account.ConditionController;
import com.example.simplecalculate.ui.account.AccountHolder;

import com.example.simplecalculate.ui.account.AccountViewModel;
import com.example.simplecalculate.ui.account.DetailFragment;
import com.example.simplecalculate.ui.account.FragmentHolder;
import com.example.simplecalculate.ui.account.PassWordFragment;
import com.example.simplecalculate.ui.account.ResultViewBinder;
import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.WebActivity;
import com.example.simplecalculate.ui.date.AddCountdownDialog;
import com.example.simplecalculate.ui.date.CountdownAdapter;
import com.example.simplecalculate.ui.date.CountdownPresenter;
import com.example.simplecalculate.ui.date.CountdownViewHolder;
import com.example.simplecalculate.ui.date.DateCountdownFragment;
import com.example.simplecalculate.ui.feedback.FeedbackCallback;
import com.example.simplecalculate.ui.feedback.FeedbackFragment;
import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.example.simplecalculate.ui.setting.MenuAdapter;
import com.example.simplecalculate.ui.setting.MenuViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.litepal.LitePal;

import text.StringUtils;
import app.menu2.MenuItemHelper;
import com.example.simplecalculate.ui.date.ItemActionListener;
import app.coordinate.Coordinate;
import app.location.ui.LocationItemAdapter;
import app.location.ui.LocationItemViewHolder;
import expression.ExpressionFormatter;
import app.history.dialog.CalcEntry;
import app.history.dialog.HistoryAdapter;
import records.HistoryListAdapter;

import history.HistoryViewHolder;
import app.history.dialog.ScrollToEndRunnable;
import app.history.dialog.StatisticsDialogFragment;
import app.ledger.BillAdapter;
import app.ledger.BillViewHolder;
import app.ledger.BillHeaderHolder;
import app.ledger.ListItemHolder;
import app.ledger.OnItemActionListener;
import app.ledger.ReportSummary;
import app.ledger.SummaryAdapter;
import app.menu.MenuDataFactory;
import menulist.ListUtils;
import menulist.MenuItemHolder;
import menulist.MenuListAdapter;
import o1.FunAdapter;
import app.network.FeedbackSender;
import app.calc.ui.OptionPickListener;
import app.calc.ui.SpeedCalPickerListener;
import app.calc.ui.UnitOption;
import app.calc.ui.UnitPickerDialogFragment;
import app.calc.ui.UnitPickerFragment;
import app.callbacks.DispatchCallback;
import app.income.IncomeItemHolder;
import totals.TotalsData;
import model.CategoryGroup;
import totals.TotalsItemHolder;
import ui.ThemeFragment;

/**
 * 通过kind标识确定类型。
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is final, so one listener instance keeps one behaviour for
     * its whole life.
     */
    public final int kind;
    /**
     * The object the branch acts on, usually an adapter, fragment or activity; each branch casts
     * it to its own type, so a wrong pairing with kind fails only at click time.
     */
    public final Object target;
    /**
     * Second object for the branch, most often the view holder of the clicked row or the dialog to
     * dismiss; in kinds 14 and 21 it is an EditText to read, and in kind 17 and the default it is
     * the Button whose icon is swapped.
     */
    public final Object extra;
    /**
     * Takes target first and kind second, which is not the order of the field declarations, so
     * call sites must follow this parameter order.
     */
    public MultiClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Runs the branch for kind; every case ends in break or an early return, so one branch runs
     * per click, and the view argument is used only by branches that pass it to a listener, to
     * d_2.l or to a NavController lookup.
     */
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
        // Scrolls the unit list to the tapped row and applies that row's category; the picker
        // fragment is reached through the DispatchCallback stored in the adapter's tag.
        case 0: { UnitListAdapter unitListAdapter = (UnitListAdapter) this.target;
            RecyclerView.ViewHolder viewHolder = (ImageViewHolder) this.extra;
            DispatchCallback selectionCallback = (DispatchCallback) unitListAdapter.tag;
            // getBindingAdapterPosition is read at click time, so the index reflects the row's
            // current place in the adapter rather than the place it had when it was bound.
            int position = viewHolder.getBindingAdapterPosition();
            UnitPickerFragment pickerFragment = (UnitPickerFragment) selectionCallback.target;
            pickerFragment.unitList.smoothScrollToPosition(position);
            pickerFragment.applyCategory(position);
            break;
        }
        // Calls d_2.l with the dialog's context and the clicked view, then closes the bottom
        // sheet; kinds 3, 11 and 19 follow the same pattern with other hosts.
        case 1: { AccountEditDialog accountEditDialog = (AccountEditDialog) this.target;
            BottomSheetDialog alertDialog = (BottomSheetDialog) this.extra;
            int index = AccountEditDialog.DEFAULT_INDEX;
            d_2.l(accountEditDialog.requireContext(), view);
            alertDialog.dismiss();
            break;
        }
        // Saves the fragment's account when there is one, then closes the dialog and leaves the
        // detail screen by popping the back stack; a null account only skips the save.
        case 2: { DetailFragment detailFragment = (DetailFragment) this.target;
            AlertDialog alertDialog = (AlertDialog) this.extra;
            if (null != detailFragment.account) {
                detailFragment.viewModel.saveAccount(detailFragment.account);
            }
            alertDialog.dismiss();
            // The NavController is looked up from the fragment's own view, so requireView needs
            // that view to still exist when the click arrives.
            NavController nav = Navigation.findNavController(detailFragment.requireView());
            nav.popBackStack();
            break;
        }
        // Same pattern as kind 1, but the hosting activity is also finished after the dialog is
        // dismissed.
        case 3: { PassWordFragment passWordFragment = (PassWordFragment) this.target;
            AlertDialog alertDialog = (AlertDialog) this.extra;
            int flag = 0;
            d_2.l(passWordFragment.requireContext(), view);
            alertDialog.dismiss();
            passWordFragment.requireActivity().finish();
            break;
        }
        // Opens the filtered list for the tapped label: the label becomes the condition in the
        // controller's config, setAccountTag2 gets true, and the controller's class name goes to
        // the destination in the bundle.
        case 4: { UnitListAdapter unitListAdapter = (UnitListAdapter) this.target;
            RecyclerView.ViewHolder holder = (BillHeaderHolder) this.extra;
            int index = holder.getBindingAdapterPosition();
            List<?> list = unitListAdapter.items;
            // A null or empty item list makes the click do nothing.
            if (null != list && list.size() > 0) {
                LabelTotal labelTotal = (LabelTotal) list.get(index);
                AccountHolder accountHolder = (AccountHolder) unitListAdapter.tag;
                String condition = labelTotal.label;
                ConditionController accountFragment = accountHolder.controller;
                ((ConfigData) accountFragment.viewModel.getConfigLiveData().getValue()).setCondition(condition);
                accountFragment.viewModel.setAccountTag2(true);
                Bundle bundle = new Bundle();
                bundle.putString("fragment", StringUtils.className(accountFragment));
                // findNavController walks up from the clicked view and throws
                // IllegalStateException if it finds no NavController; kind 7 navigates to the same
                // destination id with the same bundle key.
                Navigation.findNavController(view).navigate(2131297636, bundle);
            }
            break;
        }
        // Forwards the row's binding position and the clicked view to the adapter's listenerA,
        // which must be an OnItemActionListener.
        case 5: { BillAdapter billAdapter = (BillAdapter) this.target;
            RecyclerView.ViewHolder holder = (BillViewHolder) this.extra;
            int index = holder.getBindingAdapterPosition();
            ((OnItemActionListener) billAdapter.listenerA).onItemAction(index, view);
            break;
        }
        // Expands or collapses a group row: the icon follows the state before the toggle, the
        // nested list's visibility is flipped, and the new state is stored per month in the budget
        // view model's monthChecked flags.
        case 6: { SummaryAdapter summaryAdapter = (SummaryAdapter) this.target;
            ListItemHolder holder = (ListItemHolder) this.extra;
            boolean visible = (holder.recyclerView.getVisibility() == View.VISIBLE);
            ImageView imageView = holder.iconView;
            // A visible list gets the open icon at the moment it is hidden, and a hidden list gets
            // the close icon as it is shown.
            Drawable drawable = visible ?
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_point_open)
                    : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_point_close);
            imageView.setImageDrawable(drawable);
            holder.recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
            // The layout position is lowered by one when indexing categories, so layout position 1
            // maps to categories index 0.
            int adapterPosition = holder.getLayoutPosition();
            AccountHolder callback = (AccountHolder) summaryAdapter.host;
            TotalsData summary = (ReportSummary) summaryAdapter.data;
            String time;
            // Without summary data the name is empty, and the dash check below then skips the
            // month update.
            if (null != summary && null != summary.categories) {
                time = ((CategoryGroup) summary.categories.get(adapterPosition - 1)).name;
            } else {
                time = "";
            }
            // Visibility is read again after the flip, so visible now holds the new state that
            // gets stored.
            visible = holder.recyclerView.getVisibility() == View.VISIBLE;
            ConditionController accountFragment = callback.controller;
            // the month follows the "-" in the item's date
            if (time.indexOf("-") > 0) {
                // The text after the first dash is parsed as a one-based month: for a name such as
                // abc-05 this gives 5 - 1 = 4; a non-numeric tail makes parseInt throw
                // NumberFormatException.
                int month = Integer.parseInt(time.substring(time.indexOf("-") + 1)) - 1;
                AccountViewModel viewModel = accountFragment.budgetViewModel;
                // monthChecked is created lazily with twelve FALSE entries, one per month, the
                // first time a group is toggled.
                if (null == viewModel.monthChecked) {
                    viewModel.monthChecked = new MutableLiveData<>();
                    Boolean[] initial = new Boolean[12];
                    Arrays.fill(initial, Boolean.FALSE);
                    viewModel.monthChecked.setValue(initial);
                }
                Boolean[] states = (Boolean[]) viewModel.monthChecked.getValue();
                Objects.requireNonNull(states);
                states[month] = visible;
            }
            break;
        }
        // Same flow as kind 4, but reached through a FragmentHolder: the tapped label sets the
        // condition on the year model's config, setAccountTag2 gets false instead of true, and the
        // same destination id is opened.
        case 7: { UnitListAdapter unitListAdapter = (UnitListAdapter) this.target;
            RecyclerView.ViewHolder holder = (IncomeItemHolder) this.extra;
            int index = holder.getBindingAdapterPosition();
            List<?> list = unitListAdapter.items;
            if (null != list && list.size() > 0) {
                String condition = ((LabelTotal) list.get(index)).label;
                FragmentHolder fragmentHolder = (FragmentHolder) unitListAdapter.tag;
                AccountFragment totalFragment = fragmentHolder.fragment;
                AppLogger.logger.log("当前点击的日期%s", condition);
                ((ConfigData) totalFragment.yearModel.getConfigLiveData().getValue()).setCondition(condition);
                totalFragment.yearModel.setAccountTag2(false);
                Bundle bundle = new Bundle();
                bundle.putString("fragment", StringUtils.className(totalFragment));
                Navigation.findNavController(view).navigate(2131297636, bundle);
            }
            break;
        }
        // Same expand-and-collapse flow as kind 6, with the state stored in the account model of
        // the AccountFragment reached through a FragmentHolder.
        case 8: { SummaryAdapter summaryAdapter = (SummaryAdapter) this.target;
            TotalsItemHolder holder = (TotalsItemHolder) this.extra;
            boolean visible = (holder.recyclerView.getVisibility() == View.VISIBLE);
            ImageView imageView = holder.iconView;
            Drawable drawable = visible ?
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_point_open)
                    : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_point_close);
            imageView.setImageDrawable(drawable);
            holder.recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
            int adapterPosition = holder.getLayoutPosition();
            FragmentHolder callback = (FragmentHolder) summaryAdapter.host;
            TotalsData summary = summaryAdapter.data;
            String time;
            if (null != summary && null != summary.categories) {
                time = ((CategoryGroup) summary.categories.get(adapterPosition - 1)).name;
            } else {
                time = "";
            }
            visible = holder.recyclerView.getVisibility() == View.VISIBLE;
            AccountFragment totalFragment = callback.fragment;
            // the month follows the "-" in the item's date
            if (time.indexOf("-") > 0) {
                int month = Integer.parseInt(time.substring(time.indexOf("-") + 1)) - 1;
                AccountViewModel viewModel = totalFragment.accountModel;
                // A month index outside 0 to 11 leaves monthChecked untouched, so a tail of 00 or
                // 13 is ignored rather than indexing past the twelve flags.
                if (month >= 0 && month < 12) {
                    if (null == viewModel.monthChecked) {
                        viewModel.monthChecked = new MutableLiveData<>();
                        Boolean[] initial = new Boolean[12];
                        Arrays.fill(initial, Boolean.FALSE);
                        viewModel.monthChecked.setValue(initial);
                    }
                    Boolean[] states = (Boolean[]) viewModel.monthChecked.getValue();
                    Objects.requireNonNull(states);
                    states[month] = visible;
                }
            }
            break;
        }
        // Picks an action from the app's package name: a match on the first fixed name calls d_2.R
        // at once; otherwise d_2.R runs only when d_2.O returns true for the checked package, and
        // in any other case a toast is shown. The dialog is dismissed in all three cases.
        case 9: { AboutActivity aboutActivity = (AboutActivity) this.target;
            AlertDialog alertDialog = (AlertDialog) this.extra;
            int flag = 0;
            AppLogger.logger.log("包名：%s", aboutActivity.getPackageName());
            if ("com.example.calculate".equals(aboutActivity.getPackageName())) {
                d_2.R(aboutActivity, aboutActivity.getPackageName(), d_2.L(aboutActivity.getApplicationContext()) ? "com.huawei.appmarket" : "");
            } else if (d_2.O(aboutActivity.getApplicationContext(), "com.tencent.android.qqdownloader")) {
                // In the second path, the third argument passed to d_2.R depends on whether the
                // package name equals a second fixed name.
                String packageName = "com.example.simplecalculate".equals(aboutActivity.getPackageName())
                        ? "com.tencent.android.qqdownloader"
                        : "com.huawei.appmarket";
                d_2.R(aboutActivity, aboutActivity.getPackageName(), packageName);
            } else {
                Toast.makeText(aboutActivity, "请安装腾讯应用宝", Toast.LENGTH_SHORT).show();
            }
            alertDialog.dismiss();
            break;
        }
        // Opens WebActivity with the help title under the key title and one of two bundled asset
        // pages under the key url, chosen by d_2.L on the application, then dismisses the dialog.
        case 10: { MainActivity mainActivity = (MainActivity) this.target;
            android.app.AlertDialog alertDialog = (android.app.AlertDialog) this.extra;
            int flag = MainActivity.INITIAL_STATE;
            Intent intent = new Intent(mainActivity, WebActivity.class);
            intent.putExtra("title", mainActivity.getString(R.string.title_help));
            String url = d_2.L(mainActivity.getApplication())
                    ? "file:///android_asset/helpCN.html#3-分数运算"
                    : "file:///android_asset/helpEn.html";
            intent.putExtra("url", url);
            mainActivity.startActivity(intent);
            alertDialog.dismiss();
            break;
        }
        // Same pattern as kind 1, using the countdown dialog's context.
        case 11: { AddCountdownDialog addCountdownDialog = (AddCountdownDialog) this.target;
            BottomSheetDialog alertDialog = (BottomSheetDialog) this.extra;
            int index = 0;
            d_2.l(addCountdownDialog.requireContext(), view);
            alertDialog.dismiss();
            break;
        }
        // Forwards the row position and the clicked view to the adapter's item listener.
        case 12: { CountdownAdapter countdownAdapter = (CountdownAdapter) this.target;
            CountdownViewHolder holder = (CountdownViewHolder) this.extra;
            int adapterPosition = holder.getBindingAdapterPosition();
            countdownAdapter.listener.onItemAction(adapterPosition, view);
            break;
        }
        // Hides or deletes the card at the fragment's stored index, then closes the dialog and
        // pops back.
        case 13: { DateCountdownFragment countdownFragment = (DateCountdownFragment) this.target;
            AlertDialog alertDialog = (AlertDialog) this.extra;
            CountdownPresenter presenter = countdownFragment.viewModel;
            int index = countdownFragment.index;
            // The index must lie between 0 and the list size minus one; with a null list or an
            // index such as -1 nothing changes, but the dialog still closes and navigation still
            // pops.
            if (null != presenter.getList().getValue() && index >= 0
                    && index < (null != presenter.getList().getValue()
                    ? ((List<?>) presenter.getList().getValue()).size() : 0)) {
                CountdownData card = (CountdownData) ((List<?>) presenter.getList()
                        .getValue()).get(index);
                // Type 0 cards are only marked hidden and stay in the list; any other type is
                // removed in place, so later indexes shift down by one.
                if (card.getType() == 0) {
                    card.setHidden(true);
                } else {
                    ((List<?>) presenter.getList().getValue()).remove(index);
                }
            }
            alertDialog.dismiss();
            NavController navController = Navigation.findNavController(countdownFragment.requireView());
            navController.popBackStack();
            break;
        }
        // Validates and sends feedback: a contact is required and checked, the message is
        // filtered, a recent operation log may be attached, and a submission counter decides
        // whether the network call is made.
        case 14: { FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
            EditText editText = (EditText) this.extra;
            int flag = FeedbackFragment.zero;
            d_2.l(feedbackFragment.requireContext(), view);
            FeedbackData deviceInfo = feedbackFragment.mFeedbackData;
            // The timestamp is formatted in UTC with millisecond precision, whatever the device
            // time zone is.
            Date date = new Date();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            deviceInfo.timestamp = format.format(date);
            String contact = feedbackFragment.mContactTv.getText().toString();
            // When d_2.V returns false for the contact, only the contact_input toast at the bottom
            // is shown and nothing else runs.
            if (d_2.V(contact)) {
                // The one fixed address compared here is refused with a toast, and nothing is
                // sent.
                if (contact.equals("feedback@support.example")) {
                    Toast.makeText(feedbackFragment.requireContext()
                                    .getApplicationContext(),
                            "必须用自己的邮箱", Toast.LENGTH_LONG).show();
                } else {
                    // The result of d_2.L chooses the rules: when true, an 11-character contact
                    // matching the prefix-plus-eight-digits pattern or any contact matching the
                    // e-mail pattern is accepted; when false, only the e-mail pattern is accepted.
                    if (d_2.L(feedbackFragment.requireContext())) {
                        String regExp = "^((13[0-9])|(14[0|5679])|(15[0-3])|(15[5-9])|(16[6|7])|(17[2|35678])|(18[0-9])|(19[1|89]))\\d{8}$";
                        if ((contact.length() == 11 && contact.matches(regExp)) || Pattern
                                .compile("^\\w+((-\\w+)|(\\.\\w+))*@\\w+(\\.\\w{2,3}){1,3}$").matcher(contact).matches()) {
                            // An accepted contact is stored both on the feedback data and in
                            // mHashMap under the key contact; a rejected one shows a toast and
                            // returns at once.
                            deviceInfo.contact = contact;
                            feedbackFragment.mHashMap.put("contact", contact);
                        } else {
                            Toast.makeText(feedbackFragment.requireContext()
                                    .getApplicationContext(), R.string.contact_val, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@\\w+(\\.\\w{2,3}){1,3}$").matcher(contact).matches()) {
                            deviceInfo.contact = contact;
                            feedbackFragment.mHashMap.put("contact", contact);
                        } else {
                            Toast.makeText(feedbackFragment.requireContext()
                                            .getApplicationContext(), "Email address is incorrect",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The message is checked only after the contact passes, so an empty message
                    // with a bad contact shows only the contact error.
                    String message = editText.getText().toString();
                    if (d_2.V(message)) {
                        // If filterSensitiveWords changes the message, mSubmitCount rises by 3, so
                        // a count of 1 becomes 4 and trips the limit below, while a count of 0
                        // becomes 3 and still sends.
                        String message1 = FeedbackFragment.filterSensitiveWords(message);
                        // Device details from getDeviceInfo are appended to the filtered text, not
                        // to the original.
                        deviceInfo.message = message1 + FeedbackFragment.getDeviceInfo(feedbackFragment.requireContext());
                        if (!message.equals(message1)) {
                            feedbackFragment.mSubmitCount = feedbackFragment.mSubmitCount + 3;
                        }
                        int num = feedbackFragment.mDataBaseCalculateList.size();
                        // The operation log is attached only when records exist and the checkbox
                        // is ticked; otherwise operatorLog is set to an empty string, so a log
                        // from an earlier attempt on the same object is not reused.
                        if (num > 0 && feedbackFragment.checkBox.isChecked()) {
                            int maxSize = 20;
                            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                            List<?> records = feedbackFragment.mDataBaseCalculateList;
                            // Only the last 20 records are serialized: with 25 records, subList(5,
                            // 25) keeps indexes 5 to 24. HTML escaping is off, so characters such
                            // as < and = stay literal in the JSON.
                            if (records.size() > maxSize) {
                                records = records
                                        .subList(records.size() - maxSize, records.size());
                            }
                            String json = gson.toJson(records);
                            deviceInfo.operatorLog = null != json ? json : "";
                        } else {
                            deviceInfo.operatorLog = "";
                        }
                        // Above 3 the device vibrates for 100 ms when a vibrator exists, a
                        // submit_too_much toast is shown, and the send is skipped.
                        if (feedbackFragment.mSubmitCount > 3) {
                            Vibrator vibrator = (Vibrator) feedbackFragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                            if (null != vibrator) {
                                vibrator.vibrate(100L);
                            }
                            Toast.makeText(feedbackFragment.requireContext().getApplicationContext(), R.string.submit_too_much, Toast.LENGTH_SHORT).show();
                        } else {
                            feedbackFragment.progressbar.setVisibility(View.VISIBLE);
                            Context appContext = feedbackFragment.requireContext();
                            // data is the same mFeedbackData object as deviceInfo, so every field
                            // set above is part of what is sent.
                            FeedbackData data = feedbackFragment.mFeedbackData;
                            // The FeedbackSender is built from the value d_2.t returns for
                            // parameter7 and is sent with the value for parameter6; the
                            // FeedbackCallback is assigned before sendFeedback is called.
                            String action = d_2.t(appContext, "parameter7");
                            FeedbackSender sender = new FeedbackSender(action);
                            sender.callback = new FeedbackCallback(feedbackFragment, appContext);
                            AppLogger.logger.log("打印Post请求参数：%s", new Gson().toJson(data));
                            sender.sendFeedback(data, d_2.t(feedbackFragment.requireContext(), "parameter6"));
                        }
                    } else {
                        Toast.makeText(feedbackFragment.requireContext()
                                .getApplicationContext(), R.string.empty_input, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(feedbackFragment.requireContext()
                                .getApplicationContext(), R.string.contact_input,
                        Toast.LENGTH_SHORT).show();
            }
            break;
        }
        // Handles taps in the extended menu list, whose rows start at visible menu item 12.
        case 15: { FunAdapter moreFunAdapter = (FunAdapter) this.target;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.extra;
            // the first twelve menu items are not part of this list
            int topZeroPosition = 12;
            // Adding 12 maps row 0 to visible item 12 and row 3 to item 15 in the filtered list
            // returned by MenuListAdapter.visible.
            int adapterPosition = holder.getBindingAdapterPosition() + topZeroPosition;
            MenuData data = MenuListAdapter.visible(moreFunAdapter.items).get(adapterPosition);
            if (null != data) {
                MoreFunListFragment moreFunFragment = (MoreFunListFragment) moreFunAdapter.host.fragment;
                AppLogger.logger.log("%s_更多菜单界面---执行点击:%s", data.getNavigateResId(), data.getFunCode().name());
                // Labeled block: a plain break inside the switch falls through to the calculator
                // reset after the switch, break openMenu skips that reset and goes straight to
                // MenuItemHelper, and return skips navigation entirely.
                openMenu:
                {
                    switch (data.getFunCode()) {
                        case FRACTION_CAL: {
                            Context context = moreFunFragment.requireContext();
                            // autoHeight toggles here: at 2 it drops to 1 and a toast is shown;
                            // any other value is raised to 2 and fractionChanged is set. Either
                            // way the calculator reset below runs.
                            if (AppSettings.autoHeight == 2) {
                                AppSettings.autoHeight = 1;
                                Toast.makeText(context.getApplicationContext(), 2131886487, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            AppSettings.fractionChanged = true;
                            AppSettings.autoHeight = 2;
                            break;
                        }
                        case MAIN_CAL:
                            break;
                        // Logic mode also selects pager page 1 but keeps logicMode true, so it
                        // leaves through break openMenu and skips the reset that would set it back
                        // to false.
                        case LOGIC_CAL: {
                            FragmentActivity activity = moreFunFragment.requireActivity();
                            AppSettings.pager = 1;
                            AppSettings.logicMode = true;
                            if (activity instanceof MainActivity) {
                                ((MainActivity) activity).setPagerItem(1);
                            }
                            break openMenu;
                        }
                        // TAX_CAL, LOAN_CAL and RUN_SPEED_CAL share a fall-through chain: the
                        // item's navigate id is tested against three fixed ids in turn, so a
                        // TAX_CAL item whose id matches the second or third check is handled
                        // there.
                        case TAX_CAL:
                            if (data.getNavigateResId() == 2131298015) {
                                // The first two ids open through openFinancialFragment and return,
                                // skipping MenuItemHelper.
                                moreFunFragment.openFinancialFragment(data.getNavigateResId());
                                return;
                            }
                            // falls through
                        case LOAN_CAL:
                            if (data.getNavigateResId() == 2131297474) {
                                moreFunFragment.openFinancialFragment(data.getNavigateResId());
                                return;
                            }
                            // falls through
                        case RUN_SPEED_CAL:
                            if (data.getNavigateResId() == 2131297925) {
                                int navigateResId = data.getNavigateResId();
                                // The third id starts MoreMenuListActivity with the id as a string
                                // under fragmentId and popEnable set to true.
                                Intent intent = new Intent(moreFunFragment.requireContext(), MoreMenuListActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fragmentId", String.valueOf(navigateResId));
                                bundle.putBoolean("popEnable", true);
                                intent.putExtras(bundle);
                                moreFunFragment.startActivity(intent);
                                return;
                            }
                            // When no id matches, the item goes to MenuItemHelper, like the
                            // default case.
                            break openMenu;
                        default:
                            break openMenu;
                    }
                    // fraction and main calculator go back to the main calculator page
                    FragmentActivity activity = moreFunFragment.requireActivity();
                    AppSettings.pager = 1;
                    AppSettings.logicMode = false;
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).setPagerItem(1);
                    }
                }
                // Every path that does not return ends here, including the ones that changed
                // settings above.
                new MenuItemHelper(data, 15, moreFunFragment.requireContext()).navigate();
            }
            break;
        }
        // Applies a picked option to the speed calculator, with the effect chosen by the
        // listener's mode.
        case 16: { UnitPickerDialogFragment pickerDialog = (UnitPickerDialogFragment) this.target;
            BottomSheetDialog alertDialog = (BottomSheetDialog) this.extra;
            OptionPickListener listener = pickerDialog.onPicked;
            int selectedIndex = pickerDialog.selectedIndex;
            SpeedCalPickerListener pickerListener = (SpeedCalPickerListener) listener;
            // Mode 0 sets distanceUnit and the unit button label, mode 1 sets paceUnit and the
            // mode button label and then refreshes, and any other mode loads a preset.
            int mode = pickerListener.mode;
            SpeedCalFragment speedFragment = pickerListener.fragment;
            switch (mode) {
                case 0:
                    speedFragment.distanceUnit = selectedIndex;
                    // The selected index is taken as an index into paceLabels, so it must be in range
                    // for that array.
                    speedFragment.unitButton.setText((CharSequence) new ArrayList<>(Arrays.asList(SpeedCalFragment.paceLabels)).get(selectedIndex));
                    break;
                case 1:
                    speedFragment.paceUnit = selectedIndex;
                    speedFragment.modeButton.setText((CharSequence) new ArrayList<>(Arrays.asList(SpeedCalFragment.paceLabels)).get(selectedIndex));
                    speedFragment.updateDisplay();
                    break;
                default: {
                    speedFragment.selectedTab = selectedIndex;
                    speedFragment.setSelectedTab(selectedIndex);
                    // The preset at the selected index replaces the whole input: the buffer is
                    // cleared and filled with the preset factor, grouped with commas for display,
                    // and its label, unit index and unit name are copied to the buttons and
                    // fields.
                    UnitOption option = (UnitOption) speedFragment.presets.get(selectedIndex);
                    StringBuilder input = speedFragment.inputBuffer;
                    input.delete(0, input.length());
                    String value = input.append(option.factor).toString();
                    String formatted = ExpressionFormatter.addGroupSeparators(speedFragment.getContext(), value, ",");
                    speedFragment.inputButton.setText(formatted);
                    speedFragment.resetButton.setText(option.label);
                    speedFragment.distanceUnit = option.index;
                    speedFragment.unitButton.setText(option.unitName);
                    speedFragment.updateDisplay();
                    break;
                }
            }
            alertDialog.dismiss();
            break;
        }
        // Flips soundState, with the icon picked from the value before the flip: when soundState
        // was true, the off icon is shown and the state becomes false.
        case 17: { UnitPickerFragment pickerFragment = (UnitPickerFragment) this.target;
            Button button = (Button) this.extra;
            int id = pickerFragment.soundState ? R.drawable.icon_sound_off : R.drawable.icon_sound_on;
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
            pickerFragment.soundState = !pickerFragment.soundState;
            AppLogger.logger.log("点击事件声音状态：%s", pickerFragment.soundState);
            break;
        }
        // Toggles selection of a history entry and recomputes the statistics from all entries.
        case 18: { HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
            HistoryViewHolder holder = (HistoryViewHolder) this.extra;
            int adapterPosition = holder.getBindingAdapterPosition();
            CompoundButton checkBox = holder.checkBox;
            // The checkbox is flipped by hand here, and the same value is written to the entry at
            // the row's position so the statistics see it.
            boolean isChecked = !checkBox.isChecked();
            checkBox.setChecked(isChecked);
            ((CalcEntry) historyAdapter.items.get(adapterPosition)).selected = isChecked;
            // ResultViewBinder carries four untyped slots in this order: the statistics dialog,
            // the result TextView, an AtomicReference to a list, and the scroll view.
            ResultViewBinder binder = (ResultViewBinder) historyAdapter.itemListener;
            List entries = historyAdapter.items;
            StatisticsDialogFragment statisticsDialog = (StatisticsDialogFragment) binder.first;
            TextView resultView = (TextView) binder.second;
            AtomicReference listRef = (AtomicReference) binder.third;
            HorizontalScrollView scrollView = (HorizontalScrollView) binder.fourth;
            // If toValueArray throws, arrayList becomes null, and showResult then receives null.
            try {
                statisticsDialog.arrayList = CalcEntry.toValueArray(entries);
            } catch (Exception e) {
                e.printStackTrace();
                statisticsDialog.arrayList = null;
            }
            List list = (List) listRef.get();
            StatisticsDialogFragment.showResult(statisticsDialog.arrayList, statisticsDialog.selectedMode, resultView);
            statisticsDialog.appendExpression(resultView, list);

            // Scrolling is posted to the view's queue, so it runs after this handler returns and
            // the new text has been set.
            scrollView.post(new ScrollToEndRunnable(scrollView, 3));
            break;
        }
        // Same pattern as kind 1, using the favourites fragment's context.
        case 19: { FavoriteHistoryFragment favoriteFragment = (FavoriteHistoryFragment) this.target;
            AlertDialog alertDialog = (AlertDialog) this.extra;
            int flag = FavoriteHistoryFragment.INITIAL_INDEX;
            d_2.l(favoriteFragment.requireContext(), view);
            alertDialog.dismiss();
            break;
        }
        // Forwards the row position and the clicked view to the adapter's ItemActionListener.
        case 20: { HistoryListAdapter historyAdapter = (HistoryListAdapter) this.target;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.extra;
            int adapterPosition = holder.getBindingAdapterPosition();
            ItemActionListener binder = (ItemActionListener) historyAdapter.itemListener;
            binder.onItemAction(adapterPosition, view);
            break;
        }
        // keepLocating is cleared before submitLocation runs, and sequenceNumber rises by one
        // after each submission.
        case 21: { LocationActivity activity = (LocationActivity) this.target;
            EditText endText = (EditText) this.extra;
            activity.keepLocating = false;
            activity.submitLocation(view, endText);
            activity.sequenceNumber++;
            break;
        }
        // Clears keepLocating and stops locating before the dialog closes.
        case 22: { LocationActivity activity = (LocationActivity) this.target;
            AlertDialog alertDialog = (AlertDialog) this.extra;
            activity.keepLocating = false;
            activity.stopLocating();
            alertDialog.dismiss();
            break;
        }
        // Passes the Coordinate at the tapped row to the adapter's mPrimaryTag listener; this is
        // the location package's ItemActionListener, not the date one imported above.
        case 23: { LocationItemAdapter adapter = (LocationItemAdapter) this.target;
            LocationItemViewHolder holder = (LocationItemViewHolder) this.extra;
            int adapterPosition = holder.getBindingAdapterPosition();
            Coordinate coordinate = (Coordinate) adapter.mItems.get(adapterPosition);
            ((app.location.ui.ItemActionListener) adapter.mPrimaryTag).onItemClick(coordinate);
            break;
        }
        // Handles taps in the paged main menu, using the same labeled-block flow as kind 15.
        case 24: { MenuListAdapter adapter = (MenuListAdapter) this.target;
            MenuItemHolder menu = (MenuItemHolder) this.extra;
            int position = menu.getBindingAdapterPosition();
            // the second page starts after the first twelve items
            int index = (adapter.pageIndex == 0) ? position : (position + 12);
            AppLogger logger = AppLogger.logger;
            logger.log("菜单点击事件：位置：%s index：%s，", position, index);
            MenuData data = MenuListAdapter.visible(adapter.items).get(index);
            if (null != data) {
                logger.log("菜单点击事件：数据：%s", (new Gson()).toJson(data));
                ListUtils fragment = (ListUtils) adapter.host.fragment;
                // The keyboard is dismissed and the search view loses focus before any branch
                // runs, including the branches that return.
                fragment.dismissKeyboard();
                fragment.searchView.clearFocus();
                openMenu:
                {
                    switch (data.getFunCode()) {
                        case FRACTION_CAL: {
                            Context context = fragment.requireContext();
                            if (AppSettings.autoHeight == 2) {
                                AppSettings.autoHeight = 1;
                                Toast.makeText(context.getApplicationContext(), 2131886487, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            AppSettings.fractionChanged = true;
                            AppSettings.autoHeight = 2;
                            break;
                        }
                        case MAIN_CAL:
                            break;
                        case LOGIC_CAL: {
                            FragmentActivity activity = fragment.requireActivity();
                            AppSettings.pager = 1;
                            AppSettings.logicMode = true;
                            if (activity instanceof MainActivity) {
                                ((MainActivity) activity).setPagerItem(1);
                            }
                            break openMenu;
                        }
                        // History opens only when LitePal holds at least one DataBaseCalculate
                        // row; with none, a toast is shown and the handler returns without
                        // navigating.
                        case HISTORY:
                            if (LitePal.findAll(DataBaseCalculate.class).size() <= 0) {
                                Toast.makeText(fragment.requireContext().getApplicationContext(),
                                        fragment.getString(2131886543), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break openMenu;
                        case AREA:
                        case LENGTH:
                        case SPEED:
                        case TEMP:
                        case MEMORY:
                        case POWER:
                        case VOLUME:
                        case MONEY:
                        case TIME:
                        case WEIGHT:
                        case HEAT:
                        case ANGEL:
                        case RESISTANCE:
                        case PRESSURE:
                        case DENSITY:
                            // The fifteen conversion kinds switch the ConvertActivity unit pager
                            // to the CalFun id without animation and return; outside
                            // ConvertActivity they navigate through MenuItemHelper.
                            if (fragment.requireActivity() instanceof ConvertActivity) {
                                CalFun funCode = data.getFunCode();
                                ConvertActivity activity = (ConvertActivity) fragment.requireActivity();
                                int id = funCode.getId();
                                activity.unitPager.setCurrentItem(id, false);
                                return;
                            }
                            break openMenu;
                        default:
                            break openMenu;
                    }
                    // fraction and main calculator go back to the main calculator page
                    FragmentActivity activity = fragment.requireActivity();
                    AppSettings.pager = 1;
                    AppSettings.logicMode = false;
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).setPagerItem(1);
                    }
                }
                new MenuItemHelper(data, 15, fragment.requireContext()).navigate();
            }
            break;
        }
        // Toggles whether a menu entry is shown: the button's selected state is flipped, the title
        // colour and icon follow the state before the flip, and the new state is written to the
        // fragment's menu list.
        case 25: { MenuAdapter menuAdapter = (MenuAdapter) this.target;
            MenuViewHolder holder = (MenuViewHolder) this.extra;
            boolean isSelected = holder.toggleButton.isSelected();
            boolean selectState = !isSelected;
            holder.toggleButton.setSelected(selectState);
            int position = holder.getBindingAdapterPosition();
            Context context = holder.itemView.getContext();
            // A previously selected entry turns to the secondary colour with its icon hidden; an
            // unselected one turns to the primary colour with its icon shown.
            int colorResId = isSelected ? R.color.textColorSecondary2 : R.color.textColorPrimary;
            int titleTextColor = ContextCompat.getColor(context, colorResId);
            holder.titleText.setTextColor(titleTextColor);
            int visibility = isSelected ? View.GONE : View.VISIBLE;
            holder.iconView.setVisibility(visibility);
            ((MenuData) menuAdapter.touchHelper.fragment.menuList.get(position)).setVisibleEnable(selectState);
            // notifyDataSetChanged rebinds every row, not only the tapped one.
            menuAdapter.notifyDataSetChanged();
            break;
        }
        // Restores the default menu order and closes the dialog.
        case 26: { EditMenuOrderFragment editMenuOrderFragment = (EditMenuOrderFragment) this.target;
            AlertDialog alertDialog = (AlertDialog) this.extra;
            int flag = EditMenuOrderFragment.DEFAULT_INDEX;
            AppLogger.logger.log("执行恢复菜单默认顺序");
            // The new default list is assigned to both the fragment's menuList and the adapter's
            // menuItems, so both refer to one list object.
            ArrayList list = (ArrayList) (editMenuOrderFragment.menuList = MenuDataFactory.createDefault(editMenuOrderFragment.requireContext()));
            MenuAdapter menuAdapter = editMenuOrderFragment.adapter;
            menuAdapter.menuItems = list;
            menuAdapter.notifyDataSetChanged();
            alertDialog.dismiss();
            break;
        }
        // Any kind outside 0 to 26 lands here and toggles secondaryFlag on a ThemeFragment the
        // same way kind 17 toggles soundState, picking the icon from the value before the flip.
        default: { ThemeFragment soundState = (ThemeFragment) this.target;
            Button button = (Button) this.extra;
            int id = soundState.secondaryFlag ? R.drawable.icon_sound_off : R.drawable.icon_sound_on;
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
            soundState.secondaryFlag = !soundState.secondaryFlag;
            AppLogger.logger.log("点击事件声音状态：%s", soundState.secondaryFlag);

            break;
        }
        }
    }
}
