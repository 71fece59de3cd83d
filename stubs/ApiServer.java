// Stand-in for the app's back end, reached through the JVM's proxy setting: it answers each POST with one JSON
// object made of what it received.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            boolean multipart = type.startsWith("multipart/");
            String body = new String(exchange.getRequestBody().readAllBytes(), multipart ? ISO_8859_1 : UTF_8).trim();
            StringBuilder json = new StringBuilder("{" + pair("path", exchange.getRequestURI().getPath()));
            if (type.startsWith("application/json") && body.startsWith("{") && !body.equals("{}")) {
                json.append(',').append(body, 1, body.length() - 1);
            } else if (type.startsWith("application/x-www-form") && !body.isEmpty()) {
                for (String field : body.split("&")) {
                    String[] kv = (field + "=").split("=", 3);
                    json.append(',').append(pair(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8)));
                }
            } else if (multipart) {
                for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split > 0) {
                        String head = part.substring(0, split);
                        String name = attribute(head, "; name");
                        String file = attribute(head, "filename");
                        String content = part.substring(split + 4, part.length() - 2);
                        json.append(',').append(file == null ? pair(name, utf8(content))
                                : quote(name) + ":{" + pair("file", file) + ",\"size\":" + content.length() + "}");
                    }
                }
            }
            byte[] reply = json.append('}').toString().getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(key + "=\"") + key.length() + 2;
        return at < key.length() + 2 ? null : utf8(head.substring(at, head.indexOf('"', at)));
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(ISO_8859_1), UTF_8);
    }

    private static String pair(String key, String value) {
        return quote(key) + ":" + quote(value);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
