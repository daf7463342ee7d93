/*
 * Holds the settings for one SQL pull-datasource connection, deserialized from JSON, and checks
 * which fields may be set for the chosen database type. Lombok generates chained accessors, and
 * equality and string forms that include the parent config's fields. validate() gathers every rule
 * violation into a list of messages instead of throwing, so a caller can report all problems at
 * once; an empty list means the field combination is accepted. Field-level parsing is left to the
 * JSON layer.
 */
package com.telderix.link.connectors.sql2.config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.config.dialect.GenericDatabaseConfig;
import com.telderix.link.connectors.sql2.config.queryConfig.QueryDefinition;
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * With chain = true, each setter returns this, so calls can be chained as new
 * SqlConnectionV2ConfigV1().setHostname(h).setPort(p).
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@Accessors(chain = true)
public class SqlConnectionV2ConfigV1 extends DefaultPullDatasourceConnectionConfig {
    private List<QueryDefinition> queryDefinitions;
    private SqlDatabaseType type;

    private String hostname;
    /**
     * A primitive that defaults to 0 when unset, which is why the GENERIC check below tests for 0
     * rather than null.
     */
    private int port;
    private String databaseName;
    private String username;
    private String password;
    private String initialSql;
    private String timeZone;

    private boolean printRows;
    private boolean useWindowsAuth;

    /**
     * Stays at 100000 unless the JSON or a setter supplies another value.
     */
    private int sqlFetchBatchSize = 100000;

    /**
     * With NON_NULL, this and the other annotated fields are left out of serialized JSON while
     * null; unannotated fields and primitives are always written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String awsRegion;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String s3OutputLocation;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer useResultsetStreaming;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer rowsToFetchPerBlock;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String account;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String warehouse;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String schema;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String httpPath;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String token;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean denodoFallbackToMillisecondPrecision;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean expandQueryRange;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean alterSnowflakeSessionTimezone;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean useRedshiftIamAuth;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean shouldMonitor;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean useSSL;

    // Additional JDBC properties to be specified for JDBC connections
    private Map<String, String> jdbcProperties;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String awsAccessKeyId;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String awsSecretAccessKey;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String servicePrincipalId;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String servicePrincipalSecret;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Boolean trustServerCertificate;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String hostNameInCertificate;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private GenericDatabaseConfig genericDatabaseConfig;

    /**
     * Runs each check independently and appends to the same list, so one config can yield several
     * messages. Nested GenericDatabaseConfig errors are merged in as they are returned.
     */
    public List<String> validate() {
        List<String> errors = new ArrayList<>();

        // A null type is not GENERIC, so it falls into the branch that forbids
        // genericDatabaseConfig.
        if (type == SqlDatabaseType.GENERIC) {
            if (this.hostname != null) {
                errors.add("When using the \"GENERIC\" database type, the field \"Hostname\" must be null, as it is not used.");
            }
            if (this.databaseName != null) {
                errors.add("When using the \"GENERIC\" database type, the field \"DatabaseName\" must be null, as it is not used.");
            }
            if (this.port != 0) {
                errors.add("When using the \"GENERIC\" database type, the field \"Port\" must be 0, as it is not used.");
            }
            if (this.useWindowsAuth) {
                errors.add("When using the \"GENERIC\" database type, the field \"UseWindowsAuth\" must be false.");
            }

            // GENERIC needs its connection details from genericDatabaseConfig, since the host,
            // database and port fields must be empty.
            if (this.genericDatabaseConfig == null) {
                errors.add("When using the \"GENERIC\" database type, the field \"GenericDatabaseConfig\" must be not be blank.");
            } else {
                errors.addAll(this.genericDatabaseConfig.validate());
            }
        } else if (this.genericDatabaseConfig != null) {
            errors.add("The field \"GenericDatabaseConfig\" must be null when the field \"Type\" is not \"GENERIC\".");
        }

        // Only SNOWFLAKE and DATABRICKS may set shouldMonitor. With type null and shouldMonitor
        // true, the message reads "When using the "null" database type...".
        if (type != SqlDatabaseType.SNOWFLAKE && type != SqlDatabaseType.DATABRICKS && this.shouldMonitor != null) {
            errors.add("When using the \"" + type + "\" database type, the field \"ShouldMonitor\" must be null, as it is not used.");
        }
        return errors;
    }
}
