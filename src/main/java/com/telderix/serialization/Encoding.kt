package com.telderix.serialization

/**
 * Values are written by ordinal, so reordering or inserting entries changes stored encodings.
 */
enum class Encoding {
    PLAIN, //! no compression
    ZSTD, //! standard ZSTD encoder
    GCD_DELTA_ZSTD,
}
