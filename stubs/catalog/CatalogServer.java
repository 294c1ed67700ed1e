/*
 * Stand-in for the app maker's catalogue server (the "more apps" list of the splash screen, the
 * exit list, their icon images under images/ and the privacy policy page), which can't be had.
 * A loopback HTTP server on the JDK's com.sun.net.httpserver that serves what its data file
 * /catalog/catalog.json holds: "lists" maps a path to the JSON answer served there, in the format
 * Splash_Activity1 parses ({"data":[{"application_name","application_link","icon"}]}); "files"
 * maps a path to the content type of the file of that name shipped beside it under /catalog/.
 * Any other path answers 404. Point the app at it with the system property catalog.url.
 */
package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class CatalogServer implements HttpHandler {
    public final HttpServer server;
    public final JSONObject lists;
    public final JSONObject files;

    CatalogServer(HttpServer server, JSONObject lists, JSONObject files) {
        this.server = server;
        this.lists = lists;
        this.files = files;
    }

    /** Starts serving on the loopback port (0: any free port). */
    public static CatalogServer start(int port) throws IOException {
        JSONObject lists, files;
        try {
            JSONObject data = new JSONObject(new String(read("catalog.json"), "UTF-8"));
            lists = data.getJSONObject("lists");
            files = data.getJSONObject("files");
        } catch (JSONException e) {
            throw new IOException("bad /catalog/catalog.json", e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        CatalogServer catalog = new CatalogServer(server, lists, files);
        server.createContext("/", catalog);
        server.start();
        return catalog;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        String type;
        byte[] body;
        try {
            if (lists.has(path)) {
                type = "application/json; charset=utf-8";
                body = lists.getJSONObject(path).toString().getBytes("UTF-8");
            } else if (files.has(path)) {
                type = files.getString(path);
                body = read(path);
            } else {
                status = 404;
                type = "text/plain; charset=utf-8";
                body = "Not found".getBytes("UTF-8");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] read(String name) throws IOException {
        InputStream in = CatalogServer.class.getResourceAsStream("/catalog/" + name);
        if (in == null) {
            throw new IOException("missing /catalog/" + name);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
