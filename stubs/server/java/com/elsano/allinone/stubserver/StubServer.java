/*
 * Local stand-in for the two servers the app calls and cannot reach here:
 *  - the games API (AppModule BASE_URL + GameApi "v3/games?..."): GET /v3/games answers the
 *    games list of data/games.json, with "{base}" in it replaced by this server's address; it
 *    also serves the thumbs, walls (plain one-colour PNGs) and play pages those entries name;
 *  - the search suggestions service (SearchViewModel): GET /complete/search?output=toolbar&q=..
 *    answers the toolbar XML with the lines of data/words.txt that start with the query.
 * Data folder: system property "allinone.stubs.dir" (default "stubs") + "/data".
 */
package com.elsano.allinone.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public final class StubServer {

    /** Most suggestions one answer carries, as the real service does. */
    private static final int MAX_SUGGESTIONS = 10;

    private final HttpServer server;
    private final Path dataDir;

    private StubServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty("allinone.stubs.dir", "stubs"), "data");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http, dataDir);
        http.createContext("/v3/games", stub::games);
        http.createContext("/thumbs/", stub::image);
        http.createContext("/walls/", stub::image);
        http.createContext("/play/", stub::play);
        http.createContext("/complete/search", stub::suggestions);
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        String base = "http://127.0.0.1:" + stub.port() + "/";
        System.out.println("games API base (allinone.games.url): " + base);
        System.out.println("games list: " + base + "v3/games");
        System.out.println("suggestions (allinone.suggest.url): " + base
                + "complete/search?output=toolbar&hl=en&q=");
    }

    private void games(HttpExchange exchange) throws IOException {
        String json = new String(Files.readAllBytes(dataDir.resolve("games.json")), StandardCharsets.UTF_8);
        send(exchange, 200, "application/json; charset=utf-8",
                json.replace("{base}", baseOf(exchange)).getBytes(StandardCharsets.UTF_8));
    }

    /** A plain PNG of one colour, the colour taken from the file name, e.g. /thumbs/g01.png. */
    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean wall = path.startsWith("/walls/");
        BufferedImage img = new BufferedImage(wall ? 320 : 128, wall ? 180 : 128, BufferedImage.TYPE_INT_RGB);
        int rgb = (path.substring(path.lastIndexOf('/') + 1).hashCode() & 0x7f7f7f) + 0x404040;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The page a game's url opens: names the game code it was asked for. */
    private void play(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring("/play/".length());
        String html = "<!DOCTYPE html><html><head><title>" + escape(code) + "</title></head><body><h1>Game "
                + escape(code) + "</h1></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void suggestions(HttpExchange exchange) throws IOException {
        String q = "";
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("q=")) {
                    q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                }
            }
        }
        String prefix = q.stripLeading().toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        if (!prefix.isEmpty()) {
            for (String line : Files.readAllLines(dataDir.resolve("words.txt"), StandardCharsets.UTF_8)) {
                String word = line.trim();
                if (word.isEmpty() || word.startsWith("#")) {
                    continue;
                }
                if (word.toLowerCase(Locale.ROOT).startsWith(prefix) && found.size() < MAX_SUGGESTIONS) {
                    found.add(word);
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        for (String s : found) {
            xml.append("<CompleteSuggestion><suggestion data=\"").append(escape(s)).append("\"/></CompleteSuggestion>");
        }
        xml.append("</toplevel>");
        send(exchange, 200, "text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** http://host:port as the client asked for this server. */
    private String baseOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
