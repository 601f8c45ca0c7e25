/*
 * Converts UUIDs to and from their 16-byte big-endian form, validates UUID strings, and builds
 * name-based UUIDs made distinct by adding the current time and a static counter.
 */
package io.garvimex.tpe.utils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class UuidUtils {
    private static long counter = Long.MIN_VALUE;

    public static UUID generateTimeBasedUuidFromName(final String name) {
        // The counter makes two calls in the same millisecond with the same name hash different
        // strings.
        String nameBuffer = name + Calendar.getInstance().getTimeInMillis() + counter++;
        return UUID.nameUUIDFromBytes(nameBuffer.getBytes());
    }

    public static UUID getUuidFromRawBytes(byte[] bytes) {
        return bytes != null ? getUuid(ByteBuffer.wrap(bytes)) : null;
    }

    private static UUID getUuid(final ByteBuffer rawId) {
        // Reads both longs from the current position without moving it, in ByteBuffer's default
        // big-endian order, matching uuidToByteArray.
        return (rawId != null) ? new UUID(rawId.getLong(rawId.position()), rawId.getLong(rawId.position() + 8)) : null;
    }

    public static byte[] uuidToByteArray(final UUID uuid) {
        if (uuid == null) {
            return null;
        }
        final long lMsb = uuid.getMostSignificantBits();
        final long lLsb = uuid.getLeastSignificantBits();

        final byte[] buffer = new byte[16];
        for (int i = 0; i < 8; i++) {
            // For i=0 the shift is 56 bits, so the highest byte comes first.
            buffer[i] = (byte) (lMsb >>> 8 * (7 - i));
            buffer[8 + i] = (byte) (lLsb >>> 8 * (7 - i));
        }
        return buffer;
    }

    public static boolean isValidStringUid(final String uid) {
        if (uid == null) {
            return false;
        }
        try {
            // Malformed text throws IllegalArgumentException, which becomes false.
            return UUID.fromString(uid) != null;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    public static boolean isValidStringUid(final List<String> uids) {
        // A null or empty list counts as invalid.
        if (uids == null || uids.isEmpty()) {
            return false;
        }
        for (String uid : uids) {
            if (!isValidStringUid(uid)) {
                return false;
            }
        }
        return true;
    }

    public static List<UUID> convert(final List<String> uids) {
        if (uids == null || uids.isEmpty()) {
            return null;
        }
        List<UUID> uuids = new ArrayList<>();
        for (String uid : uids) {
            // A malformed string throws IllegalArgumentException here.
            uuids.add(UUID.fromString(uid));
        }
        return uuids;
    }
}
