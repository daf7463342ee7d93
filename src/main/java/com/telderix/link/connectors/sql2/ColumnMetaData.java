package com.telderix.link.connectors.sql2;

import com.telderix.link.connectors.sql2.config.SqlConnectionV2ConfigV1;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Wraps the metadata for a column in a SQL query. This object will maintain the information from the column
 * metadata and store any additional metadata required for further processing.
 */
@Data
@Accessors(chain = true)
public class ColumnMetaData {

    /**
     * Holds the column name as it will appear in generated SQL, already quoted by the dialect when
     * the dialect says quoting is needed, so it can be used directly.
     */
    private String columnName;
    private String columnType;
    private boolean isZoned;

    /**
     * The configuration must have a type, because its dialect decides both the quoting and whether
     * the column type counts as zoned.
     */
    public ColumnMetaData(final String columnName, final String columnType, final SqlConnectionV2ConfigV1 configuration) {
        final SqlDatabaseDialect dialect = configuration.getType().getDialect();
        //we need to account for situations where column names may have characters that require quoting ( ie date.2 ) or column names that are reserved words in SQL dialect, etc.
        this.columnName = dialect.isQuotingRequired(columnName, configuration) ? dialect.quoteColumnName(columnName, configuration) : columnName;
        this.columnType = columnType;
        //let the dialect decide whether this column type carries time zone information
        this.isZoned = dialect.isZoned(this.columnType, configuration);
    }
}
