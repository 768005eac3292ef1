/*
 * Converts an amount between 15 currencies on a keypad screen with two amount buttons and two unit
 * buttons. Key presses edit a text buffer, and refreshDisplay cleans it up, shows it on the
 * selected side and shows convertAmount's result on the other side. Rates come from JSON stored in
 * SharedPreferences, read through loadRates, which may also start a background refresh; when that
 * JSON does not give usable rates, a fixed table is used. The left and right unit indexes are
 * static fields in AppSettings, shared with the unit picker dialog and updated by the swap button.
 * onCreateView must run resolveColor before onViewCreated reads the colour fields.
 */
package app.calc.ui;

import timber.log.Timber;
import com.example.simplecalculate.app.AppLogger;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.SharedInsetsListener;
import com.example.simplecalculate.ui.fragment.DataSelectDialog;
import com.example.simplecalculate.util.AppUtil;

import eightbitlab.com.blurview.BlurView;

import expression.ExpressionFormatter;

import net.objecthunter.exp4j.ExpressionBuilder;


import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All three rate sources are indexed by the same unit positions, 0 to 14: unitNames, localRates
 * and onlineUnits.
 */
public class CurrencyConvertFragment extends BaseConvertFragment {

    /**
     * Whether the left button is selected decides which side takes keypad input and which side
     * shows the converted result.
     */
    public Button leftValueButton;
    public Button rightValueButton;
    public Button leftUnitButton;
    public Button rightUnitButton;
    /**
     * Shows the rate date only when the stored JSON yields one.
     */
    public TextView dateText;

    /**
     * Set to null in onDestroyView; the other view fields are not.
     */
    public ImageButton deleteButton;

    public static final int defaultIndex = 0;

    /**
     * Filled by resolveColor from AppSettings and passed to AppUtil.resolveColor to tint the
     * delete key.
     */
    public int colorStart;
    public int colorEnd;

    /**
     * Filled in the same order as the rate tables, so a position here is also a rate index.
     */
    public final ArrayList<String> unitNames = new ArrayList<>();//单位名称
    /**
     * Holds the raw input without group separators; each digit or dot is inserted only while its
     * length is below 15.
     */
    public final StringBuilder inputBuffer = new StringBuilder();

    public final ExpressionFormatter inputHelper = new ExpressionFormatter();
    /**
     * Starts empty and is filled from SharedPreferences by refreshConversion; convertAmount reads
     * the online rates from it.
     */
    public String rateJson = "";

    public View contentView;

    public CurrencyConvertFragment() {
    }

