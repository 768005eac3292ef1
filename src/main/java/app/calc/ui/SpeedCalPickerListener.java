/*
 * Receives picker results for the speed calculator: onTimeSelect stores the chosen time of day as
 * the duration and refreshes the screen, and customLayout wires the time picker's two buttons to
 * SpeedCalClickListener modes 5 and 6.
 */
package app.calc.ui;

import com.example.simplecalculate.app.AppLogger;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;

import java.util.Calendar;
import java.util.Date;

import text.StringUtils;

public final class SpeedCalPickerListener implements OptionPickListener, com.bigkoo.pickerview.listener.OnTimeSelectListener, com.bigkoo.pickerview.listener.CustomListener {
    public final int mode;
    public final SpeedCalFragment fragment;
    public SpeedCalPickerListener(SpeedCalFragment fragment, int key) {
        this.mode = key;
        this.fragment = fragment;
    }
    @Override
    public final void onTimeSelect(@NonNull Date date, View v) {
        SpeedCalFragment host = this.fragment;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Only hour, minute and second count, so the date part is ignored and the result stays
        // within 0 to 86399; 01:02:03 gives 3600 + 120 + 3 = 3723.
        long totalSeconds = (long)(cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND));
        host.durationSeconds = totalSeconds;
        Object[] args = new Object[]{totalSeconds};
        AppLogger.logger.debug("选择的时间是：%s秒",args);
        host.timeButton.setText(StringUtils.formatDate(com.bumptech.glide.d_2.L(host.requireContext()) ? "HH小时mm分ss秒" : "HH:mm:ss", date));
        host.updateDisplay();
    }
    @Override
    public final void customLayout(View view) {
        SpeedCalFragment fg = this.fragment;
        Button btnReset = (Button)view.findViewById(R.id.btnSubmit);
        Button btnOk = (Button)view.findViewById(R.id.btnCancel);
        btnReset.setTextColor(fg.themeColor6);
        btnOk.setTextColor(fg.themeColor6);
        // btnSubmit gets mode 5, which returns the data and dismisses, and btnCancel gets mode 6,
        // which only dismisses.
        btnReset.setOnClickListener(new SpeedCalClickListener(fg, 5));
        btnOk.setOnClickListener(new SpeedCalClickListener(fg, 6));
    }
}
