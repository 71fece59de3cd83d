/*
 * Checks each NetUtils method against a local MockWebServer: the body and headers it sends, how it
 * parses the reply, and that every answer arrives on the main thread. Each test first queues its
 * canned replies, then makes the call. Answer.await then drains the Robolectric main looper until
 * a result or failure lands. Only after that does the test read the recorded requests. The server
 * hands out replies and records requests in order, so the order of reply calls and takeRequest
 * reads must match the order of the calls.
 */
package net.solroto.okhttp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.listener.UploadListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /**
     * As a JUnit rule, the server starts before each test and shuts down after it, so each test
     * gets a fresh reply queue and port.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    private final NetUtils net = NetUtils.getInstance();

    /**
     * The space checks encoding: form fields must send it as %20, and JSON as a plain space.
     */
    private final Map<String, Object> map = Collections.singletonMap("q", "a b");

    public static class Reply {
        public String name;
    }

    /** Records what a call answers, and whether it answered off the main thread. */
    private static class Answer implements NetCallBack, UploadListener {
        Object result;
        String failure;
        String progress;
        /**
         * Sticky: once any callback has run off the main looper it stays true, and await then
         * fails.
         */
        boolean offMain;

        private void check() {
            // Robolectric runs the test on the main looper's thread, so callbacks run by idle()
            // pass, while one called directly from an OkHttp thread would not.
            offMain |= Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void onSuccess(Object object) {
            check();
            result = object;
        }

        @Override
        public void onSuccess(String response) {
            onSuccess((Object) response);
        }

        @Override
        public void onFailure(String msg) {
            check();
            failure = msg;
        }

        @Override
        public void onProgress(long written, long total) {
            check();
            progress = written + "/" + total;
        }

        Answer await() throws InterruptedException {
            // Up to 500 rounds of 10 ms; each idle() runs whatever the handler has posted so far,
            // and the loop stops at the first result or failure.
            for (int i = 0; i < 500 && result == null && failure == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertFalse(offMain);
            return this;
        }

        String name() throws InterruptedException {
            // Only for calls parsed into Reply; a failure leaves result null, and reading name
            // then throws.
            return ((Reply) await().result).name;
        }
    }

    private String url() {
        return server.url("/api").toString();
    }

    private void reply(String name) {
        server.enqueue(new MockResponse().setBody("{\"name\":\"" + name + "\"}"));
    }

    private String body() throws InterruptedException {
        // takeRequest blocks until the next recorded request, so repeated calls read requests in
        // the order they were sent.
        return server.takeRequest().getBody().readUtf8();
    }

    @Test
    public void norPostObjectSendsJsonAndParsesReply() throws Exception {
        Reply sent = new Reply();
        sent.name = "ann";
        reply("bob");
        Answer answer = new Answer();
        net.norPost(url(), sent, answer, Reply.class);
        assertEquals("bob", answer.name());
        // Reading the request after the answer works because the reply could only be served once
        // the request had arrived.
        RecordedRequest request = server.takeRequest();
        assertEquals("{\"name\":\"ann\"}", request.getBody().readUtf8());
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
    }

    @Test
    public void norPostMapSendsFormFields() throws Exception {
        reply("x");
        reply("y");
        Answer first = new Answer();
        Answer empty = new Answer();
        net.norPost(url(), map, first, Reply.class);
        assertEquals("x", first.name());
        // A null map must still send a request, with an empty form body, and still be answered.
        net.norPost(url(), (Map<String, Object>) null, empty, Reply.class);
        empty.await();
        // Read in order: the first call's encoded field, then the empty body of the null-map call.
        assertEquals("q=a%20b", body());
        assertEquals("", body());
    }

    @Test
    public void norPostUnderscoreSendsMapAsJson() throws Exception {
        reply("x");
        Answer answer = new Answer();
        net.norPost_(url(), map, answer, Reply.class);
        assertEquals("x", answer.name());
        assertEquals("{\"q\":\"a b\"}", body());
    }

    @Test
    public void norPostFileUploadsFileAndFieldsWithProgress() throws Exception {
        File file = File.createTempFile("note", ".txt");
        Files.write(file.toPath(), "hello file".getBytes());
        server.enqueue(new MockResponse().setBody("stored"));
        Answer answer = new Answer();
        net.norPostFile(url(), new Pair<>("upload", file), Collections.singletonMap("dir", "docs"), answer);
        assertEquals("stored", answer.await().result);
        // "hello file" is 10 bytes and fits in one read, so the last progress recorded is exactly
        // 10/10.
        assertEquals("10/10", answer.progress);
        String body = body();
        assertTrue(body.contains("name=\"upload\"; filename=\"" + file.getName() + "\""));
        assertTrue(body.contains("hello file"));
        // Plain fields carry their own Content-Length inside the multipart body, and "docs" is 4
        // bytes.
        assertTrue(body.contains("name=\"dir\"\r\nContent-Length: 4\r\n\r\ndocs"));
    }

    @Test
    public void getUserByHxPostsNameToItsAddress() throws Exception {
        // getUserByHx takes no URL, so these proxy properties, which the JVM's default proxy
        // selector reads, route its request to the mock server.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            reply("x");
            reply("y");
            Answer named = new Answer();
            Answer empty = new Answer();
            net.getUserByHx("bob", named, Reply.class);
            named.await();
            // An empty name must still post, and send an empty body.
            net.getUserByHx("", empty, Reply.class);
            empty.await();
            RecordedRequest request = server.takeRequest();
            // Through a proxy the request line carries the full address, so it can be compared
            // with the constant itself.
            assertEquals("POST " + APPURL.GETUSER_BYHX + " HTTP/1.1", request.getRequestLine());
            assertEquals("HXUsername=bob", request.getBody().readUtf8());
            assertEquals("", body());
        } finally {
            // Cleared in finally so that later tests in the same JVM reach the server directly,
            // even when an assertion fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void failuresReachTheFailureMethod() throws Exception {
        // Four kinds of failure, in order: an error status, a body that is not JSON, a file that
        // does not exist and a server that is gone.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("not json"));
        Answer status = new Answer();
        Answer badBody = new Answer();
        Answer upload = new Answer();
        Answer refused = new Answer();
        // The 500 reply is queued first, so this call is the one that gets it.
        net.norPost_(url(), null, status, Reply.class);
        assertTrue(status.await().failure.contains("500"));
        net.norPost(url(), map, badBody, Reply.class);
        assertTrue(badBody.await().failure.contains("JSON"));
        // Expected to fail on the missing file, with its name in the message, even though the
        // field map is null.
        net.norPostFile(url(), new Pair<>("f", new File("gone")), null, upload);
        assertTrue(upload.await().failure.contains("gone"));
        String address = url();
        // The address is taken before the shutdown, so the last call aims at a port with nothing
        // listening and must fail to connect.
        server.shutdown();
        net.norPost(address, map, refused, Reply.class);
        assertTrue(refused.await().failure.contains("connect"));
    }
}
