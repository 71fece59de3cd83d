/*
 * Makes one request through each NetUtils method and prints every reply, failure and progress
 * line. It stops once all five calls have answered or the wait loop runs out. The requests go out
 * at once; the loop then drains the Robolectric main looper, so the posted answers run on the test
 * thread. The hx and file system properties supply the user name and the file to upload.
 */
package net.solroto.okhttp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import net.solroto.okhttp.http.APPURL;
import net.solroto.okhttp.http.NetUtils;
import net.solroto.okhttp.listener.UploadListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Does the Android host's part: makes each NetUtils call once and prints what arrives. Run as the README says. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    public static class Reply {
        public String path;
        public String HXUsername;
        public String name;
    }

    /**
     * One for each request made in run; each answer, success or failure, counts it down, and zero
     * ends the wait loop, while progress lines don't count.
     */
    private int waiting = 5;

    private class Printer implements NetCallBack, UploadListener {
        private final String call;

        Printer(String call) {
            this.call = call;
        }

        @Override
        public void onSuccess(Object object) {
            // Parsed replies are written back out as JSON, so every result prints as text.
            onSuccess(JSON.toJSONString(object));
        }

        @Override
        public void onSuccess(String response) {
            System.out.println(call + ": " + response);
            waiting--;
        }

        @Override
        public void onFailure(String msg) {
            // Failures are printed and counted through the same path as successes.
            onSuccess("failed, " + msg);
        }

        @Override
        public void onProgress(long written, long total) {
            System.out.println(call + " progress: " + written + "/" + total);
        }
    }

    @Test
    public void run() throws InterruptedException {
        Reply user = new Reply();
        user.name = "ann";
        Map<String, Object> map = Collections.singletonMap("name", "bob");
        NetUtils net = NetUtils.getInstance();
        net.getUserByHx(System.getProperty("hx"), new Printer("getUserByHx"), Reply.class);
        net.norPost(APPURL.LOGIN, user, new Printer("norPost object"), Reply.class);
        net.norPost(APPURL.USER_INFO, map, new Printer("norPost map"), Reply.class);
        net.norPost_(APPURL.UPDATE_USER, map, new Printer("norPost_"), Reply.class);
        net.norPostFile(APPURL.FILE_UPLOAD, new Pair<>("file", new File(System.getProperty("file"))),
                Collections.singletonMap("folder", "docs"), new Printer("norPostFile"));
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, so at least ten seconds,
        // before giving up on late answers.
        for (int i = 0; i < 1000 && waiting > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
