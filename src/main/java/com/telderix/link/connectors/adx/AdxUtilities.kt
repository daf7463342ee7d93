package com.telderix.link.connectors.adx

import com.microsoft.azure.kusto.data.Client
import com.microsoft.azure.kusto.data.ClientFactory
import com.microsoft.azure.kusto.data.ClientRequestProperties
import com.microsoft.azure.kusto.data.auth.ConnectionStringBuilder
import com.telderix.link.commons.tabular.ColumnSchema
import com.telderix.link.commons.tabular.MetadataProperty
import com.telderix.link.commons.tabular.NoSqlClient
import com.telderix.link.commons.tabular.SignalProperty
import com.telderix.link.commons.tabular.SignalTableParams
import com.telderix.link.commons.tabular.TableSchema
import com.telderix.link.connectors.adx.config.AdxConnectionConfigV2
import com.telderix.link.sdk.interfaces.AgentService
import com.telderix.link.sdk.utilities.Sample
import com.telderix.link.sdk.utilities.TimeInstant
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import mu.KotlinLogging

/**
 * Helpers of the ADX connector: the Kusto client, the KQL it sends and the reading of its answers.
 * Columns are quoted as ['name'] and string values as KQL string literals.
 */
class AdxUtilities private constructor() {
    companion object {
        private val logger = KotlinLogging.logger {}

        /** Stands for "|" inside one element of a signal data ID (see AdxSignalTable.adxSignalDataId). */
        private const val ESCAPED_SEPARATOR = "{$|}"

        /** KQL datetime literals carry 100 ns ticks at most. */
        private val kqlDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'").withZone(ZoneOffset.UTC)

        /**
         * Collects every missing setting before logging, so one warning names them all. Blank strings count as missing.
         */
        fun validateConnectionConfig(config: AdxConnectionConfigV2): Boolean {
            val validationMsgs = mutableListOf<String>()
            if (config.cluster.isNullOrBlank()) validationMsgs.add("Cluster is not provided in connection properties.")
            if (config.database.isNullOrBlank()) validationMsgs.add("Database is not provided in connection properties.")
            if (config.applicationId.isNullOrBlank()) validationMsgs.add("Application ID is not provided in connection properties.")
            if (config.accessKey.isNullOrBlank()) validationMsgs.add("Access key is not provided in connection properties.")
            if (config.tenantId.isNullOrBlank()) validationMsgs.add("Tenant ID is not provided in connection properties.")
            if (validationMsgs.isNotEmpty()) {
                logger.warn("Unable to initialize ADX Connection '${config.name}' due to the following errors:\n" +
                        validationMsgs.joinToString("\n"))
                return false
            }
            return true
        }

        /**
         * A Kusto client signed in with the AAD application credentials of the connection; the access key may be a
         * secrets file reference.
         */
        fun buildKustoClient(config: AdxConnectionConfigV2, agentService: AgentService): Client {
            val connectionString = ConnectionStringBuilder.createWithAadApplicationCredentials(
                config.cluster, config.applicationId, agentService.resolveSecret(config.accessKey), config.tenantId)
            return ClientFactory.createClient(connectionString)
        }

        /** Each entry becomes a client request option, e.g. "servertimeout" or "truncationmaxrecords". */
        fun getClientRequestProperties(requestProperties: Map<String, String>?): ClientRequestProperties {
            val properties = ClientRequestProperties()
            // A null map sets no options.
            requestProperties?.forEach { (name, value) -> properties.setOption(name, value) }
            return properties
        }

        fun getTableSchema(client: NoSqlClient, tableName: String, transformQuery: String?): TableSchema {
            // getschema gives ColumnName, ColumnOrdinal, DataType and ColumnType (string, datetime, real, long, ...)
            return TableSchema().apply {
                // Rows with fewer than four cells have no ColumnType and are skipped. The name is
                // cell 0 and the type is cell 3.
                columns = client.execute(source(tableName, transformQuery) + " | getschema")
                    .filter { it.size > 3 }
                    .map { ColumnSchema(it[0].toString(), it[3].toString()) }
                    .toList()
            }
        }

        /**
         * The group-by values of the table, one row per asset path. With a metadata table they are read from it, one
         * row per unique key, in the order of [getMetadataMap].
         */
        fun getAssetNamesViaGroupBy(client: AdxClient, tableName: String, tableParams: SignalTableParams,
                                    table: AdxSignalTable): Sequence<List<String?>> {
            // Throws IllegalArgumentException when the table has no group-by.
            val groupBy = requireNotNull(table.groupBy).joinToString(", ") { column(it) }
            val query = if (!table.metadataQuery.tableName.isNullOrEmpty())
                // Ordered by unique key ascending, as in getMetadataMap, so the asset rows and the
                // metadata rows line up by index.
                metadataSource(table) + " | order by ${column(table.metadataQuery.uniqueKeyColumnName)} asc | project $groupBy"
            else
                source(tableName, table.transformQuery) + (table.computedGroupByResult?.let { " | $it" } ?: "") +
                        " | distinct $groupBy | order by $groupBy"
            // The rows are collected into a list, so the returned sequence can be walked more than
            // once.
            return client.execute(query + take(table.groupByLimit), table.groupByRequestProperties)
                .map { row -> row.map { it?.toString() } }
                .toList().asSequence()
        }

        /**
         * The rows of the metadata table, each as its listed columns. Without a group-by there is one row per value
         * column (the row whose unique key is the column name, in the order of [valueColumns]); with one, the rows
         * follow [getAssetNamesViaGroupBy].
         */
        fun getMetadataMap(client: AdxClient, rootAssetDataId: String, valueColumns: Set<String>,
                           table: AdxSignalTable): List<List<MetadataProperty>>? {
            val metadata = table.metadataQuery
            val columns = requireNotNull(metadata.columns)
            val query = metadataSource(table) + " | order by ${column(metadata.uniqueKeyColumnName)} asc | project " +
                    columns.joinToString(", ") { column(it) }
            // Without a group-by no take is added, so all rows are read: every value column must
            // find its row by key. A cell missing from a short row is read as an empty string.
            val rows = client.execute(query + (if (table.groupBy.isNullOrEmpty()) "" else take(table.groupByLimit)),
                table.groupByRequestProperties)
                .map { row -> columns.mapIndexed { i, name -> MetadataProperty(name, row.getOrNull(i)?.toString() ?: "") } }
                .toList()
            logger.debug { "Read ${rows.size} metadata rows for '${table.id}' in '$rootAssetDataId'" }
            if (!table.groupBy.isNullOrEmpty()) return rows
            // There is one entry per value column, in the set's order. The first row with that key
            // wins, and a column with no row gets an empty list.
            return valueColumns.map { valueColumn ->
                rows.firstOrNull { row -> row.any { it.columnName == metadata.uniqueKeyColumnName && it.value == valueColumn } }
                    ?: emptyList()
            }
        }

        /** Per metadata row, the signal properties named by the table's SignalPropertiesMap (property name to column). */
        fun getSignalProperties(metadataMap: List<List<MetadataProperty>>, table: AdxSignalTable): List<List<SignalProperty>> {
            val propertiesMap = table.signalPropertiesMap ?: emptyMap()
            // Properties whose column the row lacks are dropped rather than added with no value.
            // With no map, every row gets an empty list.
            return metadataMap.map { row ->
                propertiesMap.mapNotNull { (seeqName, columnName) ->
                    row.firstOrNull { it.columnName == columnName }?.let { SignalProperty(seeqName, it.value) }
                }
            }
        }

        fun createAdxPoint(
            rootAssetDataId: String,
            table: String,
            timeColumn: String?,
            timeUnit: String?,
            valueColumn: String,
            filters: List<String>? = null,
            name: String?,
            valueType: String?,
            signalDataId: String,
            signalProperties: List<SignalProperty>? = null
        ): AdxPoint = AdxPoint().also {
            // the root asset's data ID is the database (AdxConnection.createRootAsset)
            it.database = rootAssetDataId
            it.table = table
            it.timeColumn = timeColumn
            it.timeUnit = timeUnit
            it.valueColumn = valueColumn
            it.filters = filters
            it.name = name
            it.valueType = valueType
            it.dataId = signalDataId
            it.signalProperties = signalProperties
        }

        /**
         * The point of a signal data ID "id|table|[path…|]column" (see AdxSignalTable.adxSignalDataId), with the
         * settings of its table definition and the filters its group-by path stands for; null when no table
         * definition of the connection has that id.
         */
        fun getAdxPoint(dataId: String, configuration: AdxConnectionConfigV2): AdxPoint? {
            // Escaped separators are hidden before the split, so an element may contain "|", and
            // are turned back into "|" afterwards. Example: "t1|Tbl|a{$|}b|Value" gives ["t1",
            // "Tbl", "a|b", "Value"].
            val parts = dataId.replace(ESCAPED_SEPARATOR, "\u0000").split("|").map { it.replace("\u0000", "|") }
            // Fewer than three parts cannot hold a table id, a table name and a value column.
            if (parts.size < 3) return null
            val table = configuration.tables?.firstOrNull { it.id == parts[0] } ?: return null
            // The elements between the table name and the column; empty for "id|table|column".
            val path = parts.subList(2, parts.size - 1)
            val groupBy = table.groupBy ?: emptyList()
            val metadata = table.metadataQuery
            val keyedByMetadata = !metadata.tableName.isNullOrEmpty()
            val filters = ArrayList<String>()
            path.forEachIndexed { i, value ->
                val isLast = i == path.size - 1
                // An empty element matches empty cells. With a metadata table, the leaf (or every
                // element, when lastGroupAsSignalName) adds no group-by filter; the leaf is
                // matched on the unique key below instead.
                when {
                    value.isEmpty() && isLast && keyedByMetadata -> filters.add("isempty([\"${metadata.uniqueKeyColumnName}\"])")
                    value.isEmpty() -> filters.add("isempty([\"${groupBy.getOrNull(i)}\"])")
                    keyedByMetadata && (isLast || table.lastGroupAsSignalName) -> {}
                    else -> filters.add("[\"${groupBy.getOrNull(i)}\"]==${stringLiteral(value)}")
                }
            }
            // with a metadata table the leaf of the path is the unique key of the signal
            if (keyedByMetadata && path.isNotEmpty() && path.last().isNotEmpty()) {
                filters.add("[\"${metadata.uniqueKeyColumnName}\"]==${stringLiteral(path.last())}")
            }
            return AdxPoint().also {
                it.database = configuration.database
                it.table = parts[1]
                it.transformQuery = table.transformQuery
                it.timeColumn = table.timeColumn
                it.timeUnit = table.timeUnit
                it.valueColumn = parts.last()
                it.filters = filters
                // With lastGroupAsSignalName the signal is named after the leaf of the path rather
                // than the value column.
                it.name = if (table.lastGroupAsSignalName && path.isNotEmpty()) path.last() else parts.last()
                it.clientRequestProperties = table.dataRequestProperties
                it.dataId = dataId
            }
        }

        /** Kusto's string column type, as getschema names it. */
        fun isStringType(type: String?): Boolean = type.equals("string", true) || type.equals("System.String", true)

        /**
         * The point's samples from [start] (after it, when [skipFirst]) to [end], oldest first, at most [pageSize].
         */
        fun getDataQuery(point: AdxPoint, start: TimeInstant, end: TimeInstant, pageSize: Int, skipFirst: Boolean): String {
            val time = column(point.timeColumn)
            // With skipFirst the start is exclusive, so a sample exactly at start is left out. The
            // end is always inclusive.
            return pointSource(point) +
                    " | where $time ${if (skipFirst) ">" else ">="} ${timeLiteral(start, point.timeUnit)}" +
                    " and $time <= ${timeLiteral(end, point.timeUnit)}" +
                    " | project $time, ${column(point.valueColumn)} | order by $time asc" + take(pageSize)
        }

        /** The point's last sample before [start]. */
        fun getDataBeforeQuery(point: AdxPoint, start: TimeInstant): String {
            val time = column(point.timeColumn)
            // Strictly before start, newest first, one row.
            return pointSource(point) + " | where $time < ${timeLiteral(start, point.timeUnit)}" +
                    " | project $time, ${column(point.valueColumn)} | order by $time desc | take 1"
        }

        /** Rows of (time, value) as samples; times are datetimes, or numbers in the table's time unit. */
        fun processSamples(rows: Sequence<List<Any?>>, timeUnit: String?): Sequence<Sample> = rows
            .filter { it.size > 1 && it[0] != null }
            .map { Sample(toTimeInstant(it[0]!!, timeUnit), it[1]) }

        private fun toTimeInstant(value: Any, timeUnit: String?): TimeInstant {
            // Without a unit the cell is ISO instant text. Long nanoseconds reach only to the year
            // 2262, so later datetimes overflow. Example: "1970-01-01T00:00:01.5Z" gives
            // 1_500_000_000.
            val nanosPerUnit = nanosPerUnit(timeUnit)
                ?: return Instant.parse(value.toString()).let { TimeInstant(it.epochSecond * 1_000_000_000L + it.nano) }
            // BigDecimal keeps fractional units exact, and digits below one nanosecond are cut
            // off. Example: 1.5 in "ms" gives 1_500_000 ns.
            return TimeInstant(BigDecimal(value.toString()).multiply(BigDecimal(nanosPerUnit)).toLong())
        }

        private fun timeLiteral(time: TimeInstant, timeUnit: String?): String {
            // Without a unit the literal is a datetime. Seven fraction digits keep 100 ns and
            // finer digits are cut, e.g. 1_123_456_789 ns gives
            // datetime(1970-01-01T00:00:01.1234567Z).
            val nanosPerUnit = nanosPerUnit(timeUnit)
                ?: return "datetime(${kqlDateTime.format(Instant.ofEpochSecond(0, time.timestamp))})"
            // The divisor is a power of ten, so the exact divide always terminates. toPlainString
            // keeps exponent notation out of the KQL. Example: 1_500_000_000 ns in "s" gives
            // "1.5".
            return BigDecimal(time.timestamp).divide(BigDecimal(nanosPerUnit)).toPlainString()
        }

        /** Null for a datetime time column (no unit). */
        private fun nanosPerUnit(timeUnit: String?): Long? = when (timeUnit?.trim()?.lowercase()) {
            // Units are matched trimmed and case-insensitively; a blank unit counts as none.
            null, "" -> null
            "s", "sec", "second", "seconds" -> 1_000_000_000L
            "ms", "millisecond", "milliseconds" -> 1_000_000L
            "us", "microsecond", "microseconds" -> 1_000L
            "ns", "nanosecond", "nanoseconds" -> 1L
            else -> throw IllegalArgumentException("Unknown time unit '$timeUnit'")
        }

        /**
         * Filters are joined with "and"; an empty list adds no where clause.
         */
        private fun pointSource(point: AdxPoint): String =
            source(requireNotNull(point.table), point.transformQuery) +
                    (point.filters?.takeIf { it.isNotEmpty() }?.let { " | where " + it.joinToString(" and ") } ?: "")

        private fun source(tableName: String, transformQuery: String?): String =
            column(tableName) + (transformQuery?.takeIf { it.isNotBlank() }?.let { " | $it" } ?: "")

        private fun metadataSource(table: AdxSignalTable): String =
            column(table.metadataQuery.tableName) + (table.metadataQuery.filters?.takeIf { it.isNotBlank() }?.let { " | where $it" } ?: "")

        /**
         * A limit of zero or less adds no take, so every row is returned.
         */
        private fun take(limit: Int): String = if (limit > 0) " | take $limit" else ""

        /**
         * A bracketed string literal quotes any name, including ones with spaces or keywords. A
         * null name throws IllegalArgumentException.
         */
        private fun column(name: String?): String = "[${stringLiteral(requireNotNull(name))}]"

        /**
         * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
         * not doubled again. Example: a'b\c becomes 'a\'b\\c'.
         */
        private fun stringLiteral(value: String): String = "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'"
    }
}
