/*
 * Enumerates the SDS type codes, giving each constant a JSON name through @JsonProperty and an int
 * code held in value. Jackson writes a constant by its @JsonProperty name. The static
 * getTypeCodeByValue factory is the JSON creator that turns an int code back into its constant.
 * Base types take codes 0 to 22, and the nullable, array, enum and nullable-enum forms add 100,
 * 200, 600 and 700 to the base code. The collection kinds sit at 400 to 403, and no two constants
 * share a code.
 */
package com.telderix.link.connectors.adh.responses;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.NoSuchElementException;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/*

  	NOTE		This is defined to use the int32 backing so as to facilitate JSON mapping.

 */

@RequiredArgsConstructor
public enum SdsTypeCode {
    /**
     * Collection kinds occupy 400 to 403; this one is written in decimal while the rest of that
     * block is hex, e.g. 0x191 is 401.
     */
    @JsonProperty("Array")
    ARRAY(400),

    /**
     * Base codes run from 0 (Empty) to 22 (Version), with 17 unused. The derived forms below
     * repeat a base code plus a fixed offset, so a changed base code must be mirrored in each of
     * its variants to keep that layout.
     */
    @JsonProperty("Boolean")
    BOOLEAN(0x0003),

    /**
     * Array form: base code plus 200, e.g. Boolean 3 becomes 203 (0xCB).
     */
    @JsonProperty("BooleanArray")
    BOOLEAN_ARRAY(0xCB), // 203

    @JsonProperty("Byte")
    BYTE(0x0006),

    @JsonProperty("ByteArray")
    BYTE_ARRAY(0xCE), // 206

    /**
     * Enum forms appear only for the integer types and add 600 to the base code: Byte 6 becomes
     * 606 (0x25E).
     */
    @JsonProperty("ByteEnum")
    BYTE_ENUM(0x25E), // 606

    @JsonProperty("Char")
    CHAR(0x0004),

    @JsonProperty("CharArray")
    CHAR_ARRAY(0xCC), // 204

    @JsonProperty("DateTime")
    DATETIME(0x0010),

    @JsonProperty("DateTimeArray")
    DATETIME_ARRAY(0xD8), // 216

    @JsonProperty("DateTimeOffset")
    DATETIMEOFFSET(0x0014),

    @JsonProperty("DateTimeOffsetArray")
    DATETIMEOFFSET_ARRAY(0xDC), // 220

    @JsonProperty("DBNull")
    DBNULL(0x0002),

    @JsonProperty("Decimal")
    DECIMAL(0x000F),

    @JsonProperty("DecimalArray")
    DECIMAL_ARRAY(0xD7), // 215

    @JsonProperty("Double")
    DOUBLE(0x000E),

    @JsonProperty("DoubleArray")
    DOUBLE_ARRAY(0xD6), // 214

    @JsonProperty("Empty")
    EMPTY(0x0000),

    @JsonProperty("Guid")
    GUID(0x0013),

    @JsonProperty("GuidArray")
    GUID_ARRAY(0xDB), // 219

    @JsonProperty("IDictionary")
    IDICTIONARY(0x192), // 402

    @JsonProperty("IEnumerable")
    IENUMERABLE(0x193), // 403

    @JsonProperty("IList")
    ILIST(0x191), // 401

    @JsonProperty("Int16")
    INT16(0x0007),

    @JsonProperty("Int16Array")
    INT16_ARRAY(0xCF), // 207

    @JsonProperty("Int16Enum")
    INT16_ENUM(0x25F), // 607

    @JsonProperty("Int32")
    INT32(0x0009),

    @JsonProperty("Int32Array")
    INT32_ARRAY(0xD1), // 209

    @JsonProperty("Int32Enum")
    INT32_ENUM(0x261), // 609

    @JsonProperty("Int64")
    INT64(0x000B),

    @JsonProperty("Int64Array")
    INT64_ARRAY(0xD3), // 211

    @JsonProperty("Int64Enum")
    INT64_ENUM(0x263), // 611

    /**
     * Nullable form: base code plus 100, e.g. Boolean 3 becomes 103 (0x67).
     */
    @JsonProperty("NullableBoolean")
    NULLABLE_BOOLEAN(0x67), // 103

    @JsonProperty("NullableByte")
    NULLABLE_BYTE(0x6A), // 106

    /**
     * Nullable enum form adds 700: Byte 6 becomes 706 (0x2C2).
     */
    @JsonProperty("NullableByteEnum")
    NULLABLE_BYTE_ENUM(0x2C2), // 706

    @JsonProperty("NullableChar")
    NULLABLE_CHAR(0x68), // 104

