package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.PreSaleStatus;

import java.util.UUID;

/**
 * Model that represent a {@link PreSale} of a ticket on a support.
 */
public class PreSale extends BaseAidlResponse {

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild a PreSale from a
     * Parcel. Renaming it, or making it non-static, breaks unmarshalling on the receiving side.
     */
    public static final Parcelable.Creator<PreSale> CREATOR = DefaultCreator.getCreator(PreSale.class);

    //region ATTRIBUTES
    /**
     * Group uid that identify the pre sale
     */
    private UUID groupUid;
    /**
     * Type of the support
     */
    private String supportName;
    /**
     * First name of the buyer
     */
    private String buyerFirstName;
    /**
     * Last name of the buyer
     */
    private String buyerLastName;
    /**
     * Number of the ticket
     */
    private String ticketNumber;
    /**
     * Status of the presale
     */
    private PreSaleStatus preSaleStatus;
    //endregion

    //region CONSTRUCTOR

    /**
     * Create an empty {@link PreSale}.
     */
    public PreSale() {
        // nothing to do
    }

    /**
     * Create a {@link PreSale} with an error during the parcel operation.
     *
     * @param error Error that occurred
     */
    public PreSale(final AidlError error) {
        // Only the error is kept. Every pre sale field stays null, so a response that carries an
        // error has no group, names, ticket or status.
        super(error);
    }

    /**
     * Create a new {@link PreSale} from an existed one
     *
     * @param preSale {@link PreSale} to copy
     */
    public PreSale(final PreSale preSale) {
        // This is a field-by-field copy. Both instances point to the same UUID, String and enum
        // objects, but a setter called on one instance only reassigns its own field and leaves the
        // other unchanged.
        super(preSale);
        groupUid = preSale.groupUid;
        supportName = preSale.supportName;
        buyerFirstName = preSale.buyerFirstName;
        buyerLastName = preSale.buyerLastName;
        ticketNumber = preSale.ticketNumber;
        preSaleStatus = preSale.preSaleStatus;
    }

