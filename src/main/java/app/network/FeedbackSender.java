package app.network;

import com.example.simplecalculate.data.FeedbackData;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * POSTs a feedback message as JSON to the feedback server's address (the packaged configuration's
 * "parameter7"), with the configured key ("parameter6") in the "key" header. The result goes to
 * callback, on the main thread.
 */
public final class FeedbackSender {
    public final String url;
    public Callback callback;

    interface FeedbackApi {
        @POST
        Call<ResponseBody> send(@Url String url, @Header("key") String key, @Body RequestBody body);
    }

    public FeedbackSender(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public void sendFeedback(FeedbackData data, String key) {
        Call<ResponseBody> call;
        try {
            // A malformed url makes HttpUrl.get throw IllegalArgumentException, which the catch
            // below reports through onFailure.
            HttpUrl address = HttpUrl.get(url);
            // Retrofit posts callbacks to the main thread only where it detects Android's VM; say so
            // here, so the callback may touch views on any host.
            Handler main = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder().baseUrl(address.resolve("/")).callbackExecutor(main::post).build();
            RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(data));
            // A null key is sent as an empty "key" header, so the header is always present.
            call = retrofit.create(FeedbackApi.class).send(url, key == null ? "" : key, body);
        } catch (RuntimeException e) {
            // A missing or malformed address fails like an unreachable server.
            if (callback != null) {
                // No Call exists yet, so onFailure gets null for it; the callback must not use
                // that argument.
                callback.onFailure(null, e);
            }
            return;
        }
        // callback must be set before sending: the failure path above allows a null callback, but
        // this line hands it to Retrofit as it is.
        call.enqueue(callback);
    }
}
