/*
 * Supplies the Athena-specific answers the SQL connector asks of a dialect: which driver class to
 * load, how to build the JDBC URL from a connection configuration, how precise timestamp columns
 * are and how to write them in queries, which words are reserved, and what a new connection starts
 * with. The methods hold no state. getDatabaseUrl is the only one that uses the agent, to resolve
 * the access key values it writes into the URL. Members not overridden here, such as quoting,
 * limiting and cell reading, keep the interface's defaults.
 */
package com.telderix.link.connectors.sql2.dialect;

import com.google.common.base.Preconditions;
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
 * Amazon Athena: region, S3 output location and (optionally) access keys go into the URL as driver properties;
 * timestamps hold milliseconds and literals are TIMESTAMP '...'.
 */
public class AthenaDialect implements SqlDatabaseDialect {
    /**
     * The column type is not looked at, so every column, whatever its declared type, is treated as
     * having no offset.
     */
    @Override
    public boolean isZoned(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // table columns are zoneless timestamps; the default configuration sets the time zone to UTC
        return false;
    }

    @Override
    public long resolutionInNanoseconds(String columnType, SqlConnectionV2ConfigV1 configuration) {
        // One millisecond is 1,000,000 ns, and the same value is returned for every column type
        // because columnType is never consulted.
        return 1_000_000; /* millisecond */
    }

    @Override
    public SqlTimestampValue.QueryStyle getQueryStyle(SqlConnectionV2ConfigV1 configuration) {
        return SqlTimestampValue.QueryStyle.TIMESTAMP;
    }

    @Override
    public String getSqlDriverClassName(SqlConnectionV2ConfigV1 configuration) throws IllegalArgumentException {
        return "com.simba.athena.jdbc.Driver";
    }

    @Override
    public String getDatabaseUrl(SqlConnectionV2ConfigV1 configuration, AgentService agentService) {
        // Both checks run before any URL text is built, so a blank region or output location fails
        // with an IllegalArgumentException that names the missing field.
        Preconditions.checkArgument(StringUtils.isNotBlank(configuration.getAwsRegion()), "Athena requires that you specify 'AwsRegion'");
        Preconditions.checkArgument(StringUtils.isNotBlank(configuration.getS3OutputLocation()), "Athena requires that you specify 'S3OutputLocation'");

        StringBuilder url = new StringBuilder("jdbc:awsathena://AwsRegion=" + configuration.getAwsRegion() + ";");
        url.append("S3OutputLocation=").append(configuration.getS3OutputLocation()).append(";");
        // Streaming and rows-per-block are written only when set; a null leaves the parameter out
        // of the URL entirely.
        if (configuration.getUseResultsetStreaming() != null) {
            url.append("UseResultsetStreaming=").append(configuration.getUseResultsetStreaming()).append(";");
        }
        if (configuration.getRowsToFetchPerBlock() != null) {
            url.append("RowsToFetchPerBlock=").append(configuration.getRowsToFetchPerBlock()).append(";");
        }
        // Credentials are added only when an access key ID is given, and both the ID and the
        // secret key pass through the agent's resolveSecret, so the URL carries whatever the agent
        // resolves them to, not the configured text itself.
        if (StringUtils.isNotBlank(configuration.getAwsAccessKeyId())) {
            url.append("UID=").append(agentService.resolveSecret(configuration.getAwsAccessKeyId())).append(";");
            url.append("PWD=").append(agentService.resolveSecret(configuration.getAwsSecretAccessKey())).append(";");
        }
        return url.toString();
    }

    @Override
    public SqlConnectionV2ConfigV1 buildDefaultConnectionConfiguration() {
        // The placeholder region, bucket and keys, together with enabled set to false, mean a
        // fresh configuration does nothing until it is edited; each call makes a new random id.
        SqlConnectionV2ConfigV1 config = new SqlConnectionV2ConfigV1();
        config.setName("Amazon Athena");
        config.setType(SqlDatabaseType.ATHENA);
        config.setAwsRegion("YOUR_AWS_REGION");
        config.setS3OutputLocation("s3://YOUR_BUCKET/");
        config.setAwsAccessKeyId("YOUR_AWS_ACCESS_KEY_ID");
        config.setAwsSecretAccessKey("YOUR_AWS_SECRET_ACCESS_KEY");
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
            "alter", "and", "as", "between", "by", "case", "cast", "constraint", "create", "cross", "cube",
            "current_date", "current_path", "current_time", "current_timestamp", "current_user", "deallocate",
            "delete", "describe", "distinct", "drop", "else", "end", "escape", "except", "execute", "exists",
            "extract", "false", "first", "for", "from", "full", "group", "grouping", "having", "in", "inner", "insert",
            "intersect", "into", "is", "join", "last", "left", "like", "localtime", "localtimestamp", "natural",
            "normalize", "not", "null", "on", "or", "order", "outer", "prepare", "recursive", "right", "rollup",
            "select", "skip", "table", "then", "true", "uescape", "union", "unnest", "using", "values", "when",
            "where", "with");
}
