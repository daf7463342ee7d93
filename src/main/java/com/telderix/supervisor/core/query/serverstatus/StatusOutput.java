package com.telderix.supervisor.core.query.serverstatus;

/**
 * JSON body of the ServerStatus query: {"status": "..."}.
 */
public class StatusOutput {
    /**
     * Null until set. Any text is accepted as the status.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
