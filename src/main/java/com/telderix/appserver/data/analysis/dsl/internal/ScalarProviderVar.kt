/*
 * Wraps a scalar provider as an input value; equality and hash follow that provider alone.
 */
package com.telderix.appserver.data.analysis.dsl.internal

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.interfaces.Provider
import com.telderix.appserver.metadata.ScalarMetadata

data class ScalarProviderVar(val arg: Provider<Scalar, ScalarMetadata>) : IOValue() {
    override fun toString(): String = "⦑$arg⦒"
}
