package com.telderix.link.sdk;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The configuration of a connection the server pulls data from. A null limit leaves the default.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DefaultPullDatasourceConnectionConfig extends DefaultIndexingDatasourceConnectionConfig {
    /**
     * Boxed, so that an unset limit stays null and the default applies.
     */
    private Integer maxConcurrentRequests;
    private Integer maxResultsPerRequest;
}
