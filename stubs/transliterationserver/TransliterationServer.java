package transliterationserver;

import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for the app's own transliteration API server, on this machine: GET /transliterate with
 * text, itc and num answers a JSON array of native candidates, best first, made by the same
 * scheme and word list the keyboard ships. The keyboard reaches it through the remote-config key
 * transliteration_api_url (http://127.0.0.1:8790/transliterate).
 *
 * Run: java -cp target/classes transliterationserver.TransliterationServer [models dir] [port]
 */
public final class TransliterationServer {
    public static final int DEFAULT_PORT = 8790;

    private TransliterationServer() {}

    public static void main(String[] args) throws IOException {
        String modelDir = args.length > 0 ? args[0] : "src/main/assets/models";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        try (InputStream words = new FileInputStream(modelDir + "/native_words.tsv");
                InputStream scheme = new FileInputStream(modelDir + "/transliteration_scheme.tsv")) {
            start(port, new Transliteration(scheme, new NativePredictor(words)));
        }
        System.out.println("transliteration server on http://127.0.0.1:" + port + "/transliterate");
    }

    public static HttpServer start(int port, Transliteration transliteration) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/transliterate", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String text = query.get("text");
            byte[] body;
            int status;
            if (text == null || text.isEmpty()) {
                status = 400;
                body = "[]".getBytes(StandardCharsets.UTF_8);
            } else {
                int count = query.containsKey("num") ? Integer.parseInt(query.get("num")) : 12;
                status = 200;
                body = toJson(transliteration.getCandidates(text, count)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> result = new HashMap<>();
        if (query == null) {
            return result;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static String toJson(List<String> words) {
        StringBuilder json = new StringBuilder("[");
        for (String word : words) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append('"').append(word.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append(']').toString();
    }
}
