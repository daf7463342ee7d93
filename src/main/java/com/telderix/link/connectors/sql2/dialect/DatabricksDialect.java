/*
 * Answers the SQL connector's per-database questions for Databricks: driver class, JDBC URL,
 * timestamp precision and literal style, name quoting, redaction of secrets in a URL, whether to
 * monitor, and a starting configuration. getDatabaseUrl resolves either the token or the service
 * principal secret through the agent; the service principal secret is written under
 * OAUTH2_SECRET_PARAMETER, which redactJdbcUrlParameter also hides, so that one constant keeps
 * writing and hiding in step. The methods hold no state.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.collect.ImmutableList;
import com.telderix.link.connectors.sql2.SqlDatabaseDialect;
import com.telderix.link.connectors.sql2.SqlDatabaseType;
import com.telderix.link.connectors.sql2.SqlTimestampValue;
import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;
import com.telderix.link.sdk.interfaces.AgentService;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * Databricks SQL warehouses and clusters: HTTP transport with SSL to the configured HTTP path, signing in with a
 * personal access token (UID=token;PWD=...) or an Azure service principal (OAuth machine-to-machine). Timestamps
 * hold microseconds and are read in the configured time zone (the session's, UTC by default); literals are
 * TIMESTAMP '...' and names are quoted with backticks. Monitoring is off unless ShouldMonitor is true, so the
 * monitor does not keep a warehouse running.
 */
public class DatabricksDialect implements SqlDatabaseDialect {
    /**
     * Both getDatabaseUrl and redactJdbcUrlParameter use this name, so changing it here changes
     * the parameter written and the one hidden together.
     */
    private static final String OAUTH2_SECRET_PARAMETER = "OAuth2Secret";

    @Override
    public boolean shouldMonitor(SqlConnectionV2ConfigV1 configuration) {
        // A null setting counts as false, so only an explicit true turns monitoring on.
        return (configuration.getShouldMonitor() != null) ? configuration.getShouldMonitor() : false;
    }

    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        return false;
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // One microsecond for every column type; columnType is never consulted.
        return 1000; /* microsecond */
    }

    @Override
    public SqlTimestampValue.QueryStyle getQueryStyle(SqlConnectionV2ConfigV1 configuration) {
        return SqlTimestampValue.QueryStyle.TIMESTAMP;
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "com.databricks.client.jdbc.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        int port = configuration.getPort() == 0 ? 443 : configuration.getPort();
        StringBuilder url = new StringBuilder("jdbc:databricks://" + configuration.getHostname() + ":" + port + "/"
                + (configuration.getDatabaseName() == null ? "default" : configuration.getDatabaseName())
                + ";transportMode=http;ssl=1;httpPath=" + configuration.getHttpPath() + ";");
        // A non-blank service principal ID selects OAuth (AuthMech=11, Auth_Flow=1) and the token
        // is then not used at all; otherwise the personal access token goes in as PWD under the
        // fixed user name token.
        if (StringUtils.isNotBlank(configuration.getServicePrincipalId())) {
            url.append("AuthMech=11;Auth_Flow=1;OAuth2ClientId=").append(configuration.getServicePrincipalId())
                    .append(";").append(OAUTH2_SECRET_PARAMETER).append("=")
                    .append(agentService.resolveSecret(configuration.getServicePrincipalSecret())).append(";");
        } else {
            url.append("AuthMech=3;UID=token;PWD=").append(agentService.resolveSecret(configuration.getToken())).append(";");
        }
        return url.toString();
    }

    /**
     * Hides the service principal's secret as well as the parameter asked for.
     */
    @Override
    public String redactJdbcUrlParameter(String jdbcUrl, String parameter, SqlConnectionV2ConfigV1 configuration) {
        // Runs the interface's default redaction twice, feeding the first result into the second:
        // first for the parameter the caller names, then for OAuth2Secret, so a caller asking only
        // for PWD still gets a URL with both hidden.
        String redacted = SqlDatabaseDialect.super.redactJdbcUrlParameter(jdbcUrl, parameter, configuration);
        return SqlDatabaseDialect.super.redactJdbcUrlParameter(redacted, OAUTH2_SECRET_PARAMETER, configuration);
    }

    @Override
    public String quoteColumnName(String columnName, SqlConnectionV2ConfigV1 configuration) {
        // Backticks inside the name are doubled so the name cannot close the quote early: a`b
        // becomes `a``b`.
        return "`" + columnName.replace("`", "``") + "`";
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // Placeholder host, warehouse path and token, with the connection disabled and monitoring
        // off, mean a fresh entry neither connects nor keeps a warehouse running until edited;
        // each call gets a new random id.
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1();
        config.setName("Databricks");
        config.setType(SqlDatabaseType.DATABRICKS);
        config.setHostname("YOUR_WORKSPACE.cloud.databricks.com");
        config.setPort(443);
        config.setHttpPath("/sql/1.0/warehouses/YOUR_WAREHOUSE_ID");
        config.setToken("YOUR_PERSONAL_ACCESS_TOKEN");
        config.setShouldMonitor(false);
        config.setUseWindowsAuth(false);
        config.setId(UUID.randomUUID().toString());
        config.setEnabled(false);
        config.setPrintRows(false);
        config.setTimeZone("UTC");
        return config;
    }

    @Override
    public List<String> reservedWords(SqlConnectionV2ConfigV1 configuration) {
        return RESERVED_WORDS;
    }

    /**
     * Every entry is lower case, and the same list is returned whatever configuration is passed.
     */
    private static final ImmutableList<String> RESERVED_WORDS = ImmutableList.of(
            "all", "and", "any", "as", "authorization", "both", "case", "cast", "check", "collate", "column",
            "constraint", "create", "cross", "current_date", "current_time", "current_timestamp", "current_user",
            "distinct", "else", "end", "escape", "except", "false", "fetch", "filter", "for", "foreign", "from",
            "full", "grant", "group", "having", "in", "inner", "intersect", "into", "is", "join", "lateral",
            "leading", "left", "natural", "not", "null", "offset", "on", "only", "or", "order", "outer", "overlaps",
            "primary", "references", "right", "select", "session_user", "some", "table", "then", "time", "to",
            "trailing", "true", "union", "unique", "unknown", "user", "using", "when", "where", "with");
}
