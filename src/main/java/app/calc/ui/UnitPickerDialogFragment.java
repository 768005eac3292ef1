/*
 * Shows a bottom sheet holding a single wheel of strings, from which the user confirms or cancels
 * a choice. onCreate reads the list and starting position from the arguments and resolves the
 * accent color; onCreateDialog, which runs after it, builds the sheet from those fields. Wheel
 * selection, confirmation and cancel are handed to separate listener objects, and onPicked is the
 * OptionPickListener that callers assign after show.
 */
package app.calc.ui;

import com.example.simplecalculate.app.AppLogger;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callbacks.DispatchCallback;
import app.listener.MultiClickListener;

import com.contrarywind.view.WheelView;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.BottomSheetShowListener;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class UnitPickerDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public ArrayList items = new ArrayList<>();  // 数据集合
    public int selectedIndex;  // 默认选中位置
    public OptionPickListener onPicked;
    public int colorStartIndex, colorEndIndex,textColor;
    public static final int DEFAULT_POSITION = 0;
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without an activity the default dialog is returned and none of the wheel setup happens.
        if (getActivity() == null) return super.onCreateDialog(savedInstanceState);
        // 创建BottomDialog实例
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomDialogTheme);
        // 加载布局文件
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_options, null);
        dialog.setContentView(dialogView);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 3));
        Button cancelButton = dialogView.findViewById(R.id.button_cancel);
        Button okButton = dialogView.findViewById(R.id.button_ok);
        // textColor was resolved in onCreate, which runs before onCreateDialog, so here it holds
        // the theme color or the accent fallback.
        okButton.setTextColor(textColor);
        WheelView optionWheelView = dialogView.findViewById(R.id.option_wheel_view);
        optionWheelView.setTextSize(18);
        optionWheelView.setCyclic(false);
        optionWheelView.setLineSpacingMultiplier(2.5f);
        optionWheelView.setDividerType(WheelView.DividerType.WRAP);
        optionWheelView.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.vw_text_color));
        // 设置adapter
        optionWheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(items));
        // The wheel opens at the position from the arguments, or 0 when none was given.
        optionWheelView.setCurrentItem(selectedIndex);
        optionWheelView.setOnItemSelectedListener(new DispatchCallback(15,this));
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        okButton.setOnClickListener(new MultiClickListener(this,16,dialog));
        // 设置弹窗宽度和高度
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = com.bumptech.glide.d_2.D(requireContext());
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogView.setLayoutParams(layoutParams);
        // Below Android 12 the view gets the top-rounded background drawable; from 12 on the
        // layout's own background stays.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S)dialogView.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.top_rounded_container_background));
        // Outside taps leave the sheet open; the cancel button closes it through
        // DialogDismissListener.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnim);  // 设置弹窗动画
        }
        return dialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorStartIndex = AppSettings.themeType;
        colorEndIndex = AppSettings.customColor;
        textColor = AppUtil.resolveColor(colorStartIndex, colorEndIndex, requireContext());
        // A result of 0 from AppUtil.resolveColor falls back to the accent color.
        if(textColor == 0) textColor = ContextCompat.getColor(requireContext(), R.color.vw_text_color_accent);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getStringArrayList returns null when the key is missing, replacing the empty default
            // list; with no arguments at all, items stays empty and selectedIndex stays 0.
            items = arguments.getStringArrayList("dataList"); // 获取数据集合
            selectedIndex = arguments.getInt("position",DEFAULT_POSITION);
        }
        AppLogger.logger.debug("接收的数据：%s",new Gson().toJson(items));
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The default returns no view here, so the content set on the dialog in onCreateDialog is
        // what shows.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
