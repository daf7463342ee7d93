package com.telderix.link.connectors.influxdb.config;

import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig;
import com.telderix.link.sdk.utilities.SecretsHelper;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * One InfluxDB 1.x server. A token, when set, is sent as a Bearer header instead of the username and
 * password. The databases list is filled in by indexing with one entry per database found.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Accessors(chain = true)
public class InfluxDbConnectionConfigV1 extends DefaultPullDatasourceConnectionConfig {
    private String hostName;
    private long port;
    private boolean ssl;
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
    private List<InfluxDbDatabaseConfigV1> databases = new ArrayList<>();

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
