package net.solroto.okhttp.listener;

/**
 * Progress and answer of an upload made through {@link net.solroto.okhttp.OkHttpUtils}, delivered on the main thread.
 */
public interface UploadListener {

    /**
     * @param written bytes of the file sent so far
     * @param total   size of the file
     */
    void onProgress(long written, long total);

    /**
     * @param response the reply's text
     */
    void onSuccess(String response);

    /**
     * @param msg why the upload failed
     */
    void onFailure(String msg);
}
