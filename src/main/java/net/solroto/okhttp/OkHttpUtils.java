/*
 * Sends POST requests through one shared OkHttp client and hands each outcome back on the Android
 * main thread. Each public method builds a different body: JSON text, a map written as a JSON
 * object, form fields, or a multipart upload whose file part reports progress. All of them end in
 * enqueue, which runs the call on OkHttp's threads. enqueue turns an error status, a network error
 * or a parse error into a failure string. Otherwise it parses the reply with fastjson into the
 * given class, or keeps it as text. Results and progress reach the caller only through the
 * main-thread handler.
 */
package net.solroto.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.function.Consumer;

import net.solroto.okhttp.listener.UploadListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class OkHttpUtils {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * Created lazily by getInstance and then reused, so callers that go through getInstance share
     * one client and its connection pool.
     */
    private static OkHttpUtils single = null;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Bound to the main looper; every answer and progress report is posted here instead of being
     * run on OkHttp's worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        if (single == null) {
            single = new OkHttpUtils();
        }
        return single;
    }

    /** Posts a JSON text; the reply is parsed into cls. */
    public void postJsonAnsy(String url, String json, NetCallBack netCallBack, Class cls) {
        // The charset in JSON_TYPE makes OkHttp encode the text as UTF-8 and send that exact type
        // as the Content-Type header.
        enqueue(url, RequestBody.create(JSON_TYPE, json), cls, netCallBack::onSuccess, netCallBack::onFailure);
    }

    /** Posts the map as a JSON object; the reply is parsed into cls. */
    public void postJsonAnsy_(String url, Map<String, Object> map, NetCallBack netCallBack, Class cls) {
        // fastjson writes the map as one object, so a map of q to "a b" goes out as {"q":"a b"}.
        postJsonAnsy(url, JSON.toJSONString(map), netCallBack, cls);
    }

    /** Posts the map as form fields; the reply is parsed into cls. */
    public void postAnsy(String url, Map<String, Object> map, NetCallBack netCallBack, Class cls) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // FormBody percent-encodes names and values; String.valueOf turns a null value into
            // the text "null" rather than failing.
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(url, form.build(), cls, netCallBack::onSuccess, netCallBack::onFailure);
    }

    /** Posts the file and the map's fields as multipart/form-data, reporting the file's progress; the reply as text. */
    public void postFile(String url, Pair<String, File> file, Map<String, String> map, UploadListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // The file part streams from disk in writeTo instead of being held in memory, which is
        // what lets it count bytes as they go out.
        body.addFormDataPart(file.first, file.second.getName(), new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // The exact length lets the multipart body give this part a Content-Length; a
                // missing file reads as length 0 here, and opening it in writeTo then fails the
                // call.
                return file.second.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                long written = 0;
                try (Source source = Okio.source(file.second)) {
                    // Each pass moves at most 8192 bytes into the sink's buffer, and emit pushes
                    // them on. A 10-byte file gives one pass and one report of 10/10, and an empty
                    // file gives no report at all.
                    for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.emit();
                        // done is a fresh final copy of the running count, because the posted
                        // lambda runs later on the main thread.
                        long done = written += read;
                        handler.post(() -> listener.onProgress(done, total));
                    }
                }
            }
        });
        // cls is null, so enqueue passes the reply through as text and the cast to String holds.
        enqueue(url, body.build(), null, reply -> listener.onSuccess((String) reply), listener::onFailure);
    }

    /** Posts; the main thread gets the reply, parsed into cls (text where cls is null), or the failure. */
    private void enqueue(String url, RequestBody body, Class cls, Consumer<Object> success, Consumer<String> failure) {
        // enqueue returns at once; the Callback methods below run later on an OkHttp worker
        // thread.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, and exceptions thrown while the body is being written, arrive
                // here; only the exception's toString reaches the caller.
                handler.post(() -> failure.accept(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the thrown
                // status error, so its connection is released.
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        // A non-2xx status is thrown so that the catch below routes it to failure;
                        // a 500 reply gives a message containing "HTTP 500".
                        throw new IOException("HTTP " + reply.code() + " " + reply.message());
                    }
                    String text = reply.body().string();
                    // fastjson reports parse errors as runtime exceptions, which the catch below
                    // takes, so a body such as "not json" becomes a failure instead of escaping
                    // the callback.
                    Object result = cls == null ? text : JSON.parseObject(text, cls);
                    handler.post(() -> success.accept(result));
                } catch (IOException | RuntimeException e) {
                    handler.post(() -> failure.accept(e.toString()));
                }
            }
        });
    }
}
