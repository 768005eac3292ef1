/*
 * Builds a bottom-sheet form for a new countdown entry: name, target date, repeat mode with a day
 * count, memo and a pin switch. onCreate resolves the theme color first, because onCreateDialog
 * paints the save button, date button, text and cursors with it. onCreateDialog also builds a
 * separate date picker dialog kept in dialogHelper, shows the current date on the date button, and
 * hands the field views, a prefilled CountdownData and the sheet to SaveCountdownClickListener.
 * selectedDate and dialogHelper are the state that the save and picker button listeners read back
 * through this fragment.
 */
package com.example.simplecalculate.ui.date;

import uicompat.BlendFilterHelper;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.DispatchCallback;

import app.listener.MultiClickListener;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.BottomSheetShowListener;
import com.example.simplecalculate.ui.account.ConstantClickListener;
import com.example.simplecalculate.util.AppUtil;

import java.util.ArrayList;
import java.util.Calendar;

import org.angmarch.views.NiceSpinner;

import picker.PickerCallback;

public class AddCountdownDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int ZERO = 0;

        /**
         * Entries passed in under the "countdownDataList" argument; the list's size becomes the
         * new entry's id. It starts empty, so without arguments the new id is 0.
         */
        public ArrayList<CountdownData> countdownDataList=new ArrayList<>(); // 新增列表
        /**
         * Its target is the list fragment that SaveCountdownClickListener inserts the saved entry
         * into; when this is null a save only closes the sheet.
         */
        public DispatchCallback dialogListener; // 回调接口
        /**
         * Date picker built in onCreateDialog; DialogButtonClickListener reaches it through this
         * field to return the chosen date and to dismiss it, and onDestroy drops it.
         */
        public com.bigkoo.pickerview.view.TimePickerView dialogHelper;

        //颜色
        public int themeColor;
        /**
         * Theme type and custom color are copied from AppSettings in onCreate and passed back to
         * AppUtil.resolveColor; themeColor above holds the color that call produces.
         */
        public int themeType;
        public int themeColor4;


        @Nullable
        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

            // requireContext cannot be used without a host, so the default dialog is returned and
            // none of the form or picker is built.
            if (getActivity() == null) {
                return super.onCreateDialog(savedInstanceState);
            }
            com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), 2131951852);
            // Inflated with no parent, hence the lint suppression; the sheet assigns layout params
            // during setContentView, and those are the params resized at the end of this method.
            @SuppressLint("InflateParams")  View dialogView = LayoutInflater.from(requireContext()).inflate(2131492980, null);
            dialog.setContentView(dialogView);


            // 日期选择器
            app.util.MultiRoleHolder pickerBuilder = new app.util.MultiRoleHolder(requireContext(), new DispatchCallback(10, this));

            pickerBuilder.setThemeAndListener(new PickerCallback(19, this));

            pickerBuilder.setSelectedFlags(new boolean[]{true, true, true, false, false, false});
            pickerBuilder.setNegativeText(getString(2131886269));
            pickerBuilder.setTitleText(getString(2131886399));
            pickerBuilder.setTextSize(17);
            pickerBuilder.enablePrimaryFlag();
            pickerBuilder.setCallback(new ConstantClickListener(3));
            pickerBuilder.setVisibleItems();
            pickerBuilder.setLineSpacing();
            pickerBuilder.enableSecondaryFlag();

            // createPickerDialog turns the builder settings above into the picker; after this its
            // dialog and content container are adjusted directly rather than through the builder.
            dialogHelper = pickerBuilder.createPickerDialog();
            Dialog dialog2 = dialogHelper.dialog;
            dialog2.setCanceledOnTouchOutside(false);
            // The picker panel fills the width and takes half of the value C returns as its
            // height, centered with no side margins.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (com.bumptech.glide.d_2.C(requireContext()) * 0.5));
            params2.gravity = Gravity.CENTER;
            params2.leftMargin = 0;
            params2.rightMargin = 0;
            dialogHelper.contentContainer.setLayoutParams(params2);
            // Below Android 12 (API S) one background drawable is used and from S on another; the
            // pre-S drawable is also put on the form view near the end of this method.
            int backgroundResource = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? 2131230868 : 2131230836;
            dialogHelper.contentContainer.setBackground(ContextCompat.getDrawable(requireContext(), backgroundResource));
            // getWindow can return null, so window styling is skipped then; otherwise the picker
            // sits at the bottom over a half-dimmed screen.
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setWindowAnimations(2131952424);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.5f);
            }

            // Without arguments countdownDataList keeps its empty start value.
            Bundle args2 = getArguments();
            if (args2 != null) {
                countdownDataList = args2.getParcelableArrayList("countdownDataList");
            }

            dialog.setOnShowListener(new BottomSheetShowListener(this, 1));

            // Starts at the current moment; the date button text below and the save listener both
            // read this Calendar, so it has to be set before either.
            selectedDate = Calendar.getInstance();
            CountdownData data = new CountdownData();
            // The id is the number of entries passed in, e.g. 4 existing entries give the new
            // entry id 4.
            data.setId(countdownDataList.size());
            // Type 1 marks a user-added countdown; DateFragment2.buildDateList keeps only saved
            // entries of this type.
            data.setType(1);




            //设置主按钮（包括取消，保存，选择日期）
            View cancelButton = (Button) dialogView.findViewById(2131297011); //取消按钮
            Button saveButton = (Button) dialogView.findViewById(2131297015); // 保存按钮
            dateButton = (Button) dialogView.findViewById(2131297013); //设置日期按钮,显示年月日
            EditText nameEdit = (EditText) dialogView.findViewById(2131297017);
            EditText cycleNumberEdit = (EditText) dialogView.findViewById(2131297016);
            EditText memoEdit = (EditText) dialogView.findViewById(2131297019);
            NiceSpinner cycleSpinner = (NiceSpinner) dialogView.findViewById(2131297024);
            SwitchCompat topSwitch = (SwitchCompat) dialogView.findViewById(2131297022);

            //设置主体颜色
            // 设置输入框字体和光标颜色
            saveButton.setTextColor(themeColor);
            nameEdit.setTextColor(themeColor);
            // getTextCursorDrawable and setTextCursorDrawable exist from API 29 (Q), so older
            // versions only get the text color; on Q and later the cursor drawable is tinted with
            // the theme color and set back on the field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendFilterHelper.checkTextView(nameEdit);
                Drawable nameCursor = nameEdit.getTextCursorDrawable();
                nameCursor.setTint(themeColor);
                nameEdit.setTextCursorDrawable(nameCursor);
            }

            cycleNumberEdit.setTextColor(themeColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendFilterHelper.checkTextView(cycleNumberEdit);
                Drawable cycleCursor = cycleNumberEdit.getTextCursorDrawable();
                cycleCursor.setTint(themeColor);
                cycleNumberEdit.setTextCursorDrawable(cycleCursor);
            }

            // 设置日期按钮颜色
            dateButton.setTextColor(themeColor);
            // Recolors the switch track with themeColor when the switch is turned on.
            topSwitch.setOnCheckedChangeListener(new SwitchColorListener(this, topSwitch));


            // 显示当前日期
            String formattedDate = AppUtil.formatDateWithWeekday(requireContext(), selectedDate);
            // The button starts with today's date and weekday, formatted from selectedDate as set
            // above.
            dateButton.setText(formattedDate);

            // 设置按钮点击监听
            dateButton.setOnClickListener(new ActionClickListener(6, this));

            cycleSpinner.setOnSpinnerItemSelectedListener(new DispatchCallback(9, cycleNumberEdit));
            com.bumptech.glide.d_2.o0(dialog, nameEdit);

            // 取消和保存按钮点击监听
            cancelButton.setOnClickListener(new MultiClickListener(this, 11,dialog));
            // The listener receives the field views rather than their text, so the values are read
            // only when save is tapped; it also gets the prefilled data object and the sheet to
            // dismiss.
            saveButton.setOnClickListener(new SaveCountdownClickListener(this, nameEdit, data, topSwitch, cycleSpinner, cycleNumberEdit, memoEdit,dialog));




            // 调整对话框大小
            ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
            // Width is what D returns and height 93% of what C returns, e.g. 2000 gives 1860 after
            // the int cast truncates.
            layoutParams.width = com.bumptech.glide.d_2.D(this.requireContext());
            layoutParams.height = (int) (com.bumptech.glide.d_2.C(this.requireContext()) * 0.93);
            dialogView.setLayoutParams(layoutParams);
            // Before Android 12 the form view gets the same pre-S drawable as the picker panel;
            // from 12 on it keeps its inflated background.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                dialogView.setBackground(ContextCompat.getDrawable(this.requireContext(), 2131230868));
            }
            // Like the picker, the form ignores taps outside it.
            dialog.setCanceledOnTouchOutside(false);
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setWindowAnimations(2131951856);
            }
            return dialog;

        }


        /**
         * Target date the save listener formats; set to now in onCreateDialog.
         */
        public Calendar selectedDate ;
        /**
         * Shows the selected date; kept as a field and cleared in onDestroy.
         */
        public Button dateButton;

        @Override
        public final void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 颜色赋值
            int rawColor =   AppUtil.resolveColor(themeType =AppSettings.themeType, themeColor4 =AppSettings.customColor, requireContext());
            int color = (rawColor == 0)
                    ? ContextCompat.getColor(requireContext(), 2131099786)
                    : AppUtil.resolveColor(themeType, themeColor4, requireContext());
            themeColor=color;
        }
        @Override
        public final void onDestroy() {
            super.onDestroy();
            // Drops the button and picker references so the destroyed fragment no longer holds
            // them.
            dateButton=null;
            dialogHelper=null;


        }

    }
