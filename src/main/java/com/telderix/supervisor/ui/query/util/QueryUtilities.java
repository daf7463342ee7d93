/*
 * Reads request bodies as UTF-8 text and writes JSON strings out as responses for the REST
 * handlers.
 */
package com.telderix.supervisor.ui.query.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;

public class QueryUtilities {

    public static String GetStringFromRequest(final Request request) throws IOException {
        int contentLength = request.getContentLength();
        // A negative length means the length is unknown, so the method returns an empty body
        // without reading the stream.
        if (contentLength < 0) {
            return "";
        }
        byte[] data = new byte[contentLength];
        // The loop is needed because one read may return fewer bytes than asked for. If the stream
        // ends early, the rest of the array is left as zero bytes and is still decoded.
        for (int bytesRead = 0; bytesRead < contentLength; ) {
            int n = request.getInputStream().read(data, bytesRead, contentLength - bytesRead);
            if (n == -1) {
                break;
            }
            bytesRead += n;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    public static void WriteJsonToResponse(final Response response, final String json) throws IOException {
        response.setContentType("application/json");
        response.setContentLength(json.length());
        response.getWriter().write(json);
    }
}
