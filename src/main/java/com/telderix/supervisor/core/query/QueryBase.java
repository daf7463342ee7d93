/*
 * Base handler for HTTP query endpoints. Each request's whole body is read as UTF-8 text on a
 * private pool and passed to the subclass's processRequest, and the returned string is written
 * back as JSON. Any exception from reading, processing or writing becomes a 500 status and a log
 * entry. The response is suspended before the hand-off and resumed in a finally block, so the
 * server thread is freed at once and every request is completed whether it succeeded or failed.
 */
package com.telderix.supervisor.core.query;

import com.telderix.supervisor.ui.query.util.QueryUtilities;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

import org.apache.commons.io.IOUtils;
import org.glassfish.grizzly.http.server.HttpHandler;
import org.glassfish.grizzly.http.server.Request;
import org.glassfish.grizzly.http.server.Response;
import org.glassfish.grizzly.http.util.HttpStatus;
import org.glassfish.grizzly.threadpool.GrizzlyExecutorService;
import org.glassfish.grizzly.threadpool.ThreadPoolConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class QueryBase extends HttpHandler {
    private final static Logger LOG = LoggerFactory.getLogger(QueryBase.class);

    // A small threadpool to allow multiple queries to run in parallel
    private final ExecutorService rexproExecutorService = GrizzlyExecutorService.createInstance(ThreadPoolConfig
            .defaultConfig().copy()
            .setCorePoolSize(5).setMaxPoolSize(5));

    /**
     * Process a single query request
     *
     * @param queryAsJson json representation of the input query data
     * @return JSON formatted response
     */
    public abstract String processRequest(String queryAsJson);

    @Override
    public void service(final Request request, final Response response) {
        // Suspending stops Grizzly from finishing the response when service returns, because the
        // work goes on in the pool thread.
        response.suspend();
        // Runs on this instance's own five-thread pool, so each endpoint handles up to five
        // queries at once.
        rexproExecutorService.execute(() -> {
            try {
                String inputStr = IOUtils.toString(request.getInputStream(), StandardCharsets.UTF_8);
                String outputStr = processRequest(inputStr);
                QueryUtilities.WriteJsonToResponse(response, outputStr);
            } catch (Exception e) {
                response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR_500);
                LOG.error("Exception processing REST API query: {}", request.getRequestURI(), e);
            } finally {
                // Resuming in finally completes the response even after an exception.
                response.resume();
            }
        });
    }
}
