/*
 * Lets the user type a longitude/latitude pair on an on-screen keypad into one side of a
 * two-column view and shows it converted into the coordinate system chosen for the other side.
 * Each key press edits inputBuffer. refreshDisplay then writes the buffer into the selected field,
 * getInputCoords builds a coordinate from that side's two fields, and showConvertedCoords writes
 * the converted pair into the opposite side. Which of the four value buttons is selected decides
 * both the side being edited and the conversion direction. System picks, location results and lock
 * state return through LocationConvertCallback instances (modes 0, 1, 2 and 3). resolveColor must
 * run before onCreateView, because it fills dataList, which the tab labels index into.
 */
package com.example.simplecalculate.ui.location;

import com.example.simplecalculate.app.AppLogger;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;


import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ResultViewBinder;
import com.example.simplecalculate.ui.account.SharedClickListener;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.util.AppUtil;
import com.google.gson.Gson;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import app.ui.ValueHolder;
import app.listener.MultiClickListener;
import app.coordinate.Coordinate;
import app.calc.ui.BaseConvertFragment;

import java.util.ArrayList;

import app.location.ui.LocationConvertCallback;
import app.location.ui.LocationViewModel;

import app.geo.CoordinateConverter;

public class LocationConvertFragment extends BaseConvertFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Text typed for the selected field. The digit and dot handlers in onClick stop adding
     * characters at 18.
     */
    public final StringBuilder inputBuffer = new StringBuilder();
    public final ExpressionFormatter numberInput = new ExpressionFormatter();
    /**
     * Copied from AppSettings in resolveColor and passed to AppUtil.resolveColor wherever the
     * accent color is needed.
     */
    public int colorKeyA, colorKeyB;
    /**
     * Raw list holding the three system labels added by resolveColor. leftIndex and rightIndex are
     * positions in it, and the same numbers pick the branch in showConvertedCoords.
     */
    public final ArrayList dataList = new ArrayList<>();
    public Button tabLabelLeft, tabLabelRight, detailButton, lockToggle, settingsButton;
    public Button rightValueA, rightValueB, leftValueB, leftValueA;
    public ImageButton copyRightButton, copyAllButton;
    public LinearLayout inputPanel;
    public ImageButton deleteButton;
    public LocationViewModel viewModel;
    public ActivityResultLauncher pickLauncher;
    /**
     * Start at 2 (left) and 1 (right) in onCreateView.
     */
    public int leftIndex, rightIndex;
    /**
     * Reset to false by resolveColor. Decides what the copy-all button copies.
     */
    public boolean isLocked;
    /**
     * Base coordinate that getInputCoords copies before applying typed values. A new one is
     * created with groupId 1 on each onCreateView.
     */
    public Coordinate currentCoord;

    /**
     * Selects only the button at position key, in argument order, and clears the rest. For
     * example, key 2 with (leftValueA, leftValueB, rightValueA, rightValueB) selects rightValueA.
     * A key outside the range leaves none selected.
     */
    public static void selectButton(int key, Button... buttons) {
        for (int i = 0; i < buttons.length; i++) buttons[i].setSelected(i == key);
    }

    /**
     * Reads the theme keys and rebuilds dataList with exactly three labels. Clearing the list
     * first keeps repeated calls from appending duplicates.
     */
    @Override
    public final void resolveColor() {
        super.resolveColor();
        isLocked = false;
        colorKeyA = AppSettings.themeType;
        colorKeyB = AppSettings.customColor;
        if (AppUtil.resolveColor(colorKeyA, colorKeyB, requireContext()) == 0)
            ContextCompat.getColor(requireContext(), R.color.primary);
        else AppUtil.resolveColor(colorKeyA, colorKeyB, requireContext());
        if (dataList.size() > 0) dataList.clear();
        dataList.add(getString(R.string.gps));
        dataList.add(getString(R.string.wgs84));
        dataList.add(getString(R.string.gcj02));
    }

    /**
     * Shows coordinate converted from the selected side's system to the other side's (from
     * leftIndex's to rightIndex's when a left field is selected); when both indexes match, or a
     * conversion throws, the input values are shown unchanged.
     */
    public final void showConvertedCoords(@NonNull Coordinate coordinate) {
        AppLogger.logger.log("计算前的数据%s,%s", coordinate.lng, coordinate.lat);
        Coordinate converted = coordinate;
        // Direction follows the selection. With leftIndex 2, rightIndex 1 and a left field
        // selected, from is 2 and to is 1, so the convert2To1 branch runs.
        boolean fromLeft = leftValueA.isSelected() || leftValueB.isSelected();
        int from = fromLeft ? leftIndex : rightIndex, to = fromLeft ? rightIndex : leftIndex;
        if (from != to) {
            try {
                // Both paths between 0 and 1 go through system 2 in two steps. converted is only
                // reassigned after the second step, so a throw in either step leaves the input
                // values.
                if (from == 0 && to == 1) {
                    Coordinate middle = CoordinateConverter.convert0To2(converted.lng, converted.lat);
                    converted = CoordinateConverter.convert2To1(middle.lng, middle.lat);
                } else if (from == 0 && to == 2) {
                    converted = CoordinateConverter.convert0To2(converted.lng, converted.lat);
                } else if (from == 1 && to == 0) {
                    Coordinate middle = CoordinateConverter.convert1To2(converted.lng, converted.lat);
                    converted = CoordinateConverter.convert2To0(middle.lng, middle.lat);
                } else if (from == 1 && to == 2) {
                    converted = CoordinateConverter.convert1To2(converted.lng, converted.lat);
                } else if (from == 2 && to == 0) {
                    converted = CoordinateConverter.convert2To0(converted.lng, converted.lat);
                } else if (from == 2 && to == 1) {
                    converted = CoordinateConverter.convert2To1(converted.lng, converted.lat);
                }
            } catch (Exception e) {
                e.printStackTrace();
                android.util.Log.e("LocationConvertFragment", "位置坐标转换出现异常");
            }
        }
        AppLogger.logger.log("%s,%s计算后的数据%s,%s", leftIndex, rightIndex, converted.lng, converted.lat);
        // Converting from index 2 back to 0 reuses the stored original values when the input was not edited
        if (leftIndex == 2 && rightIndex == 0 && !coordinate.alterFlag && coordinate.wgs84Lng != 0 && coordinate.wgs84Lat != 0) {
            rightValueA.setText(String.valueOf(coordinate.wgs84Lng));
            rightValueB.setText(String.valueOf(coordinate.wgs84Lat));
        } else if (leftValueA.isSelected() || leftValueB.isSelected()) {
            rightValueA.setText(String.valueOf(converted.lng));
            rightValueB.setText(String.valueOf(converted.lat));
        } else {
            leftValueA.setText(String.valueOf(converted.lng));
            leftValueB.setText(String.valueOf(converted.lat));
        }
    }

    /**
     * resolveColor runs here, before onCreateView, so dataList already holds the labels the tabs
     * read.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();
    }

    /**
     * Inflates the layout, binds the views, routes every keypad key, field, tab and action button
     * to this fragment's onClick, and sets the starting state. The left longitude field starts
     * selected, converting from system 2 to system 1.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_convert_fragment, container, false);
        View root = view.findViewById(R.id.rootRollingBuffer);
        View activityRoot = requireActivity().getWindow().getDecorView().getRootView();
        // The insets listener is installed on the activity's root view, not on this fragment's
        // view.
        ViewCompat.setOnApplyWindowInsetsListener(activityRoot, new SharedInsetsListener(24, root));
        viewModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);
        currentCoord = new Coordinate();
        BlurView blurContainer = view.findViewById(R.id.nightCurve);
        detailButton = view.findViewById(R.id.locationLabel);
        copyAllButton = view.findViewById(R.id.rollingCopy);
        copyRightButton = view.findViewById(R.id.modelCopy);
        lockToggle = view.findViewById(R.id.lockToggle);
        settingsButton = view.findViewById(R.id.mapButton);
        setupBlur(blurContainer, view);
        deleteButton = view.findViewById(R.id.deleteButton);
        inputPanel = view.findViewById(R.id.buttons_bar);
        leftValueB = view.findViewById(R.id.buttonLeft);
        leftValueA = view.findViewById(R.id.buttonMiddle);
        rightValueB = view.findViewById(R.id.buttonRightInside);
        rightValueA = view.findViewById(R.id.buttonRight);
        tabLabelLeft = view.findViewById(R.id.labelLeft);
        tabLabelRight = view.findViewById(R.id.labelRight);
        deleteButton = view.findViewById(R.id.deleteButton);
        View dotButton = view.findViewById(R.id.button_dot);
        View num0 = view.findViewById(R.id.button0);
        View num1 = view.findViewById(R.id.button1);
        View num2 = view.findViewById(R.id.button2);
        View num3 = view.findViewById(R.id.button3);
        View num4 = view.findViewById(R.id.button4);
        View num5 = view.findViewById(R.id.button5);
        View num6 = view.findViewById(R.id.button6);
        View num7 = view.findViewById(R.id.button7);
        View num8 = view.findViewById(R.id.button8);
        View num9 = view.findViewById(R.id.button9);
        dotButton.setOnClickListener(this);
        num0.setOnClickListener(this);
        num1.setOnClickListener(this);
        num2.setOnClickListener(this);
        num3.setOnClickListener(this);
        num4.setOnClickListener(this);
        num5.setOnClickListener(this);
        num6.setOnClickListener(this);
        num7.setOnClickListener(this);
        num8.setOnClickListener(this);
        num9.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);
        leftValueA.setOnClickListener(this);
        leftValueB.setOnClickListener(this);
        rightValueA.setOnClickListener(this);
        rightValueB.setOnClickListener(this);
        tabLabelLeft.setOnClickListener(this);
        tabLabelRight.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        copyAllButton.setOnClickListener(this);
        copyRightButton.setOnClickListener(this);
        lockToggle.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        // registerForActivityResult must run before the fragment is started, which onCreateView
        // satisfies; the picker result comes back through LocationConvertCallback mode 0.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LocationConvertCallback(this, 0));
        // dataList.get throws IndexOutOfBoundsException if resolveColor has not filled the list.
        leftIndex = 2;
        rightIndex = 1;
        tabLabelLeft.setText((CharSequence) dataList.get(leftIndex));
        tabLabelRight.setText((CharSequence) dataList.get(rightIndex));
        leftValueA.setSelected(true);
        currentCoord.groupId = 1L;
        if (viewModel != null) {
            // The primary LiveData is created on demand. It is observed with the view's lifecycle,
            // so this observer stops when the view is destroyed.
            if (viewModel.mPrimaryData == null) viewModel.mPrimaryData = new MutableLiveData();
            viewModel.mPrimaryData.observe(getViewLifecycleOwner(), new LocationConvertCallback(this, 3));
        }
        // Uses the activity as lifecycle owner, so this observer follows the activity's lifecycle
        // rather than the view's.
        viewModel.getSecondaryData().observe(requireActivity(), new LocationConvertCallback(this, 2));
        // A resolved color of 0 means no accent, and all tinting below is skipped.
        int color = AppUtil.resolveColor(colorKeyA, colorKeyB, requireContext());
        if (color != 0) {
            deleteButton.setBackgroundColor(color);
            if (inputPanel.getBackground() != null) {
                // BlendModeColorFilter needs API 29 (Q). Older versions use the PorterDuff
                // overload.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    Drawable background = inputPanel.getBackground();
                    background.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_OVER));
                } else
                    inputPanel.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            }
            // Index 0 of getCompoundDrawables is the start/left drawable. Setting the tinted
            // drawable back makes the button show it.
            Drawable detailDrawable = detailButton.getCompoundDrawables()[0];
            if (detailDrawable != null) {
                detailDrawable.setTint(color);
                detailButton.setCompoundDrawablesRelativeWithIntrinsicBounds(detailButton.getCompoundDrawables()[0], null, null, null);
            }
            Drawable settingsDrawable = settingsButton.getCompoundDrawables()[0];
            if (settingsDrawable != null) {
                settingsDrawable.setTint(color);
                settingsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(settingsButton.getCompoundDrawables()[0], null, null, null);
            }
            // Index 2 is the end/right drawable. SRC_IN recolors its opaque pixels with the
            // accent.
            Drawable lockDrawable = lockToggle.getCompoundDrawables()[2];
            if (lockDrawable != null) {
                lockDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                lockToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, lockToggle.getCompoundDrawables()[2], null);
            }
        }
        return view;
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Drops every view reference. Methods that read these fields must not run until onCreateView
     * assigns them again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        deleteButton = null;
        inputPanel = null;
        leftValueA = null;
        leftValueB = null;
        rightValueA = null;
        rightValueB = null;
        tabLabelLeft = null;
        tabLabelRight = null;
        detailButton = null;
        copyAllButton = null;
        copyRightButton = null;
        lockToggle = null;
        settingsButton = null;
    }

    /**
     * Reads both fields of the selected side: the left side if either left field is selected,
     * otherwise the right. If either field is empty, it returns currentCoord itself, not a copy.
     * Otherwise it returns a modified copy, and alterFlag is set only when a typed value differs
     * from the stored one.
     */
    public final Coordinate getInputCoords() {
        AppLogger.logger.log("定位执行从输入框获取的坐标点信息");
        boolean foundSelected = leftValueA.isSelected() || leftValueB.isSelected();
        Button buttonA = foundSelected ? leftValueA : rightValueA;
        Button buttonB = foundSelected ? leftValueB : rightValueB;
        String textA = buttonA.getText().toString(), textB = buttonB.getText().toString();
        if (TextUtils.isEmpty(textA) || TextUtils.isEmpty(textB)) return currentCoord;
        Coordinate coordinate = currentCoord;
        Gson gson = new Gson();
        // A Gson round trip produces a separate object, so the edits below leave currentCoord
        // untouched. Fields Gson skips, such as transient ones, come back at their defaults.
        Coordinate clone = gson.fromJson(gson.toJson(coordinate), coordinate.getClass());
        // Double.parseDouble throws NumberFormatException if the field text is not a number. For
        // example, a stored lng of 116.4 and a field showing "116.5" give lng 116.5, lngStr
        // "116.5" and alterFlag true.
        if (clone.lng != Double.parseDouble(textA)) {
            double lng = Double.parseDouble(textA);
            clone.lngStr = String.valueOf(lng);
            clone.lng = lng;
            clone.alterFlag = true;
        }
        if (clone.lat != Double.parseDouble(textB)) {
            double lat = Double.parseDouble(textB);
            clone.latStr = String.valueOf(lat);
            clone.lat = lat;
            clone.alterFlag = true;
        }
        AppLogger.logger.log("获取从输入框输入的坐标点信息：%s,%s", clone.lng, clone.lat);
        return clone;
    }

    /**
     * Writes the pair into the selected side (the right side when no left field is selected). It
     * then empties the buffer if the selected field now shows text, so the next digit starts a new
     * number instead of extending the old one.
     */
    public final void showCoords(Coordinate coordinate) {
        if (!leftValueA.isSelected() && !leftValueB.isSelected()) {
            rightValueA.setText(String.valueOf(coordinate.lng));
            rightValueB.setText(String.valueOf(coordinate.lat));
        } else {
            leftValueA.setText(String.valueOf(coordinate.lng));
            leftValueB.setText(String.valueOf(coordinate.lat));
        }
        if (leftValueA.isSelected()) clearBufferIfSet(leftValueA);
        else if (leftValueB.isSelected()) clearBufferIfSet(leftValueB);
        else if (rightValueA.isSelected()) clearBufferIfSet(rightValueA);
        else if (rightValueB.isSelected()) clearBufferIfSet(rightValueB);
    }

    /**
     * Empties the buffer only when the button shows text. An empty field keeps whatever is
     * buffered.
     */
    public final void clearBufferIfSet(Button buttonA) {
        if (!TextUtils.isEmpty(buttonA.getText().toString())) inputBuffer.delete(0, inputBuffer.length());
    }

    /**
     * Marks the secondary state TRUE and relabels the lock button, then normalizes the buffer. An
     * empty buffer becomes "0", and "05" becomes "5", while "0.5" is kept. It then shows the
     * buffer in the first selected field and converts the result to the other side.
     */
    public final void refreshDisplay() {
        viewModel.getSecondaryData().setValue(Boolean.TRUE);
        lockToggle.setText(getString(R.string.unlock));
        if (inputBuffer.length() == 0) {
            inputBuffer.append(0);
        } else if (inputBuffer.length() > 1 && inputBuffer.charAt(0) == '0' && inputBuffer.charAt(1) != '.') {
            inputBuffer.delete(0, 1);
        }
        Button[] fields = {leftValueA, leftValueB, rightValueA, rightValueB};
        // If no field is selected, leftValueA receives the text.
        Button selectedField = fields[0];
        for (Button field : fields) {
            if (field.isSelected()) {
                selectedField = field;
                break;
            }
        }
        selectedField.setText(inputBuffer.toString());
        Coordinate previewCall = getInputCoords();
        showConvertedCoords(previewCall);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hides the soft keyboard when the input method is active, using the view's window token.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) imm.hideSoftInputFromWindow(requireView().getApplicationWindowToken(), 0);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The picker gets the label list and both current indexes. Its result returns through
        // pickLauncher's callback (mode 0).
        if (id == R.id.labelLeft || id == R.id.labelRight) {
            Intent intent = new Intent(requireActivity(), DataSelectDialog.class);
            intent.putStringArrayListExtra("list_data", dataList);
            intent.putExtra("index_Left", leftIndex);
            intent.putExtra("index_Right", rightIndex);
            intent.putExtra("index_Pager", CalFun.LOCATION.getId());
            pickLauncher.launch(intent);
        } else if (id == R.id.buttonMiddle) {
            // Selection positions follow the argument order: 0 leftValueA, 1 leftValueB, 2
            // rightValueA, 3 rightValueB. Picking a field that already has text empties the buffer
            // so typing replaces the value.
            selectButton(0, leftValueA, leftValueB, rightValueA, rightValueB);
            clearBufferIfSet(leftValueA);
        } else if (id == R.id.buttonLeft) {
            selectButton(1, leftValueA, leftValueB, rightValueA, rightValueB);
            clearBufferIfSet(leftValueB);
        } else if (id == R.id.buttonRight) {
            selectButton(2, leftValueA, leftValueB, rightValueA, rightValueB);
            clearBufferIfSet(rightValueA);
        } else if (id == R.id.buttonRightInside) {
            selectButton(3, leftValueA, leftValueB, rightValueA, rightValueB);
            clearBufferIfSet(rightValueB);
        } else if (id == R.id.deleteButton) {
            // Deleting the last character of a one-character buffer leaves it empty, and
            // refreshDisplay then shows "0".
            if (inputBuffer.length() != 0) {
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
            AppLogger.logger.log("删除键盘：%s", inputBuffer.toString());
            refreshDisplay();
        } else if (id == R.id.button_dot) {
            // A dot on an empty buffer inserts "0." so the text still parses as a number.
            if (inputBuffer.length() == 0) {
                numberInput.insertToken(inputBuffer, "0.");
            } else if (inputBuffer.length() > 0 && inputBuffer.length() < 18) {
                numberInput.insertToken(inputBuffer, ".");
            }
            refreshDisplay();
        } else if (id == R.id.button0) {
            // Each digit is added only while the buffer is under 18 characters. refreshDisplay
            // still runs so the display stays in step.
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "0");
            refreshDisplay();
        } else if (id == R.id.button1) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "1");
            refreshDisplay();
        } else if (id == R.id.button2) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "2");
            refreshDisplay();
        } else if (id == R.id.button3) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "3");
            refreshDisplay();
        } else if (id == R.id.button4) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "4");
            refreshDisplay();
        } else if (id == R.id.button5) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "5");
            refreshDisplay();
        } else if (id == R.id.button6) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "6");
            refreshDisplay();
        } else if (id == R.id.button7) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "7");
            refreshDisplay();
        } else if (id == R.id.button8) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "8");
            refreshDisplay();
        } else if (id == R.id.button9) {
            if (inputBuffer.length() < 18) numberInput.insertToken(inputBuffer, "9");
            refreshDisplay();
        } else if (id == R.id.locationLabel) {
            // The cast sits outside the try, so a host other than LocationActivity throws
            // ClassCastException here.
            LocationActivity activity = (LocationActivity) requireActivity();
            LocationConvertCallback listener = new LocationConvertCallback(this, 1);
            try {
                // Starts locating (mode 2) and sets the activity's secondary state to FALSE before
                // the progress dialog is built.
                activity.keepLocating = true;
                activity.viewModel.getSecondaryData().setValue(Boolean.FALSE);
                activity.startLocating(2);
                LayoutInflater inflater = LayoutInflater.from(activity);
                View dialogView = inflater.inflate(R.layout.progress_dialog, null, false);
                ValueHolder dialogBuilder = new ValueHolder(activity, R.style.DialogRounded);
                dialogBuilder.setCustomView(dialogView);
                final Dialog dialog = dialogBuilder.buildDialog();
                ProgressBar progressBar = dialogView.findViewById(R.id.nightWave);
                TextView locationName = dialogView.findViewById(R.id.historyAlignment);
                TextView locationCoord = dialogView.findViewById(R.id.bottomMargin1);
                TextView locationCountry = dialogView.findViewById(R.id.bottomMargin0);
                Button skipButton = dialogView.findViewById(R.id.intervalLayout);
                Button closeButton = dialogView.findViewById(R.id.angleIndex);
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(activity.accentColor));
                if (activity.viewModel.mPrimaryData == null) activity.viewModel.mPrimaryData = new MutableLiveData();
                ResultViewBinder progressObserver = new ResultViewBinder(progressBar, locationName, locationCoord, locationCountry);
                // The result binder observes the primary data with the activity as owner, filling
                // the dialog's progress bar and text views as values arrive.
                activity.viewModel.mPrimaryData.observe(activity, progressObserver);
                skipButton.setText(activity.getString(R.string.skip));
                closeButton.setText(activity.getString(R.string.cancel));
                skipButton.setOnClickListener(new MultiClickListener(activity, 22, dialog));
                // Cancel goes through SharedClickListener (mode 3) with a callback of mode 1 and
                // the dialog. Skip uses MultiClickListener (mode 22).
                closeButton.setOnClickListener(new SharedClickListener(3, activity, listener, dialog));
                if (activity.currentLocation != null) {
                    locationName.setText(activity.currentLocation.locationName);
                    locationCoord.setText(activity.currentLocation.lng + "," + activity.currentLocation.lat);
                }
                int color = AppUtil.resolveColor(activity.startSetting, activity.endSetting, activity);
                if (color != 0) closeButton.setTextColor(AppUtil.resolveColor(activity.startSetting, activity.endSetting, activity));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                Window window = dialog.getWindow();
                // Below API 31 (S) the window background is replaced with a transparent drawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    window.setBackgroundDrawableResource(R.drawable.dialog_transparent);
                }
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                // Width is seven eighths of the screen width, computed as (widthPixels / 8) * 7 in
                // integer arithmetic, so 1080 gives 945. It is capped by the value returned for
                // 450.
                int dialogWidth = Math.min((metrics.widthPixels / 8 * 7), com.bumptech.glide.d_2.w(activity, 450));
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.rollingCopy) {
            // When locked, it copies the two left field texts, e.g. "116.4,39.9". Otherwise it
            // copies currentCoord as "name:lng,lat".
            String label;
            if (isLocked) label = leftValueA.getText().toString() + "," + leftValueB.getText().toString();
            else label = currentCoord.locationName + ":" + currentCoord.lng + "," + currentCoord.lat;
            ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", label);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(requireContext().getApplicationContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.modelCopy) {
            // Copies the right-hand pair exactly as displayed.
            String rightLabel = rightValueA.getText().toString() + "," + rightValueB.getText().toString();
            ClipboardManager rightClipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData rightClip = ClipData.newPlainText("Label", rightLabel);
            rightClipboard.setPrimaryClip(rightClip);
            Toast.makeText(requireContext().getApplicationContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.mapButton) {
            LocationActivity activity = (LocationActivity) requireActivity();
            activity.showInputDialog();
        } else if (id == R.id.lockToggle) {
            // Publishes the inverted state and selects the button to match. isLocked itself is not
            // assigned here.
            boolean targetLocked = !isLocked;
            viewModel.getSecondaryData().setValue(targetLocked);
            lockToggle.setSelected(targetLocked);
        }
    }

    /**
     * A long press on delete empties the whole buffer, which refreshDisplay shows as "0". It
     * returns true for any view, consuming the long press.
     */
    @Override
    public final boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.deleteButton) {
            inputBuffer.delete(0, inputBuffer.length());
            refreshDisplay();
        }
        return true;
    }
}
