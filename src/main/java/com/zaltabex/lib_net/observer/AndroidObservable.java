/*
 * Bridges Retrofit to DefaultObserver callbacks. FACTORY turns each service method returning
 * AndroidObservable<X> into an adapter that asks Retrofit for the raw ResponseBody and wraps the
 * Call, with X as the data type. subscribe enqueues the call, read turns the response into a
 * single callback held as a Runnable, and deliver posts it to the main thread, where the owner's
 * lifecycle is checked.
 */
package com.zaltabex.lib_net.observer;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.TokenObserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * What a service method returns: one request, sent on subscribe. The body is the back end's envelope
 * {code, msg, data}: code 200 hands data (as T) to onSuccess, code 401 is a token error, any other
 * code goes to onError with msg. A ResponseBody result is the whole body, not unwrapped. Results
 * arrive on the main thread, and not at all once the LifecycleOwner given to with() is destroyed.
 */
public class AndroidObservable<T> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_ERROR = 401;

    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Returning null lets Retrofit try the next adapter factory for other return types.
            if (getRawType(returnType) != AndroidObservable.class) {
                return null;
            }
            // For AndroidObservable<User> this is User, the type the envelope's data is read as.
            Type dataType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<ResponseBody, AndroidObservable<?>>() {
                @NonNull
                @Override
                public Type responseType() {
                    // Retrofit hands the body over undecoded, so read can unwrap the envelope
                    // itself.
                    return ResponseBody.class;
                }

                @NonNull
                @Override
                public AndroidObservable<?> adapt(@NonNull Call<ResponseBody> call) {
                    return new AndroidObservable<>(call, dataType);
                }
            };
        }
    };

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Call<ResponseBody> call;
    private final Type dataType;
    private LifecycleOwner owner;

    AndroidObservable(Call<ResponseBody> call, Type dataType) {
        this.call = call;
        this.dataType = dataType;
    }

    public AndroidObservable<T> with(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public void subscribe(DefaultObserver<T> observer) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> c, @NonNull Response<ResponseBody> response) {
                Runnable result;
                try {
                    // A body that is not valid JSON, or an envelope field of the wrong type,
                    // throws here and becomes an onError carrying the exception's message.
                    result = read(response, observer);
                } catch (Exception e) {
                    result = () -> observer.onError(String.valueOf(e.getMessage()));
                }
                deliver(result);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> c, @NonNull Throwable t) {
                deliver(() -> observer.onError(String.valueOf(t.getMessage())));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Runnable read(Response<ResponseBody> response, DefaultObserver<T> observer) throws Exception {
        // A failed HTTP status reads the error body instead, so its envelope msg can still reach
        // onError.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        if (response.isSuccessful() && dataType == ResponseBody.class) {
            // bytes() reads the whole body and closes it, so onSuccess gets a new ResponseBody
            // with the same bytes and content type.
            T raw = (T) ResponseBody.create(body.contentType(), body.bytes());
            return () -> observer.onSuccess(raw);
        }
        String text = body == null ? "" : body.string();
        int code = response.code();
        String msg = response.message();
        JsonElement data = null;
        // Only a JSON object is unwrapped; any other body keeps the HTTP status code and message,
        // with no data.
        if (text.trim().startsWith("{")) {
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            // The envelope code counts only on HTTP success: an HTTP 500 whose body says code 200
            // stays 500 and goes to onError.
            if (response.isSuccessful() && envelope.has("code")) {
                code = envelope.get("code").getAsInt();
            }
            if (envelope.has("msg") && !envelope.get("msg").isJsonNull()) {
                msg = envelope.get("msg").getAsString();
            }
            data = envelope.get("data");
        }
        // Copies into effectively final locals so the lambdas below can capture them.
        int status = code;
        String message = msg;
        if (status == CODE_TOKEN_ERROR && observer instanceof TokenObserver) {
            return () -> ((TokenObserver<T>) observer).onTokenError(status, message);
        }
        if (status != CODE_SUCCESS || !response.isSuccessful()) {
            return () -> observer.onError(message);
        }
        T value;
        // String data is returned as text: a primitive as its value and an object or array as JSON
        // text, so data 5 gives "5" and {"a":1} gives {"a":1}; missing or null data gives null.
        if (dataType == String.class) {
            value = (T) (data == null || data.isJsonNull() ? null
                    : data.isJsonPrimitive() ? data.getAsString() : data.toString());
        } else {
            value = new Gson().fromJson(data, dataType);
        }
        return () -> observer.onSuccess(value);
    }

    private void deliver(Runnable result) {
        MAIN.post(() -> {
            // Checked when the posted task runs, not when the response came, so a screen destroyed
            // in between gets no callback; with a null owner the callback always runs.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                result.run();
            }
        });
    }
}
