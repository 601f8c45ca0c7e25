/*
 * Parcelable response describing a card issue: an optional id, the orders concerned, a group card,
 * a tag dump, a resolution status and a date. It extends BaseAidlResponse and overrides its
 * fromParcel and toParcel hooks. toParcel writes the fields in the order uid, orders, group card,
 * tag dump, status, date, and fromParcel must read them in exactly that order. The error
 * constructor hands an AidlError to the base class and leaves all six fields null. equals,
 * hashCode and toString combine the base class's result with the six fields.
 */
package io.garvimex.core.aidl.parcelables.nfc;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.GroupCard;
import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.order.Order;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class CardIssue
    extends BaseAidlResponse
{
    /**
     * Android needs this field to rebuild instances from a Parcel; DefaultCreator builds it for
     * this class.
     */
    public static final Parcelable.Creator<CardIssue> CREATOR = DefaultCreator.getCreator(CardIssue.class);

    /**
     * Stays null in responses built with the five-argument constructor or the error constructor,
     * until setUid is called.
     */
    private UUID uid;
    /**
     * The list is held by reference: the getter, setter and copy constructor neither copy nor wrap
     * it, so changes a caller makes to the list show through.
     */
    private List<Order> orders;
    private GroupCard groupCard;
    private TagDump tagDump;
    private CardIssueStatus status;
    private Date date;

    /**
     * Constructor.
     */
    public CardIssue()
    {

    }

    /**
     * Constructor with explicit fields.
     *
     * @param iUid
     * @param iOrders
     * @param iGroupCard
     * @param iTagDump
     * @param iStatus
     * @param iDate
     */
    public CardIssue(final UUID iUid,
                     final List<Order> iOrders,
                     final GroupCard iGroupCard,
                     final TagDump iTagDump,
                     final CardIssueStatus iStatus,
                     final Date iDate)
    {
        uid = iUid;
        orders = iOrders;
        groupCard = iGroupCard;
        tagDump = iTagDump;
        status = iStatus;
        date = iDate;
    }

    /**
     * Constructor with explicit fields (UID is null).
     *
     * @param iOrders
     * @param iGroupCard
     * @param iTagDump
     * @param iStatus
     * @param iDate
     */
    public CardIssue(final List<Order> iOrders,
                     final GroupCard iGroupCard,
                     final TagDump iTagDump,
                     final CardIssueStatus iStatus,
                     final Date iDate)
    {
        // Same as the full constructor except that uid is left null.
        orders = iOrders;
        groupCard = iGroupCard;
        tagDump = iTagDump;
        status = iStatus;
        date = iDate;
    }

    /**
     * Constructor with an error.
     *
     * @param iError
     */
    public CardIssue(final AidlError iError)
    {
        // Only the error is stored; every field stays null, so status is null here, not
        // UNRESOLVED.
        super(iError);
    }

    /**
     * Constructor.
     *
     * @param iIssue
     */
    public CardIssue(final CardIssue iIssue)
    {
        // Copies the base state first, then the six references. The orders list, group card, tag
        // dump and Date are shared with the source, so changing one of them changes both objects.
        super(iIssue);

        uid = iIssue.uid;
        orders = iIssue.orders;
        groupCard = iIssue.groupCard;
        tagDump = iIssue.tagDump;
        status = iIssue.status;
        date = iIssue.date;
    }

    @Override
    protected void fromParcel(final Parcel iParcel)
    {
        // Reads in the same order toParcel writes; one step out of place would shift every later
        // field.
        uid = ParcelHelper.readUUID(iParcel);
        // Orders are rebuilt with Order.CREATOR, matching writeTypedList on the write side.
        orders = ParcelHelper.readTypedList(iParcel, Order.CREATOR);
        groupCard = ParcelHelper.readParcelable(iParcel, GroupCard.class);
        tagDump = ParcelHelper.readParcelable(iParcel, TagDump.class);
        status = ParcelHelper.readEnum(iParcel, CardIssueStatus.class);
        date = ParcelHelper.readDate(iParcel);
    }

    @Override
    protected void toParcel(final Parcel iParcel,
                            final int iFlags)
    {
        // The order uid, orders, groupCard, tagDump, status, date is the layout fromParcel depends
        // on.
        ParcelHelper.writeUUID(iParcel, uid);
        ParcelHelper.writeTypedList(iParcel, orders);
        // iFlags is passed on only to the nested parcelables.
        ParcelHelper.writeParcelable(iParcel, groupCard, iFlags);
        ParcelHelper.writeParcelable(iParcel, tagDump, iFlags);
        ParcelHelper.writeEnum(iParcel, status);
        ParcelHelper.writeDate(iParcel, date);
    }

    /**
     * @return {@link #uid}
     */
    public UUID getUid()
    {
        return uid;
    }

    /**
     * @param iUid
     *         {@link #uid}
     */
    public void setUid(final UUID iUid)
    {
        uid = iUid;
    }

    /**
     * @return {@link #orders}
     */
    public List<Order> getOrders()
    {
        return orders;
    }

    /**
     * @param iOrders
     *         {@link #orders}
     */
    public void setOrders(final List<Order> iOrders)
    {
        orders = iOrders;
    }

    /**
     * @return {@link #groupCard}
     */
    public GroupCard getGroupCard()
    {
        return groupCard;
    }

    /**
     * @param iGroupCard
     *         {@link #groupCard}
     */
    public void setGroupCard(final GroupCard iGroupCard)
    {
        groupCard = iGroupCard;
    }

    /**
     * @return {@link #tagDump}
     */
    public TagDump getTagDump()
    {
        return tagDump;
    }

    /**
     * @param iTagDump
     *         {@link #tagDump}
     */
    public void setTagDump(final TagDump iTagDump)
    {
        tagDump = iTagDump;
    }

    /**
     * @return {@link #status}
     */
    public CardIssueStatus getStatus()
    {
        return status;
    }

    /**
     * @param iStatus
     *         {@link #status}
     */
    public void setStatus(final CardIssueStatus iStatus)
    {
        status = iStatus;
    }

    /**
     * @return {@link #date}
     */
    public Date getDate()
    {
        return date;
    }

    /**
     * @param iDate
     *         {@link #date}
     */
    public void setDate(final Date iDate)
    {
        date = iDate;
    }

    @Override
    public boolean equals(final Object iO)
    {
        if (this == iO) return true;
        if (!(iO instanceof CardIssue)) return false;
        // The base state, such as the error, must also match before the fields are compared.
        if (!super.equals(iO)) return false;

        final CardIssue cardIssue = (CardIssue) iO;

        if (uid != null ? !uid.equals(cardIssue.uid) : cardIssue.uid != null) return false;
        // List equality compares elements in order using Order.equals, so the same orders in a
        // different order are not equal.
        if (orders != null ? !orders.equals(cardIssue.orders) : cardIssue.orders != null) return false;
        if (groupCard != null ? !groupCard.equals(cardIssue.groupCard) : cardIssue.groupCard != null) return false;
        if (tagDump != null ? !tagDump.equals(cardIssue.tagDump) : cardIssue.tagDump != null) return false;
        // Enum values are compared by reference.
        if (status != cardIssue.status) return false;

        return date != null ? date.equals(cardIssue.date) : cardIssue.date == null;
    }

    @Override
    public int hashCode()
    {
        // Starts from the base hash, matching equals, which also checks the base. With all six
        // fields null the result is super.hashCode() times 31^6, that is times 887503681, with int
        // overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (orders != null ? orders.hashCode() : 0);
        result = 31 * result + (groupCard != null ? groupCard.hashCode() : 0);
        result = 31 * result + (tagDump != null ? tagDump.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Nested objects and the list print through their own toString.
        return "CardIssue{" +
               "uid=" + uid +
               ", orders=" + orders +
               ", groupCard=" + groupCard +
               ", tagDump=" + tagDump +
               ", status=" + status +
               ", date=" + date +
               "} " + super.toString();
    }
}
