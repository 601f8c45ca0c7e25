/*
 * Holds the data of an online action as a BaseAidlResponse that travels through a Parcel. Its
 * fields are four UUID identifiers, four long amounts, a DeliveryStatus, an int card version and a
 * list of OnlineActionArticle entries. toParcel writes the eleven fields in a fixed order and
 * fromParcel reads them back in that same order, rebuilding the nested articles through
 * OnlineActionArticle.CREATOR. equals and hashCode start from the base class and then cover every
 * field, so both must be extended together with the parcel methods whenever a field is added.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.DeliveryStatus;

import java.util.List;
import java.util.UUID;

public class OnlineAction extends BaseAidlResponse {

    public static final Parcelable.Creator<OnlineAction> CREATOR = DefaultCreator.getCreator(OnlineAction.class);

    private UUID uid;
    private UUID contract;
    private UUID card;
    private UUID groupUid;
    /**
     * No relation between amount, refundable, nonRefundable and nonAccounting is enforced here;
     * each value is stored, compared and sent exactly as given.
     */
    private long amount;
    private long refundable;
    private long nonRefundable;
    private long nonAccounting;
    private DeliveryStatus status;
    private int cardVersion;
    private List<OnlineActionArticle> articles;

    public OnlineAction() {
    }

    /**
     * Error-only reply: UUIDs, status and articles stay null and every number stays 0.
     */
    public OnlineAction(AidlError error) {
        super(error);
    }

    /**
     * Short form: groupUid and articles stay null and refundable, nonRefundable and nonAccounting
     * stay 0. An action built this way therefore differs in equals from one built with the full
     * constructor and nonzero splits.
     */
    public OnlineAction(UUID uid, UUID contract, UUID card, long amount, DeliveryStatus status, int cardVersion) {
        this.uid = uid;
        this.contract = contract;
        this.card = card;
        this.amount = amount;
        this.status = status;
        this.cardVersion = cardVersion;
    }

    public OnlineAction(UUID uid, UUID contract, UUID card, UUID groupUid, long amount, long refundable, long nonRefundable, long nonAccounting, DeliveryStatus status, int cardVersion, List<OnlineActionArticle> articles) {
        this.uid = uid;
        this.contract = contract;
        this.card = card;
        this.groupUid = groupUid;
        this.amount = amount;
        this.refundable = refundable;
        this.nonRefundable = nonRefundable;
        this.nonAccounting = nonAccounting;
        this.status = status;
        this.cardVersion = cardVersion;
        this.articles = articles;
    }

    /**
     * Shallow copy: the articles list is the same object as in the source, so adding to
     * getArticles() on one instance changes the other.
     */
    public OnlineAction(OnlineAction onlineAction) {
        super(onlineAction);

        this.uid = onlineAction.uid;
        this.contract = onlineAction.contract;
        this.card = onlineAction.card;
        this.groupUid = onlineAction.groupUid;
        this.amount = onlineAction.amount;
        this.refundable = onlineAction.refundable;
        this.nonRefundable = onlineAction.nonRefundable;
        this.nonAccounting = onlineAction.nonAccounting;
        this.status = onlineAction.status;
        this.cardVersion = onlineAction.cardVersion;
        this.articles = onlineAction.articles;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Reading order must mirror toParcel exactly: four UUIDs, four longs, the enum, the int,
        // then the list. Swapping any two reads would shift every later value.
        this.uid = ParcelHelper.readUUID(in);
        this.contract = ParcelHelper.readUUID(in);
        this.card = ParcelHelper.readUUID(in);
        this.groupUid = ParcelHelper.readUUID(in);
        this.amount = in.readLong();
        this.refundable = in.readLong();
        this.nonRefundable = in.readLong();
        this.nonAccounting = in.readLong();
        this.status = ParcelHelper.readEnum(in, DeliveryStatus.class);
        this.cardVersion = in.readInt();
        // Each article is rebuilt through OnlineActionArticle.CREATOR, so the article's own
        // fromParcel/toParcel pair defines the nested layout read here.
        this.articles = ParcelHelper.readTypedList(in, OnlineActionArticle.CREATOR);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        ParcelHelper.writeUUID(dest, this.contract);
        ParcelHelper.writeUUID(dest, this.card);
        ParcelHelper.writeUUID(dest, this.groupUid);
        dest.writeLong(this.amount);
        dest.writeLong(this.refundable);
        dest.writeLong(this.nonRefundable);
        dest.writeLong(this.nonAccounting);
        ParcelHelper.writeEnum(dest, this.status);
        dest.writeInt(this.cardVersion);
        // The list is written last, matching its position as the final read in fromParcel.
        ParcelHelper.writeTypedList(dest, this.articles);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public UUID getContract() {
        return contract;
    }

    public void setContract(UUID contract) {
        this.contract = contract;
    }

    public UUID getCard() {
        return card;
    }

    public void setCard(UUID card) {
        this.card = card;
    }

    public UUID getGroupUid() {
        return groupUid;
    }

    public void setGroupUid(UUID groupUid) {
        this.groupUid = groupUid;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getRefundable() {
        return refundable;
    }

    public void setRefundable(long refundable) {
        this.refundable = refundable;
    }

    public long getNonRefundable() {
        return nonRefundable;
    }

    public void setNonRefundable(long nonRefundable) {
        this.nonRefundable = nonRefundable;
    }

    public long getNonAccounting() {
        return nonAccounting;
    }

    public void setNonAccounting(long nonAccounting) {
        this.nonAccounting = nonAccounting;
    }

    public DeliveryStatus getStatus() {
        return status;
    }

    public void setStatus(DeliveryStatus status) {
        this.status = status;
    }

    public int getCardVersion() {
        return cardVersion;
    }

    public void setCardVersion(int cardVersion) {
        this.cardVersion = cardVersion;
    }

    public List<OnlineActionArticle> getArticles() {
        return articles;
    }

    public void setArticles(List<OnlineActionArticle> articles) {
        this.articles = articles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineAction)) return false;
        if (!super.equals(o)) return false;

        OnlineAction that = (OnlineAction) o;

        // Primitive fields are checked before the object fields because they need no null
        // handling.
        if (this.amount != that.amount) return false;
        if (this.refundable != that.refundable) return false;
        if (this.nonRefundable != that.nonRefundable) return false;
        if (this.nonAccounting != that.nonAccounting) return false;
        if (this.cardVersion != that.cardVersion) return false;
        if (this.uid != null ? !this.uid.equals(that.uid) : that.uid != null) return false;
        if (this.contract != null ? !this.contract.equals(that.contract) : that.contract != null)
            return false;
        if (this.card != null ? !this.card.equals(that.card) : that.card != null) return false;
        if (this.groupUid != null ? !this.groupUid.equals(that.groupUid) : that.groupUid != null)
            return false;
        // Enum constants are singletons, so a reference comparison is enough and also treats two
        // null statuses as equal.
        if (this.status != that.status) return false;
        // List.equals compares elements pairwise in order, so the same articles in a different
        // order make two actions unequal.
        return this.articles != null ? this.articles.equals(that.articles) : that.articles == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.uid != null ? this.uid.hashCode() : 0);
        result = 31 * result + (this.contract != null ? this.contract.hashCode() : 0);
        result = 31 * result + (this.card != null ? this.card.hashCode() : 0);
        result = 31 * result + (this.groupUid != null ? this.groupUid.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XORing its high and low halves. For example,
        // amount 1L<<32 gives (1L<<32) ^ 1, which casts to the int 1, the same hash contribution
        // as amount 1.
        result = 31 * result + (int) (this.amount ^ (this.amount >>> 32));
        result = 31 * result + (int) (this.refundable ^ (this.refundable >>> 32));
        result = 31 * result + (int) (this.nonRefundable ^ (this.nonRefundable >>> 32));
        result = 31 * result + (int) (this.nonAccounting ^ (this.nonAccounting >>> 32));
        result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
        // The int is added directly because it already fits the hash width.
        result = 31 * result + this.cardVersion;
        result = 31 * result + (this.articles != null ? this.articles.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base class's toString is appended after the closing brace, so base state prints
        // after this class's fields.
        return "OnlineAction{" +
                "uid=" + this.uid +
                ", contract=" + this.contract +
                ", card=" + this.card +
                ", groupUid=" + this.groupUid +
                ", amount=" + this.amount +
                ", refundable=" + this.refundable +
                ", nonRefundable=" + this.nonRefundable +
                ", nonAccounting=" + this.nonAccounting +
                ", status=" + this.status +
                ", cardVersion=" + this.cardVersion +
                ", articles=" + this.articles +
                "} " + super.toString();
    }
}
