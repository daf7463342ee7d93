/*
 * Exposes provider info and metadata M; the fetch spec is Unknown unless overridden.
 */
package com.telderix.appserver.interfaces

import com.telderix.appserver.data.analysis.dsl.DataFetchSpec

interface Providerish<out T, out M> {
    val providerInfo: ProviderInfo

    fun getDataFetchSpec(): DataFetchSpec {
        return DataFetchSpec.Unknown
    }

    fun getMetadata(): M
}
