// Stand-in for the app's backend API (NOT the real backend): a small HTTP server on the loopback
// address answering every call as `POST /<MethodName>` with a form-urlencoded body, always HTTP 200
// with a JSON body. Used by the tests (in-process, free port) and by the start command (main).
package okflip.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInApi {
    /** Seed used when none is given, relative to the working directory (the project root). */
    public static final Path DEFAULT_SEED = Paths.get("stubs", "api", "seed.json");

    private final HttpServer server;
    private final Backend backend;

    /** Binds to the loopback address on the port (0 = a free one) with fresh state from the seed. */
    public StandInApi(int port, Path seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            backend = new Backend(JsonParser.parseReader(in).getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInApi start(int port) {
        return start(port, DEFAULT_SEED);
    }

    public static StandInApi start(int port, Path seed) {
        try {
            return new StandInApi(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL for the app's Retrofit client, ending in "/". */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String method = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> form = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), form);
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), form);
            }
            reply = backend.call(method, form);
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("status", 400);
            reply.addProperty("message", "Stand-in error: " + e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds the fields of an application/x-www-form-urlencoded string (or query) to the map. */
    private static void parse(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Start command: port from args[0] (default 8080), seed from args[1] (default DEFAULT_SEED). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED;
        StandInApi api = start(port, seed);
        System.out.println(api.url());
    }
}
