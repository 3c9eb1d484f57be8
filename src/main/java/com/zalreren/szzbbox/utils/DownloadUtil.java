/*
 * Fetches a file over HTTP with one shared OkHttp client and streams it to disk, reporting
 * progress as it goes. get hands out a lazily created instance, and download enqueues the request.
 * Its callback checks the status, makes the directory, copies the body in 8 KB chunks and closes
 * the response whether the copy succeeds or fails.
 */
package com.zalreren.szzbbox.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url into saveDir/fileName off the main thread; the listener hears the percent done,
 * then the file or the exception, on OkHttp's thread.
 */
public class DownloadUtil {
    /**
     * Created lazily under the class lock by get; a single instance means a single OkHttpClient
     * and connection pool for all downloads.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException, so it reaches onDownloadFailed
                    // through the catch below instead of being written to the file.
                    if (!response.isSuccessful()) {
                        throw new IOException("Download failed: HTTP " + response.code() + " " + url);
                    }
                    File dir = new File(saveDir);
                    // An existing directory skips mkdirs; otherwise mkdirs also creates missing
                    // parents, and only its failure is an error.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + saveDir);
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length; the total > 0 guard
                    // then skips progress reports and also avoids dividing by zero.
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream is = response.body().byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // The product is computed in long before the division, e.g.
                                // 4,000,000 of 8,000,000 bytes gives 50.
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    }
                    // Runs after try-with-resources has closed the file, so the listener gets a
                    // fully flushed file.
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any exception, including the two thrown above, ends here.
                    listener.onDownloadFailed(e);
                } finally {
                    // Releases the connection on success and on failure alike.
                    response.close();
                }
            }
        });
    }
}
