/*
 * Unchecked exception for a failed remote connection that can also carry the class and id of the
 * datasource involved. Both datasource fields stay null when a constructor without them is used.
 */
package com.telderix.utilities.exception;

public class RemoteConnectionException extends RuntimeException {
    private static final long serialVersionUID = 2157474118778101996L;

    private String datasourceId;
    private String datasourceClass;

    public RemoteConnectionException(final String message) {
        super(message);
    }

    public RemoteConnectionException(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    public RemoteConnectionException(final String message, final String datasourceClass, final String datasourceId) {
        super(message);
        this.datasourceId = datasourceId;
        this.datasourceClass = datasourceClass;
    }

    /**
     * Sets the message to an empty string rather than null, so getMessage returns "".
     */
    public RemoteConnectionException(final String datasourceClass, final String datasourceId) {
        this("", datasourceClass, datasourceId);
    }

    public String getDatasourceId() {
        return datasourceId;
    }

    public String getDatasourceClass() {
        return datasourceClass;
    }
}
