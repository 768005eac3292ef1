/*
 * Tests the BMI screen under Robolectric: setUp builds WeightActivity with a fresh database and
 * finds the BMI and chart fragments inside the host fragment. Tests type height and weight on the
 * BMI page's own keypad, save records through the details dialog, then check the list, the chart,
 * deletion from the list and the exported workbook. The last test checks that the menu's BMI entry
 * starts WeightActivity.
 */
package com.example.simplecalculate.places;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import app.menu.MenuDataFactory;
import static com.example.simplecalculate.places.PlacesTestSupport.click;
import static com.example.simplecalculate.places.PlacesTestSupport.idle;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.weight.BmiDatabase;
import com.example.simplecalculate.ui.weight.WeightActivity;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;
import com.example.simplecalculate.ui.weight.WeightChartFragment;
import com.example.simplecalculate.ui.weight.WeightFragment;
import com.github.mikephil.charting.data.Entry;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The BMI screen as the menu's "BMI" entry opens it: BMI, records, chart, delete, export. */
@RunWith(RobolectricTestRunner.class)
public class WeightTest {
    private WeightActivity activity;
    private WeightFragment host;
    private WeightBmiFragment bmi;
    private WeightChartFragment chart;

    @Before
    public void setUp() {
        // Dropped before the activity is built so the screen starts without the database left by
        // an earlier test.
        BmiDatabase.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightActivity.class);
        activity = Robolectric.buildActivity(WeightActivity.class, intent).setup().get();
        idle();
        // The host is the activity's first fragment; the BMI and chart pages are looked up among
        // its child fragments.
        host = (WeightFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof WeightBmiFragment) bmi = (WeightBmiFragment) f;
            if (f instanceof WeightChartFragment) chart = (WeightChartFragment) f;
        }
        assertNotNull(bmi);
        assertNotNull(chart);
    }

    @After
    public void tearDown() {
        if (BmiDatabase.instance != null) {
            BmiDatabase.instance.close();
            BmiDatabase.instance = null;
        }
    }

    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            // A dot maps to key_dot; a digit's value indexes the key array, so '7' clicks key_7.
            int id = c == '.' ? R.id.key_dot : new int[]{R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3,
                    R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9}[c - '0'];
            click(bmi.requireView().findViewById(id));
        }
    }

    private void enter(String height, String weight) {
        click(bmi.heightButton);
        type(height);
        click(bmi.weightButton);
        // The long press on backspace comes after the weight field is chosen, so it acts on the
        // weight field before the new digits are typed.
        bmi.requireView().findViewById(R.id.key_backspace).performLongClick();
        type(weight);
    }

    private String text(int id) {
        return ((TextView) bmi.requireView().findViewById(id)).getText().toString();
    }

    /** Opens the details dialog and saves it with the given weight (kg) and height (cm). */
    private void save(String weight, String height) {
        click(bmi.detailsButton);
        Dialog dialog = bmi.dialog;
        ((EditText) dialog.findViewById(R.id.weight_details_editor)).setText(weight);
        ((EditText) dialog.findViewById(R.id.height_details_editor)).setText(height);
        click(dialog.findViewById(R.id.bmi_save_button));
    }

    private void saveTwo() {
        enter("175", "70");
        // Two records at 175 cm, weighing 70 and 95 kg; the list updates later, so saveTwo waits
        // for both.
        save("70", "175");
        save("95", "175");
        waitUntil("two records listed", () -> chart.dataList.size() == 2);
    }

    @Test
    public void bmiAndCategoryFromHeightAndWeight() {
        enter("175", "70");
        // 70 / 1.75² ≈ 22.86, shown as 22.9; below, 95 / 3.0625 ≈ 31.02 is shown as 31.0.
        assertEquals("22.9", text(R.id.bmi_value));
        assertEquals(activity.getString(R.string.weight_category_normal), text(R.id.category_text));
        enter("175", "95");
        assertEquals("31.0", text(R.id.bmi_value));
        assertEquals(activity.getString(R.string.weight_category_class_2_obesity), text(R.id.category_text));
    }

    @Test
    public void savedRecordsAreListedAndCharted() {
        saveTwo();
        assertEquals(2, chart.listAdapter.getItemCount());
        int points = 0;
        // Only entries with a non-zero y are counted, so any zero-valued points in the data set
        // are left out.
        for (Entry e : chart.chart.getData().getDataSets().get(0).getEntries()) {
            if (e.getY() != 0f) points++;
        }
        assertEquals(2, points);
    }

    @Test
    public void deletingARecordLeavesOne() {
        saveTwo();
        // Page 1 of the host's pager shows the record list.
        host.viewPager.setCurrentItem(1);
        RecyclerView list = chart.recyclerView;
        // Laid out at 1920 px so the RecyclerView creates a view holder for position 0.
        laidOut(list, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button));
        // The delete takes effect only after the confirmation dialog's button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmPlateButton));
        waitUntil("one record left", () -> chart.dataList.size() == 1);
    }

    @Test
    public void exportWritesAWorkbook() throws Exception {
        saveTwo();
        host.viewPager.setCurrentItem(1);
        idle();
        // Runs the toolbar menu item's action as a tap on the export item would.
        host.toolbar.getMenu().performIdentifierAction(R.id.weight_export, 0);
        // The file is named bmi_ plus the current year, month and day, formatted in the default
        // locale, in the app's external documents directory.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "bmi_" + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + ".xls");
        // Waits for a toast and a non-empty file, since the export finishes after the menu action
        // returns.
        waitUntil("export written", () -> ShadowToast.getLatestToast() != null && file.length() > 0);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("BMI", sheet.getRow(0).getCell(3).getStringCellValue());
            // A header row, with "BMI" in its fourth column, plus one row per saved record.
            assertEquals(3, sheet.getPhysicalNumberOfRows());
        }
    }

    @Test
    public void missingHeightIsRefused() {
        enter("175", "70");
        save("70", "");
        // An empty height is refused with a toast, and no record is added.
        assertEquals(activity.getString(R.string.input_value_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chart.dataList.size());
    }

    @Test
    public void menusBmiEntryOpensIt() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.example.simplecalculate.ui.menu.data.MenuData entry = null;
        for (com.example.simplecalculate.ui.menu.data.MenuData d : MenuDataFactory.createMenuItems(app)) {
            if (d.getFunCode() == com.example.simplecalculate.ui.menu.data.CalFun.BMI) entry = d;
        }
        // The app navigates from an activity's context (its menu fragments and adapters).
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The menu helper is given an activity as its context, since the app navigates from one.
        new app.menu2.MenuItemHelper(entry, 15, from).navigate();
        Intent started = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(WeightActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(WeightActivity.class, started).setup().get());
    }
}