    /**
     * Create a new {@link PreSale} with the given value.
     *
     * @param groupUid      Group UID of this pre sale
     * @param supportName   The type of support
     * @param buyerFirstName         The first name of the buyer
     * @param buyerLastName          The last name of the buyer
     * @param ticketNumber  The ticket number
     * @param preSaleStatus The status of the pre sale
     */
    public PreSale(
            final UUID groupUid, final String supportName, final String buyerFirstName, final String buyerLastName,
            final String ticketNumber, final PreSaleStatus preSaleStatus) {
        super();
        this.groupUid = groupUid;
        this.supportName = supportName;
        this.buyerFirstName = buyerFirstName;
        this.buyerLastName = buyerLastName;
        this.ticketNumber = ticketNumber;
        this.preSaleStatus = preSaleStatus;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Reads must follow the exact order of toParcel: the group UUID, then support name, first
        // name, last name and ticket number, then the status. A Parcel carries no field names, so
        // a swapped or extra read shifts every later field.
        groupUid = ParcelHelper.readUUID(in);
        supportName = ParcelHelper.readString(in);
        buyerFirstName = ParcelHelper.readString(in);
        buyerLastName = ParcelHelper.readString(in);
        ticketNumber = ParcelHelper.readString(in);
        preSaleStatus = ParcelHelper.readEnum(in, PreSaleStatus.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        // This write order is the layout that fromParcel reads back. A new field has to go in at
        // the same position in both methods, and both ends of the AIDL connection must use the
        // same class.
        ParcelHelper.writeUUID(dest, groupUid);
        ParcelHelper.writeString(dest, supportName);
        ParcelHelper.writeString(dest, buyerFirstName);
        ParcelHelper.writeString(dest, buyerLastName);
        ParcelHelper.writeString(dest, ticketNumber);
        ParcelHelper.writeEnum(dest, preSaleStatus);
    }
    //endregion

    //region METHODS
    /**
     * The ticket group unique id.
     *
     * @return Group unique id of this pre sale
     */
    public UUID getGroupUid() {
        return groupUid;
    }
    /**
     * Set the ticket group unique id.
     *
     * @param groupUid The ticket group unique id
     *
     * @return This instance to chain calls
     */
    public PreSale setGroupUid(UUID groupUid) {
        this.groupUid = groupUid;
        return this;
    }
    /**
     * Return the type of the support
     *
     * @return Default name of the support
     */
    public String getSupportName() {
        return supportName;
    }

    /**
     * Set the type of the support.
     *
     * @param supportName Default name of the support
     *
     * @return This instance to chain calls
     */
    public PreSale setSupportName(final String supportName) {
        this.supportName = supportName;
        return this;
    }
    /**
     * Return the first name of the buyer
     *
     * @return First name of the buyer
     */
    public String getBuyerFirstName() {
        return buyerFirstName;
    }

    /**
     * Set the first name of the buyer.
     *
     * @param buyerFirstName The first name of the buyer
     *
     * @return This instance to chain calls
     */
    public PreSale setBuyerFirstName(final String buyerFirstName) {
        this.buyerFirstName = buyerFirstName;
        return this;
    }
    /**
     * Return the last name of the buyer
     *
     * @return Last name of the buyer
     */
    public String getBuyerLastName() {
        return buyerLastName;
    }

    /**
     * Set the last name of the buyer.
     *
     * @param buyerLastName The last name of the buyer
     *
     * @return This instance to chain calls
     */
    public PreSale setBuyerLastName(final String buyerLastName) {
        this.buyerLastName = buyerLastName;
        return this;
    }
    /**
     * Return the ticket number
     *
     * @return Ticket number
     */
    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Set the ticket number.
     *
     * @param ticketNumber The ticket number
     *
     * @return This instance to chain calls
     */
    public PreSale setTicketNumber(final String ticketNumber) {
        this.ticketNumber = ticketNumber;
        return this;
    }

    /**
     * Return the current status of the presale
     *
     * @return Presale status
     */
    public PreSaleStatus getPreSaleStatus() {
        return preSaleStatus;
    }

    /**
     * Set the presale status.
     *
     * @param preSaleStatus The presale status
     *
     * @return This instance to chain calls
     */
    public PreSale setPreSaleStatus(final PreSaleStatus preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
        return this;
    }
    //endregion

    //region EQUALS/HASHCODE/TOSTRING

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreSale)) return false;
        // The inherited state is compared first. If it differs, the objects are unequal whatever
        // the pre sale fields hold.
        if (!super.equals(o)) return false;

        PreSale preSale = (PreSale) o;

        if (groupUid != null ? !groupUid.equals(preSale.groupUid) : preSale.groupUid != null)
            return false;
        if (supportName != null ? !supportName.equals(preSale.supportName) : preSale.supportName != null)
            return false;
        if (buyerFirstName != null ? !buyerFirstName.equals(preSale.buyerFirstName) : preSale.buyerFirstName != null)
            return false;
        if (buyerLastName != null ? !buyerLastName.equals(preSale.buyerLastName) : preSale.buyerLastName != null)
            return false;
        if (ticketNumber != null ? !ticketNumber.equals(preSale.ticketNumber) : preSale.ticketNumber != null)
            return false;
        // Enum constants are singletons, so == is a full comparison. It also treats two null
        // statuses as equal, which matches the null handling of the other fields.
        return preSaleStatus == preSale.preSaleStatus;

    }

    @Override
    public int hashCode() {
        // This starts from the inherited hash and covers the same fields that equals checks, so
        // equal objects get equal hashes. A null field adds 0 at its step.
        int result = super.hashCode();
        result = 31 * result + (groupUid != null ? groupUid.hashCode() : 0);
        result = 31 * result + (supportName != null ? supportName.hashCode() : 0);
        result = 31 * result + (buyerFirstName != null ? buyerFirstName.hashCode() : 0);
        result = 31 * result + (buyerLastName != null ? buyerLastName.hashCode() : 0);
        result = 31 * result + (ticketNumber != null ? ticketNumber.hashCode() : 0);
        result = 31 * result + (preSaleStatus != null ? preSaleStatus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base class output is appended after the closing brace, giving the form
        // "PreSale{groupUid=..., preSaleStatus=...} " followed by the inherited text.
        return "PreSale{" +
                "groupUid=" + groupUid +
                ", supportName='" + supportName + '\'' +
                ", buyerFirstName='" + buyerFirstName + '\'' +
                ", buyerLastName='" + buyerLastName + '\'' +
                ", ticketNumber='" + ticketNumber + '\'' +
                ", preSaleStatus=" + preSaleStatus +
                "} " + super.toString();
    }

    //endregion
}
