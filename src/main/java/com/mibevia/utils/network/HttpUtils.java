package com.mibevia.utils.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    /**
     * Blocks until the whole body is read, so it must not run on the UI thread.
     *
     * @return the body of an HTTP GET as UTF-8 text.
     * @throws IOException when the request fails or the status is not 2xx.
     */
    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200–299 throws before the body is read, e.g. 404 or an unfollowed
            // redirect.
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("Status " + status + " for " + url);
            }
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int count;
            // read may return fewer bytes than the buffer holds, so only count bytes are written;
            // -1 marks the end.
            while ((count = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, count);
            }
            inputStream.close();
            // The body is decoded once as a whole, so a multibyte character split across two reads
            // stays intact.
            return outputStream.toString("UTF-8");
        } finally {
            // Runs on success and on every failure, including the status check.
            connection.disconnect();
        }
    }
}
