/*
 * Builds a bottom-sheet dialog for entering one account entry. onCreate first resolves a theme
 * color from app settings. onCreateDialog then reads the optional arguments, inflates the form and
 * wires the amount, tag, type, date and color controls to listener objects that receive this
 * fragment. Eight color buttons share the parallel colorCode and solidCode arrays by position, and
 * selectColorIndex keeps the button highlight, the text colors and the shared AccountRecord in
 * step. A time picker is built up front and kept in dialogHolder, and onDestroyView drops the view
 * references once the view is gone.
 */
package com.example.simplecalculate.ui.account;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.callbacks.DispatchCallback;
import app.callbacks.SwitchCallback;
import app.listener.MultiClickListener;
import app.util.MultiRoleHolder;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.util.AppUtil;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.content.res.AppCompatResources;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import text.StringUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class AccountEditDialog extends BottomSheetDialogFragment {
    /**
     * Time picker built on each onCreateDialog call; its dialog and content container are restyled
     * right after creation.
     */
    public TimePickerView dialogHolder;
    /**
     * Set to the current time on each dialog creation and shown, formatted, on dateButton.
     */
    public Date createdDate;
    public EditText amountInput;
    public NiceSpinner accountTypeSpinner; // 主分类
    public NiceSpinner subTypeSpinner;     // 子分类

    public DispatchCallback callback;
    public static final int DEFAULT_INDEX = 0; // 默认颜色索引

    /**
     * Initialised from accountTag: the expense index when the tag is true, otherwise the income
     * index.
     */
    public int selectedColorIndex; // 当前选中颜色索引
    public int unitType;    // 币种
    public int accountType; // 账户类型
    /**
     * When true, the tag spinner starts at index 1, the amount is prefilled with "-", and the main
     * type list comes from account_types_income.
     */
    public boolean accountTag;  // 收入或支出标签
    /**
     * Defaults to 2 only when arguments exist but lack the key; without arguments it keeps its
     * prior value, 0 for a new instance.
     */
    public int incomeColorIndex; //收入颜色索引
    public int expenseColorIndex; //支出颜色索引

    /**
     * Resolved in onCreate, which the fragment lifecycle runs before onCreateDialog; it falls back
     * to black when resolution gives 0.
     */
    public int themeColor;
    public Button dateButton;

    public int primaryColorKey;
    public int secondaryColorKey;

    /**
     * Filled step by step here (name, typeTag, unit, color, colorIndex); listeners that receive
     * this fragment can reach it.
     */
    public final AccountRecord account = new AccountRecord();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // 兜底：防止在 Activity 未附加前被调用
        if (getActivity() == null) {
            // Without an activity, a plain dialog with no content or listeners is returned.
            return super.onCreateDialog(savedInstanceState);
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.bottom_dialog_style);

        // Inflated without a parent, so the view only gets layout params once setContentView adds
        // it; the sizing code near the end reads them and relies on that order.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_account_detail, null);

        dialog.setContentView(view);

        // 从 Bundle 拿参数
        Bundle args = getArguments();
        // With no arguments, the five fields keep their current values.
        if (args != null) {
            unitType = args.getInt("unitType", 0);
            accountType = args.getInt("accountType", 0);
            accountTag = args.getBoolean("accountTag", false);
            incomeColorIndex = args.getInt("incomeColorIndex", 2);
            expenseColorIndex = args.getInt("expenseColorIndex", 5);
        }

        dialog.setOnShowListener(new BottomSheetShowListener(this, 0));

        createdDate = new Date();
        account.accountName = "default";
        account.typeTag = true;
        // Example: accountTag false with default arguments gives incomeColorIndex 2.
        selectedColorIndex = accountTag ? expenseColorIndex : incomeColorIndex;
        // unitType indexes currency_items directly, so it must lie inside that array or an
        // ArrayIndexOutOfBoundsException is thrown.
        String simpleName = getResources().getTextArray(R.array.currency_items)[unitType].toString();
        account.unit = simpleName;

        // 初始化控件
        amountInput = view.findViewById(R.id.edit_amount);
        NiceSpinner accountTagSpinner = view.findViewById(R.id.spinner_account_tag);
        dateButton = view.findViewById(R.id.btn_date);
        accountTypeSpinner = view.findViewById(R.id.spinner_account_type);
        subTypeSpinner = view.findViewById(R.id.spinner_sub_type);
        EditText note = view.findViewById(R.id.etNote);
        Button btnColor1 = view.findViewById(R.id.btn_color_1);
        Button btnColor2 = view.findViewById(R.id.btn_color_2);
        Button btnColor3 = view.findViewById(R.id.btn_color_3);
        Button btnColor4 = view.findViewById(R.id.btn_color_4);
        Button btnColor5 = view.findViewById(R.id.btn_color_5);
        Button btnColor6 = view.findViewById(R.id.btn_color_6);
        Button btnIncome = view.findViewById(R.id.btn_income);
        Button btnExpense = view.findViewById(R.id.btn_expense);
        // Positions 0 to 5 are the six color dots, 6 is income and 7 is expense; colorCode and
        // solidCode follow the same order.
        Button[] colorButton = {btnColor1, btnColor2, btnColor3, btnColor4, btnColor5, btnColor6, btnIncome, btnExpense};
        int[] colorCode = new int[8];
        // colorCode holds resolved resource colors used for text, while solidCode holds the raw
        // ints copied into account.color.
        colorCode[0] = resolveColor(R.color.dot_deficit_sold);
        colorCode[1] = resolveColor(R.color.dot_enough_sold);
        colorCode[2] = resolveColor(R.color.dot_waiting_list);
        colorCode[3] = resolveColor(R.color.dot_waiting_home);
        colorCode[4] = resolveColor(R.color.dot_over_sold);
        colorCode[5] = resolveColor(R.color.dot_called);
        colorCode[6] = resolveColor(R.color.income);
        colorCode[7] =resolveColor(R.color.expenditure);
        int[] solidCode = new int[8];
        solidCode[0] = 0x297FF9;
        solidCode[1] = 0xE9BF00;
        solidCode[2] = 0x32BD30;
        solidCode[3] = 0xE78C00;
        solidCode[4] = 0xA65BD0;
        solidCode[5] = 0xE60000;
        solidCode[6] = 0x00BCD4;
        solidCode[7] = 0x7B7B80;
        // Runs only after amountInput, dateButton and both type spinners are found, because
        // selectColorIndex sets their text colors.
        selectColorIndex(colorButton, colorCode, solidCode, selectedColorIndex);

        // Added before the setText call below, so the initial "-" already passes through the
        // watcher.
        amountInput.addTextChangedListener(new DecimalTextWatcher(this, accountTagSpinner, colorButton, colorCode, solidCode));

        accountTagSpinner.setSelectedIndex(accountTag ? 1 : 0);
        amountInput.setText(accountTagSpinner.getSelectedIndex() == 1 ? "-" : "");

        // accountType must be a valid index into whichever array is chosen here.
        List<String> mainDataset = Arrays.asList(getResources().getStringArray(accountTag ? R.array.account_types_income : R.array.account_types_expense));
        accountTypeSpinner.attachDataSource(mainDataset);
        accountTypeSpinner.setSelectedIndex(accountType);


        // Example: tag index 1 with main type 2 shows the spinner; main type 4, or tag index 0,
        // hides it.
        subTypeSpinner.setVisibility(accountTagSpinner.getSelectedIndex() == 1 && accountTypeSpinner.getSelectedIndex() != 4 ? View.VISIBLE : View.GONE);
        if (accountTagSpinner.getSelectedIndex() == 1) {
            // Only types 0 to 3 attach a sub-type list; see loadSubTypes.
            loadSubTypes(subTypeSpinner, accountType);
        }
        // 时间选择器
        MultiRoleHolder roleHolder = new MultiRoleHolder(requireContext(), new DispatchCallback(2, this));
        roleHolder.setThemeAndListener(new MultiRoleHolder(23, this));
        roleHolder.setPositiveAction(new DateInsetsListener(0));
        roleHolder.setSelectedFlags(new boolean[]{true, true, true, true, true, false});
        roleHolder.setNegativeText(getString(R.string.date_cancel));
        roleHolder.setTitleText(getString(R.string.date_select_time));
        roleHolder.setCancelColor(themeColor);
        roleHolder.setSubmitColor(themeColor);
        int colorAccent = ContextCompat.getColor(requireContext(), R.color.column);
        ((PickerOptions) roleHolder.target).bgColorWheel = colorAccent;
        roleHolder.setTextSize(17);
        roleHolder.enablePrimaryFlag();
        roleHolder.setCallback(new ConstantClickListener(0));
        roleHolder.setVisibleItems();
        roleHolder.setLineSpacing();
        roleHolder.enableSecondaryFlag();

        dialogHolder = roleHolder.createPickerDialog();
        Dialog dateDialog = dialogHolder.dialog;
        // 设置外部点击不取消
        dateDialog.setCanceledOnTouchOutside(false);
        // 设置对话框宽度全屏
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, // 宽度屏幕适配
                (int) (com.bumptech.glide.d_2.C(requireContext()) * 0.5),
                Gravity.BOTTOM                 // 底部显示
        );

        params.leftMargin = 0;
        params.rightMargin = 0;

        // 将布局参数设置到 popup 布局上
        dialogHolder.contentContainer.setLayoutParams(params);
        dialogHolder.contentContainer.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.card_rounded_background));

        // 设置对话框窗口动画和位置
        Window window = dateDialog.getWindow();
        // getWindow can return null, so the window styling is guarded.
        if (window != null) {
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            window.setGravity(Gravity.BOTTOM); // 底部显示
            window.setDimAmount(0.3f);    // 背景变暗程度
        }

        // 设置日期文本为当前日期
        dateButton.setText(StringUtils.formatDate(com.bumptech.glide.d_2.L(requireContext()) ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm",createdDate));

        dateButton.setOnClickListener(new ActionClickListener(0, this));
        accountTypeSpinner.setOnSpinnerItemSelectedListener(new SwitchCallback(this, 1, accountTagSpinner));
        // These listeners get the same three arrays, so any color change uses the same positions
        // as the initial call.
        accountTagSpinner.setOnSpinnerItemSelectedListener(new ResultViewBinder(this, colorButton, colorCode, solidCode));

        //各颜色按钮
        btnColor1.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 2));
        btnColor2.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 3));
        btnColor3.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 4));
        btnColor4.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 5));
        btnColor5.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 6));
        btnColor6.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 7));
        btnIncome.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 0));
        btnExpense.setOnClickListener(new ButtonGroupClickListener(this, colorButton, colorCode, solidCode, 1));

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);
        btnSave.setTextColor(themeColor);

        note.setOnEditorActionListener(new EditorActionListener(this, 0));
        com.bumptech.glide.d_2.o0(dialog, amountInput);

        // Cancel and save both receive the bottom-sheet dialog; save also receives the note field
        // and the tag spinner.
        btnCancel.setOnClickListener(new MultiClickListener(this, 1, dialog));
        btnSave.setOnClickListener(new SaveClickListener(this, note, accountTagSpinner, dialog, 0));

        // Width comes from d_2.D and height is 85% of d_2.C; this works only because
        // setContentView has already run.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = com.bumptech.glide.d_2.D(requireContext());
        layoutParams.height = (int) (com.bumptech.glide.d_2.C(requireContext()) * 0.85);

        view.setLayoutParams(layoutParams);

        boolean isTablet = com.bumptech.glide.d_2.N(requireContext());
        // Build.VERSION_CODES.S is API level 31.
        boolean isBelowAndroid12 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
        // 判断逻辑：平板 = true 或者 Android 12 以下 = true
        if (isTablet || isBelowAndroid12) {
            // 设置圆角背景到 view
            Drawable backgroundDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.card_rounded_background);
            view.setBackground(backgroundDrawable);
        }
        // 设置点击外部是否可取消
        dialog.setCanceledOnTouchOutside(false);

        // 设置动画
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setWindowAnimations(R.style.bottom_anim);
        }
        return dialog;
    }

    /**
     * Uses requireContext, so it throws IllegalStateException when the fragment is not attached.
     */
    public final int resolveColor(int id) {
        return ContextCompat.getColor(requireContext(), id);
    }

    /**
     * 高亮当前选中颜色按钮并取消其他按钮的选中状态，同时设置各控件文字颜色
     *
     * @param colorButtons 所有颜色按钮
     * @param index        当前选中颜色索引
     */
    public final void selectColorIndex(Button[] colorButtons, int[] colorCode, int[] solidCode, int index) {
        // colorIndex keeps the raw index, but the color uses the clamped one. Example: index 9
        // stores colorIndex 9 and color solidCode[0].
        account.colorIndex = index;

        int safeIndex = index;
        // Clamps to 0 to 7 because both color arrays have eight entries.
        if (safeIndex < 0 || safeIndex > 7) {
            safeIndex = 0;
        }
        account.color = solidCode[safeIndex];
        amountInput.setTextColor(colorCode[safeIndex]);
        dateButton.setTextColor(colorCode[safeIndex]);

        accountTypeSpinner.setTextColor(colorCode[safeIndex]);
        subTypeSpinner.setTextColor(colorCode[safeIndex]);
        // The text colors above are applied even when this check returns early.
        if (colorButtons == null || colorButtons.length == 0 || index < 0 || index > colorButtons.length) {
            return; // 防御性检查，防止空引用和非法索引
        }

        // Exactly the button at index is selected and every other button is cleared.
        for (int i = 0, length1 = colorButtons.length; i < length1; i++) {
            colorButtons[i].setSelected(i == index);
        }
    }

    /**
     * 根据主分类加载对应的子分类选项
     *
     * @param spinner   子分类 Spinner
     * @param accountType 主分类索引
     */
    public final void loadSubTypes(NiceSpinner spinner, int accountType) {
        // Cases 0 to 3 attach a sub-type list; any other value keeps the spinner's current data
        // and only resets the selection.
        switch (accountType) {
            case 0:
                spinner.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.sub_type_cash)));
                break;
            case 1:
                spinner.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.sub_type_bank)));
                break;
            case 2:
                spinner.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.sub_type_creditCard)));
                break;
            case 3:
                spinner.attachDataSource(Arrays.asList(getResources().getStringArray(R.array.sub_type_thirdPay)));
                break;
            default:
                spinner.setSelectedIndex(0); // 默认选中第一项
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once when the fragment is created; later changes to AppSettings are not picked up.
        primaryColorKey = com.example.simplecalculate.data.AppSettings.themeType;
        secondaryColorKey =com.example.simplecalculate.data.AppSettings.customColor;

        // A result of 0 means no color was resolved, so black is used instead.
        themeColor = AppUtil.resolveColor(primaryColorKey, secondaryColorKey, requireContext());
        if (themeColor == 0){
            themeColor = ContextCompat.getColor(requireContext(), R.color.black);
        } else {
            themeColor = AppUtil.resolveColor(primaryColorKey, secondaryColorKey, requireContext());
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this point, selectColorIndex must not run, because it dereferences these fields.
        dateButton = null;
        amountInput = null;
        accountTypeSpinner = null;
        subTypeSpinner = null;

    }
}
