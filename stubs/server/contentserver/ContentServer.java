package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's content servers (apps-server.example, cdn.example, assets.example,
 * content-host.example), for tests and the start. It serves the files of stubs/server/ by the
 * request's path, whatever the host, and the app reaches it through the JVM's http proxy settings.
 */
public class ContentServer {
    private static HttpServer server;

    /** Starts the server once per JVM and sets http.proxyHost / http.proxyPort to it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            final File root = new File("stubs/server");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                File file = new File(root, exchange.getRequestURI().getPath());
                boolean found = file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
