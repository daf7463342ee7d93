/*
 * Builds a map from pairs, dropping any pair whose key or value is null; for duplicate keys the
 * later pair wins.
 */
package com.telderix.utilities.collections

fun <K,V> mapOfNotNull(pairs: Sequence<Pair<K?, V?>>): Map<K, V> = pairs.mapNotNull { p -> if (p.first != null && p.second != null) Pair(p.first!!,p.second!!) else null}.toMap()

fun <K,V> mapOfNotNull(vararg pairs: Pair<K?, V?>): Map<K, V> = mapOfNotNull(pairs.asSequence())
