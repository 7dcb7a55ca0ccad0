/*
 * Runs HttpUtils.get against a local ImageServer. A registered path must return its UTF-8 body
 * unchanged, Hebrew characters included. An unregistered path must throw IOException. The server
 * is stopped in finally even when an assertion fails.
 */
package com.mibevia.utils.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mibevia.themes.ImageServer;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Job25HttpUtilsTest {

    @Test
    public void getReturnsTheBodyAndFailsOnAStatusOtherThan2xx() throws IOException {
        ImageServer server = new ImageServer();
        try {
            server.bodies.put("/version.html", "{\"שלום\":1}".getBytes(StandardCharsets.UTF_8));
            assertEquals("{\"שלום\":1}", HttpUtils.get(server.url("/version.html")));
            try {
                HttpUtils.get(server.url("/missing.html"));
                fail();
            } catch (IOException expected) {
            }
        } finally {
            server.stop();
        }
    }
}
