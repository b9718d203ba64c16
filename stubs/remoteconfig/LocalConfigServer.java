// Stand-in for the app's own remote-config server (GET {remote_config_base_url}/api/v2/config):
// a small HTTP server on 127.0.0.1 that answers with the rules JSON of a data file
// (stubs/remoteconfig/remote_config.json). The default remote_config_base_url
// (res/values/start_strings.xml) points here. It also stands for the app's raw-analytics server
// (raw_analytics_base_url, res/values/rawanalytics_strings.xml): POSTs under /v4/ (events,
// user properties) are kept in received and answered with an empty JSON object; so are the POSTs of
// the emoji-search analytics (emoji_analytics_base_url, res/values/emojisearch_strings.xml) under
// /rest/v1/. It also stands for
// the writing assistant's AI server (ai_writing_assistant_url in the served config): POST
// /ai/suggest rewrites the sentence for the asked option (see AiRewriter) and POST /ai/choose is
// kept in received and answered with an empty JSON object (the rewrites read JSON with org.json:
// outside the tests, add the android-all jar to the class path). It also stands for the
// promoted-tiles server (promoted_tiles_url in the served config): POST /tiles/static and
// /tiles/search answer tiles of stubs/remoteconfig/tiles.json (see TileCatalog); GET
// /tiles/testing_options the tags of its testing_options (tiles_testing_options_json_url), GET
// /tiles-config/v1 its campaigns (tiles_config_url). GET /stickers/config answers the sticker
// config (config_url) of stubs/remoteconfig/sticker_config.json. It also
// stands for the language-modeling server (language_modeling_base_url, res/values/userdict_strings.xml):
// the form POSTs of the words users add, under /v/1/, are kept in received; and for the subscription
// server (/subscriptions/sync, see below). It also stands for the outside GIF and sticker search
// service (media_search_url in the served config): GET /media/search and the placeholder images
// under /media/files/ (see MediaCatalog). The maker's web site can't be had: GET /pages/<name> (the help, FAQ and
// privacy pages under web_pages_base_url, res/values/webpages_strings.xml) answers a plain page naming the page. Run: java -cp target/classes remoteconfig.LocalConfigServer [port] [file]
package remoteconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalConfigServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_FILE = "stubs/remoteconfig/remote_config.json";
    public static final String TILES_FILE = "stubs/remoteconfig/tiles.json";
    public static final String STICKER_CONFIG_FILE = "stubs/remoteconfig/sticker_config.json";

    public final HttpServer server;

    /** The uploads received, each as "path body", in order of arrival. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private LocalConfigServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the file's bytes at /api/v2/config (whatever the language); 404 elsewhere. */
    public static LocalConfigServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v2/config", exchange -> {
            byte[] body = "GET".equals(exchange.getRequestMethod()) ? Files.readAllBytes(file) : null;
            if (body == null) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        LocalConfigServer local = new LocalConfigServer(server);
        com.sun.net.httpserver.HttpHandler upload = exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    local.received.add(exchange.getRequestURI().getPath() + " " + new String(in.readAllBytes(), "UTF-8"));
                }
                byte[] body = "{}".getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
            exchange.close();
        };
        server.createContext("/v4/", upload);
        server.createContext("/rest/v1/", upload);
        server.createContext("/v/1/", upload);
        server.createContext("/ai/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String reply;
            try (InputStream in = exchange.getRequestBody()) {
                String request = new String(in.readAllBytes(), "UTF-8");
                if ("/ai/suggest".equals(path)) {
                    reply = AiRewriter.answer(request);
                } else {
                    local.received.add(path + " " + request);
                    reply = "{}";
                }
            }
            if (reply == null) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            byte[] body = reply.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        // The writing assistant's subscription server (POST /subscriptions/sync under
        // ai_writing_assistant_url): it checks the posted purchases with the store, and there is
        // no store here, so it knows no subscription: the answer is the posted state's status (the
        // free tries left) with no subscriptions. The POST is kept in received.
        server.createContext("/subscriptions/", exchange -> {
            String request;
            try (InputStream in = exchange.getRequestBody()) {
                request = new String(in.readAllBytes(), "UTF-8");
            }
            local.received.add(exchange.getRequestURI().getPath() + " " + request);
            java.util.regex.Matcher status = java.util.regex.Pattern.compile("\"status\"\\s*:\\s*(-?\\d+)").matcher(request);
            byte[] body = ("{\"subscriptions\":[],\"status\":" + (status.find() ? status.group(1) : "0") + "}").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.createContext("/tiles-config/v1", exchange -> {
            // The tiles config (tiles_config_url): tiles.json's campaigns.
            byte[] campaigns = TileCatalog.campaigns(Paths.get(TILES_FILE)).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, campaigns.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(campaigns);
            }
            exchange.close();
        });
        server.createContext("/stickers/config", exchange -> {
            byte[] config = Files.readAllBytes(Paths.get(STICKER_CONFIG_FILE));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, config.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(config);
            }
            exchange.close();
        });
        server.createContext("/tiles/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if ("/tiles/testing_options".equals(path) && "GET".equals(exchange.getRequestMethod())) {
                // The tags the tiles testing screen offers: tiles.json's testing_options.
                byte[] options = TileCatalog.testingOptions(Paths.get(TILES_FILE)).getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, options.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(options);
                }
                exchange.close();
                return;
            }
            boolean search = "/tiles/search".equals(path);
            if (!"POST".equals(exchange.getRequestMethod()) || !(search || "/tiles/static".equals(path))) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String reply;
            try (InputStream in = exchange.getRequestBody()) {
                reply = TileCatalog.answer(Paths.get(TILES_FILE), search, new String(in.readAllBytes(), "UTF-8"));
            }
            if (reply == null) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            byte[] body = reply.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.createContext("/media/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            String type = "application/json; charset=utf-8";
            if ("GET".equals(exchange.getRequestMethod()) && "/media/search".equals(path)) {
                java.util.Map<String, String> params = new java.util.HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                String filesUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/files/";
                String reply = MediaCatalog.answer(Paths.get(MediaCatalog.FILE), params.getOrDefault("type", ""),
                        params.getOrDefault("q", ""), filesUrl);
                body = reply == null ? null : reply.getBytes("UTF-8");
            } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/media/files/")) {
                Path image = Paths.get(MediaCatalog.IMAGES, Paths.get(path.substring("/media/files/".length())).getFileName().toString());
                if (Files.isRegularFile(image)) {
                    body = Files.readAllBytes(image);
                    type = path.endsWith(".gif") ? "image/gif" : "image/png";
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.createContext("/pages/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/pages/".length());
            byte[] body = ("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        return local;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_FILE);
        start(port, file);
        System.out.println("remote config on http://127.0.0.1:" + port + "/api/v2/config from " + file);
    }
}
