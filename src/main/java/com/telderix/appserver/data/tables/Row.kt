package com.telderix.appserver.data.tables

import com.telderix.appserver.data.scalar.Scalar

/**
 * One table row: its [key] and its [cells] in column order.
 */
data class Row<T>(val key: Scalar, val cells: List<T>)
