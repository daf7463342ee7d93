package com.telderix.link.connectors.influxdb2.config;

import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig;
import com.telderix.link.sdk.utilities.SecretsHelper;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * One InfluxDB 2 server. A token, when it resolves, is used instead of the username and password.
 * The organizations list is filled in by indexing, matched by organization and bucket IDs.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
public class InfluxDb2ConnectionConfigV1 extends DefaultPullDatasourceConnectionConfig {
    private String url;
    private String username;
    private String password;
    private String token;
    /**
     * When set, the connection writes a simulated data set into the server before indexing it.
     */
    private boolean simulation;
    /**
     * The same defaults as the simulator's client: 60 s to connect and 2 minutes to read.
     */
    private long connectTimeoutInSeconds = 60;
    /**
     * Both timeouts are in seconds; 120 is the two minutes named above.
     */
    private long readTimeoutInSeconds = 120;
    /**
     * Starts empty rather than null, so it can be iterated before indexing has filled it.
     */
    private List<InfluxDb2OrganizationConfigV1> organizations = new ArrayList<>();
    /**
     * The time range the schema queries of indexing cover, as Flux times; null means the last 30
     * days ("-30d") up to "now()".
     */
    private String indexingSchemaQueryStart;
    /**
     * A Flux time like the start; null means "now()".
     */
    private String indexingSchemaQueryStop;

    /**
     * The password, or the content of the secrets file it names.
     */
    public String resolvePassword() {
        return SecretsHelper.resolveSecret(password);
    }

    /**
     * The token, or the content of the secrets file it names, resolved like the password.
     */
    public String resolveToken() {
        return SecretsHelper.resolveSecret(token);
    }
}
