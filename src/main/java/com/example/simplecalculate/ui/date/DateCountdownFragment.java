/*
 * Edits one countdown entry, chosen by the index argument, from a list held by an activity-scoped
 * CountdownPresenter. onCreate resolves the theme colour and reads the list. onCreateView builds a
 * bottom date picker and fills the form from the entry. saveCountdown writes the form back and
 * hands the list to getCountdownList().setValue. The OK menu item calls saveCountdown and leaves
 * the screen only when the save got through. Navigation, delete, cancel and date clicks go to
 * DateCountdownClickListener. The last list position is treated as pinned: the pin switch starts
 * on for it, and saving with the switch on moves the entry there.
 */
package com.example.simplecalculate.ui.date;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigation;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.CountdownData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ConstantClickListener;
import com.example.simplecalculate.ui.account.DateInsetsListener;
import com.example.simplecalculate.ui.account.InsetsPaddingListener;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.util.AppUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class DateCountdownFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public int themeColor;
    public Button deleteButton;
    public Button dateButton;
    public Button cancelButton;
    public EditText nameEdit;
    public EditText memoEdit;
    public EditText cycleNumberEdit;

    public CountdownPresenter viewModel;
    public CountdownData countdown;
    public com.bigkoo.pickerview.view.TimePickerView pickerDialog;
    public Calendar calendar;
    public Toolbar toolbar;
    public NiceSpinner cycleSpinner;
    /**
     * List read from the presenter in onCreate; saveCountdown changes it and sets it back on the
     * presenter.
     */
    public List countdownList;
    /**
     * The theme type and custom colour from AppSettings are kept so that onResume can resolve the
     * same colour again.
     */
    public int colorKey;
    public int fallbackColorKey;
    public SwitchCompat topSwitch;
    /**
     * Position of the edited entry in countdownList, taken from the index argument.
     */
    public int index;
    /**
     * Tells onOptionsItemSelected whether to leave the screen; it stays false after any failed
     * check.
     */
    private boolean lastSaveSucceeded;

    /**
     * Fields are written into countdown one at a time. A failed day count check therefore returns
     * with the name, date, tags and cycle type already changed on the entry, while the list is not
     * set back on the presenter.
     */
    public final void saveCountdown() {
        lastSaveSucceeded = false;
        String name = nameEdit.getText().toString();
        if (com.bumptech.glide.d_2.V(new String[]{name})) {
            countdown.setCountdownName(name);
            String dateStr = text.StringUtils.formatDate("yyyy-MM-dd HH:mm:ss", calendar.getTime());
            countdown.setTargetDate(dateStr);
            // The minus tag is set when AppUtil.getDaysUntil gives a negative count for the new
            // target date, so it is worked out again on every save.
            countdown.setMinusTag(AppUtil.getDaysUntil(dateStr) < 0);
            countdown.setTopTag(topSwitch.isChecked());
            countdown.setCycleType(cycleSpinner.getSelectedIndex());
            // Cycle index 1 is the only index that needs a day count. The field must then pass the
            // check and parse as an int, or parseInt throws NumberFormatException.
            if (cycleSpinner.getSelectedIndex() == 1 && com.bumptech.glide.d_2.V(cycleNumberEdit.getText().toString())) {
                countdown.setCycleNumber(Integer.parseInt(cycleNumberEdit.getText().toString()));
            } else if (cycleSpinner.getSelectedIndex() == 1) {
                Toast.makeText(requireContext().getApplicationContext(), requireContext().getString(R.string.add_month_day_error), 0).show();
                return;
            }
            String memo = memoEdit.getText().toString();
            countdown.setMemoText(!com.bumptech.glide.d_2.V(new String[]{memo}) ? "" : memo);
            // Appending and then removing the old index moves the entry to the end, the pinned
            // position. With [A, B, C] and index 0, add gives [A, B, C, A] and remove(0) gives [B,
            // C, A]. Because add appends, the old slot is still at index when it is removed.
            if (topSwitch.isChecked()) {
                countdownList.add(countdown);
                countdownList.remove(index);
            } else {
                // Unpinning does not move the entry, so a last entry stays last and shows as
                // pinned again the next time it is opened.
                countdownList.set(index, countdown);
            }
            // The edited list is set back through getCountdownList().setValue, the step that hands
            // the change to the presenter.
            viewModel.getCountdownList().setValue(countdownList);
            lastSaveSucceeded = true;
            return;
        }
        // A name that fails the check leaves countdown untouched and lastSaveSucceeded false.
        Toast.makeText(requireContext().getApplicationContext(), requireContext().getString(R.string.name_error), 0).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorKey = AppSettings.themeType;
        fallbackColorKey = AppSettings.customColor;
        // A result of 0 from AppUtil.resolveColor falls back to the R.color.text colour.
        themeColor = AppUtil.resolveColor(colorKey, fallbackColorKey, requireContext()) != 0
                ? AppUtil.resolveColor(colorKey, fallbackColorKey, requireContext())
                : ContextCompat.getColor(requireContext(), R.color.text);
        // The provider uses the activity as owner, so every fragment of that activity gets the
        // same CountdownPresenter.
        viewModel = (CountdownPresenter) new androidx.lifecycle.ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(CountdownPresenter.class);
        countdownList = (List) viewModel.getCountdownList().getValue();
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, index keeps its default 0, the first entry.
            index = args.getInt("index", 0);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ok_cancel_menu, menu);
        MenuItem okItem = menu.findItem(R.id.action_ok);
        // countdown is assigned in onCreateView before setHasOptionsMenu is called, so it is
        // present when the menu is built. Type 0 hides the OK item, the same type that hides the
        // delete button.
        if (countdown.getType() != 0) {
            okItem.setVisible(true);
        } else {
            okItem.setVisible(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The calendar starts at the current time and is moved to the entry's target date further
        // down when that date parses.
        calendar = Calendar.getInstance();
        app.util.MultiRoleHolder pickerBuilder = new app.util.MultiRoleHolder(requireContext(), new DateCountdownCallbacks(this));
        pickerBuilder.setThemeAndListener(new DateCountdownCallbacks(this));
        pickerBuilder.setPositiveAction(new DateInsetsListener(4));
        pickerBuilder.setSelectedFlags(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.setNegativeText(getString(2131886269));
        pickerBuilder.setTitleText(getString(R.string.action_Calyear));
        pickerBuilder.setSubmitColor(themeColor);
        pickerBuilder.setCancelColor(themeColor);
        pickerBuilder.setTextSize(17);
        pickerBuilder.enablePrimaryFlag();
        pickerBuilder.setCallback(new ConstantClickListener(4));
        pickerBuilder.setVisibleItems();
        pickerBuilder.setLineSpacing();
        pickerBuilder.enableSecondaryFlag();
        pickerDialog = pickerBuilder.createPickerDialog();
        Dialog dialog = pickerDialog.dialog;
        dialog.setCanceledOnTouchOutside(false);
        // -1 is MATCH_PARENT for the width, and the height is half of what d_2.C returns for the
        // context. 80 is Gravity.BOTTOM, so the picker content sits at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,
                (int) (com.bumptech.glide.d_2.C(requireContext()) * 0.5d), 80);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        pickerDialog.contentContainer.setLayoutParams(layoutParams);
        pickerDialog.contentContainer.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.picker_view_background));
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog window also docks at the bottom with gravity 80 and dims what lies behind
            // it by 0.3.
            window.setWindowAnimations(R.style.Animation);
            window.setGravity(80);
            window.setDimAmount(0.3f);
        }
        // The entry is read only after the picker is built; index must lie within countdownList,
        // or get throws IndexOutOfBoundsException.
        countdown = (CountdownData) countdownList.get(index);
        // Parsing uses the same pattern saveCountdown writes; when the result is null, the
        // calendar keeps the current time.
        Date date = text.StringUtils.parseDate(countdown.getTargetDate(), "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            calendar.setTime(date);
        }
        View view = inflater.inflate(R.layout.date_countdown_fragment, container, false);
        if (view != null) {
            View contentView = view.findViewById(R.id.countdown_content_view);
            View bottomView = view.findViewById(R.id.date_cal_ok_cancel_container);
            View rootView = requireActivity().getWindow().getDecorView().getRootView();
            // The listener gets both the content view and the bottom button container, and it
            // replaces any earlier listener on the window root.
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, new InsetsPaddingListener(contentView, bottomView, 2));
        }
        deleteButton = view.findViewById(R.id.date_countdown_delete_button);
        cancelButton = view.findViewById(R.id.date_countdown_cancel_button);
        toolbar = view.findViewById(2131296847);
        nameEdit = view.findViewById(R.id.date_individual_name);
        cycleNumberEdit = view.findViewById(R.id.cycle_number_edit);
        memoEdit = view.findViewById(R.id.date_individual_memo);
        topSwitch = view.findViewById(R.id.date_individual_top_switch);
        dateButton = view.findViewById(R.id.date_individual_date);
        cycleSpinner = view.findViewById(R.id.added_date_mode_selector);
        // The switch starts on only for the last entry, the pinned position; with three entries,
        // only index 2 starts pinned.
        topSwitch.setChecked(countdownList.size() == index + 1);
        if (topSwitch.isChecked()) {
            // The track tint is applied only when the switch starts on. The casts need a
            // StateListDrawable track whose current drawable is a GradientDrawable, or they throw
            // ClassCastException.
            StateListDrawable seekbarDrawable = (StateListDrawable) topSwitch.getTrackDrawable();
            GradientDrawable seekbarTrack = (GradientDrawable) seekbarDrawable.getCurrent();
            seekbarTrack.setColor(themeColor);
        }
        nameEdit.setText(countdown.getCountdownName());
        cycleNumberEdit.setText(countdown.getMemoText());
        dateButton.setText(AppUtil.formatDateWithWeekday(requireContext(), calendar));
        cycleSpinner.setSelectedIndex(countdown.getCycleType());
        // The day count field ends up holding the entry's cycle number, whatever the cycle type.
        cycleNumberEdit.setText(String.valueOf(countdown.getCycleNumber()));
        memoEdit.setText(countdown.getMemoText());
        // Entries of type 0 get no delete button.
        deleteButton.setVisibility(countdown.getType() == 0 ? View.GONE : View.VISIBLE);
        ((DateActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(requireContext().getString(R.string.action_Countdown));
        // One listener class serves the navigation, delete, cancel and date buttons, told apart by
        // modes 0 to 3.
        toolbar.setNavigationOnClickListener(new DateCountdownClickListener(this, 0));
        setHasOptionsMenu(true);
        deleteButton.setOnClickListener(new DateCountdownClickListener(this, 1));
        cancelButton.setOnClickListener(new DateCountdownClickListener(this, 2));
        dateButton.setOnClickListener(new DateCountdownClickListener(this, 3));
        // The day count field is shown only for cycle index 1, the index for which saveCountdown
        // requires a count.
        cycleNumberEdit.setVisibility(cycleSpinner.getSelectedIndex() == 1 ? View.VISIBLE : View.GONE);
        cycleSpinner.setOnSpinnerItemSelectedListener(new DateCountdownCallbacks(this));
        return view;
    }

    @Override
    public final void onDestroyView() {
        // After the base call, the toolbar stops being the activity's action bar, and every view
        // field, the list and the entry are cleared.
        super.onDestroyView();
        ((DateActivity) requireActivity()).setSupportActionBar(null);
        toolbar = null;
        cycleSpinner = null;
        deleteButton = null;
        cancelButton = null;
        nameEdit = null;
        dateButton = null;
        cycleNumberEdit = null;
        memoEdit = null;
        topSwitch = null;
        countdownList = null;
        countdown = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item other than OK is consumed without any action, since true is returned for it
        // as well.
        if (item.getItemId() != R.id.action_ok) {
            return true;
        }
        saveCountdown();
        // The screen is popped only if saveCountdown completed without an error.
        if (lastSaveSucceeded) {
            Navigation.findNavController(requireView()).popBackStack();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The colour is resolved again on each resume from the stored keys, and 0 leaves the
        // default colours.
        int color = AppUtil.resolveColor(colorKey, fallbackColorKey, requireContext());
        if (color != 0) {
            // The colour is drawn over the delete button's background with PorterDuff SRC_OVER.
            deleteButton.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            nameEdit.setTextColor(color);
            dateButton.setTextColor(color);
            cycleNumberEdit.setTextColor(color);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // On stop, d_2.l is called with the context and the fragment's view, just as the dialog
        // listener does before closing.
        com.bumptech.glide.d_2.l(requireContext(), requireView());
    }
}
