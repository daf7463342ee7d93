package com.telderix.supervisor.core.query.mode;

/**
 * JSON body of the Mode and SwitchMode queries: {"mode": "Interactive" | "Service"}.
 */
public class ModeOutput {
    /**
     * Null until set. The value is not checked against the two documented ones.
     */
    private String mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
