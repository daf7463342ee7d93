/*
 * Describes a table's shape as key metadata plus an ordered list of named columns, each carrying
 * scalar metadata and an index. Headers are assembled through the nested Builder, which trims and
 * numbers columns as they are added and rejects case-insensitive duplicate names at build time.
 * The built header holds an immutable copy of the columns. Lookups by name use a case-insensitive
 * name-to-index map that is built lazily, and getColumn uses the resulting index to pick from the
 * column list.
 */
package com.telderix.appserver.data.tables

import com.google.common.base.Suppliers
import com.google.common.collect.ImmutableList
import com.telderix.appserver.data.scalar.PrimitiveType
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.ScalarMetadata
import com.telderix.appserver.metadata.TableMetadata
import com.telderix.appserver.simpletypes.QueryParameters
import java.util.HashSet
import java.util.function.Supplier
import javax.measure.unit.Unit

data class TableHeader<M> private constructor(
    val keyMetadata: M, val columns: List<TableHeader.ColumnHeader>
) {

    /**
     * The index defaults to 0, but Builder.add sets it to the column's list position, and
     * getColumn relies on that when indexing columns.
     */
    data class ColumnHeader(val name: String, val index: Int = 0, val metadata: ScalarMetadata)

    /**
     * A supplier for the index map, keyed by lowercase column name.
     */
    private val columnIndexMap: Supplier<Map<String, Int>> = Suppliers.memoize {
        /**
         * This map is built once, on the first lookup. Because it sits outside the primary
         * constructor, it plays no part in the data class's equals, hashCode or copy.
         */
        columns.map { it.name.lowercase() to it.index }.toMap()
    }

    /**
     * Returns the column index.  The column name is matched case-insensitively.
     */
    fun getIndex(name: String): Int {
        return columnIndexMap.get()[name.lowercase()] ?: throw IllegalArgumentException("Column '$name' not found")
    }

    fun hasColumn(name: String): Boolean {
        return columnIndexMap.get().containsKey(name.lowercase())
    }

    fun getColumn(name: String): ColumnHeader {
        val index = getIndex(name)
        return columns[index]
    }

    fun <X> withKeyMetadata(keyMetadata: X): TableHeader<X> {
        // This reuses the same column list and does not rerun the builder's blank-name or
        // duplicate checks.
        return TableHeader(keyMetadata, columns)
    }

    override fun toString(): String {
        return "(key=$keyMetadata, columns=[$columns])"
    }

    class Builder<X> {
        private val keyMetadata: X
        private val columns: MutableList<ColumnHeader>

        constructor(keyMetadata: X) {
            this.keyMetadata = keyMetadata
            this.columns = mutableListOf()
        }

        constructor(source: TableHeader<X>) {
            this.keyMetadata = source.keyMetadata
            this.columns = ArrayList(source.columns)
        }

        constructor(source: TableMetadata<X>) {
            this.keyMetadata = source.tableHeader.keyMetadata
            this.columns = ArrayList(source.tableHeader.columns)
        }

        fun addAll(prefix: String, other: TableHeader<X>): Builder<X> {
            for (col in other.columns) {
                // Each copied column is renamed to "prefix name", so prefix "A" with column
                // "Speed" gives "A Speed"; its metadata is kept and it gets a fresh index.
                this.add(prefix + " " + col.name, col.metadata)
            }
            return this
        }

        fun add(name: Provider<Scalar, ScalarMetadata>, metadata: ScalarMetadata): Builder<X> {
            // The name provider is evaluated with empty query parameters.
            val nameScalar = name.getResult(QueryParameters.ofNothing())
            require(nameScalar.type == PrimitiveType.STRING) { "column '$name' must be a string" }
            return add(nameScalar.string, metadata)
        }

        fun add(name: String, metadata: ScalarMetadata): Builder<X> {
            val nameTrimmed = name.trim()
            require(nameTrimmed.isNotEmpty()) { "column name can't be blank" }
            // The index is the current column count, so adding " Temp " after two columns yields
            // ColumnHeader("Temp", 2, metadata).
            columns.add(ColumnHeader(nameTrimmed, columns.size, metadata))
            return this
        }

        fun add(name: String, uom: Unit<*>): Builder<X> {
            return add(name, ScalarMetadata.of(uom))
        }

        fun build(): TableHeader<X> {
            checkDupes()
            // Copying the list means later adds to this builder don't change the built header.
            return TableHeader(keyMetadata, ImmutableList.copyOf(columns))
        }

        fun buildTableMetadata(): TableMetadata<X> {
            return TableMetadata.of(build())
        }

        private fun checkDupes() {
            val names: MutableSet<String> = HashSet()
            for (col in columns) {
                // Lowercasing makes "Temp" and "temp" collide, matching the case-insensitive
                // lookups in the header.
                val lowerName = col.name.lowercase()
                require(!names.contains(lowerName)) { "duplicate column '$lowerName' found" }
                names.add(lowerName)
            }
        }
    }
}
