/*
 * Handles a message carrying rate data for CurrencyConvertFragment. When what is 1 and the string
 * is non-empty, it stores the string in the "unitData" preferences together with the current time.
 * It then hands the string to the fragment and refreshes its date label. Other message codes are
 * ignored, and false is returned so the Handler's own handleMessage still runs.
 */
package app.calc.ui;

import timber.log.Timber;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

// 单位持久化与时间戳处理器
public final class UnitSaveHandler implements Handler.Callback {

    /**
     * Fragment whose preferences, rateJson and dateText this callback writes; set once in the
     * constructor.
     */
    public final CurrencyConvertFragment fragment;

    public UnitSaveHandler(CurrencyConvertFragment currencyConverter) {
        this.fragment = currencyConverter;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int VariableToIgnore = CurrencyConvertFragment.defaultIndex;
        CurrencyConvertFragment currencyConverter = this.fragment;
        currencyConverter.getClass();

        if (message.what == 1) {
            String str;
            String data = (String) message.obj;
            // Null or empty data is not persisted, yet rateJson below is still overwritten with
            // it.
            if (data != null && !"".equals(data)) {
                try {

                    SharedPreferences sp = currencyConverter.requireActivity().getSharedPreferences("unitData", 0);
                    SharedPreferences.Editor editor = sp.edit();

                    editor.putString("unit", data);
                    // "Time" records when the data was saved, in epoch milliseconds.
                    editor.putLong("Time", Calendar.getInstance().getTimeInMillis());
                    // apply writes in the background; failures in this block, such as
                    // requireActivity on a detached fragment, are caught and logged.
                    editor.apply();

                } catch (Exception e) {
                    Timber.tag("MoneyConvert异常").d("saveData()");
                    e.printStackTrace();
                }
            }
            currencyConverter.rateJson = (String) message.obj;
            try {
                StringBuilder text = new StringBuilder();

                // The label is this string resource followed by the text from d_2.z(); any failure
                // here, including a missing dateText, is only printed.
                str = currencyConverter.getString(2131886405);


                text.append(str);
                text.append(com.bumptech.glide.d_2.z());

                currencyConverter.dateText.setText(text.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
