/*
 * Answers the status endpoint with a JSON status object set to OK, ignoring the request body; any
 * reply means the server is handling requests.
 */
package com.telderix.supervisor.ui.query.serverstatus;

import com.google.gson.Gson;
import com.telderix.supervisor.core.query.serverstatus.StatusOutput;
import com.telderix.supervisor.ui.query.QueryBase;

public class ServerStatus extends QueryBase {
    @Override
    public String processRequest(String inputJson) {
        final StatusOutput output = new StatusOutput();
        output.setStatus("OK");
        return new Gson().toJson(output);
    }
}
