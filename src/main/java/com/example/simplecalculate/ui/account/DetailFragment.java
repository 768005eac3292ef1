/*
 * Edits one account record taken from AccountViewModel2.dataLiveData. onViewCreated fills the
 * amount, date, category and sub-category spinners, remark and color buttons from the record, and
 * it builds the bottom date picker dialog. Listener objects created there call back into
 * updateTypeOptions, updateColorButtons and saveAccount. saveAccount turns the screen back into
 * record fields: money in cents, timestamp, a numeric typeDetail code and a color. It then writes
 * the record through DbWriteTask on the RxJava io scheduler. The typeDetail code is 100 + 10 ×
 * category + sub-digit for expenses (typeTag true) and 10 + category for income.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.SwitchCallback;
import androidx.core.content.ContextCompat;
import text.StringUtils;
import androidx.core.view.ViewCompat;
import app.util.MultiRoleHolder;
import com.bigkoo.pickerview.view.TimePickerView;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.ViewModelProvider;
import widget.DisplayTextWatcher;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountRecord;
import com.example.simplecalculate.data.DbWriteTask;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class DetailFragment extends Fragment {

    public AccountViewModel2 viewModel;
    public Toolbar toolbar;
    public EditText amountInput;
    public Button saveButton, cancelButton;
    public TextView remarkText;
    public NiceSpinner categorySpinner, subCategorySpinner;
    /**
     * This is the same object that dataLiveData holds, so saveAccount changes the shared record in
     * place before writing it.
     */
    public AccountRecord account;

    public static final int DEFAULT_FLAG = 0;

    public ImageButton colorButton1, colorButton2, colorButton3, colorButton4, colorButton5,
            colorButton6, colorButton7, colorButton8;

    /**
     * This starts as the record's timestamp; saveAccount stores its time into the record.
     */
    public Date date;

    public TimePickerView pickerDialog;

    /**
     * Index 0–7 into both the colorButtons array and colorValues; saveAccount maps values outside
     * that range to 0.
     */
    public int selectedColorIndex;

    /**
     * Together with secondaryColorIndex, this is passed to AppUtil.resolveColor; a result of 0
     * means no theme color applies.
     */
    public int primaryColorIndex;
    public int secondaryColorIndex;

    /**
     * These are RGB values without an alpha byte; the display code ORs in 0xFF000000 to make them
     * opaque.
     */
    public final int[] colorValues = {0x297FF9, 0XE9BF00, 0X32BD30, 0XE78C00, 0XA65BD0, 0XE60000, 0XBCD4, 0X7B7B80};  // 颜色索引列表


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_detail, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        com.bumptech.glide.d_2.l(requireContext(), requireView());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 解除与 Activity 的 Toolbar 绑定
        ((AccountsActivity) requireActivity()).setSupportActionBar(null);
        // 清除视图引用，防止内存泄漏
        toolbar = null;
        categorySpinner = null;
        saveButton = null;
        cancelButton = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            View bottomNav = view.findViewById(R.id.layoutPadding);
            View layoutPadding = view.findViewById(R.id.bottomNavLayout);
            final View root = requireActivity().getWindow().getDecorView().getRootView();
            ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsPaddingListener(bottomNav, layoutPadding, 0));
        }
        // The window pans instead of resizing when the keyboard opens, and the keyboard starts
        // hidden.
        requireActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // 初始化视图
        toolbar = requireView().findViewById(R.id.toolbar);
        setHasOptionsMenu(true);

        saveButton = requireView().findViewById(R.id.save_button);
        cancelButton = requireView().findViewById(R.id.cancel_button);
        amountInput = requireView().findViewById(R.id.amount_input);
        Button dateText = requireView().findViewById(R.id.date_text);
        categorySpinner = requireView().findViewById(R.id.category_spinner);
        subCategorySpinner = requireView().findViewById(R.id.sub_category_spinner);
        remarkText = requireView().findViewById(R.id.remark_text);

        // The variable numbers and the view ids differ: colorButton1 is color_button6, and
        // colorButton2–6 are color_button1–5. The palette position is the variable number minus 1,
        // not the id number.
        colorButton1 = requireView().findViewById(R.id.color_button6);
        colorButton2 = requireView().findViewById(R.id.color_button1);
        colorButton3 = requireView().findViewById(R.id.color_button2);
        colorButton4 = requireView().findViewById(R.id.color_button3);
        colorButton5 = requireView().findViewById(R.id.color_button4);
        colorButton6 = requireView().findViewById(R.id.color_button5);
        colorButton7 = requireView().findViewById(R.id.color_button7);
        colorButton8 = requireView().findViewById(R.id.color_button8);


        // The array order fixes the index that each ThemeColorClickListener and updateColorButtons
        // use, and it matches the order of colorValues.
        ImageButton[] colorButtons = {colorButton1, colorButton2, colorButton3, colorButton4, colorButton5, colorButton6, colorButton7, colorButton8};

        colorButton1.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 0));
        colorButton2.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 1));
        colorButton3.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 2));
        colorButton4.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 3));
        colorButton5.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 4));
        colorButton6.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 5));
        colorButton7.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 6));
        colorButton8.setOnClickListener(new ThemeColorClickListener(this, colorButtons, 7));


        // 初始化日期
        date = new Date();


        // 设置 Toolbar
        AccountsActivity activity = (AccountsActivity) requireActivity();
        activity.setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new DetailClickListener(this, 3));
        // The menu is inflated directly on the toolbar as well as through onCreateOptionsMenu.
        toolbar.inflateMenu(R.menu.menu_detail);

        toolbar.setOnMenuItemClickListener(new DetailMenuListener(this));

        // 初始化从主页面传来的数据
        viewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel2.class);
        // If no record was chosen before this screen opened, a blank AccountRecord is edited
        // instead.
        if (viewModel.dataLiveData == null) {
            viewModel.dataLiveData = new MutableLiveData();
            viewModel.dataLiveData.setValue(new AccountRecord());
        }
        account = (AccountRecord) viewModel.dataLiveData.getValue();

        // Money is stored in cents. For example, 1234 with typeTag set shows "-12.34". The amount
        // is shown exactly, without trailing zeros.
        String money = ((account.typeTag) ? "-" : "") + BigDecimal.valueOf(account.money, 2).stripTrailingZeros().toPlainString();
        amountInput.setText(money);
        int color = account.color;
        // Stored colors have no alpha byte, so 0xFF000000 is added to make the text fully opaque.
        amountInput.setTextColor(color | 0xFF000000);


        this.subCategorySpinner.setTextColor(color | 0xFF000000);

        date = new Date(account.timestamp);
        dateText.setText(StringUtils.formatDate((com.bumptech.glide.d_2.L(requireContext())) ? "yyyy年MM月dd日 HH:mm" : "yyyy-MM-dd HH:mm", date));

        // 设置数据
        final int typeDetail = Integer.parseInt(account.typeDetail);
        // Codes of 100 and above select the expense category list; lower codes select the income
        // list.
        List<String> categories = Arrays.asList((typeDetail >= 100) ? getResources().getStringArray(R.array.outputSmallCategory) : getResources().getStringArray(R.array.inputSmallCategory));
        categorySpinner.attachDataSource(categories);
        // For example, expense code 123 gives category (123 − 100) / 10 = 2, and income code 13
        // gives category 13 % 10 = 3.
        categorySpinner.setSelectedIndex(account.typeTag ? (typeDetail - 100) / 10 : typeDetail % 10);

        // This must run before the sub-category index is set below, because it attaches the
        // sub-category list that the index refers to.
        updateTypeOptions(categorySpinner.getSelectedIndex());
        categorySpinner.setOnSpinnerItemSelectedListener(new DetailMenuListener(this));


        // saveAccount stores the sub index plus 1, so 123 selects index 2; a last digit of 0
        // (category 4, which has no sub list) stays at 0.
        subCategorySpinner.setSelectedIndex(account.typeTag ? (typeDetail % 10 == 0 ? 0 : typeDetail % 10 - 1) : 0);

        remarkText.setText(account.remark);

        selectedColorIndex = account.colorIndex;

        // This marks the record's saved color with the check icon.
        updateColorButtons(colorButtons, selectedColorIndex);

        amountInput.addTextChangedListener(new DisplayTextWatcher(1, this));


        saveButton.setOnClickListener(new DetailClickListener(this, 0));
        cancelButton.setOnClickListener(new DetailClickListener(this, 1));


        // 创建选择器对话框
        MultiRoleHolder holder = new MultiRoleHolder(requireContext(),
                new SwitchCallback(this, 2, dateText)
        );

        // 设置选择器对话框的属性
        holder.setPositiveAction(new DateInsetsListener(1));
        holder.setSelectedFlags(new boolean[]{true, true, true, true, true, false});
        holder.setNegativeText(getString(R.string.BottomDia_action_cancel));
        holder.setTitleText(getString(R.string.picker_title));
        holder.setCancelColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        holder.setSubmitColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        holder.setTextSize(17);
        holder.enablePrimaryFlag();
        holder.setCallback(new ConstantClickListener(1));
        holder.setVisibleItems();
        holder.setLineSpacing();
        holder.enableSecondaryFlag();


        // 创建对话框并设置样式
        pickerDialog = holder.createPickerDialog();
        Dialog dialog = pickerDialog.dialog;
        // Taps outside the dialog do not dismiss it, so the picker is closed only through its own
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        // 设置对话框底部显示，并通过 LayoutParams 调整对话框位置
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        );
        // 确保左右边距为 0，使对话框贴近底部的边缘
        params.leftMargin = 0;
        params.rightMargin = 0;
        pickerDialog.contentContainer.setLayoutParams(params);

        // 设置对话框动画和位置
        Window window = dialog.getWindow();
        // getWindow() can return null, and it is guarded before the animation, gravity and dim
        // amount are applied.
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM); // 确保对话框底部
            window.setDimAmount(0.3f); // 设置背景透明度
        }

        // 设置 dateText 点击监听器
        dateText.setOnClickListener(new DetailClickListener(this, 2));


        // onResume uses these indices to tint the save button.
        primaryColorIndex = viewModel.getThemeType2();  // 初始化主颜色索引
        secondaryColorIndex = this.viewModel.getThemeCustomColor2();  // 初始化次颜色索引

        int resolvedColor = AppUtil.resolveColor(primaryColorIndex, secondaryColorIndex, requireContext());
        if (resolvedColor == 0) {
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark);
        } else {
            AppUtil.resolveColor(primaryColorIndex, secondaryColorIndex, requireContext());
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // 立即根据当前的颜色索引和默认颜色来更新UI
        int baseColor = AppUtil.resolveColor(this.primaryColorIndex, this.secondaryColorIndex, requireContext());

        // resolveColor returns 0 when no theme color applies; the button then keeps its original
        // background. SRC_OVER draws the opaque color over the drawable.
        if (baseColor != 0) {
            saveButton.getBackground().setColorFilter(baseColor, PorterDuff.Mode.SRC_OVER);
        }
    }


    /**
     * The sub spinner is shown only for expenses whose selected category is not 4. Visibility
     * follows the spinner's current selection, while the category argument picks the list. Income
     * records only reset the sub index to 0.
     */
    public final void updateTypeOptions(int category) {
        subCategorySpinner.setVisibility((account.typeTag && categorySpinner.getSelectedIndex() != 4  ) ? View.VISIBLE : View.GONE);
        if (!account.typeTag) {
            subCategorySpinner.setSelectedIndex(0);
            return;
        }

        switch (category) {
            // Cases are matched by category index: 0 life, 1 recreation, 2 way, 3 phone.
            case 0:
                subCategorySpinner.attachDataSource((Arrays.asList(getResources().getStringArray(R.array.outputSmallLife))));
                break;
            case 2:
                subCategorySpinner.attachDataSource((Arrays.asList(getResources().getStringArray(R.array.outputSmallWay))));
                break;
            case 1:
                subCategorySpinner.attachDataSource((Arrays.asList(getResources().getStringArray(R.array.outputSmallRecreation))));
                break;
            case 3 :
                subCategorySpinner.attachDataSource((Arrays.asList(getResources().getStringArray(R.array.outputSmallPhone))));
                break;
            default:
                // Category 4 and higher keep whatever list is attached and reset the selection to
                // 0.
                subCategorySpinner.setSelectedIndex(0);
                break;
        }
    }


    /**
     * The method expects exactly 8 buttons. The button at selectedIndex gets the tinted check
     * icon, and all others get the plain colorfinish image. An index outside 0–7 leaves no button
     * marked.
     */
    public final void updateColorButtons(ImageButton[] colorButtons, int selectedIndex) {
        for (int i = 0; i < 8; i++) {
            colorButtons[i].setSelected(i == selectedIndex);
            if (i == selectedIndex) {
                colorButtons[i].setImageResource(R.drawable.check);
                colorButtons[i].setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorBrigWhite));
            } else {
                colorButtons[i].setImageResource(R.color.colorfinish);
            }
        }
    }


    public final void saveAccount() {
        if (account != null) {

            String input = amountInput.getText().toString();
            // The sign is kept in typeTag, not in the amount, so "-12.34" is parsed as "12.34".
            String compatible = input.replace("-", "");
            // The save proceeds only when d_2.V accepts the stripped text; otherwise a toast is
            // shown and nothing is written.
            if (com.bumptech.glide.d_2.V(compatible))   {
                // 转换为以分为单位的金额
                BigDecimal amountInCents = new java.math.BigDecimal(compatible.replaceAll("[,]", "")).multiply(new java.math.BigDecimal("100"));
                account.money = amountInCents.longValue();
                account.timestamp = date.getTime();
                account.stringTime = StringUtils.formatTime(date.getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
                int baseType, selectedCategoryFlag;

                // For expenses, category 2 with sub index 1 gives 100 + 20 + 2 = 122. Category 4
                // adds its sub index without the +1, so index 0 gives 140. Income category 3 gives
                // 10 + 3 = 13. These codes are the ones onViewCreated decodes.
                if (account.typeTag) {
                    selectedCategoryFlag = 10 * categorySpinner.getSelectedIndex();
                    selectedCategoryFlag += 100;
                    int subCategoryFlag;
                    subCategoryFlag = categorySpinner.getSelectedIndex() != 4 ?  subCategorySpinner.getSelectedIndex() + 1 :
                            subCategorySpinner.getSelectedIndex();
                    selectedCategoryFlag += subCategoryFlag;
                } else {
                    baseType = 10;
                    selectedCategoryFlag = categorySpinner.getSelectedIndex();
                    selectedCategoryFlag += baseType;
                }

                account.typeDetail = String.valueOf(selectedCategoryFlag);

                account.typeDescribe = AppUtil.getCycleDescription(requireContext(), selectedCategoryFlag);
                // The remark is kept only when d_2.V accepts it; otherwise it is stored as an
                // empty string.
                account.remark = com.bumptech.glide.d_2.V(remarkText.getText().toString()) ? remarkText.getText().toString() : "";

                account.colorIndex = selectedColorIndex;

                // 颜色赋值
                int colorIndex2 = selectedColorIndex;

                // Out-of-range indices fall back to the first palette color, which keeps the array
                // access below in bounds.
                if (colorIndex2 >= 8 || colorIndex2 < 0) {
                    colorIndex2 = 0;
                }
                account.color = colorValues[colorIndex2];

                // The whole modified record is logged as Gson JSON at debug level.
                Object[] params = new Object[]{new Gson().toJson(account)};
                AppLogger.logger.debug("修改后的dataAccount账单信息：%s", params);

                // 在后台线程更新该账单
                AccountDao accountDao = viewModel.dataRepository.accountDao;
                // DbWriteTask runs as the Callable on the io scheduler, which keeps the database
                // write off the main thread. AccountSaveCallback is the subscriber that receives
                // the completion or the error.
                DbWriteTask writeTask = new DbWriteTask(accountDao, account, 1);
                Completable.fromCallable(writeTask).subscribeOn(Schedulers.io()).subscribe(new AccountSaveCallback(viewModel, account, 0));

            } else {
                // Duration 0 is Toast.LENGTH_SHORT; the application context is used to show the
                // message.
                Toast.makeText(requireContext().getApplicationContext(), "金额不能为空", 0).show();
            }


        }
    }


}