    @JsonProperty("NullableDateTime")
    NULLABLE_DATETIME(0x74), // 116

    @JsonProperty("NullableDateTimeOffset")
    NULLABLE_DATETIMEOFFSET(0x78), // 120

    @JsonProperty("NullableDecimal")
    NULLABLE_DECIMAL(0x73), // 115

    @JsonProperty("NullableDouble")
    NULLABLE_DOUBLE(0x72), // 114

    @JsonProperty("NullableGuid")
    NULLABLE_GUID(0x77), // 119

    @JsonProperty("NullableInt16")
    NULLABLE_INT16(0x6B), // 107

    @JsonProperty("NullableInt16Enum")
    NULLABLE_INT16_ENUM(0x2C3), // 707

    @JsonProperty("NullableInt32")
    NULLABLE_INT32(0x6D), // 109

    @JsonProperty("NullableInt32Enum")
    NULLABLE_INT32_ENUM(0x2C5), // 709

    @JsonProperty("NullableInt64")
    NULLABLE_INT64(0x6F), // 111

    @JsonProperty("NullableInt64Enum")
    NULLABLE_INT64_ENUM(0x2C7), // 711

    @JsonProperty("NullableSByte")
    NULLABLE_SBYTE(0x69), // 105

    @JsonProperty("NullableSByteEnum")
    NULLABLE_SBYTE_ENUM(0x2C1), // 705

    @JsonProperty("NullableSingle")
    NULLABLE_SINGLE(0x71), // 113

    @JsonProperty("NullableTimeSpan")
    NULLABLE_TIMESPAN(0x79), // 121

    @JsonProperty("NullableUInt16")
    NULLABLE_UINT16(0x6C), // 108

    @JsonProperty("NullableUInt16Enum")
    NULLABLE_UINT16_ENUM(0x2C4), // 708

    @JsonProperty("NullableUInt32")
    NULLABLE_UINT32(0x6E), // 110

    @JsonProperty("NullableUInt32Enum")
    NULLABLE_UINT32_ENUM(0x2C6), // 710

    @JsonProperty("NullableUInt64")
    NULLABLE_UINT64(0x70), // 112

    @JsonProperty("NullableUInt64Enum")
    NULLABLE_UINT64_ENUM(0x2C8), // 712

    @JsonProperty("Object")
    OBJECT(0x0001),

    @JsonProperty("SByte")
    SBYTE(0x0005),

    @JsonProperty("SByteArray")
    SBYTE_ARRAY(0xCD), // 205

    @JsonProperty("SByteEnum")
    SBYTE_ENUM(0x25D), // 605

    @JsonProperty("Single")
    SINGLE(0x000D),

    @JsonProperty("SingleArray")
    SINGLE_ARRAY(0xD5), // 213

    @JsonProperty("String")
    STRING(0x0012),

    @JsonProperty("StringArray")
    STRING_ARRAY(0xDA), // 218

    @JsonProperty("TimeSpan")
    TIMESPAN(0x0015),

    @JsonProperty("TimeSpanArray")
    TIMESPAN_ARRAY(0xDD), // 221

    @JsonProperty("UInt16")
    UINT16(0x0008),

    @JsonProperty("UInt16Array")
    UINT16_ARRAY(0xD0), // 208

    @JsonProperty("UInt16Enum")
    UINT16_ENUM(0x260), // 608

    @JsonProperty("UInt32")
    UINT32(0x000A),

    @JsonProperty("UInt32Array")
    UINT32_ARRAY(0xD2), // 210

    @JsonProperty("UInt32Enum")
    UINT32_ENUM(0x262), // 610

    @JsonProperty("UInt64")
    UINT64(0x000C),

    @JsonProperty("UInt64Array")
    UINT64_ARRAY(0xD4), // 212

    @JsonProperty("UInt64Enum")
    UINT64_ENUM(0x264), // 612

    @JsonProperty("Version")
    VERSION(0x0016),

    @JsonProperty("VersionArray")
    VERSION_ARRAY(0xDE); // 222

    /**
     * The code compared by getTypeCodeByValue; Lombok generates getValue() and the constructor
     * that sets it.
     */
    @Getter
    private final int value;

    /**
     * Jackson calls this with an int to obtain the constant, so a code outside the table makes the
     * conversion throw.
     */
    @JsonCreator
    public static SdsTypeCode getTypeCodeByValue(int value) throws NoSuchElementException {
        // Scans the constants in declaration order. Because codes are unique, at most one matches;
        // a missing code such as 17 makes orElseThrow raise NoSuchElementException.
        return Arrays.stream(SdsTypeCode.values()).filter(tc -> tc.value == value).findFirst().orElseThrow();
    }
}
