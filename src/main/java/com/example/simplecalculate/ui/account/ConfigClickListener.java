/*
 * Runs the ConfigFragment settings actions chosen by caseVal: 0 opens a password set or reset
 * dialog, 1 exports the account table to an xls file, and any other value opens a confirm dialog
 * for clearing data. Cases 0 and default read the stored "password" JSON from PasswordShare and
 * parse it into a PasswordRecord kept on the fragment. While that record's lock state is non-zero,
 * they stop with a toast and a vibration. Each dialog's buttons hand off to DialogDismissListener
 * or to another listener that acts on the entered text.
 */
package com.example.simplecalculate.ui.account;

import androidx.appcompat.app.AlertDialog;
import text.TextFormatter;

import com.bumptech.glide.d_2;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.PasswordRecord;

import android.app.Service;
import android.os.Build;
import android.os.Vibrator;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import g.G_2;
import androidx.core.content.ContextCompat;
import app.ui.ValueHolder;
import excel.ExcelExporter;
import text.StringUtils;

/**
 * 设置的点击事件监听器
 */
public final class ConfigClickListener implements View.OnClickListener {
    /**
     * 0, 1 or any other value selects the action in onClick.
     */
    public final int caseVal;
    public final ConfigFragment fragment;

    public ConfigClickListener(ConfigFragment fragment, int caseVal) {
        this.caseVal = caseVal;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (caseVal) {
            case 0: {
                final int requestCode = ConfigFragment.DEFAULT_MODE;
                LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                final View dialogView = inflater.inflate(R.layout.dialog_pwd_required, null);
                // ValueHolder, built with a context and the animated dialog style, serves as the
                // dialog builder here. Built with a PasswordRecord below, it answers the lock
                // checks.
                ValueHolder builder = new ValueHolder(fragment.requireContext(), R.style.dialogUseAnim);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                //初始化视图
                TextView titleText = dialogView.findViewById(R.id.config_pwd_title_tv);
                EditText pwdVerificationEt = dialogView.findViewById(R.id.config_pwd_verify_et);
                TextView pwdReminderTv = dialogView.findViewById(R.id.config_pwd_require_reminder_tv);
                EditText pwdOriginalEt = dialogView.findViewById(R.id.config_pwd_original_et);
                EditText pwdConfirmEt = dialogView.findViewById(R.id.config_pwd_confirm_et);
                Button cancelBtn = dialogView.findViewById(R.id.config_pwd_btn_cancel);
                Button okBtn = dialogView.findViewById(R.id.config_pwd_btn_ok);
                okBtn.setTextColor(fragment.themeColor);
                //修改密码设置
                titleText.setText(fragment.getString(R.string.config_reset_pwd));
                pwdVerificationEt.setVisibility(View.VISIBLE);
                pwdReminderTv.setVisibility(View.VISIBLE);
                String data = PasswordShare.getInstance(fragment.requireContext()).preferences.getString("password", "");
                // A stored record means the old password must be verified, and its lock state
                // decides whether the dialog opens at all.
                if (d_2.V(data)) {
                    fragment.accountConfig = new Gson().fromJson(data, new TypeToken<PasswordRecord>() {
                    }.getType());
                    fragment.passwordDialog = new ValueHolder(fragment.accountConfig);
                    // A non-zero lock state returns before show, so the built dialog is never
                    // displayed. The toast formats remainingLockMinutes into the message.
                    if (fragment.passwordDialog.lockState() != 0) {
                        Toast.makeText(fragment.requireContext().getApplicationContext(), TextFormatter.format(fragment.requireContext().getString(R.string.remain_disabled_minute), fragment.passwordDialog.remainingLockMinutes()), Toast.LENGTH_SHORT).show();
                        Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService(Service.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(100);
                        }
                        return;
                    }
                } else {
                    // With no stored password there is nothing to verify, so only the new and
                    // confirm fields stay visible.
                    pwdVerificationEt.setVisibility(View.GONE);
                    pwdReminderTv.setVisibility(View.GONE);
                }
                // setRawInputType asks for a numeric keyboard without changing how the entered
                // text is displayed.
                pwdVerificationEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                pwdConfirmEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                pwdOriginalEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                d_2.o0(dialog, pwdVerificationEt);
                cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 1));
                // AccountClickListener in mode 0 gets all three fields and the dialog to act on
                // when OK is pressed.
                okBtn.setOnClickListener(new AccountClickListener(fragment,
                        pwdVerificationEt, pwdOriginalEt, pwdConfirmEt, dialog, 0));
                // Touches outside do not close the dialog, while setCancelable(true) below still
                // lets the back key dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                Window window = dialog.getWindow();
                // The custom background is applied when d_2.N returns true or the device runs
                // below API level S.
                if (d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    window.setBackgroundDrawableResource(R.drawable.bg_dialog2);
                }
                // The width is the smaller of two values. The first is divided by 6 before
                // multiplying by 5, so 1000 gives 830 because integer division drops the
                // remainder. The height wraps its content.
                window.setLayout(Math.min(d_2.D(fragment.requireContext()) / 6 * 5,
                        d_2.w(fragment.requireContext(), 350)), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                return;
            }
            case 1: {
                final int requestCode = ConfigFragment.DEFAULT_MODE;
                // The export reads the Room database file directly through its path, not through
                // the DAO.
                final String accountPath = fragment.requireContext().getDatabasePath("account_database.db").getPath();
                PasswordShare share = PasswordShare.getInstance(fragment.requireContext());
                String data = share.preferences.getString("password", "");
                // The record is parsed only when one is stored; otherwise any record already held
                // on the fragment stays and supplies the password.
                if (d_2.V(data)) {
                    fragment.accountConfig = new Gson().fromJson(data, new TypeToken<PasswordRecord>() {
                    }.getType());
                }
                ExcelExporter exporter = new ExcelExporter(fragment.requireContext());
                exporter.dbPath = accountPath;
                // Columns are aliased to the sheet's header texts, and money is divided by 100.0
                // and cast to real, so a stored 1250 appears as 12.5. At most 10000 rows are
                // exported.
                String sql = "SELECT uid as '" + "序号" + "',String_time as '" +
                        "日期时间" + "', type_describe as '" + "类型" + "'," +
                        "CAST(money/100.0 AS real) AS '" + "金额" + "'," +
                        "unit as '" + "单位" + "'," +
                        "remark AS '" + "备注" + "'" +
                        " FROM dataAccount LIMIT 10000";
                exporter.sql = sql;
                String tableName = "Sheet1";
                exporter.sheetName = tableName;
                // The stored password goes to the exporter, or an empty string when no record has
                // been loaded.
                exporter.password = fragment.accountConfig != null ? fragment.accountConfig.password : "";
                // The file name carries the current year, so every export within the same year
                // gets the same name.
                exporter.fileName = "ledger_" + StringUtils.currentYear() + ".xls";
                exporter.export(new G_2(19, fragment));
                return;
            }
            default: {
                final int requestCode = ConfigFragment.DEFAULT_MODE;
                // All of the dialog setup sits inside try; any exception is printed and the click
                // ends there.
                try {
                    LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                    final View dialogView = inflater.inflate(R.layout.dialog_remark, null);
                    ValueHolder builder = new ValueHolder(fragment.requireContext(), R.style.dialogUseAnim);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    TextView titleTv = dialogView.findViewById(R.id.dialog_remark_title_tv);
                    TextView messageTv = dialogView.findViewById(R.id.dialog_remark_content_tv);
                    Button negativeButton = dialogView.findViewById(R.id.dialog_remark_nagative_btn);
                    Button positiveButton = dialogView.findViewById(R.id.dialog_remark_positive_btn);
                    final EditText remarkEt = dialogView.findViewById(R.id.dialog_remark_et);
                    String data = PasswordShare.getInstance(fragment.requireContext()).preferences.getString("password", "");
                    // Same lock check as case 0: a locked record stops here with a toast and a
                    // vibration.
                    if (d_2.V(data)) {
                        fragment.accountConfig = new Gson().fromJson(data, new TypeToken<PasswordRecord>() {
                        }.getType());
                        fragment.passwordDialog = new ValueHolder(fragment.accountConfig);
                        if (fragment.passwordDialog.lockState() != 0) {
                            Toast.makeText(fragment.requireContext().getApplicationContext(), TextFormatter.format(fragment.requireContext().getString(R.string.remain_disabled_minute), fragment.passwordDialog.remainingLockMinutes()), Toast.LENGTH_SHORT).show();
                            Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService(Service.VIBRATOR_SERVICE);
                            if (vibrator != null) {
                                vibrator.vibrate(100);
                            }
                            return;
                        }
                    } else {
                        // Without a stored password the verification field is hidden, and the
                        // dialog shows only the warning and its buttons.
                        remarkEt.setVisibility(View.GONE);
                    }
                    remarkEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                    d_2.o0(dialog, remarkEt);
                    titleTv.setText(R.string.reminder);
                    messageTv.setText(R.string.clear_data_warning);
                    positiveButton.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.error));
                    negativeButton.setText(R.string.cancel);
                    positiveButton.setText(R.string.delete);
                    negativeButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                    // SharedClickListener in mode 0 gets the fragment, the verification field and
                    // the dialog to act on when delete is pressed. Cancel only dismisses, through
                    // DialogDismissListener mode 0.
                    positiveButton.setOnClickListener(new SharedClickListener(0, fragment, remarkEt, dialog));
                    // Unlike case 0, the outside-touch behaviour is left at the dialog's default.
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (d_2.N(fragment.requireContext()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        window.setBackgroundDrawableResource(R.drawable.bg_dialog2);
                    }
                    window.setLayout(Math.min(d_2.D(fragment.requireContext()) / 6 * 5,
                            d_2.w(fragment.requireContext(), 350)), ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
