/*
 * Runs every request as an asynchronous GET on one shared OkHttp client. The answer body is read
 * on OkHttp's thread, as a JSONObject or through the given parser, and deliver posts either the
 * result or an error code to the listener on the main looper. Each new request replaces
 * activeCall, so only the latest one can be cancelled, and a cancelled call delivers no failure.
 */
package net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.priraren.dearlottery.app.App;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import parsing.ResponseParser;

/**
 * The app's HTTP client: a GET whose body is parsed on OkHttp's thread (JSON object unless a
 * parser is given) and whose answer reaches the listener on the main thread.
 */
public final class WebClient {
    /**
     * One static client serves every instance, so all requests share its connection pool and
     * threads.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    public final Context context;
    /**
     * Overwritten by each get; RequestLoader.release cancels whatever call is stored here.
     */
    public Call activeCall;

    public WebClient(Context context) {
        this.context = context;
    }

    /**
     * All six public methods funnel into get; they differ only in whether a parser is passed.
     */
    public void fetch(String url, ResponseListener listener) {
        get(url, null, listener);
    }

    public void fetch(String url, ResponseParser parser, ResponseListener listener) {
        get(url, parser, listener);
    }

    public void download(String url, ResponseParser parser, ResponseListener listener) {
        get(url, parser, listener);
    }

    public void send(String url, ResponseListener listener) {
        get(url, null, listener);
    }

    public void sendWithErrorListener(String url, ResponseParser parser, ResponseListener listener) {
        get(url, parser, listener);
    }

    public void load(String url, ResponseListener listener) {
        get(url, null, listener);
    }

    private void get(String url, final ResponseParser parser, final ResponseListener listener) {
        Request.Builder builder = new Request.Builder().url(url);
        // The header is added only once App.userAgentInfo is set; until then OkHttp's default
        // agent goes out.
        if (App.userAgentInfo != null) {
            builder.header("User-Agent", App.userAgentInfo);
        }
        activeCall = HTTP.newCall(builder.build());
        activeCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling also lands here, and is dropped so a closed screen hears nothing.
                if (!call.isCanceled()) {
                    deliver(listener, null, RequestError.UNREACHABLE);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every path, including a
                // parse exception.
                try (Response r = response) {
                    // Any status outside 200-299 reports HTTP_STATUS without reading the body.
                    if (!r.isSuccessful()) {
                        deliver(listener, null, RequestError.HTTP_STATUS);
                        return;
                    }
                    // A body that is not a JSON object, or a parser that throws, goes to the catch
                    // as BAD_BODY.
                    Object result = parser == null ? new JSONObject(r.body().string()) : parser.parseBody(r);
                    deliver(listener, result, 0);
                } catch (Exception e) {
                    // A call cancelled while its body was being read fails here and is also kept
                    // silent.
                    if (!call.isCanceled()) {
                        deliver(listener, null, RequestError.BAD_BODY);
                    }
                }
            }
        });
    }

    /**
     * Posting to the main looper lets listeners touch views; errorCode 0 means success, which is
     * why every RequestError code is nonzero.
     */
    private static void deliver(final ResponseListener listener, final Object result, final int errorCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // For example deliver(listener, null, 3) calls onError with a RequestError whose
                // code is HTTP_STATUS.
                if (errorCode == 0) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(new RequestError(errorCode));
                }
            }
        });
    }
}
