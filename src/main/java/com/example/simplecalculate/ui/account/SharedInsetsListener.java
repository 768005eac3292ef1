/*
 * Hands one edge of the window insets to a target view, with the edge chosen per screen by an int
 * kind. Each branch reads insets.getInsets(16) and passes target plus either the top value to
 * d_2.i0 or the bottom value to d_2.h0. Kinds 10, 11, 15, 16 and 18 also log the bottom value
 * first. Every branch returns WindowInsetsCompat.CONSUMED, so the view the listener is installed
 * on hands no insets on to its children.
 */
package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.app.AppLogger;
import android.view.View;

import com.bumptech.glide.d_2;

import androidx.core.graphics.Insets;


import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * 外边距填充简化
 */
public final class SharedInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Selects the branch: 0 to 28 each have a case, and any other value, including a negative one,
     * goes to the default, which uses the top edge.
     */
    public final /* synthetic */ int kind; // 耦合器标识
    /**
     * View handed to the d_2 helper; it can differ from the view the listener is attached to.
     */
    public final /* synthetic */ View target; // 需要填充的布局

    /**
     * 简化耦合类
     * @param kind 耦合类型标识
     * @param target 需要填充的布局
     */
    public SharedInsetsListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 处理外边距填充
     *
     * @param sender 设置监听的视图
     * @param inset  当前的窗口边距
     * @return 固定返回 {@link WindowInsetsCompat#CONSUMED}
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View sender, WindowInsetsCompat inset) {
        // The sender argument is not used; only the insets and target decide the result.
        WindowInsetsCompat insets = inset;
        // Top-edge kinds are 0 to 5, 7, 25 to 28 and the default; bottom-edge kinds are 6 and 8 to
        // 24, each going to d_2.h0.
        switch (this.kind) {
            case 0: // ConfigFragment
                // 添加填充
                Insets configInsets = insets.getInsets(16);
                d_2.i0(configInsets.top, this.target);
                // CONSUMED is returned whatever the inset values are, so this branch's result
                // never depends on them.
                return WindowInsetsCompat.CONSUMED; // 返回
            case 1: // ExpenseFragment
                Insets expenseInsets = insets.getInsets(16);
                d_2.i0(expenseInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 2: // IncomeFragment
                Insets inComeInsets = insets.getInsets(16);
                d_2.i0(inComeInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 3: // SummaryFragment
                Insets summaryInsets = insets.getInsets(16);
                d_2.i0(summaryInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 4: // ConvertActivity
                Insets convertActivityInsets = insets.getInsets(16);
                d_2.i0(convertActivityInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 5: // DateCalFragment
                Insets dateCalFragmentInsets = insets.getInsets(16);
                d_2.i0(dateCalFragmentInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 6: // DateFragment
                Insets dateFragmentInsets = insets.getInsets(16);
                // First bottom-edge kind: the bottom value goes to d_2.h0 instead of the top value
                // going to d_2.i0.
                d_2.h0(dateFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 7: // MoreFunListFragment
                Insets moreFunListFragmentInsets = insets.getInsets(16);
                d_2.i0(moreFunListFragmentInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 8: // CalculatorFragment
                Insets calculatorFragmentInsets = insets.getInsets(16);
                d_2.h0(calculatorFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 9: // AreaConvertFragment
                Insets areaConvertFragmentInsets = insets.getInsets(16);
                d_2.h0(areaConvertFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 10: // DensityConvertFragment
                Insets densityConvertFragmentInsets = insets.getInsets(16);
                // The bottom value is boxed into an Object array to fill the %s placeholder, and
                // it is logged before the helper is called.
                AppLogger.logger.log("执行Density 加载底部高度：%s", new Object[]{densityConvertFragmentInsets.bottom});
                d_2.h0(densityConvertFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 11: // HeatConverterFragment
                Insets heatConverterFragmentInsets = insets.getInsets(16);
                AppLogger.logger.log("执行power 加载底部高度：%s", new Object[]{heatConverterFragmentInsets.bottom});
                d_2.h0(heatConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 12: // LengthConverterFragment
                Insets lengthConverterFragmentInsets = insets.getInsets(16);
                d_2.h0(lengthConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 13: // ConverterFragment
                Insets converterFragmentInsets = insets.getInsets(16);
                d_2.h0(converterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 14: // CurrencyConvertFragment
                Insets currencyConvertFragmentInsets = insets.getInsets(16);
                d_2.h0(currencyConvertFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 15: // PowerConverterFragment
                Insets powerConverterFragmentInsets = insets.getInsets(16);
                AppLogger.logger.log("执行power 加载底部高度：%s", new Object[]{powerConverterFragmentInsets.bottom});
                d_2.h0(powerConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 16: // PressureConverterFragment
                Insets pressureConverterFragmentInsets = insets.getInsets(16);
                AppLogger.logger.log("执行Pressure 加载底部高度：%s", new Object[]{pressureConverterFragmentInsets.bottom});
                d_2.h0(pressureConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 17: // KinshipFragment
                Insets kinshipFragmentInsets = insets.getInsets(16);
                d_2.h0(kinshipFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 18: // ResistanceFragment
                Insets resistanceFragmentInsets = insets.getInsets(16);
                AppLogger.logger.log("执行Resistance 加载底部高度：%s", new Object[]{resistanceFragmentInsets.bottom});
                d_2.h0(resistanceFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 19: // SpeedConverterFragment
                Insets speedConverterFragmentInsets = insets.getInsets(16);
                d_2.h0(speedConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 20: // TemperatureConverterFragment
                Insets temperatureConverterFragmentInsets = insets.getInsets(16);
                d_2.h0(temperatureConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 21: // ConverterKeypadFragment
                Insets converterKeypadFragmentInsets = insets.getInsets(16);
                d_2.h0(converterKeypadFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 22: // VolumeConverterFragment
                Insets volumeConverterFragmentInsets = insets.getInsets(16);
                d_2.h0(volumeConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 23: // WeightConverterFragment
                Insets weightConverterFragmentInsets = insets.getInsets(16);
                d_2.h0(weightConverterFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 24: // LocationConvertFragment
                Insets locationConvertFragmentInsets = insets.getInsets(16);
                d_2.h0(locationConvertFragmentInsets.bottom, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 25: // LocationFragment
                // From kind 25 onward the branches go back to passing the top edge to d_2.i0.
                Insets locationFragmentInsets = insets.getInsets(16);
                d_2.i0(locationFragmentInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 26: // ListUtils
                Insets listUtilsInsets = insets.getInsets(16);
                d_2.i0(listUtilsInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 27: // EditMenuOrderFragment
                Insets editMenuOrderFragmentInsets = insets.getInsets(16);
                d_2.i0(editMenuOrderFragmentInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            case 28: // SettingCalculateFragment
                Insets settingCalculateFragmentInsets = insets.getInsets(16);
                d_2.i0(settingCalculateFragmentInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
            // Any kind outside 0 to 28 lands here and gets the top-edge treatment, so an unknown
            // kind still returns CONSUMED.
            default: // SettingDisplayFragment
                Insets settingDisplayFragmentInsets = insets.getInsets(16);
                d_2.i0(settingDisplayFragmentInsets.top, this.target);
                return WindowInsetsCompat.CONSUMED;
        }
    }
}
