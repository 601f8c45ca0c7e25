/*
 * Enum of field data types in which each constant carries a fixed length that getLength returns.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum DataType
{
    UUID(16),
    INT32(4),
    SHORT(2),
    BITFIELD(4),
    BYTE(1),
    DATETIME(4),
    DOUBLE(8),
    HALFUUID(8)
    ;

    /**
     * Fixed per constant, for example 16 for UUID and 8 for HALFUUID.
     */
    private final int mLength;

    DataType(final int iLength)
    {
        mLength = iLength;
    }

    public int getLength()
    {
        return mLength;
    }
}
