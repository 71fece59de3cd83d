package net.solroto.okhttp;

/**
 * Answer of a request made through {@link OkHttpUtils}, delivered on the main thread.
 */
public interface NetCallBack {

    /**
     * @param object the reply, parsed into the class that the caller gave
     */
    void onSuccess(Object object);

    /**
     * @param msg why the request failed
     */
    void onFailure(String msg);
}
