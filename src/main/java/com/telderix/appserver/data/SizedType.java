/*
 * Gives each kind of stored item a byte size, rounded up to a multiple of eight unless it is one.
 */
package com.telderix.appserver.data;

public enum SizedType {
    SCALAR(52),
    SAMPLE(124),
    CAPSULE(382),
    MARKER(76),
    PROTOBUF_SAMPLE(80),
    PROTOBUF_ROW(160),
    PROTOBUF_CAPSULE(190),
    ROW(320),
    BYTE(1),
    DOUBLE(8),
    SAMPLE_AND_PROTOBUF_SAMPLE(204);

    private final int sizeInBytes;

    SizedType(final int nominalSize) {
        // For 52: (52 + 7) & ~7 = 56.
        this.sizeInBytes = (nominalSize == 1)
                ? 1
                : (nominalSize + 7) & ~7;
    }

    public int getSizeInBytes() {
        return sizeInBytes;
    }
}
