/*
 * Shows a snapping list of six category icons with a title, and maps the page position to a set of
 * theme values held in fields. The list starts at position 3, and the first onResume after each
 * view creation applies the same values as category 3. onPause copies the fields into the static
 * AppSettings, where themeType and customColor are what ConverterKeypadFragment.resolveColor
 * reads, and then calls UnitConverter.update. The buttons, the switch and the adapter receive this
 * fragment through listener and callback objects.
 */
package app.calc.ui;

import app.core.UnitConverter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchCallback;
import app.listener.MultiClickListener;
import app.listener.UnitListAdapter;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.ConfigCheckedListener;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.widget.PickerLayoutManager;

import java.util.ArrayList;

import com.example.simplecalculate.app.AppLogger;

public class UnitPickerFragment extends Fragment {

    public UnitListAdapter unitAdapter;
    public RecyclerView unitList;
    public TextView unitLabel;

    /**
     * Six drawable ids, one per list position. The count matches the six labels in setLabel.
     */
    public ArrayList iconIds = new ArrayList<>();

    /**
     * Theme values of the current page. onPause writes categoryType to themeMode, highlighted to
     * fillThemeEnable, colorIndex to themeType, color to customColor and step to autoHeight.
     */
    public int categoryType;
    public boolean highlighted;
    public int colorIndex, color, step;
    /**
     * Copied into highlighted for positions 0, 1, 2 and 4, and into soundEnabled for the default
     * category.
     */
    public boolean defaultEnabled = true;
    public static final int DEFAULT_POSITION = 0;
    public boolean soundEnabled;
    public boolean soundState;
    /**
     * True from onCreateView until the next onResume, so the default values are applied once per
     * created view rather than on every resume.
     */
    private boolean freshView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_unit_picker, container, false);
        unitList = view.findViewById(R.id.unit_list);
        Button lengthButton = view.findViewById(R.id.btn_length);
        Button areaButton = view.findViewById(R.id.btn_area);
        Button dataButton = view.findViewById(R.id.btn_quit);
        unitLabel = view.findViewById(R.id.unit_title);
        PickerLayoutManager pickerLayoutManager;
        unitList.setNestedScrollingEnabled(false);
        requireContext();
        pickerLayoutManager = new PickerLayoutManager(0);
        pickerLayoutManager.distanceRatio = 0.9F;
        pickerLayoutManager.fadeEnabled = true;
        pickerLayoutManager.scaleFactor = 0.15F;
        iconIds = new ArrayList<>();
        iconIds.add(R.drawable.icon_den);
        iconIds.add(R.drawable.icon_changdu);
        iconIds.add(R.drawable.icon_kongjian);
        iconIds.add(R.drawable.icon_shijian);
        iconIds.add(R.drawable.icon_wendu);
        iconIds.add(R.drawable.icon_yali);
        unitAdapter = new UnitListAdapter(iconIds, 0);

        // LinearSnapHelper settles each scroll on the item nearest the centre.
        new LinearSnapHelper().attachToRecyclerView(unitList);
        unitList.setLayoutManager(pickerLayoutManager);
        unitList.setAdapter(unitAdapter);
        // Position 3 is the default category that onResume applies.
        unitList.scrollToPosition(3);
        // Set after the list is positioned, so the next onResume applies category 3's values.
        freshView = true;
        unitList.addOnScrollListener(new PageScrollListener(this));
        lengthButton.setOnClickListener(new GuideClickListener(this, 0));
        areaButton.setOnClickListener(new GuideClickListener(this, 1));
        dataButton.setOnClickListener(new MultiClickListener(this, 17, dataButton));
        ((SwitchCompat) view.findViewById(R.id.switchButton)).setOnCheckedChangeListener(new ConfigCheckedListener(3, this));
        unitAdapter.tag = new DispatchCallback(16, this);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.unitAdapter = null;
        this.unitList = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // These are the same values as the default branch of applyCategory (label 3), so a newly
        // created view starts from that category's settings, matching its scroll position.
        if (!freshView) {
            return;
        }
        // Later resumes keep whatever values were chosen while this view lived.
        freshView = false;
        setLabel(3);
        categoryType = 2;
        colorIndex = 9;
        color = -1211853;
        highlighted = false;
        step = 1;
        soundEnabled = defaultEnabled;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, so AppSettings receives the current values each time the fragment
        // is paused, not only when a category changes.
        AppSettings.themeMode = this.categoryType;
        AppSettings.fillThemeEnable = this.highlighted;
        AppSettings.themeType = this.colorIndex;
        AppSettings.customColor = this.color;
        AppSettings.autoHeight = this.step;
        // Voice and vibration both take soundState, while wallpaperEnable takes the category's
        // soundEnabled.
        boolean soundState = this.soundState;
        AppSettings.voiceEnable = soundState;
        AppSettings.vibratorEnable = soundState;
        AppSettings.wallpaperEnable = soundEnabled;
        AppLogger.logger.debug("声音状态：%s", soundState);
        UnitConverter.update(0, 1, requireActivity());
    }

    /**
     * Shows the label and stores the theme values of the category at the given page.
     */
    public final void applyCategory(int position) {
        // Positions 0, 1, 2 and 4 share type 2, highlighting from defaultEnabled and no sound, and
        // differ only in label and colours. Position 5 uses type 1 without highlighting. Position
        // 3 and any other value fall to the default branch.
        switch (position) {
            case 0:
                setLabel(0);
                categoryType = 2;
                colorIndex = 5;
                color = -1566182;
                highlighted = defaultEnabled;
                step = 1;
                soundEnabled = false;
                break;
            case 1:
                setLabel(1);
                categoryType = 2;
                colorIndex = 0;
                color = -14057479;
                highlighted = defaultEnabled;
                step = 1;
                soundEnabled = false;
                break;
            case 2:
                setLabel(2);
                categoryType = 2;
                colorIndex = 6;
                color = -16728876;
                highlighted = defaultEnabled;
                step = 1;
                soundEnabled = false;
                break;
            case 4:
                setLabel(4);
                categoryType = 2;
                colorIndex = 2;
                color = -13451984;
                highlighted = defaultEnabled;
                step = 1;
                soundEnabled = false;
                break;
            case 5:
                setLabel(5);
                categoryType = 1;
                colorIndex = 6;
                color = -5874736;
                highlighted = false;
                step = 1;
                soundEnabled = false;
                break;
            default:
                setLabel(3);
                categoryType = 2;
                colorIndex = 9;
                color = -1211853;
                highlighted = false;
                step = 1;
                soundEnabled = defaultEnabled;
                break;
        }
    }

    public final void openMainActivity() {
        // finish() removes the current activity once MainActivity starts, so pressing back does
        // not return to it.
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        startActivity(intent);
        requireActivity().finish();
    }

    public final void setLabel(int unitTypeIndex) {
        // Indices outside 0..5 leave the title unchanged rather than reading past the six labels.
        if (unitTypeIndex < 0 || unitTypeIndex > 5) {
            return;
        }
        final int[] labels = new int[]{R.string.unit_category_volume,
                R.string.unit_category_length,
                R.string.unit_category_area,
                R.string.unit_category_time,
                R.string.unit_category_temperature,
                R.string.unit_category_pressure};
        // The label index matches the list position, so index 3 is the label shown at start.
        AppLogger.logger.debug("text:%s", getString(labels[unitTypeIndex]));
        unitLabel.setText(labels[unitTypeIndex]);
    }
}
