// Stand-in for the app's own remote-config server (GET {remote_config_base_url}/api/v2/config):
// a small HTTP server on 127.0.0.1 that answers with the rules JSON of a data file
// (stubs/remoteconfig/remote_config.json). The default remote_config_base_url
// (res/values/start_strings.xml) points here. Run: java -cp target/classes remoteconfig.LocalConfigServer [port] [file]
package remoteconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class LocalConfigServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_FILE = "stubs/remoteconfig/remote_config.json";

    public final HttpServer server;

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
        server.start();
        return new LocalConfigServer(server);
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
