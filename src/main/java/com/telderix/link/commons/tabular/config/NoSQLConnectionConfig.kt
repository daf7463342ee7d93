/*
 * Extends the pull datasource connection config with a root asset name, a table-asset flag that is
 * on by default, and an abstract combined table list.
 */
package com.telderix.link.commons.tabular.config

import com.fasterxml.jackson.annotation.JsonIgnore
import com.telderix.link.commons.tabular.BaseTable
import com.telderix.link.commons.tabular.SignalTable
import com.telderix.link.sdk.DefaultPullDatasourceConnectionConfig

abstract class NoSQLConnectionConfig<T : SignalTable> : DefaultPullDatasourceConnectionConfig() {
    var rootAssetName: String? = null
    var generateTableAsset: Boolean = true
    /**
     * Jackson ignores this, so the derived table list is not serialized.
     */
    @JsonIgnore
    abstract fun getAllTables(): List<BaseTable<*>>?
}
