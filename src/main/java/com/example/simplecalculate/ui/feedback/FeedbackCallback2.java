/*
 * Handles the outcome of a feedback submission made through Retrofit for a FuncRequestFragment.
 * Every outcome first hides the fragment's progress bar. A network failure logs the error and
 * shows a retry toast. An HTTP success records the fragment's incremented submit count, thanks the
 * user and closes the host activity. An HTTP error logs the error body. The callback reads and
 * writes the fragment's progressBar, operatorLog and submitCount fields directly.
 */
package com.example.simplecalculate.ui.feedback;

import com.example.simplecalculate.app.AppLogger;
import okhttp3.ResponseBody;
import text.StringUtils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedbackCallback2 implements Callback {
    public final FuncRequestFragment fragment;
    public final Context context;

    public FeedbackCallback2(FuncRequestFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        FuncRequestFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        AppLogger.logger.log("请求失败:%s", new Object[]{error.getMessage()});
        // This uses the fragment's own context, so requireContext throws if the fragment is no
        // longer attached when the failure arrives.
        Toast.makeText(fragment.requireContext().getApplicationContext(),
                "网络请求失败，请稍后在试", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        FuncRequestFragment fragment = this.fragment;
        fragment.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            ResponseBody extras = (ResponseBody) response.body();
            try {
                // Because of the pre-increment, the first successful submission stores "1". The
                // count is written before the body is read, so it is kept even if reading the body
                // throws.
                fragment.operatorLog.put(StringUtils.countKey(), String.valueOf(++fragment.submitCount));
                AppLogger.logger.log("请求成功%s", new Object[]{extras.string()});
                Toast.makeText(this.context.getApplicationContext(),
                        "发送成功，感谢您的反馈", Toast.LENGTH_SHORT)
                        .show();
                // The activity is finished only after the toast is queued, and an IOException
                // while reading the body skips both.
                fragment.requireActivity().finish();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                // Only the error-body read can throw here, and that is caught and printed.
                AppLogger.logger.log("请求成功后报错:%s", new Object[]{response.errorBody().string()});
                Toast.makeText(this.context.getApplicationContext(),
                        "response.errorBody().string()", Toast.LENGTH_SHORT)
                        .show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
