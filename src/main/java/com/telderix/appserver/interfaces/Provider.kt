/*
 * A Providerish that computes its result of type T from query parameters.
 */
package com.telderix.appserver.interfaces

import com.telderix.appserver.simpletypes.QueryParameters

interface Provider<out T, out M> : Providerish<T, M> {
    fun getResult(queryParameters: QueryParameters): T
}
