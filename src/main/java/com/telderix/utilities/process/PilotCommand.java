package com.telderix.utilities.process;

import com.google.common.collect.ImmutableList;

import java.util.List;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

@UtilityClass
@Slf4j
public final class PilotCommand {

    /**
     * Create a process that will run Pilot with the given parameters using the python that can be found on the path.
     * Pilot must be installed, and be in your local python environment.
     * @param commands parameters to run Pilot with
     * @return the process spawn for the Pilot command
     */
    public static ProcessSpawn create(String... commands) {
        // The command list is immutable and starts with "python -m pilot", followed by the given
        // arguments in order.
        List<String> commandList = new ImmutableList.Builder<String>()
                .add("python")
                .add("-m")
                .add("pilot")
                .add(commands)
                .build();

        // Resolving "python" through the PATH is left to the process launch; nothing is checked
        // here.
        return new ProcessSpawn(commandList);
    }
}
