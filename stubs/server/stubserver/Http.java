// Part of the stand-in for the app's backend services (see BackendServer): one request, one answer, and a
// small route table whose patterns are matched case-insensitively, segment by segment.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    /** A request as a handler sees it: the path below the host's base, the {} captures, query, headers, body. */
    static final class Req {
        final String method;
        final String host;
        final List<String> segments;
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query;
        final HttpExchange exchange;
        final byte[] body;
        JsonObject user;

        Req(HttpExchange exchange, String host, String basePath) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            this.host = host;
            String path = exchange.getRequestURI().getRawPath();
            // The base path here and the fixed route segments in dispatch match
            // case-insensitively, whereas URI paths are case-sensitive under RFC 3986.
            if (path.toLowerCase().startsWith(basePath.toLowerCase())) path = path.substring(basePath.length());
            segments = new ArrayList<>();
            for (String s : path.split("/")) if (!s.isEmpty()) segments.add(decode(s.replace("+", "%2B")));
            query = parseForm(exchange.getRequestURI().getRawQuery());
            body = exchange.getRequestBody().readAllBytes();
        }

        String param(int i) { return params.get(i); }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonElement json() { return JsonParser.parseString(text()); }

        Map<String, List<String>> form() { return parseForm(text()); }

        String field(String name) {
            List<String> values = form().get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** Parts of a multipart/form-data body: name to text, or to the raw bytes for file parts. */
        Map<String, Part> multipart() {
            Map<String, Part> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            byte[] delimiter = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            int at = indexOf(data, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
                int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(data, delimiter, headersEnd);
                String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                part.bytes = Arrays.copyOfRange(data, headersEnd + 4, next);
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-type:")) part.contentType = line.substring(13).trim();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.fileName = attribute(line, "filename");
                    }
                }
                if (part.name != null) parts.put(part.name, part);
                at = next;
            }
            return parts;
        }
    }

    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;

        String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    /** An answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement json) { return json(200, json); }

        static Reply empty() { return new Reply(200, null, new byte[0]); }

        static Reply bytes(String contentType, byte[] body) { return new Reply(200, contentType, body); }

        /** The core API's failure body ({"Success": false}), with the given status. */
        static Reply failure(int status, String errorText) {
            JsonObject o = new JsonObject();
            o.addProperty("Success", false);
            o.addProperty("ErrorText", errorText);
            return json(status, o);
        }

        static Reply success() {
            JsonObject o = new JsonObject();
            o.addProperty("Success", true);
            return ok(o);
        }

        static Reply notFound() { return failure(404, "Not found"); }
    }

    interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** Routes by method and path pattern ("vps/{}/extensions"); "{}" captures one segment into Req.params. */
    static final class Routes {
        private record Route(String method, String[] pattern, Handler handler, boolean needsUser) {}

        private final List<Route> routes = new ArrayList<>();

        /** A route that needs a signed-in user (a token this server issued in the Authorization header). */
        Routes add(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern.split("/"), handler, true));
            return this;
        }

        /** A route open to anyone. */
        Routes open(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern.split("/"), handler, false));
            return this;
        }

        Reply dispatch(Req req) throws Exception {
            for (Route route : routes) {
                if (!route.method().equals(req.method) || route.pattern().length != req.segments.size()) continue;
                List<String> captured = new ArrayList<>();
                boolean match = true;
                for (int i = 0; i < route.pattern().length && match; i++) {
                    String segment = req.segments.get(i);
                    if (route.pattern()[i].equals("{}")) captured.add(segment);
                    else match = route.pattern()[i].equalsIgnoreCase(segment);
                }
                if (match) {
                    if (route.needsUser() && req.user == null) return Reply.failure(401, "Unauthorized");
                    req.params.addAll(captured);
                    return route.handler().handle(req);
                }
            }
            return Reply.notFound();
        }
    }

    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String attribute(String line, String name) {
        String key = name + "=\"";
        int i = line.indexOf("; " + key);
        if (i < 0) return null;
        int start = i + 2 + key.length();
        return line.substring(start, line.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
