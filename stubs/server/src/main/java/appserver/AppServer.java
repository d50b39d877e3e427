// Stand-in for the app's own server: a JDK HttpServer on loopback, tables kept in memory and seeded from seed.txt.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Each endpoint is a path ("android/lsmember/login.html") with a function from the request's form
 * fields (query and url-encoded body) to its answer: a Map, List, String, Number, Boolean or null is
 * written as JSON, a byte[] as a file. Endpoints run one at a time, so they may use the tables
 * freely. Tables are lists of rows (column -> text).
 * <p>
 * The state lives in the JVM's system properties, so that every class loader that loads this class
 * (Robolectric gives each sandbox its own) shares one server and one store.
 */
public final class AppServer {
    @SuppressWarnings("unchecked")
    private static final Map<String, Object> SHARED = (Map<String, Object>) System.getProperties()
            .computeIfAbsent("appserver.shared", k -> new HashMap<String, Object>());
    @SuppressWarnings("unchecked")
    private static final Map<String, List<Map<String, String>>> TABLES = (Map<String, List<Map<String, String>>>)
            SHARED.computeIfAbsent("tables", k -> new LinkedHashMap<>());
    @SuppressWarnings("unchecked")
    private static final Map<String, Function<Map<String, String>, Object>> ROUTES =
            (Map<String, Function<Map<String, String>, Object>>) SHARED.computeIfAbsent("routes", k -> new HashMap<>());
    /** [requests in progress, System.nanoTime() of the last request start or end, requests so far] */
    private static final long[] ACTIVITY = (long[]) SHARED.computeIfAbsent("activity", k -> new long[3]);

    private AppServer() {
    }

    /**
     * Starts the server once per JVM on 127.0.0.1:port with the store at its seed; later calls do
     * nothing. While another process holds the port (another test run on this machine), binding is
     * retried for up to fifteen minutes.
     */
    public static void start(int port) {
        synchronized (SHARED) {
            if (SHARED.containsKey("server")) {
                return;
            }
            AccountEndpoints.register();
            ToolEndpoints.register();
            TeamEndpoints.register();
            reset();
            HttpServer server = null;
            for (long giveUp = System.currentTimeMillis() + 900_000; server == null; ) {
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                } catch (BindException e) {
                    if (System.currentTimeMillis() > giveUp) {
                        throw new IllegalStateException("port " + port + " stays taken", e);
                    }
                    sleep(500);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            server.createContext("/", AppServer::serve);
            server.start();
            SHARED.put("server", server);
        }
    }

    /** Empties every table and loads seed.txt again. */
    public static void reset() {
        synchronized (TABLES) {
            TABLES.clear();
            List<Map<String, String>> table = null;
            String[] columns = null;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    AppServer.class.getResourceAsStream("seed.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    if (line.startsWith("[")) {
                        table = rows(line.substring(1, line.indexOf(']')));
                        columns = null;
                    } else if (columns == null) {
                        columns = line.split("\t");
                    } else {
                        String[] cells = Arrays.copyOf(line.split("\t", -1), columns.length);
                        Map<String, String> row = new LinkedHashMap<>();
                        for (int i = 0; i < columns.length; i++) {
                            row.put(columns[i], cells[i] == null ? "" : cells[i]);
                        }
                        table.add(row);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Registers the answer of one path, written without the leading slash. */
    public static void route(String path, Function<Map<String, String>, Object> endpoint) {
        ROUTES.put("/" + path, endpoint);
    }

    /** The rows of a table, created empty when it is new. Endpoints and tests may change them. */
    public static List<Map<String, String>> rows(String table) {
        return TABLES.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The first row whose column holds the value, or null. */
    public static Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : rows(table)) {
            if (value != null && value.equals(row.get(column))) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row; one without an "id" gets the next number. */
    public static Map<String, String> insert(String table, Map<String, String> row) {
        if (row.get("id") == null) {
            long max = 0;
            for (Map<String, String> other : rows(table)) {
                max = Math.max(max, Long.parseLong(other.get("id")));
            }
            row.put("id", String.valueOf(max + 1));
        }
        rows(table).add(row);
        return row;
    }

    /** The app's DefaultResult / DefaultResultGeneric shape. */
    public static Map<String, Object> result(boolean successful, String message, Object entity) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("successful", successful);
        answer.put("message", message);
        answer.put("entity", entity);
        return answer;
    }

    /** True when no request is in progress and none started or ended in the last millis. */
    public static boolean quietFor(long millis) {
        synchronized (ACTIVITY) {
            return ACTIVITY[0] == 0 && System.nanoTime() - ACTIVITY[1] > millis * 1_000_000;
        }
    }

    /** How many requests the server has received. */
    public static long requests() {
        synchronized (ACTIVITY) {
            return ACTIVITY[2];
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        mark(1);
        try {
            Map<String, String> form = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            try (InputStream body = exchange.getRequestBody()) {
                parseForm(new String(body.readAllBytes(), StandardCharsets.UTF_8), form);
            }
            Function<Map<String, String>, Object> endpoint = ROUTES.get(exchange.getRequestURI().getPath());
            int status = 200;
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            if (endpoint == null) {
                status = 404;
                bytes = "no such endpoint".getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                try {
                    synchronized (TABLES) {
                        answer = endpoint.apply(form);
                    }
                } catch (RuntimeException e) {
                    answer = e;
                }
                if (answer instanceof RuntimeException) {
                    status = 500;
                    bytes = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
                } else if (answer instanceof byte[]) {
                    bytes = (byte[]) answer;
                    type = "application/octet-stream";
                } else {
                    bytes = json(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            mark(-1);
        }
    }

    private static void mark(int change) {
        synchronized (ACTIVITY) {
            ACTIVITY[0] += change;
            ACTIVITY[1] = System.nanoTime();
            ACTIVITY[2] += Math.max(change, 0);
        }
    }

    private static void parseForm(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** JSON text of Maps, Lists, Strings, Numbers, Booleans and null. */
    public static String json(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(String.valueOf(entry.getKey())))
                        .append(':').append(json(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            return out.append(']').toString();
        }
        out.append('"');
        for (char c : value.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
