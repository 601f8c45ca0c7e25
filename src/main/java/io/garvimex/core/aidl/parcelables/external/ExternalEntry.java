/*
 * Parcelable value holding an external type, a URL and a payload string, sent through an Android
 * Parcel. writeToParcel lays the fields out as type, url, payload, and readFromParcel reads them
 * back in that same order, so the two methods must change together. The CREATOR obtained from
 * DefaultCreator lets Android rebuild instances. equals and hashCode compare all three fields and
 * treat null values as equal.
 */
package io.garvimex.core.aidl.parcelables.external;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseParcelable;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;

public class ExternalEntry
    extends BaseParcelable
{
    /**
     * Android needs this field to rebuild instances from a Parcel; DefaultCreator builds it for
     * this class.
     */
    public static final Parcelable.Creator<ExternalEntry> CREATOR = DefaultCreator.getCreator(ExternalEntry.class);

    private ExternalType type;
    private String url;
    private String payload;

    /**
     * Constructor.
     */
    public ExternalEntry()
    {

    }

    /**
     * Constructor.
     *
     * @param iType
     * @param iUrl
     * @param iPayload
     */
    public ExternalEntry(final ExternalType iType,
                         final String iUrl,
                         final String iPayload)
    {
        type = iType;
        url = iUrl;
        payload = iPayload;
    }

    /**
     * Constructor.
     *
     * @param iEntry
     */
    public ExternalEntry(final ExternalEntry iEntry)
    {
        // Copies the references only; the strings and the enum constant cannot change, so the copy
        // cannot affect the source. A null iEntry throws NullPointerException.
        type = iEntry.type;
        url = iEntry.url;
        payload = iEntry.payload;
    }

    @Override
    public void readFromParcel(final Parcel iParcel)
    {
        // The read order must mirror writeToParcel (type, url, payload); otherwise each later
        // field would pick up the wrong data.
        type = ParcelHelper.readEnum(iParcel, ExternalType.class);
        url = ParcelHelper.readString(iParcel);
        payload = ParcelHelper.readString(iParcel);
    }

    @Override
    public void writeToParcel(final Parcel iParcel,
                              final int iFlags)
    {
        // Writes in the order readFromParcel expects; iFlags is not used for these three fields.
        ParcelHelper.writeEnum(iParcel, type);
        ParcelHelper.writeString(iParcel, url);
        ParcelHelper.writeString(iParcel, payload);
    }

    /**
     * @return {@link #type}
     */
    public ExternalType getType()
    {
        return type;
    }

    /**
     * @param iType
     *         {@link #type}
     */
    public void setType(final ExternalType iType)
    {
        type = iType;
    }

    /**
     * @return {@link #url}
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * @param iUrl
     *         {@link #url}
     */
    public void setUrl(final String iUrl)
    {
        url = iUrl;
    }

    /**
     * @return {@link #payload}
     */
    public String getPayload()
    {
        return payload;
    }

    /**
     * @param iPayload
     *         {@link #payload}
     */
    public void setPayload(final String iPayload)
    {
        payload = iPayload;
    }

    @Override
    public boolean equals(final Object iO)
    {
        if (this == iO) return true;
        if (!(iO instanceof ExternalEntry)) return false;

        final ExternalEntry that = (ExternalEntry) iO;

        // Enum constants are singletons, so comparing references is enough.
        if (type != that.type) return false;
        // Two null URLs count as equal; one null and one non-null do not.
        if (url != null ? !url.equals(that.url) : that.url != null) return false;

        return payload != null ? payload.equals(that.payload) : that.payload == null;
    }

    @Override
    public int hashCode()
    {
        // Uses the 31-multiplier hash over the same three fields that equals checks, with null
        // counted as 0, so equal entries always get equal hashes.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // The superclass's toString is appended after the closing brace.
        return "ExternalEntry{" +
               "type=" + type +
               ", url='" + url + '\'' +
               ", payload='" + payload + '\'' +
               "} " + super.toString();
    }
}
