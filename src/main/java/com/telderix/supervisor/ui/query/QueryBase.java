/*
 * Base for the REST handlers: each request body is read as a UTF-8 string, passed to the
 * subclass's processRequest, and the returned string is written back as a JSON response. service
 * suspends the response and hands this work to a private pool, so the server's worker thread is
 * freed at once. Any exception becomes a 500 status and a logged error, and the finally block
 * resumes the response in every case.
 */
package com.telderix.supervisor.ui.query;

import com.telderix.supervisor.ui.query.util.QueryUtilities;

import java.util.concurrent.ExecutorService;

import org.glassfish.grizzly.http.server.HttpHandler;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.glassfish.grizzly.http.util.HttpStatus;
import org.glassfish.grizzly.threadpool.GrizzlyExecutorService;
import org.glassfish.grizzly.threadpool.ThreadPoolConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class QueryBase extends HttpHandler {
    private static final Logger LOG = LoggerFactory.getLogger(QueryBase.class);

    /**
     * Each handler instance owns its own pool of five threads. The default config is copied first,
     * so the shared default is not changed.
     */
    private final ExecutorService rexproExecutorService = GrizzlyExecutorService.createInstance(ThreadPoolConfig.defaultConfig().copy().setCorePoolSize(5).setMaxPoolSize(5));

    /***
     * Descendant classes must implement this method to perform the actual request processing.
     * @param inputJson the JSON representing the primary argument of the query.
     * @return the JSON representing the output of the query.
     */
    public abstract String processRequest(String inputJson);

    @Override
    public void service(final Request request, final Response response) {
        response.suspend();
        rexproExecutorService.execute(() -> {
            String inputStr;
            try {
                inputStr = QueryUtilities.GetStringFromRequest(request);
                String outputStr = processRequest(inputStr);
                QueryUtilities.WriteJsonToResponse(response, outputStr);
            } catch (Exception e) {
                response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR_500);
                LOG.error("Exception processing REST API query: {}", request.getRequestURI(), e);
            } finally {
                response.resume();
            }
        });
    }
}
