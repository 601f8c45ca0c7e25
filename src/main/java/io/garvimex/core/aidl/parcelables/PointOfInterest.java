/*
 * Holds a UUID, a name, a list of PaymentMethod entries, an ArticleRef and a PoiType, and moves
 * them across an AIDL boundary as a Parcelable response. toParcel writes the five fields in a
 * fixed order, and fromParcel reads them back in that same order. It rebuilds each PaymentMethod
 * through that class's CREATOR and the ArticleRef by its class. equals and hashCode start from the
 * superclass result and then fold in every field, so two instances match only when the base state
 * and all five fields match.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.PoiType;

import java.util.List;
import java.util.UUID;

public class PointOfInterest extends BaseAidlResponse {

    /**
     * Parcelable.Creator that Android looks up by this field name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<PointOfInterest> CREATOR = DefaultCreator.getCreator(PointOfInterest.class);

    private UUID uid;
    private String name;
    /**
     * May be null. equals and hashCode treat a null list and an empty list as different values.
     */
    private List<PaymentMethod> paymentMethods;
    private ArticleRef tpeArticle;
    private PoiType type;

    public PointOfInterest() {}

    public PointOfInterest(final AidlError pError) {
        super(pError);
    }

    /**
     * Leaves tpeArticle and type null. The wider constructors below add them one at a time in the
     * same parameter order.
     */
    public PointOfInterest(final UUID pUid, final String pName, final List<PaymentMethod> pPaymentMethods) {
        this.uid = pUid;
        this.name = pName;
        this.paymentMethods = pPaymentMethods;
    }

    public PointOfInterest(final UUID pUid, final String pName, final List<PaymentMethod> pPaymentMethods, final ArticleRef pTpeArticle) {
        this.uid = pUid;
        this.name = pName;
        this.paymentMethods = pPaymentMethods;
        this.tpeArticle = pTpeArticle;
    }

    public PointOfInterest(final UUID pUid, final String pName, final List<PaymentMethod> pPaymentMethods, final ArticleRef pTpeArticle, final PoiType pType) {
        this.uid = pUid;
        this.name = pName;
        this.paymentMethods = pPaymentMethods;
        this.tpeArticle = pTpeArticle;
        this.type = pType;
    }

    /**
     * Shallow copy: the new instance shares the same paymentMethods list and ArticleRef object.
     * Changes made to the list through either instance show in both.
     */
    public PointOfInterest(final PointOfInterest pPointOfInterest) {
        super(pPointOfInterest);

        this.uid = pPointOfInterest.uid;
        this.name = pPointOfInterest.name;
        this.paymentMethods = pPointOfInterest.paymentMethods;
        this.tpeArticle = pPointOfInterest.tpeArticle;
        this.type = pPointOfInterest.type;
    }

    @Override
    protected void fromParcel(final Parcel pSource) {
        this.uid = ParcelHelper.readUUID(pSource);
        this.name = ParcelHelper.readString(pSource);
        // Each element is rebuilt through PaymentMethod.CREATOR, so the element layout is the one
        // that PaymentMethod.toParcel writes, nine fields in its own fixed order.
        this.paymentMethods = ParcelHelper.readTypedList(pSource, PaymentMethod.CREATOR);
        // Read by class to match the writeParcelable call below. Reordering either side would
        // shift the PoiType read that follows.
        this.tpeArticle = ParcelHelper.readParcelable(pSource, ArticleRef.class);
        this.type = ParcelHelper.readEnum(pSource, PoiType.class);
    }

    @Override
    protected void toParcel(final Parcel pDest, final int pFlags) {
        ParcelHelper.writeUUID(pDest, this.uid);
        ParcelHelper.writeString(pDest, this.name);
        ParcelHelper.writeTypedList(pDest, this.paymentMethods);
        // pFlags is passed on to the nested ArticleRef write, while the typed list write above
        // takes no flags.
        ParcelHelper.writeParcelable(pDest, this.tpeArticle, pFlags);
        ParcelHelper.writeEnum(pDest, this.type);
    }

    /**
     * Getter for uid
     *
     * @return an instance of UUID
     */
    public UUID getUid() {
        return this.uid;
    }

    /**
     * Setter for uid
     *
     * @param pUid
     *     {@link UUID} instance for uid
     */
    public void setUid(final UUID pUid) {
        this.uid = pUid;
    }

    /**
     * Getter for name
     *
     * @return an instance of String
     */
    public String getName() {
        return this.name;
    }

    /**
     * Setter for name
     *
     * @param pName
     *     {@link String} instance for name
     */
    public void setName(final String pName) {
        this.name = pName;
    }

    /**
     * Getter for paymentMethods
     *
     * @return an instance of List<PaymentMethod>
     */
    public List<PaymentMethod> getPaymentMethods() {
        return this.paymentMethods;
    }

    /**
     * Setter for paymentMethods
     *
     * @param pPaymentMethods
     *     {@link List<PaymentMethod>} instance for paymentMethods
     */
    public void setPaymentMethods(final List<PaymentMethod> pPaymentMethods) {
        this.paymentMethods = pPaymentMethods;
    }

    /**
     * Getter for tpeArticle
     *
     * @return an instance of ArticleRef
     */
    public ArticleRef getTpeArticle() {
        return this.tpeArticle;
    }

    /**
     * Setter for tpeArticle
     *
     * @param pTpeArticle
     *     {@link ArticleRef} instance for tpeArticle
     */
    public void setTpeArticle(final ArticleRef pTpeArticle) {
        this.tpeArticle = pTpeArticle;
    }

    /**
     * Getter for type
     *
     * @return an instance of PoiType
     */
    public PoiType getType() {
        return this.type;
    }

    /**
     * Setter for type
     *
     * @param pType
     *     {@link PoiType} instance for type
     */
    public void setType(final PoiType pType) {
        this.type = pType;
    }

    @Override
    public boolean equals(final Object pO) {
        if (this == pO) {return true;}
        if (!(pO instanceof PointOfInterest)) {return false;}
        if (!super.equals(pO)) {return false;}

        final PointOfInterest that = (PointOfInterest) pO;

        // The uid, name, list and article checks are null-safe: two nulls match, and a null never
        // matches a non-null value.
        if (this.uid != null ? !this.uid.equals(that.uid) : that.uid != null) {return false;}
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) {return false;}
        // List equality goes element by element in order and relies on PaymentMethod.equals. The
        // same payment methods in a different order make two instances unequal.
        if (this.paymentMethods != null ? !this.paymentMethods.equals(that.paymentMethods) : that.paymentMethods != null) {return false;}
        if (this.tpeArticle != null ? !this.tpeArticle.equals(that.tpeArticle) : that.tpeArticle != null) {return false;}
        // type is an enum, so identity comparison is enough and also handles null on either side.
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.uid != null ? this.uid.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        // List.hashCode combines the element hashes in order, which keeps it consistent with the
        // order-sensitive equals above.
        result = 31 * result + (this.paymentMethods != null ? this.paymentMethods.hashCode() : 0);
        result = 31 * result + (this.tpeArticle != null ? this.tpeArticle.hashCode() : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PointOfInterest{" +
            "uid=" + this.uid +
            ", name='" + this.name + '\'' +
            ", paymentMethods=" + this.paymentMethods +
            ", tpeArticle=" + this.tpeArticle +
            ", type=" + this.type +
            "} " + super.toString();
    }
}
