package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back-end server (POST &lt;host&gt;api, form fields func, params, token;
 * uploads as multipart), which can't be had. It computes nothing: it answers each func with the
 * reply registered for it and records every request so a test can check what the app sent.
 * <pre>
 * StandInServer server = TestServer.start();            // in a test: started, app pointed at it
 * server.replyData("login", "{\"user_guid\":\"u1\"}");  // {"code":0,...,"data":{...}}
 * server.replyError("login", 3, "密码错误", "1");        // or a failure reply (style "1" = dialog)
 * ... drive the screen; TestServer.until(() -&gt; ...) or TestServer.settle(server) ...
 * StandInServer.Request r = server.last("login");       // r.params (JSON), r.token, r.fields, r.files
 * </pre>
 * Outside tests: {@code new StandInServer().loadFolder(new File("stubs/server/data")).start()}
 * answers each func with data/&lt;func&gt;.json (the whole reply). An unregistered func gets code -1.
 * The func is the "func" form field, else the last segment of the path (upload URLs).
 */
public class StandInServer {

    /** One request as the app sent it. */
    public static class Request {
        public String path;
        public String func;
        public String params;
        public String token;
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** part name -> names of the files sent under it */
        public final Map<String, List<String>> files = new LinkedHashMap<>();

        @Override
        public String toString() {
            return func + " params=" + params + " token=" + token + " files=" + files;
        }
    }

    public static final int UNREGISTERED_CODE = -1;

    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private HttpServer server;

    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Base URL ending with "/", e.g. http://127.0.0.1:40123/ */
    public String url() {
        // call before stop()
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers the whole reply of func. */
    public StandInServer reply(String func, String replyJson) {
        replies.put(func, replyJson);
        return this;
    }

    /** Registers a success reply with the given JSON as "data". */
    public StandInServer replyData(String func, String dataJson) {
        return reply(func, "{\"code\":0,\"codeDesc\":\"\",\"style\":\"0\",\"data\":" + dataJson + "}");
    }

    /** Registers a failure reply; style "1" asks the app to show codeDesc in a dialog. */
    public StandInServer replyError(String func, int code, String codeDesc, String style) {
        return reply(func, "{\"code\":" + code + ",\"codeDesc\":\"" + codeDesc + "\",\"style\":\"" + style + "\"}");
    }

    /** Registers every &lt;func&gt;.json of the folder as the reply of func. */
    public StandInServer loadFolder(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                reply(f.getName().substring(0, f.getName().length() - 5),
                        new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
        }
        return this;
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public List<Request> requests(String func) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests) {
            if (func.equals(r.func)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The last request of func, or null. */
    public Request last(String func) {
        List<Request> list = requests(func);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Requests received and not yet answered. */
    public int inFlight() {
        return inFlight.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Request request = parse(exchange);
            requests.add(request);
            String reply = replies.get(String.valueOf(request.func));
            if (reply == null) {
                reply = "{\"code\":" + UNREGISTERED_CODE + ",\"codeDesc\":\"no reply for " + request.func + "\",\"style\":\"0\"}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
            inFlight.decrementAndGet();
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.path = exchange.getRequestURI().getPath();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            parseMultipart(r, body, boundary.group(1));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        r.func = r.fields.containsKey("func") ? r.fields.get("func") : r.path.substring(r.path.lastIndexOf('/') + 1);
        r.params = r.fields.get("params");
        r.token = r.fields.get("token");
        return r;
    }

    private static void parseMultipart(Request r, byte[] body, String boundary) {
        // ISO-8859-1 keeps every byte as one char, so text parts can be turned back into UTF-8.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher n = name.matcher(headers);
            if (!n.find()) {
                continue;
            }
            Matcher f = fileName.matcher(headers);
            if (f.find()) {
                r.files.computeIfAbsent(n.group(1), k -> new ArrayList<>()).add(f.group(1));
            } else {
                r.fields.put(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
