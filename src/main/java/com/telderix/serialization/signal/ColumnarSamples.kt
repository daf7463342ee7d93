/*
 * Holds a batch of samples as key, flag and value columns.
 */
package com.telderix.serialization.signal

import com.telderix.serialization.ScalarValues
import java.nio.ByteBuffer

/**
 * GenericSampleSerializer encodes each column into one Signal message.
 */
data class ColumnarSamples(
    val keys: LongArray,
    val flags: ByteBuffer,
    val values: ScalarValues
)
