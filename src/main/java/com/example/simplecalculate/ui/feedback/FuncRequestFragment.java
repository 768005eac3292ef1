/*
 * Builds the feature-request form. onCreate fills a FeedbackData with device details. onCreateView
 * wires the content, detail and contact fields and a submit button handled by ActionClickListener
 * code 10. The operator-log map shared with FeedbackFragment is loaded on resume, restoring the
 * contact text and the submit count, and saved again on pause through that class's static helpers.
 */
package com.example.simplecalculate.ui.feedback;

import com.example.simplecalculate.app.AppLogger;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.calc.ui.BaseConvertFragment;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.FeedbackData;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.util.AppUtil;

import java.util.Map;

import text.StringUtils;

public class FuncRequestFragment extends BaseConvertFragment {

    public EditText contentInput,detailInput;
    public Button mSubmitButton;
    public EditText contactInput;
    /**
     * Built in resolveColor during onCreate, so it survives view recreation and is not rebuilt in
     * onCreateView.
     */
    public FeedbackData deviceInfo;
    /**
     * Loaded in onResume and written back in onPause, which always follows a resume.
     */
    public Map operatorLog;
    public ProgressBar progressBar;
    /**
     * Parsed from the log in onResume; 0 when the log has no count entry.
     */
    public int submitCount;


    @Override
    public final void resolveColor() {
        // The base setup runs first, before this method fills deviceInfo; onCreate calls this
        // method before onCreateView reads themeStart and themeEnd.
        super.resolveColor();
        deviceInfo = new FeedbackData();
        deviceInfo.androidID = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceInfo.deviceModel = Build.MANUFACTURER + " " +Build.MODEL;
        deviceInfo.sdkVersion = Build.VERSION.SDK_INT;
        deviceInfo.anonymous = false;
        deviceInfo.configVersion = com.bumptech.glide.d_2.t(requireContext(), "parameter5");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveColor();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fun_feedback, container, false);
        contentInput = view.findViewById(R.id.et_content_feedback);
        detailInput = view.findViewById(R.id.et_detail_feedback);
        mSubmitButton = view.findViewById(R.id.bt_fun_submit);
        contactInput = view.findViewById(R.id.et_fun_back_contact);
        progressBar = view.findViewById(R.id.progressbar);
        mSubmitButton.setOnClickListener(new ActionClickListener(10,this));
        // The submit button is tinted only when the theme color resolves to a nonzero value.
        int colors = AppUtil.resolveColor(themeStart, themeEnd, requireContext());
        if (colors != 0){
            mSubmitButton.getBackground().setColorFilter(colors, PorterDuff.Mode.SRC_OVER);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubmitButton = null;
        contactInput = null;
        progressBar = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the map loaded in onResume; text typed into contactInput is not copied into the
        // map here.
        FeedbackFragment.saveOperatorLog(requireContext(),operatorLog);
        com.bumptech.glide.d_2.l(requireContext(),requireActivity().getCurrentFocus());
    }

    @Override
    public void onResume() {
        super.onResume();
        operatorLog = FeedbackFragment.loadOperatorLog(requireContext());
        AppLogger.logger.log("加载统计次数信息%s", operatorLog.toString());
        String submitCount = (String) operatorLog.get(StringUtils.countKey());
        // A missing count entry gives 0; a non-numeric value would make parseInt throw.
        this.submitCount = submitCount != null ? Integer.parseInt(submitCount):0;
        contactInput.setText((CharSequence) operatorLog.get("contact"));
    }
}