    /**
     * Builds the unit list, wires every key to this fragment's click handlers, shows an initial
     * conversion of 1 from the left unit, then sets the rate date and the delete key colour.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        //下方列表信息
        //若列表中已有数据则先清空，避免重复添加
        if (unitNames.size() > 0) {
            // The view can be created again while the fragment instance is kept, and without this
            // clear a second set of 15 names would be appended.
            unitNames.clear();
        } //往arrayList中添加数据
        // The order of these strings must match the order of localRates and onlineUnits in
        // convertAmount.
        unitNames.add(getString(R.string.money_unit_string0));
        unitNames.add(getString(R.string.money_unit_string1));
        unitNames.add(getString(R.string.money_unit_string2));
        unitNames.add(getString(R.string.money_unit_string3));
        unitNames.add(getString(R.string.money_unit_string4));
        unitNames.add(getString(R.string.money_unit_string5));
        unitNames.add(getString(R.string.money_unit_string6));
        unitNames.add(getString(R.string.money_unit_string7));
        unitNames.add(getString(R.string.money_unit_string8));
        unitNames.add(getString(R.string.money_unit_string9));
        unitNames.add(getString(R.string.money_unit_string10));
        unitNames.add(getString(R.string.money_unit_string11));
        unitNames.add(getString(R.string.money_unit_string12));
        unitNames.add(getString(R.string.money_unit_string13));
        unitNames.add(getString(R.string.money_unit_string14));

        leftUnitButton = view.findViewById(R.id.Left_Unit_btn);
        rightUnitButton = view.findViewById(R.id.Right_Unit_btn);

        deleteButton = view.findViewById(R.id.del_cunt);
        Button dotButton = view.findViewById(R.id.delete_btn);
        Button buttonD0 = view.findViewById(R.id.D0_btn);
        Button buttonD1 = view.findViewById(R.id.D1_btn);
        Button buttonD2 = view.findViewById(R.id.D2_btn);
        Button buttonD3 = view.findViewById(R.id.D3_btn);
        Button buttonD4 = view.findViewById(R.id.D4_btn);
        Button buttonD5 = view.findViewById(R.id.D5_btn);
        Button buttonD6 = view.findViewById(R.id.D6_btn);
        Button buttonD7 = view.findViewById(R.id.D7_btn);
        Button buttonD8 = view.findViewById(R.id.D8_btn);
        Button buttonD9 = view.findViewById(R.id.D9_btn);
        ImageButton CHBtn = view.findViewById(R.id.CH_btn);

        dateText = view.findViewById(R.id.date_text);

        leftValueButton = view.findViewById(R.id.Left_num_btn);
        rightValueButton = view.findViewById(R.id.Right_num_btn);

        //按钮绑定事件
        deleteButton.setOnClickListener(this);
        dotButton.setOnClickListener(this);
        buttonD0.setOnClickListener(this);
        buttonD1.setOnClickListener(this);
        buttonD2.setOnClickListener(this);
        buttonD3.setOnClickListener(this);
        buttonD4.setOnClickListener(this);
        buttonD5.setOnClickListener(this);
        buttonD6.setOnClickListener(this);
        buttonD7.setOnClickListener(this);
        buttonD8.setOnClickListener(this);
        buttonD9.setOnClickListener(this);
        leftValueButton.setOnClickListener(this);
        rightValueButton.setOnClickListener(this);
        leftUnitButton.setOnClickListener(this);
        rightUnitButton.setOnClickListener(this);
        CHBtn.setOnClickListener(this);
        //长按删除开关
        deleteButton.setOnLongClickListener(this);

        // 默认将数值置为1
        leftValueButton.setSelected(true);
        // The display starts at 1 while the buffer holds 0, so the first key press rebuilds the
        // left text from the buffer and does not extend the 1.
        leftValueButton.setText("1");
        inputBuffer.setLength(0);
        inputBuffer.append("0");
        //刷新转换
        refreshConversion();

        // getRateDate is called here twice and again in the log line, and each call runs loadRates
        // with its staleness check.
        dateText.setText(
                (com.bumptech.glide.d_2.V(getRateDate())) ?
                        getString(R.string.money_unit_string15) + getRateDate() :
                        ""
        );
        Timber.tag("MoneyConvert接收汇率信息").d("获取时间:%s", getRateDate());
        //换肤的操作定义
        int sColor = AppUtil.resolveColor(colorStart, colorEnd, requireContext());
        // A 0 result leaves the layout's own background in place.
        if (sColor != 0) {
            deleteButton.setBackgroundColor(sColor);
        }
    }


    /**
     * A long press on the delete key empties the buffer, and refreshDisplay then sets it back to
     * "0". Returning true consumes the event, so no click follows.
     */
    @Override
    public final boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.del_cunt:
                inputBuffer.delete(0, inputBuffer.length());
                refreshDisplay();
                break;
        }
        return true;
    }


    //读取已保存的汇率，数据为空或超过一天时开启子线程更新
    public final String loadRates() {
        // Reads the cached rate JSON from the "unit" key and its save time from the "Time" key.
        SharedPreferences sharedPref = requireActivity().getSharedPreferences("unitData", Context.MODE_PRIVATE);

        String defaultValue = "";
        String unitData = sharedPref.getString("unit", defaultValue);

        // A refresh starts when no JSON is stored or the saved time is more than 86,400,000 ms (24
        // hours) old. A missing "Time" defaults to now and so counts as fresh.
        if (defaultValue.equals(unitData) || Calendar.getInstance().getTimeInMillis() -
                sharedPref.getLong("Time", Calendar.getInstance().getTimeInMillis()) > (long) 24 * 60 * 60 * 1000) {
            Timber.tag("MoneyConvert接收汇率信息").d("执行了一次网络汇率更新");
            // The Handler is built on the calling thread and gets this fragment through
            // UnitSaveHandler. Fetched data arrives through that handler, not through this
            // method's return value.
            Handler mUiHandler = new Handler(new UnitSaveHandler(this));
            //开启子线程通过网络获取数据
            new Thread(new androidx.activity.d_2(7, mUiHandler)).start();
        }

        // Returns the value stored before any refresh, which can be the empty string.
        return unitData;
    }


    //从json中读取指定货币的汇率
    public static double parseRate(String json, String fromCurrency) {
        // Reads rates.<code> as a double. Malformed or empty JSON, or a missing code, returns 0.0.
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getJSONObject("rates")
                            .getDouble(fromCurrency);
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("MoneyConvert加载汇率信息").d("解析json发生错误");
            return 0.0;
        }
    }


    /**
     * The dot and digit keys insert one token while the buffer is below 15 characters, and
     * backspace removes its last character. Each of these keys then calls refreshDisplay.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The view with id delete_btn is the dot key (dotButton in onViewCreated).
        if (id == R.id.delete_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, ".");
            }
            refreshDisplay();
            return;
        } else if (id == R.id.del_cunt) {
            // When the buffer becomes empty, refreshDisplay puts a "0" back.
            if (inputBuffer.length() != 0) {
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
            refreshDisplay();
            return;
        }else if (id == R.id.D0_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "0");
            }
            refreshDisplay();
            return;
        } else if (id == R.id.D1_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "1");
            }
            refreshDisplay();
        } else if (id == R.id.D2_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "2");
            }
            refreshDisplay();
        } else if (id == R.id.D3_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "3");
            }
            refreshDisplay();
        } else if (id == R.id.D4_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "4");
            }
            refreshDisplay();
        } else if (id == R.id.D5_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "5");
            }
            refreshDisplay();
        } else if (id == R.id.D6_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "6");
            }
            refreshDisplay();
        } else if (id == R.id.D7_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "7");
            }
            refreshDisplay();
        } else if (id == R.id.D8_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "8");
            }
            refreshDisplay();
        } else if (id == R.id.D9_btn) {
            if (inputBuffer.length() < 15) {
                inputHelper.insertToken(inputBuffer, "9");
            }
            refreshDisplay();
        } else if (id == R.id.Left_num_btn) {
            // Makes the left side the input side; the right button and the buffer are passed to
            // p_2.z.
            leftValueButton.setSelected(true);
            androidx.fragment.app.p_2.z(rightValueButton, false, inputBuffer, 0);
        } else if (id == R.id.Right_num_btn) {
            // Makes the right side the input side, since the left button's selected state is what
            // refreshDisplay and refreshConversion check.
            leftValueButton.setSelected(false);
            androidx.fragment.app.p_2.z(rightValueButton, true, inputBuffer, 0);
            // 设置单位的按钮,进入选择单位的界面
        } else if (id == R.id.Left_Unit_btn || id == R.id.Right_Unit_btn) {
            //创建向DataselectDialog传递数据的Intent变量
            Intent intentForLR = new Intent(getActivity(), DataSelectDialog.class);

            //Intent传递数据
            intentForLR.putStringArrayListExtra("list_data", unitNames);//传递单位名称列表
            // The dialog gets the current indexes straight from the shared AppSettings fields.
            intentForLR.putExtra("index_Left", AppSettings.convertMoneyIndexL);//传递左单位的下标
            intentForLR.putExtra("index_Right", AppSettings.convertMoneyIndexR);//传递右单位的下标
            intentForLR.putExtra("index_Pager", 7);//传递本界面的页号
            startActivity(intentForLR);
        } else if (id == R.id.CH_btn) {
            // Swaps both the unit labels and the shared indexes in AppSettings, then converts
            // the selected side's value into the other side using the new order.
            if (AppSettings.convertMoneyIndexL == AppSettings.convertMoneyIndexR) return;//左右单位相同时无需交换
            CharSequence tmp = leftUnitButton.getText();
            int indexTmp = AppSettings.convertMoneyIndexL;
            leftUnitButton.setText(rightUnitButton.getText());
            rightUnitButton.setText(tmp);
            AppSettings.convertMoneyIndexL = AppSettings.convertMoneyIndexR;
            AppSettings.convertMoneyIndexR = indexTmp;
            // Example with local rates: left 100 CNY and right 14.35 USD; after the swap left is
            // USD and right is CNY, so right becomes 100 * 1.0 / 0.1435 = 696.8641.
            if (leftValueButton.isSelected()) {
                rightValueButton.setText(
                        ExpressionFormatter.addGroupSeparators
                                (getContext(), convertAmount(AppSettings.convertMoneyIndexL, AppSettings.convertMoneyIndexR,
                                                leftValueButton.getText().toString(), true),
                                        ",")
                );
            } else {
                leftValueButton.setText(
                        ExpressionFormatter.addGroupSeparators(
                                getContext(), convertAmount(AppSettings.convertMoneyIndexL, AppSettings.convertMoneyIndexR,
                                        rightValueButton.getText().toString(), false),
                                ",")
                );
            }
        }
    }

    //转换规则算法
    public final String convertAmount(
            int indexFrom,
            int indexTo,
            String loadInputFrom,
            boolean plus
    ) {

        // Converts an amount from unit indexFrom to unit indexTo. plus is true when the input is
        // on the left side, and false when it is on the right side and the result goes back to the
        // left. Returns "0000" for empty input or an index of 15 or more, "err" when evaluation
        // fails, and otherwise the result rounded to 4 decimals.
        loadInputFrom = loadInputFrom.replaceAll(",", "");
        Timber.tag("MoneyConvert左右单位").d(indexFrom + "," + indexTo);

        // Each entry is the value of one unit in USD, so USD is 1.0; for example, one EUR is
        // 1.1788.
        final double[] localRates = {
                0.1435,//cny转入
                1.0,//usd转入
                1.1788,//eur转入
                0.0094,//jpy转入
                1.3051,//gbp转入
                0.0008,//krw转入
                0.7158,//aud转入
                0.7471,//cad转入
                0.03399,//twd转入
                0.1290,//hkd转入
                0.2722,//aed转入
                0.01333,//inr转入
                0.03202,//thb转入
                1.0961,//chf转入
                0.7287//sgd转入
        };

        String unitJsonLoad = rateJson;
        String unitJson = unitJsonLoad;
        ArrayList<Double> onlineUnits = null;
        AppLogger.logger.log(unitJson);

        // The online table is built only when rateJson passes this check, and its order must match
        // localRates.
        if (com.bumptech.glide.d_2.V(unitJsonLoad)) {
            try {
                onlineUnits = new ArrayList<>();
                // Each entry is the reciprocal of the JSON rate. With USD at 1.0 and CNY at 7.0,
                // the entries become 1.0 and about 0.1429, on the same scale as the local table. A
                // 0.0 from parseRate gives Infinity in double arithmetic and throws no exception.
                onlineUnits.add(1 / parseRate(unitJson, "CNY"));//cny转入
                onlineUnits.add(1 / parseRate(unitJson, "USD"));//usd转入
                onlineUnits.add(1 / parseRate(unitJson, "EUR"));//eur转入
                onlineUnits.add(1 / parseRate(unitJson, "JPY"));//jpy转入
                onlineUnits.add(1 / parseRate(unitJson, "GBP"));//gbp转入
                onlineUnits.add(1 / parseRate(unitJson, "KRW"));//krw转入
                onlineUnits.add(1 / parseRate(unitJson, "AUD"));//aud转入
                onlineUnits.add(1 / parseRate(unitJson, "CAD"));//cad转入
                onlineUnits.add(1 / parseRate(unitJson, "TWD"));//twd转入
                onlineUnits.add(1 / parseRate(unitJson, "HKD"));//hkd转入
                onlineUnits.add(1 / parseRate(unitJson, "AED"));//aed转入
                onlineUnits.add(1 / parseRate(unitJson, "INR"));//inr转入
                onlineUnits.add(1 / parseRate(unitJson, "THB"));//thb转入
                onlineUnits.add(1 / parseRate(unitJson, "CHF"));//chf转入
                onlineUnits.add(1 / parseRate(unitJson, "SGD"));//sgd转入
                Timber.tag("MoneyConvert加载汇率信息").d(onlineUnits.toString());//调试时查看该信号
            } catch (Exception e) {
                e.printStackTrace();
                onlineUnits = null;
            }
        }

        String result = "0000";// 默认展示0000

        // This check runs after the rate table is built, so the table work is done even when the
        // method returns "0000".
        if (loadInputFrom.isEmpty() || indexFrom >= 15 || indexTo >= 15) return result;

        double converted;
        double CarryArray;
        try {
            // exp4j evaluates the comma-free input as an expression, so a malformed string such as
            // a lone "." throws and leads to "err".
            converted = new ExpressionBuilder(loadInputFrom.replaceAll(",", "")).build().evaluate();
            if (onlineUnits != null) {
                Timber.tag("MoneyConvert加载汇率信息").d("使用的是网络最新汇率");
                // Left input: 100 CNY to USD gives 100 * 0.1435 / 1.0 = 14.35.
                if (plus) {
                    converted *= onlineUnits.get(indexFrom);
                    CarryArray = onlineUnits.get(indexTo);

                } else {
                    // Right input: the indexes keep their left/right meaning, so 14.35 USD back to
                    // CNY gives 14.35 * 1.0 / 0.1435 = 100.0.
                    converted *= onlineUnits.get(indexTo);
                    CarryArray = onlineUnits.get(indexFrom);

                }
            } else {
                Timber.tag("MoneyConvert加载汇率信息").d("使用的本地汇率");
                if (plus) {
                    converted *= localRates[indexFrom];
                    CarryArray = localRates[indexTo];
                } else {
                    converted *= localRates[indexTo];
                    CarryArray = localRates[indexFrom];
                }
            }

            // Rounds HALF_UP to 4 places. Because of doubleValue, trailing zeros are dropped, so
            // 14.3500 is shown as "14.35".
            result = BigDecimal
                    .valueOf((converted / CarryArray))
                    .setScale(4, RoundingMode.HALF_UP)
                    .doubleValue()
                    + "";

        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("MoneyConvert出现计算错误").d("convertMoney_ERR");
            // The "err" text is still passed to addGroupSeparators by the callers.
            return "err";
        }

        return result;
    }

    /**
     * Returns the "date" field of the stored JSON, or "" when the JSON cannot be parsed. Because
     * it goes through loadRates, it can also start a background refresh.
     */
    public final String getRateDate() {
        String rates = loadRates();
        try {
            JSONObject jsonObject = new JSONObject(rates);
            return jsonObject.getString("date");
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logger.logf("无法解析的json：%s", rates);
            return "";
        }
    }


    public final void refreshConversion() {
        // Both indexes must be 0 to 14; otherwise unitNames.get throws.
        leftUnitButton.setText(unitNames.get(AppSettings.convertMoneyIndexL));
        rightUnitButton.setText(unitNames.get(AppSettings.convertMoneyIndexR));

        // Reads the stored JSON only while rateJson fails the check. Later calls reuse the value
        // held in the field.
        if (!com.bumptech.glide.d_2.V(rateJson)) {
            Timber.tag("MoneyConvertUI刷新").d("执行加载数据");
            rateJson = loadRates();
        }
        // Recomputes the non-selected side from the text on the selected side, after removing its
        // separators, so new indexes or rates take effect without any key press.
        if (leftValueButton.isSelected()) {
            rightValueButton.setText(
                    ExpressionFormatter.addGroupSeparators
                            (getContext(),
                                    convertAmount(AppSettings.convertMoneyIndexL, AppSettings.convertMoneyIndexR,
                                            leftValueButton.getText().toString(), true),
                                    ",")
            );
        } else {
            leftValueButton.setText(
                    ExpressionFormatter.addGroupSeparators(
                            getContext(), convertAmount(AppSettings.convertMoneyIndexL, AppSettings.convertMoneyIndexR,
                                    rightValueButton.getText().toString(), false),
                            ",")
            );
        }
    }

    // ========== 内部工具：整理输入并刷新两侧显示 ==========
    public final void refreshDisplay() {
        // Keeps the buffer as a displayable number: empty becomes "0", and one leading zero is
        // removed unless a dot follows it.
        if (inputBuffer.length() == 0) {
            // StringBuilder.append(int) adds the character "0".
            inputBuffer.append(0);
        } else if ((inputBuffer.length()) > 1 && (inputBuffer.charAt(0) == '0') &&
                (inputBuffer.charAt(1) != '.')) {
            // For example, "07" becomes "7", while "0.5" stays as it is.
            inputBuffer.delete(0, 1);
        }

        // The selected side shows the buffer with separators, and the other side shows the
        // converted value, with plus telling convertAmount which direction to use.
        if (leftValueButton.isSelected()) {
            leftValueButton.setText(
                    ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ",")
            );
            rightValueButton.setText(
                    ExpressionFormatter.addGroupSeparators(getContext(),
                            convertAmount(AppSettings.convertMoneyIndexL,
                                    AppSettings.convertMoneyIndexR,
                                    inputBuffer.toString(), true),
                            ",")
            );
        } else {
            rightValueButton.setText(
                    ExpressionFormatter.addGroupSeparators(getContext(), inputBuffer.toString(), ",")
            );
            leftValueButton.setText(
                    ExpressionFormatter.addGroupSeparators(getContext(),
                            convertAmount(AppSettings.convertMoneyIndexL,
                                    AppSettings.convertMoneyIndexR,
                                    inputBuffer.toString(), false),
                            ",")
            );
        }
    }

    /**
     * Copies the theme type and custom colour into the fields that onViewCreated uses to tint the
     * delete key.
     */
    @Override
    public final void resolveColor() {
        colorStart = AppSettings.themeType;
        colorEnd = AppSettings.customColor;
    }

    /**
     * Inflates the layout, registers a SharedInsetsListener on the activity's root view for
     * main_Layout0, and sets up the blur over the inflated content.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        resolveColor();
        contentView = inflater.inflate(R.layout.fragment_currency_convert, container, false);
        View dialogUI = contentView.findViewById(R.id.main_Layout0);
        View activityUI = requireActivity().getWindow().getDecorView().getRootView();
        // The listener is registered on the activity's decor root, not on this fragment's view, so
        // the whole window's insets reach it.
        SharedInsetsListener insetsListener = new SharedInsetsListener(14, dialogUI);
        WeakHashMap<?, ?> animatorMap = null;
        ViewCompat.setOnApplyWindowInsetsListener(
                activityUI,
                insetsListener
        );

        // 拿到BlurView 需要在contentView中找
        BlurView blurView = contentView.findViewById(R.id.glass_BlurView0);
        // setupBlur comes from BaseConvertFragment and receives the blur view and the root it
        // covers.
        setupBlur(blurView, contentView);
        return contentView;
    }

    /**
     * Only the delete key reference is released here; the other view fields keep pointing at the
     * old view until onViewCreated runs again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        deleteButton = null;
    }
}
