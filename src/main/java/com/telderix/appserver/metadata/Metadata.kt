package com.telderix.appserver.metadata

/**
 * Represents the units of measure and other argument metadata for calculations.
 */
sealed interface Metadata
