/*
 * Thin wrapper over the OkHttpUtils singleton that posts requests asynchronously, reporting
 * through a NetCallBack plus a response class, or through an UploadListener for file uploads.
 * Methods that take a map swap a null map for an empty HashMap before delegating. getUserByHx
 * builds its own map and then posts it to an APPURL endpoint.
 */
package net.solroto.okhttp.http;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.OkHttpUtils;
import net.solroto.okhttp.listener.UploadListener;

public class NetUtils {

    public static int PAGE_SIZE = 10;

    private static NetUtils single = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static NetUtils getInstance() {
        if (single == null) {
            single = new NetUtils();
        }
        return single;
    }

    /**
     * The object is serialized to a JSON string with fastjson. An argument whose static type is
     * Map<String, Object> binds to the more specific overload below instead.
     */
    public void norPost(String url, Object object, NetCallBack netCallBack, Class cls) {
        OkHttpUtils.getInstance().postJsonAnsy(url, JSON.toJSONString(object), netCallBack, cls);
    }

    public void norPost(String url, Map<String, Object> map, NetCallBack netCallBack, Class cls) {
        if (map == null) {
            map = new HashMap<>();
        }
        OkHttpUtils.getInstance().postAnsy(url, map, netCallBack, cls);
    }

    public void norPostFile(String url, Pair<String, File> file, Map<String, String> map, UploadListener listener) {
        if (map == null) {
            map = new HashMap<>();
        }
        OkHttpUtils.getInstance().postFile(url, file, map, listener);
    }

    public void norPost_(String url, Map<String, Object> map, NetCallBack netCallBack, Class cls) {
        if (map == null) {
            map = new HashMap<>();
        }
        OkHttpUtils.getInstance().postJsonAnsy_(url, map, netCallBack, cls);
    }

    /**
     * 通过环信用户名获取用户信息
     *
     * @param hxUserName
     * @param netCallBack
     * @param cls
     */
    public void getUserByHx(String hxUserName, NetCallBack netCallBack, Class cls) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty name leaves the map empty, so the request is posted without the key.
        if (!TextUtils.isEmpty(hxUserName)) {
            map.put("HXUsername", hxUserName);
        }
        norPost(APPURL.GETUSER_BYHX, map, netCallBack, cls);
    }
}
