/*
 * Handles the Retrofit result of a feedback submission made from a FeedbackFragment. Both outcomes
 * hide the fragment's progress bar first. A transport failure logs the message and shows a toast.
 * A successful HTTP status bumps the submit count in the fragment's shared map, logs the body,
 * thanks the user, may start UpdateService, and finishes the activity. A non-success status logs
 * the error body instead.
 */
package com.example.simplecalculate.ui.feedback;

import com.example.simplecalculate.app.AppLogger;
import okhttp3.ResponseBody;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.service.UpdateService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import text.StringUtils;

/**
 * Api请求回调的监听类
 */
public final class FeedbackCallback implements Callback<ResponseBody> {

    /**
     * 请求的事件注册地点
     */
    public final FeedbackFragment fragment;

    /**
     * 跟对象
     */
    public final Context context;

    /**
     * The fragment supplies the progress bar, the counter and the map, while context is only used
     * for the application context of the toasts.
     */
    public FeedbackCallback(FeedbackFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        fragment.progressbar.setVisibility(View.GONE);
        AppLogger.logger.log("请求失败:%s", throwable.getMessage());
        Toast.makeText(fragment.requireContext().getApplicationContext(),"网络请求失败，请稍后在试",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        fragment.progressbar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            try{
                // The pre-increment stores the new count as a string under StringUtils.countKey(),
                // so a count of 2 is saved as "3". The fragment's onPause later persists this map
                // through saveOperatorLog. The map must already have been loaded in onResume.
                fragment.mHashMap.put(StringUtils.countKey(),String.valueOf(++fragment.mSubmitCount));
                // body.string() consumes the response stream; an IOException here skips the toast,
                // the service start and the finish below.
                AppLogger.logger.log("请求成功%s",body.string());
                Toast.makeText(context.getApplicationContext(),"发送成功，感谢您的反馈",Toast.LENGTH_SHORT).show();
                AppLogger.logger.log("反馈界面进行升级app检查操作");
                Intent intent = new Intent(fragment.requireContext(), UpdateService.class);
                // UpdateService is started, and AppSettings.updateServiceStarted set, only when
                // isCountdownReminderDue reports true for this context.
                if (UpdateService.isCountdownReminderDue(fragment.requireContext())){
                    fragment.requireActivity().startService(intent);
                    AppSettings.updateServiceStarted = true;
                }
                // Finishing the activity triggers the fragment's onPause, which is what writes the
                // incremented count to preferences.
                fragment.requireActivity().finish();
            }catch (IOException e){
                e.printStackTrace();
            }
        } else {
            try{
                AppLogger.logger.log("请求成功后报错:%s",response.errorBody().string());
                Toast.makeText(context.getApplicationContext(),"response.errorBody().string()",Toast.LENGTH_SHORT).show();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
