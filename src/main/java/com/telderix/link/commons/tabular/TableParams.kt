package com.telderix.link.commons.tabular

/**
 * Base class for table-specific parameters.
 */
open class TableParams
