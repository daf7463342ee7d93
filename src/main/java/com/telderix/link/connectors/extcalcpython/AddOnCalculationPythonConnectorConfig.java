/*
 * Persisted connector settings with chained Lombok accessors; a null field means unset, and the
 * connector then fills in the default limits and creates the datasource ids.
 */
package com.telderix.link.connectors.extcalcpython;

import com.telderix.link.sdk.ConfigObject;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
class AddOnCalculationPythonConnectorConfig extends ConfigObject {

    private Integer maxConcurrentRequests = null;
    private Integer pythonProcessTimeoutSeconds = null;
    private String udfDatasourceId = null;
    private String udfDatasourceItemId = null;
}
