/*
 * Stand-in for the app's JSON host: serves stubs/data.json at /data.json over HTTP on loopback,
 * with the JDK's own HTTP server. Started by the tests and the start command (src/test).
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class JsonHost {

    private final HttpServer server;

    /** Port 0 takes a free one. */
    public JsonHost(int port) throws IOException {
        byte[] data = Files.readAllBytes(Paths.get("stubs", "data.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data.json", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/data.json";
    }

    public void stop() {
        server.stop(0);
    }

}
