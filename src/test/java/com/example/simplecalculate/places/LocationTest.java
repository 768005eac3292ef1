/*
 * Exercises the location screen under Robolectric with a faked GPS provider whose last known fix
 * is in Shanghai. open builds LocationActivity, grants the location permissions first when asked
 * to, and stores the host fragment and its converter and list children in fields that the tests
 * and helpers share. The tests read the converted position, save points through the input dialog,
 * export them to a spreadsheet, and type coordinates on the converter keypad to convert between
 * WGS-84 and GCJ-02 in both directions. They also check the denied-permission path. The coordinate
 * database is reset before each test and closed after it.
 */
package com.example.simplecalculate.places;

import static com.example.simplecalculate.start.StartFlowTest.laidOut;
import static com.example.simplecalculate.places.PlacesTestSupport.click;
import static com.example.simplecalculate.places.PlacesTestSupport.idle;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.coordinate.Coordinate;
import app.location.ui.LocationConvertCallback;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.location.LocationConvertFragment;
import com.example.simplecalculate.ui.location.LocationFragment;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.example.simplecalculate.ui.location.data.CoordinateDatabase;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/** The location screen as the menu's "location" entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private Application app;
    /**
     * Filled by open, like the three fragment fields below; JUnit makes a new instance for each
     * test, so they start null.
     */
    private LocationActivity activity;
    private LocationFragment host;
    private LocationConvertFragment convert;
    private LocationListFragment list;

    @Before
    public void setUp() {
        // Cleared so that this test's database is built against its own application files.
        CoordinateDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location services and the GPS provider are switched on and given a last known fix, so
        // the screen can read a position without a live update ever arriving.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // A WGS-84 fix in Shanghai; AMap hands it over in GCJ-02.
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAltitude(50.0);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        if (CoordinateDatabase.instance != null) {
            // Closing releases the database before the next test builds a new one.
            CoordinateDatabase.instance.close();
            CoordinateDatabase.instance = null;
        }
    }

    private ActivityController<LocationActivity> open(boolean granted) {
        return open(granted, new Intent(app, LocationActivity.class));
    }

    private ActivityController<LocationActivity> open(boolean granted, Intent intent) {
        // Permissions are granted before setup so they are already held during the
        // create-to-resume calls that setup drives; when granted is false, nothing is granted.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        ActivityController<LocationActivity> controller = Robolectric.buildActivity(LocationActivity.class, intent).setup();
        activity = controller.get();
        idle();
        // The activity's first fragment is the host. Its children are matched by type, so their
        // order does not matter, and a fragment the pager has not created leaves its field null.
        host = (LocationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof LocationConvertFragment) convert = (LocationConvertFragment) f;
            if (f instanceof LocationListFragment) list = (LocationListFragment) f;
        }
        return controller;
    }

    private void savePoint() {
        // The map button opens the activity's input dialog, and its save button stores the current
        // position as a new point.
        click(convert.requireView().findViewById(R.id.mapButton));
        click(activity.inputDialog.findViewById(R.id.input_save_button));
    }

    private RecyclerView laidOutList() {
        RecyclerView view = list.recyclerView;
        // Laid out at a height of 1920 so that rows exist to be found by adapter position.
        laidOut(view, 1920);
        return view;
    }

    private void waitForTheFix() {
        // A latitude of 0 is taken to mean no fix yet; the faked fix is far from 0, so the wait
        // ends once it arrives.
        waitUntil("position", () -> activity.currentLocation.lat != 0);
    }

    @Test
    public void showsTheCurrentPosition() {
        open(true);
        waitUntil("position shown", () -> convert.leftValueA.getText().length() > 0);
        // The fix in GCJ-02, worked out by hand with the standard formula.
        assertEquals(121.478223059, Double.parseDouble(convert.leftValueA.getText().toString()), 1e-6);
        assertEquals(31.228457738, Double.parseDouble(convert.leftValueB.getText().toString()), 1e-6);
    }

    @Test
    public void savedPointsAreListedAndOneCanBeDeleted() {
        // Opened from the calculator's tool menu, as a user would.
        com.example.simplecalculate.ui.activity.MainActivity main = com.example.simplecalculate.start.StartFlowTest.startCalculator();
        Intent started = com.example.simplecalculate.tools.MenuTest.tap(main,
                com.example.simplecalculate.tools.MenuTest.toolMenu(main), R.string.location);
        open(true, started);
        waitForTheFix();
        savePoint();
        waitUntil("one point listed", () -> list.adapter.getItemCount() == 1);
        // The saved point's WGS-84 position is the fix's, within 5 m.
        Coordinate saved = (Coordinate) list.adapter.mItems.get(0);
        assertEquals(31.2304, saved.wgs84Lat, 5e-5);
        assertEquals(121.4737, saved.wgs84Lng, 5e-5);
        savePoint();
        waitUntil("two points listed", () -> list.adapter.getItemCount() == 2);
        RecyclerView view = laidOutList();
        TextView name = view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewName);
        // The point at position 0 carries the number 2, so the newest point is listed first and
        // the names count up as points are added.
        assertEquals(activity.getString(R.string.point) + "2", name.getText().toString());

        click(view.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonDelete));
        // In this confirm dialog the view with id cancel_btn carries the delete text and the
        // delete action.
        Button delete = ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn);
        assertEquals(activity.getString(R.string.delete), delete.getText().toString());
        click(delete);
        waitUntil("one point left", () -> list.adapter.getItemCount() == 1);
    }

    @Test
    public void exportWritesTheSavedPoints() throws Exception {
        ActivityController<LocationActivity> controller = open(true);
        waitForTheFix();
        savePoint();
        waitUntil("one point listed", () -> list.adapter.getItemCount() == 1);
        // The export item shows on the list page, also after the screen was left and came back.
        controller.pause().stop().restart().start().resume();
        // The restart keeps the same activity, so the fields set by open stay valid; pager item 1
        // is the list page, where the export item shows.
        host.viewPager.setCurrentItem(1);
        idle();
        // The toolbar is laid out at 168 px so its menu item view exists and can be clicked.
        laidOut(host.toolbar, 168);
        click(host.toolbar.findViewById(R.id.location_export));
        waitUntil("export written", () -> activity.getString(R.string.export_success).equals(ShadowToast.getTextOfLatestToast()));
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, files.length);
        // The name must be "location_" followed by 14 digits and ".xls"; the message argument
        // prints the actual name if it does not match.
        assertTrue(files[0].getName(), files[0].getName().matches("location_\\d{14}\\.xls"));
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(files[0]))) {
            Sheet sheet = book.getSheetAt(0);
            // Row 0 is the header and column 2 the longitude. Row 1 holds the one saved point,
            // with the same GCJ-02 longitude the screen shows, and two physical rows mean nothing
            // else was written.
            assertEquals("longitude", sheet.getRow(0).getCell(2).getStringCellValue());
            assertEquals(121.478223059, Double.parseDouble(sheet.getRow(1).getCell(2).getStringCellValue()), 1e-6);
            assertEquals(2, sheet.getPhysicalNumberOfRows());
        }
    }

    @Test
    public void convertsWgs84ToGcj02AndBack() {
        open(false);
        // The picker answers: WGS-84 on the left, GCJ-02 on the right.
        Intent picked = new Intent().putExtra("index_Pager", com.example.simplecalculate.ui.menu.data.CalFun.LOCATION.getId())
                .putExtra("index_Left", 1).putExtra("index_Right", 2);
        // Calling the picker's callback directly with this result sets the converter's two sides
        // without opening the picker; index_Pager names the location function by its id.
        new LocationConvertCallback(convert, 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, picked));
        click(convert.leftValueA);
        // Each character is typed through its own keypad button, as a user would type it.
        for (char c : "116.377817".toCharArray()) click(key(c));
        click(convert.leftValueB);
        // The keypad's buffer carries over to an empty field: a long press on delete clears it.
        convert.deleteButton.performLongClick();
        for (char c : "39.911954".toCharArray()) click(key(c));
        // A published WGS-84 / GCJ-02 pair in Beijing, worked out by hand with the standard formula.
        assertEquals(116.384047225, Double.parseDouble(convert.rightValueA.getText().toString()), 1e-6);
        assertEquals(39.913345455, Double.parseDouble(convert.rightValueB.getText().toString()), 1e-6);
        // Back: GCJ-02 typed on the right lands on the left within a metre of the start.
        click(convert.rightValueA);
        for (char c : "116.384047225".toCharArray()) click(key(c));
        click(convert.rightValueB);
        for (char c : "39.913345455".toCharArray()) click(key(c));
        assertEquals(116.377817, Double.parseDouble(convert.leftValueA.getText().toString()), 1e-5);
        assertEquals(39.911954, Double.parseDouble(convert.leftValueB.getText().toString()), 1e-5);
    }

    private View key(char c) {
        // '.' maps to the dot button, and a digit indexes the array by c - '0': '7' gives 55 - 48
        // = 7, which is button7. Any other character gives an index outside the array.
        int id = c == '.' ? R.id.button_dot : new int[]{R.id.button0, R.id.button1, R.id.button2, R.id.button3,
                R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9}[c - '0'];
        return convert.requireView().findViewById(id);
    }

    @Test
    public void deniedPermissionShowsTheCodesMessage() {
        open(false);
        // Request code 1 with a denied fine-location result is delivered directly; the activity
        // answers with the toast and finishes.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限已拒绝,请前往设置开启应用位置权限", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
