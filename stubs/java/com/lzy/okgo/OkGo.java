// Stand-in for OkGo (not served): GET over HttpURLConnection on a worker thread, result on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OkGo {

    /** Starts a GET request to url. */
    public static <T> Request<T> get(String url) {
        return new Request<>(url);
    }

    /** A GET request, sent by execute. */
    public static class Request<T> {
        private final String mUrl;
        /**
         * Only stored and used in the thread name; real OkGo can cancel requests by tag, which
         * nothing here can.
         */
        private Object mTag;

        Request(String url) {
            mUrl = url;
        }

        /** Marks the request with tag (kept, nothing cancels by it here). */
        public Request<T> tag(Object tag) {
            mTag = tag;
            return this;
        }

        /** Fetches the body as UTF-8 and calls onSuccess (2xx) or onError on the main thread. */
        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String body = null;
                    boolean ok = false;
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
                        int code = conn.getResponseCode();
                        ok = code >= 200 && code < 300;
                        InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
                        if (in != null) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                            }
                            in.close();
                            body = out.toString("UTF-8");
                        }
                        conn.disconnect();
                    } catch (Exception e) {
                        ok = false;
                    }
                    final Response<String> response = new Response<>(body);
                    final boolean success = ok;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(response);
                            }
                        }
                    });
                }
            }, "okgo-" + mTag).start();
        }
    }
}
