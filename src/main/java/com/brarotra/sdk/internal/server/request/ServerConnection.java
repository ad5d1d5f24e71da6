package com.brarotra.sdk.internal.server.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Performs the HTTP exchange of one server request
 */
public class ServerConnection {

    /**
     * Holds only the body of the last send.
     */
    private String responseBody;

    /**
     * @return HTTP status code; the body text is given by getResponseBody()
     */
    public int send(BaseRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setRequestMethod(request.getMethod().name());
            // Decides whether the platform HTTP cache may be used.
            connection.setUseCaches(request.isCacheable());
            JSONObject body = request.getBody();
            // A null body sends no request body, as for a GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // From 400 up the body is on the error stream; getInputStream would throw there.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream can be null when no body came, and responseBody is then null.
            responseBody = in == null ? null : readText(in);
            return status;
        } finally {
            // Runs on success and on exceptions alike.
            connection.disconnect();
        }
    }

    public String getResponseBody() {
        return responseBody;
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        // Bytes are joined before decoding, so a UTF-8 character split across two 4096-byte reads
        // stays whole.
        return bytes.toString("UTF-8");
    }
}
