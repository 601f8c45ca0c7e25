/*
 * Null-safe wrappers around Parcel reads and writes. Every write method puts a flag byte first, 1
 * when the value is present and -1 when it is null, and writes the value only when it is present.
 * The matching read method checks that byte and returns null without reading further unless it is
 * 1. A null Parcel makes a write do nothing and a read return null. Each writeX must be paired
 * with the same readX at the same position, because the parcel stores no field names or types.
 */
package io.garvimex.core.aidl.parcelables.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ParcelHelper {

    /**
     * Reads compare against this value only, so a flag of -1, 0 or any other byte yields null.
     */
    private static final byte NOT_NULL = (byte) 1;
    private static final byte NULL = (byte) -1;

    protected ParcelHelper() { }

    public static void writeUUID(Parcel dest, UUID data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            dest.writeString(data.toString());
        }
    }

    public static UUID readUUID(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? UUID.fromString(src.readString()) : null;
    }

    public static void writeBoolean(Parcel dest, Boolean data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            // The payload byte is 1 for true and 0 for false; readBoolean maps only 1 back to
            // true.
            dest.writeByte((byte)(data ? NOT_NULL : 0));
        }
    }

    public static Boolean readBoolean(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? (src.readByte()==NOT_NULL) : null;
    }

    public static void writeLong(Parcel dest, Long data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            dest.writeLong(data);
        }
    }

    public static Long readLong(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? src.readLong() : null;
    }

    public static void writeInt(Parcel dest, Integer data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            dest.writeInt(data);
        }
    }

    public static Integer readInt(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? src.readInt() : null;
    }

    public static void writeShort(Parcel dest, Short data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            // The short is widened to an int on the wire and narrowed back in readShort; for
            // example, -2 is written as the int -2 and read back as the short -2.
            dest.writeInt(data);
        }
    }

    public static Short readShort(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? Integer.valueOf(src.readInt()).shortValue() : null;
    }

    public static void writeString(Parcel dest, String data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            dest.writeString(data);
        }
    }

    public static String readString(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? src.readString() : null;
    }

    public static void writeList(Parcel dest, List data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            dest.writeList(data);
        }
    }

    public static <T> List<T> readList(Parcel src) {
        if(src==null) {
            return null;
        }

        if(src.readByte()==NOT_NULL) {
            // A list written with flag 1, even an empty one, comes back as an ArrayList, which
            // keeps it distinct from the null returned for flag -1.
            List<T> ended = new ArrayList<T>();
            src.readList(ended, null);
            return ended;
        }

        return null;
    }

    public static <T extends Parcelable> void writeTypedList(Parcel dest, List<T> data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            dest.writeTypedList(data);
        }
    }

    public static <T extends Parcelable> List<T> readTypedList(Parcel src, Parcelable.Creator<T> creator) {
        if(src==null) {
            return null;
        }

        List<T> ended = null;

        if(src.readByte()==NOT_NULL) {
            ended = new ArrayList<T>();
            src.readTypedList(ended, creator);
        }

        return ended;
    }

    /**
     * Converts each element to its Parcelable form with wrapper.wrap, then writes the result as a
     * typed list; a null input list writes only the -1 flag.
     */
    public static <T, P extends Parcelable> void writeWrappedList(Parcel dest, List<T> data, ParcelableWrapper<T, P> wrapper) {
        List<P> propertiesParcelable = null;
        if(data!=null) {
            propertiesParcelable = new ArrayList<P>();
            for(T t : data) {
                propertiesParcelable.add(wrapper.wrap(t));
            }
        }

        writeTypedList(dest, propertiesParcelable);
    }

    public static <T, P extends Parcelable> List<T> readWrappedList(Parcel src, ParcelableWrapper<T, P> wrapper) {
        // Reads the typed list with the wrapper's creator, then unwraps each element in order; a
        // null list stays null.
        List<P> wrapped = readTypedList(src, wrapper.wrapperCreator());
        if(wrapped==null) {
            return null;
        }

        List<T> result = new ArrayList<T>();
        for(P p : wrapped) {
            result.add(wrapper.unWrap(p));
        }
        return result;
    }

    public static void writeDate(Parcel dest, Date data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            // Stores milliseconds since the epoch, so a Date of 1000 ms is written as the long
            // 1000 and readDate rebuilds an equal Date.
            dest.writeLong(data.getTime());
        }
    }

    public static Date readDate(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? new Date(src.readLong()) : null;
    }

    public static void writeEnum(Parcel dest, Enum<?> data) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            // Only the constant's name is written, so readEnum matches by name, not by ordinal; a
            // value written under a name that no longer exists reads back as null.
            dest.writeString(data.name());
        }
    }

    public static <T extends Enum<T>> T readEnum(Parcel src, Class<T> clazz) {
        if(src==null) {
            return null;
        }

        if(src.readByte()==NOT_NULL) {
            try {
                return Enum.valueOf(clazz, src.readString());
            } catch (NullPointerException | IllegalArgumentException e) {
                return null;
            }
        }

        return null;
    }

    public static <T extends Parcelable> void writeParcelable(Parcel dest, T data, int flags) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            // Parcel.writeParcelable records the concrete class name before the object's own data,
            // and readParcelable uses that name to locate the class's CREATOR.
            dest.writeParcelable(data, flags);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel src, Class<T> clazz) {
        if(src==null) {
            return null;
        }

        if(src.readByte()==NOT_NULL) {
            // The class loader of clazz resolves the class name stored by writeParcelable.
            return src.readParcelable(clazz.getClassLoader());
        }

        return null;
    }

    public static void writeCurrency(Parcel dest, Currency currency) {
        if(dest==null) {
            return;
        }

        dest.writeByte((currency!=null) ? NOT_NULL : NULL);
        if(null!=currency) {
            // Codes are upper-cased with the English locale on both sides, so locale-specific case
            // rules cannot alter them; an unrecognised code makes Currency.getInstance throw.
            dest.writeString(currency.getCurrencyCode().toUpperCase(Locale.ENGLISH));
        }
    }

    public static Currency readCurrency(Parcel src) {
        if(src==null) {
            return null;
        }

        return (src.readByte()==NOT_NULL) ? Currency.getInstance(src.readString().toUpperCase(Locale.ENGLISH)) : null;
    }

    public static <K, V> void writeMap(Parcel dest, Map<K, V> data, int flags, MapParceler<K> keyParceler, MapParceler<V> valueParceler) {
        if(dest==null) {
            return;
        }

        dest.writeByte((data!=null) ? NOT_NULL : NULL);
        if(null!=data) {
            // The entry count comes before the entries so readMap knows how many pairs to read;
            // each key is followed immediately by its value.
            dest.writeInt(data.size());
            for(Map.Entry<K, V> entry : data.entrySet()) {
                keyParceler.write(dest, entry.getKey(), flags);
                valueParceler.write(dest, entry.getValue(), flags);
            }
        }
    }

    public static <K, V> Map<K, V> readMap(Parcel src, MapParceler<K> keyParceler, MapParceler<V> valueParceler) {
        if(src==null) {
            return null;
        }

        if(src.readByte()==NOT_NULL) {
            // Entries go into a HashMap, so the writer's iteration order is not kept; if two keys
            // read back as equal, the later value replaces the earlier one.
            Map<K, V> ended = new HashMap<K, V>();
            int size = src.readInt();
            for(int i = 0; i < size; i++) {
                ended.put(keyParceler.read(src), valueParceler.read(src));
            }

            return ended;
        }

        return null;
    }
}
