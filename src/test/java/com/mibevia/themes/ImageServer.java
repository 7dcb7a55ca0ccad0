/*
 * Runs a JDK HttpServer on a loopback port the system picks, with one handler for every path. The
 * handler counts each request's decoded path in hits, then looks that path up in bodies. It
 * answers 200 with the body when one is found and 404 with no body otherwise. Both maps are
 * concurrent, so tests can fill them while the server thread reads them. url builds addresses on
 * the live port, and png makes a solid-color image of the given size.
 */
package com.mibevia.themes;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on 127.0.0.1 serving the bodies a test puts in it; other paths get 404.
 */
public class ImageServer {
    public final Map<String, byte[]> bodies = new ConcurrentHashMap<String, byte[]>();
    /** Requests per path. */
    public final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();
    private final HttpServer server;

    public ImageServer() throws IOException {
        // Port 0 lets the system choose a free port, which url reads back from the server address.
        // Backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // merge starts a path's count at 1 and adds 1 on each later request.
            hits.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            if (body == null) {
                // A length of -1 means no body is sent.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // Bodies under /unsized/ are sent without a length.
                exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().startsWith("/unsized/") ? 0 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            // Both branches close the exchange, which ends the response.
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    public static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Every pixel gets the same RGB, so the PNG is a solid rectangle.
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
