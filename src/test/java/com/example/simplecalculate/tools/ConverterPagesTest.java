/*
 * Drives each converter page that the calculator's tool menu opens, using the ConvertSupport
 * helpers. Each test starts the calculator, then writes the left and right unit indices into
 * static AppSettings fields, and only then opens the page. That order matters: starting the
 * calculator reloads the saved indices over these fields, as ConvertTest shows by asserting 3
 * after writing 6. The test then taps keypad buttons and reads the result from a button's text,
 * which carries thousands commas. The currency tests also check where rates come from and whether
 * they are cached in the "unitData" preferences. The kinship test checks the relation line, the
 * hint and a blocked chain.
 */
package com.example.simplecalculate.tools;

import static com.example.simplecalculate.tools.ConvertSupport.open;
import static com.example.simplecalculate.tools.ConvertSupport.startCalculator;
import static com.example.simplecalculate.tools.ConvertSupport.tap;
import static com.example.simplecalculate.tools.ConvertSupport.text;
import static com.example.simplecalculate.tools.ConvertSupport.units;
import static com.example.simplecalculate.start.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;

import app.calc.ui.CurrencyConvertFragment;
import app.calc.ui.KinshipFragment;
import servers.RatesServer;

/** Each converter page, opened from the calculator's tool menu, converts a typed value and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ConverterPagesTest {

    @Test
    public void area() {
        MainActivity main = startCalculator();
        // Index 10 on the left and 3 on the right are acres and square metres, as the units assert
        // confirms. Typing 2 gives 2 × 4,046.8564224 = 8,093.7128448, shown with a grouping comma.
        AppSettings.convertAreaIndexL = 10;
        AppSettings.convertAreaIndexR = 3;
        Fragment page = open(main, CalFun.AREA);
        tap(page, R.id.button_num2);
        assertEquals("英亩 → 平方米", units(page, R.id.button2, R.id.button3));
        assertEquals("8,093.7128448", text(page, R.id.number_Button18));
    }

    @Test
    public void speed() {
        MainActivity main = startCalculator();
        // Tapping speed_1 then speed_0 enters 10. A result of 4.4704 means a factor of 0.44704 per
        // left unit, and no padding zeros follow the last digit.
        AppSettings.convertSpeedIndexL = 4;
        AppSettings.convertSpeedIndexR = 0;
        Fragment page = open(main, CalFun.SPEED);
        tap(page, R.id.speed_1, R.id.speed_0);
        assertEquals("4.4704", text(page, R.id.speed_right_value));
    }

    @Test
    public void temperature() {
        MainActivity main = startCalculator();
        // Typing 100 with these indices gives 212, which matches 100 × 9/5 + 32.
        AppSettings.convertTempIndexL = 0;
        AppSettings.convertTempIndexR = 1;
        Fragment page = open(main, CalFun.TEMP);
        tap(page, R.id.temperature_1, R.id.temperature_0, R.id.temperature_0);
        assertEquals("212", text(page, R.id.temperature_right_value));
    }

    @Test
    public void dataSize() {
        MainActivity main = startCalculator();
        // Sizes step by 1,024 here, not 1,000: one GB gives 1,024 MB.
        AppSettings.convertMemoryIndexL = 6;
        AppSettings.convertMemoryIndexR = 5;
        Fragment page = open(main, CalFun.MEMORY);
        tap(page, R.id.number_1);
        assertEquals("GB → MB", units(page, R.id.left_button, R.id.right_button));
        assertEquals("1,024", text(page, R.id.revert));
    }

    @Test
    public void power() {
        MainActivity main = startCalculator();
        // One unit at index 3 gives 745.699872 of the unit at index 0, so that number is the whole
        // factor between them.
        AppSettings.convertPowerIndexL = 3;
        AppSettings.convertPowerIndexR = 0;
        Fragment page = open(main, CalFun.POWER);
        tap(page, R.id.btn_1);
        assertEquals("745.699872", text(page, R.id.right_item));
    }

    @Test
    public void volume() {
        MainActivity main = startCalculator();
        // One cubic yard gives 0.76455485798 cubic metres. The value ends after eleven decimals,
        // as the weight and angle results below also do.
        AppSettings.convertVolumeIndexL = 6;
        AppSettings.convertVolumeIndexR = 3;
        Fragment page = open(main, CalFun.VOLUME);
        tap(page, R.id.button_1);
        assertEquals("立方码 → 立方米", units(page, R.id.button_left, R.id.button_right));
        assertEquals("0.76455485798", text(page, R.id.btn_to_right));
    }

    @Test
    public void time() {
        MainActivity main = startCalculator();
        // Two days give 2 × 24 = 48 hours.
        AppSettings.convertTimeIndexL = 3;
        AppSettings.convertTimeIndexR = 4;
        Fragment page = open(main, CalFun.TIME);
        tap(page, R.id.num2Btn);
        assertEquals("天 → 时", units(page, R.id.btn_left_type, R.id.btn_right_type));
        assertEquals("48", text(page, R.id.button_right));
    }

    @Test
    public void weight() {
        MainActivity main = startCalculator();
        // One kilogram gives 2.20462262185 pounds, again cut at eleven decimals.
        AppSettings.convertWeightIndexL = 1;
        AppSettings.convertWeightIndexR = 5;
        Fragment page = open(main, CalFun.WEIGHT);
        tap(page, R.id.button_1);
        assertEquals("千克 → 磅", units(page, R.id.button_left_cw, R.id.button_right_cw));
        assertEquals("2.20462262185", text(page, R.id.btn_to_right_cw));
    }

    @Test
    public void heat() {
        MainActivity main = startCalculator();
        // One kilowatt-hour gives 3,600 kilojoules.
        AppSettings.convertHeatIndexL = 4;
        AppSettings.convertHeatIndexR = 1;
        Fragment page = open(main, CalFun.HEAT);
        tap(page, R.id.number_1);
        assertEquals("千瓦时 → 千焦", units(page, R.id.heat_left_unit, R.id.heat_right_unit));
        assertEquals("3,600", text(page, R.id.heat_target_amount));
    }

    @Test
    public void angle() {
        MainActivity main = startCalculator();
        // The keys enter 180 degrees, which gives π rounded to eleven decimals, 3.14159265359.
        AppSettings.convertAngleIndexL = 1;
        AppSettings.convertAngleIndexR = 4;
        Fragment page = open(main, CalFun.ANGEL);
        tap(page, R.id.button_1, R.id.button_8, R.id.button_0);
        assertEquals("度 → 弧度", units(page, R.id.button_left_select, R.id.button_right_select));
        assertEquals("3.14159265359", text(page, R.id.button_right_active));
        // A value under one minute keeps its seconds: 0.0084° is 30.24″.
        AppSettings.convertAngleIndexR = 0;
        // The page is opened again, and it shows the new right index, 0. That index displays
        // degrees, minutes and seconds.
        page = open(main, CalFun.ANGEL);
        tap(page, R.id.button_0, R.id.button_degree, R.id.button_0, R.id.button_0, R.id.button_8, R.id.button_4);
        // The 30.24 seconds appear as a whole 30″.
        assertEquals("0°0′30″", text(page, R.id.button_right_active));
    }

    @Test
    public void resistance() {
        MainActivity main = startCalculator();
        // One kΩ gives 1,000 Ω.
        AppSettings.convertResistanceIndexL = 4;
        AppSettings.convertResistanceIndexR = 3;
        Fragment page = open(main, CalFun.RESISTANCE);
        tap(page, R.id.resistance_fragment_text_1);
        assertEquals("千欧 → 欧姆", units(page, R.id.resistance_left_button, R.id.resistance_right_button));
        assertEquals("1,000", text(page, R.id.resistance_right_symbol_button));
    }

    @Test
    public void pressure() {
        MainActivity main = startCalculator();
        // One standard atmosphere gives 101,325 Pa.
        AppSettings.convertPressureIndexL = 4;
        AppSettings.convertPressureIndexR = 0;
        Fragment page = open(main, CalFun.PRESSURE);
        tap(page, R.id.btn_1);
        assertEquals("标准大气压 → 帕", units(page, R.id.pressure_first_item, R.id.pressure_second_item));
        assertEquals("101,325", text(page, R.id.pressure_right_item));
    }

    @Test
    public void density() {
        MainActivity main = startCalculator();
        // 1 g/cm³ gives 1,000 kg/m³.
        AppSettings.convertDensityIndexL = 4;
        AppSettings.convertDensityIndexR = 1;
        Fragment page = open(main, CalFun.DENSITY);
        tap(page, R.id.button_num1);
        assertEquals("克/立方厘米 → 千克/立方米", units(page, R.id.button_density_left, R.id.button_density_right));
        assertEquals("1,000", text(page, R.id.number_Button_density_right));
    }

    @Test
    public void currencyWithTheRatesServersRates() throws Exception {
        // The server listens on the port taken from AppSettings.ratesUrl, so the page's rate
        // request reaches it. The finally block stops the server even when an assertion fails.
        RatesServer server = new RatesServer(new URL(AppSettings.ratesUrl).getPort()).start();
        try {
            MainActivity main = startCalculator();
            AppSettings.convertMoneyIndexL = 1;
            AppSettings.convertMoneyIndexR = 0;
            CurrencyConvertFragment page = (CurrencyConvertFragment) open(main, CalFun.MONEY);
            // Digits are typed only after rateJson holds the fetched text, so the result reflects
            // the server's rates.
            waitUntil("rates fetched", () -> !page.rateJson.isEmpty());
            tap(page, R.id.D1_btn, R.id.D0_btn);
            // The keys enter 10, and 10 × 7.1 = 71.0, printed with one decimal.
            assertEquals("71.0", text(page, R.id.Right_num_btn)); // the server's 7.1 CNY per USD
            // The fetched JSON is also stored under the "unit" key of the "unitData" preferences.
            assertEquals(page.rateJson, main.getSharedPreferences("unitData", Context.MODE_PRIVATE).getString("unit", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void currencyWithTheServerDownUsesTheBuiltInTable() {
        // No rates server is started in this test.
        MainActivity main = startCalculator();
        AppSettings.convertMoneyIndexL = 1;
        AppSettings.convertMoneyIndexR = 0;
        CurrencyConvertFragment page = (CurrencyConvertFragment) open(main, CalFun.MONEY);
        tap(page, R.id.D1_btn);
        // With these indices, 1 / 0.1435 = 6.96864…, shown to four decimals as 6.9686.
        assertEquals("6.9686", text(page, R.id.Right_num_btn)); // 1.0 / 0.1435
        // No fetch succeeded, so nothing was written to the preferences.
        assertNull(main.getSharedPreferences("unitData", Context.MODE_PRIVATE).getString("unit", null));
    }

    @Test
    public void kinshipTitleAndImpossibleChain() {
        MainActivity main = startCalculator();
        KinshipFragment page = (KinshipFragment) open(main, CalFun.RELATIVE);
        tap(page, R.id.calc_btn_1, R.id.calc_btn_1); // father's father
        assertEquals("我的爸爸的爸爸", text(page, R.id.kinship_relation));
        assertEquals("爷爷", text(page, R.id.kinship_hint));
        tap(page, R.id.calc_btn_3, R.id.calc_btn_4); // his younger brother's son
        assertEquals("堂伯/堂叔", text(page, R.id.kinship_hint));
        // calc_clear empties the chain before the next one is built.
        tap(page, R.id.calc_clear, R.id.calc_btn_0, R.id.calc_btn_0); // husband's husband
        assertEquals("同性关系", text(page, R.id.kinship_hint));
        // After an impossible chain, calc_btn_1 is disabled, so the chain cannot grow through that
        // key.
        assertFalse(page.requireView().findViewById(R.id.calc_btn_1).isEnabled());
    }
}
