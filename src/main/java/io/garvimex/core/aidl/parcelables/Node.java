/*
 * Carries a node record made of a UUID, a name and a nested CardGroupRef across a Parcel as a
 * BaseAidlResponse subtype, so the same type can also stand for a failed reply built from an
 * AidlError. The static CREATOR obtained from DefaultCreator is what Android uses to rebuild
 * instances. fromParcel and toParcel must read and write the three fields in one shared order.
 * equals, hashCode and toString bring in the base class state through their super calls.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

public class Node extends BaseAidlResponse {

    /**
     * Android's Parcelable contract looks up a public static field named CREATOR when
     * unparcelling, and the class argument ties the generic creator to Node.
     */
    public static final Parcelable.Creator<Node> CREATOR = DefaultCreator.getCreator(Node.class);

    private UUID uid;
    private String name;
    private CardGroupRef cardGroupRef;

    public Node() {
    }

    /**
     * Error-only reply: uid, name and cardGroupRef stay null, and only the base class receives the
     * error.
     */
    public Node(AidlError error) {
        super(error);
    }

    public Node(UUID uid, String name, CardGroupRef cardGroupRef) {
        this.uid = uid;
        this.name = name;
        this.cardGroupRef = cardGroupRef;
    }

    /**
     * Shallow copy: cardGroupRef is the same object as in the source, so changes made to it
     * through either Node show in both.
     */
    public Node(Node node) {
        super(node);

        this.uid = node.uid;
        this.name = node.name;
        this.cardGroupRef = node.cardGroupRef;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Parcel data is positional, so this order (uid, name, cardGroupRef) must stay identical
        // to the order used in toParcel.
        this.uid = ParcelHelper.readUUID(in);
        this.name = ParcelHelper.readString(in);
        this.cardGroupRef = ParcelHelper.readParcelable(in, CardGroupRef.class);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, uid);
        ParcelHelper.writeString(dest, name);
        ParcelHelper.writeParcelable(dest, cardGroupRef, flags);
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CardGroupRef getCardGroupRef() {
        return cardGroupRef;
    }

    public void setCardGroupRef(CardGroupRef cardGroupRef) {
        this.cardGroupRef = cardGroupRef;
    }

    /**
     * @see Object#equals(Object)
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Node)) return false;
        if (!super.equals(o)) return false;

        Node node = (Node) o;

        // Null-safe comparison: two null uids count as equal, but a null and a non-null uid do
        // not.
        if (uid != null ? !uid.equals(node.uid) : node.uid != null) return false;
        if (name != null ? !name.equals(node.name) : node.name != null) return false;
        return cardGroupRef != null ? cardGroupRef.equals(node.cardGroupRef) : node.cardGroupRef == null;
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starting from the base hash keeps hashCode consistent with equals, which also requires
        // super.equals to hold.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (cardGroupRef != null ? cardGroupRef.hashCode() : 0);
        return result;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return "Node{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", cardGroupRef=" + cardGroupRef +
                "} " + super.toString();
    }
}
