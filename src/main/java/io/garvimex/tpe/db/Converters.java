package io.garvimex.tpe.db;

import androidx.room.TypeConverter;

import io.garvimex.tpe.utils.UuidUtils;
import io.garvimex.tpe.utils.enums.TransactionType;

import java.util.Date;
import java.util.UUID;

/**
 * How the database stores the types SQLite has no column for: dates as epoch milliseconds, UUIDs
 * as their 16 bytes, transaction types as their value.
 */
public class Converters {

    @TypeConverter
    public static Long fromDate(final Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(final Long time) {
        return time == null ? null : new Date(time);
    }

    @TypeConverter
    public static byte[] fromUuid(final UUID uuid) {
        return UuidUtils.uuidToByteArray(uuid);
    }

    @TypeConverter
    public static UUID toUuid(final byte[] bytes) {
        return UuidUtils.getUuidFromRawBytes(bytes);
    }

    @TypeConverter
    public static Integer fromTransactionType(final TransactionType type) {
        return type == null ? null : type.getValue();
    }

    @TypeConverter
    public static TransactionType toTransactionType(final Integer value) {
        return value == null ? null : TransactionType.fromValue(value);
    }
}
