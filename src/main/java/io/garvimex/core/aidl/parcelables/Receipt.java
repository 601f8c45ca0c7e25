package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

/**
 * Response holding the three text parts added to a receipt: logo, header and footer. Any of them
 * may be null, and equals, hashCode and toString all accept null.
 */
public class Receipt extends BaseAidlResponse {

    /**
     * The field must be named CREATOR and be public static, because Android looks it up by that
     * name to rebuild a Receipt from a Parcel.
     */
    public static final Parcelable.Creator<Receipt> CREATOR = DefaultCreator.getCreator(Receipt.class);

    //region ATTRIBUTES

    /**
     * Logo to add to the receipt.
     */
    private String logo;

    /**
     * Header to add to the receipt.
     */
    private String header;

    /**
     * Footer to add to the receipt.
     */
    private String footer;

    //endregion

    //region CONSTRUCTOR

    /**
     * Create an empty {@link Receipt}.
     */
    public Receipt() {
        // nothing to do
    }

    /**
     * Create a new {@link Receipt} with the given value.
     *
     * @param logo   The logo to add
     * @param header The header to add
     * @param footer The footer to add
     */
    public Receipt(String logo, String header, String footer) {
        super();
        this.logo = logo;
        this.header = header;
        this.footer = footer;
    }

    /**
     * Create a {@link Receipt} with an error during the parcel operation.
     *
     * @param error Error that occurred
     */
    public Receipt(final AidlError error) {
        // Only the error is stored, so logo, header and footer all stay null.
        super(error);
    }

    /**
     * Create a new {@link Receipt} from an existed one
     *
     * @param receipt the {@link Receipt} to copy
     */
    public Receipt(final Receipt receipt) {
        // The new Receipt shares the same String objects as the original. Strings are immutable,
        // so a setter on one does not affect the other.
        super(receipt);
        logo = receipt.logo;
        header = receipt.header;
        footer = receipt.footer;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Three strings are read in the order logo, header, footer. That order must stay identical
        // to toParcel, or the parts end up in the wrong fields.
        logo = ParcelHelper.readString(in);
        header = ParcelHelper.readString(in);
        footer = ParcelHelper.readString(in);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        // The write order is the layout fromParcel expects. A new part has to be added at the same
        // position in both methods.
        ParcelHelper.writeString(dest, logo);
        ParcelHelper.writeString(dest, header);
        ParcelHelper.writeString(dest, footer);
    }

    //endregion

    //region METHODS

    /**
     * Return the Logo to add to the receipt.
     *
     * @return the receipt logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * Set the Logo to add to the receipt.
     *
     * @param logo the receipt logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Return the header to add to the receipt.
     *
     * @return the receipt header
     */
    public String getHeader() {
        return header;
    }

    /**
     * Set the header to add to the receipt.
     *
     * @param header the receipt header
     */
    public void setHeader(final String header) {
        this.header = header;
    }

    /**
     * Return the footer to add to the receipt.
     *
     * @return the receipt footer
     */
    public String getFooter() {
        return footer;
    }

    /**
     * Set the footer to add to the receipt.
     *
     * @param footer the receipt footer
     */
    public void setFooter(final String footer) {
        this.footer = footer;
    }
    //endregion

    //region EQUALS/HASHCODE/TOSTRING

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Receipt)) return false;
        // The inherited state takes part in equality, and hashCode starts from the inherited hash
        // to stay consistent with this.
        if (!super.equals(o)) return false;

        Receipt receipt = (Receipt) o;

        if (logo != null ? !logo.equals(receipt.logo) : receipt.logo != null) return false;
        if (header != null ? !header.equals(receipt.header) : receipt.header != null)
            return false;
        return footer != null ? footer.equals(receipt.footer) : receipt.footer == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (footer != null ? footer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Receipt{" +
                "logo='" + logo + '\'' +
                ", header='" + header + '\'' +
                ", footer='" + footer + '\'' +
                "} " +
                super.toString();
    }


    //endregion
}
