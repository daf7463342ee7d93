/*
 * Marks a type that exposes a TableHeader for column metadata M.
 */
package com.telderix.appserver.metadata

import com.telderix.appserver.data.tables.TableHeader

interface TableHeaderable<M> {
    val tableHeader: TableHeader<M>
}
