/*
 * Holds one signal property: a name under seeqName and its string value.
 */
package com.telderix.link.commons.tabular

data class SignalProperty(val seeqName: String, val value: String)
