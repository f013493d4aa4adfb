package com.pelleren.libs.v2.http.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.CacheLibs;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One HTTP call over OkHttp; the v3 HttpRequest sends through this one too.
 * <ul>
 * <li>Thread: built on the main thread, the call runs in the background and each callback is
 * posted to the main thread; built on another thread (the presenters' Rx io thread) the call runs
 * on that thread and the callbacks come before build() returns.</li>
 * <li>Headers: {@code Authorization: token <tokenHeader>} and {@code App-Id: <appId>}, each only
 * when given.</li>
 * <li>Body: params as a form, or multipart/form-data when files were added (upload progress goes
 * to progress(..)); a GET sends its params in the query. A null part value is sent as "".</li>
 * <li>Result: 2xx gives successfully(..), any other status failure(..) with the body; no network
 * gives disconnect(), an I/O failure onFailure(..). A disconnected call reports nothing more.</li>
 * <li>cache(): a body stored for the URL goes to cache(..) first; 2xx bodies are stored.</li>
 * <li>Server: the system property seg.server (e.g. http://127.0.0.1:8080) replaces scheme, host
 * and port of every request URL; path and query stay.</li>
 * </ul>
 */
public class HttpRequest {

    public enum HttpMethod {GET, POST, DELETE}

    private static final OkHttpClient client = new OkHttpClient();

    private final Builder builder;
    private final boolean mainThread = Looper.getMainLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    private Call call;

    private HttpRequest(Builder builder) {
        this.builder = builder;
    }

    public void disconnect() {
        if (call != null) call.cancel();
    }

    public static HttpUrl target(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("seg.server");
        if (ValidateUtils.emptyOrNull(server)) return httpUrl;
        HttpUrl base = HttpUrl.get(server);
        return httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    private void start() {
        final ResponseListener listener = builder.listener;
        final String url = builder.url;
        if (builder.cache) {
            final String data = CacheLibs.get(url);
            if (data != null) deliver(() -> listener.cache(url, data));
        }
        if (builder.context != null && NetUtil.isNotNetworkAvailable(builder.context)) {
            deliver(() -> listener.disconnect());
            return;
        }
        try {
            OkHttpClient sender = builder.sslPinning && UserPref.Get.isSSLEnable()
                    ? client.newBuilder().connectionSpecs(Collections.singletonList(ConnectionSpec.MODERN_TLS)).build() : client;
            call = sender.newCall(request());
        } catch (IllegalArgumentException e) {
            deliver(() -> listener.onFailure(url, new IOException(e)));
            return;
        }
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> listener.onFailure(url, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final Headers headers = response.headers();
                final String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    if (builder.cache) CacheLibs.put(url, body);
                    deliver(() -> listener.successfully(url, code, headers, body));
                } else {
                    deliver(() -> listener.failure(url, code, headers, body));
                }
            }
        };
        if (mainThread) {
            call.enqueue(callback);
        } else {
            try {
                callback.onResponse(call, call.execute());
            } catch (IOException e) {
                callback.onFailure(call, e);
            }
        }
    }

    private void deliver(final Runnable callback) {
        if (builder.listener == null) return;
        Runnable guarded = () -> {
            if (call == null || !call.isCanceled()) callback.run();
        };
        if (mainThread) {
            new Handler(Looper.getMainLooper()).post(guarded);
        } else {
            guarded.run();
        }
    }

    private Request request() {
        ArrayList<HttpParams.PartValue> parts = builder.params == null ? new ArrayList<>() : builder.params.getKeyValueModels();
        HttpUrl url = target(builder.url);
        RequestBody body = null;
        if (builder.method == HttpMethod.GET) {
            HttpUrl.Builder query = url.newBuilder();
            for (HttpParams.PartValue part : parts) query.addQueryParameter(part.getKey(), ValidateUtils.value(part.getValue()));
            url = query.build();
        } else if (builder.files.getKeyValueModels().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (HttpParams.PartValue part : parts) form.add(part.getKey(), ValidateUtils.value(part.getValue()));
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (HttpParams.PartValue part : parts) multipart.addFormDataPart(part.getKey(), ValidateUtils.value(part.getValue()));
            for (Object o : builder.files.getKeyValueModels()) {
                HttpParams.PartValue part = (HttpParams.PartValue) o;
                File file = new File(part.getValue());
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(part.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
            body = counting(multipart.build());
        }
        Request.Builder request = new Request.Builder().url(url).method(builder.method.name(), body);
        if (ValidateUtils.notEmptyOrNull(builder.token)) request.header("Authorization", "token " + builder.token);
        if (ValidateUtils.notEmptyOrNull(builder.appId)) request.header("App-Id", builder.appId);
        return request.build();
    }

    /** body, reporting each written chunk to progress(written, total, percent). */
    private RequestBody counting(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        final long now = written;
                        deliver(() -> builder.listener.progress(now, total, now * 100f / total));
                    }
                });
                body.writeTo(counted);
                counted.flush();
            }
        };
    }

    public static class Builder {
        private Context context;
        private String url;
        private HttpMethod method = HttpMethod.GET;
        private HttpParams params;
        private final HttpParamsFile files = new HttpParamsFile();
        private String token;
        private String appId;
        private boolean cache;
        private boolean sslPinning;
        private ResponseListener listener;

        public Builder() {
        }

        public Builder(Context context, String url, HttpMethod method, ResponseListener listener) {
            this.context = context;
            this.url = url;
            this.method = method;
            this.listener = listener;
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        /** Adds file as the multipart part name (ignored when file is null). */
        public Builder postImage(String name, File file) {
            if (file != null) files.getKeyValueModels().add(new HttpParams.PartValue(name, file.getPath()));
            return this;
        }

        public Builder tokenHeader(String token) {
            this.token = token;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** While UserPref's SSL setting is on, this request is sent over TLS only. */
        public Builder sslPinning() {
            this.sslPinning = true;
            return this;
        }

        public Builder cache() {
            this.cache = true;
            return this;
        }

        public Builder callback(ResponseListener listener) {
            this.listener = listener;
            return this;
        }

        /** Sends the request (see the class comment for threads and callbacks). */
        public HttpRequest build() {
            HttpRequest request = new HttpRequest(this);
            request.start();
            return request;
        }
    }
}
