/*
 * Returns Main's current supervisor status wrapped in a StatusOutput and serialized to JSON by
 * Gson. The request body is ignored.
 */
package com.telderix.supervisor.core.query.serverstatus;

import com.google.gson.Gson;
import com.telderix.supervisor.core.Main;
import com.telderix.supervisor.core.query.QueryBase;

public class ServerStatus extends QueryBase {

    public ServerStatus() {
    }

    @Override
    public String processRequest(String inputJson) {
        StatusOutput output = new StatusOutput();
        output.setStatus(Main.getSupervisorStatus());

        Gson gson = new Gson();
        return gson.toJson(output);
    }
}
