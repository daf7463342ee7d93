/*
 * Reports how Main was started, returning a Gson-serialized ModeOutput holding "Service" or
 * "Interactive". The request body is ignored.
 */
package com.telderix.supervisor.core.query.mode;

import com.google.gson.Gson;
import com.telderix.supervisor.core.Main;
import com.telderix.supervisor.core.query.QueryBase;

public class Mode extends QueryBase {
    public static final String INTERACTIVE = "Interactive";
    public static final String SERVICE = "Service";

    @Override
    public String processRequest(String inputJson) {
        ModeOutput output = new ModeOutput();
        if(Main.isServiceRequested()) {
            output.setMode(SERVICE);
        } else {
            output.setMode(INTERACTIVE);
        }

        Gson gson = new Gson();
        return gson.toJson(output);
    }
}
