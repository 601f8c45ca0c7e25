/*
 * Holds one transaction record that crosses Android process boundaries as a Parcelable:
 * identifiers, type, dates, amount, cancel flag, payment lists, items, online action references,
 * card history and string metadata. Instances come from one of the constructors, the copy
 * constructor, setters, or fromParcel filling an existing object. toParcel and fromParcel override
 * hooks of BaseAidlResponse and must handle the same fields in exactly the same order, or every
 * value after the first mismatch is read from the wrong position. equals, hashCode and toString
 * cover every field plus the base-class state. The add methods create their list or map on first
 * use, so callers need not set them first.
 */
package io.garvimex.core.aidl.parcelables.order;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.MapParcelerImpl;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.TransactionType;
import io.garvimex.core.aidl.parcelables.order.history.CardHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A money transfert between two card or a card an a vendor
 */
public class Order extends BaseAidlResponse {

	/**
	 * Android looks up a static field named CREATOR to rebuild Order values from a Parcel; the
	 * instance it returns comes from DefaultCreator for this class.
	 */
	public static final Parcelable.Creator<Order> CREATOR = DefaultCreator.getCreator(Order.class);

	public static final String CONCAT = "+";

	private UUID    uid;
	private UUID    session;
	private Date    date;
	private Date    synchronizedOn;
	/**
	 * Identifier held in parent; parentType further down stores a second TransactionType next to
	 * it, and both are parcelled and compared like the other fields.
	 */
	private UUID    parent;
	private String  hash;
	private UUID    pointOfInterest;
	private UUID    vendor;
	private UUID    card;
	private UUID    contract;
	/**
	 * Raw long value, written with Parcel.writeLong rather than through ParcelHelper, and folded
	 * into hashCode from both of its 32-bit halves.
	 */
	private long    amount;
	private boolean canceled;
	private TransactionType type;
	private TransactionType parentType;
	/**
	 * Either list may be null until a setter, a constructor or an add method fills it; equals
	 * treats two null lists as equal but a null list as different from an empty one.
	 */
	private List<CashlessPayment> cashlessPayments;
	private List<OtherPayment>    physicalPayments;

	/**
	 * Written with the flags passed to toParcel and read back with the CardHistory class.
	 */
	private CardHistory                 cardHistory;
	private List<OnlineActionRef>       onlineActions;
	private List<Item>                  items;
	private Map<String, String>         metadata;

	/**
	 * Leaves every reference field null, amount at zero and canceled false.
	 */
	public Order() {
    }

	/**
	 * Only the base-class error is set; all Order fields keep their defaults.
	 */
	public Order(final AidlError error) {
        super(error);
    }

	/**
	 * Sets only the transaction type; every other field stays null, zero or false.
	 */
	public Order(final TransactionType type) {
		this.type = type;
	}

	/**
	 * Shortest full constructor: canceled stays false and cardHistory, parentType and metadata
	 * stay null. Each longer overload below takes one more of those fields, in that order.
	 */
	public Order(final UUID uid,
	             final UUID session,
	             final TransactionType type,
	             final Date date,
	             final UUID parent,
	             final String hash,
	             final UUID pointOfInterest,
	             final UUID contract,
	             final UUID vendor,
	             final UUID card,
	             final long amount,
	             final List<CashlessPayment> cashlessPayments,
	             final List<OtherPayment> physicalPayments,
	             final List<Item> items,
	             final Date synchronizedOn,
	             final List<OnlineActionRef> onlineActions) {
		this.uid = uid;
		this.session = session;
		this.type = type;
		this.date = date;
		this.parent = parent;
		this.hash = hash;
		this.pointOfInterest = pointOfInterest;
		this.contract = contract;
		this.vendor = vendor;
		this.card = card;
		this.amount = amount;
		this.cashlessPayments = cashlessPayments;
		this.physicalPayments = physicalPayments;
		this.items = items;
		this.synchronizedOn = synchronizedOn;
		this.onlineActions = onlineActions;
	}

	/**
	 * Same as the previous overload plus the canceled flag.
	 */
	public Order(final UUID uid,
	             final UUID session,
	             final TransactionType type,
	             final Date date,
	             final UUID parent,
	             final String hash,
	             final UUID pointOfInterest,
	             final UUID contract,
	             final UUID vendor,
	             final UUID card,
	             final long amount,
	             final List<CashlessPayment> cashlessPayments,
	             final List<OtherPayment> physicalPayments,
	             final List<Item> items,
	             final Date synchronizedOn,
	             final List<OnlineActionRef> onlineActions,
	             final boolean canceled) {
		this.uid = uid;
		this.session = session;
		this.type = type;
		this.date = date;
		this.parent = parent;
		this.hash = hash;
		this.pointOfInterest = pointOfInterest;
		this.contract = contract;
		this.vendor = vendor;
		this.card = card;
		this.amount = amount;
		this.cashlessPayments = cashlessPayments;
		this.physicalPayments = physicalPayments;
		this.items = items;
		this.synchronizedOn = synchronizedOn;
		this.onlineActions = onlineActions;
		this.canceled = canceled;
	}

	/**
	 * Adds cardHistory; parentType and metadata remain null.
	 */
	public Order(final UUID uid,
	             final UUID session,
	             final TransactionType type,
	             final Date date,
	             final UUID parent,
	             final String hash,
	             final UUID pointOfInterest,
	             final UUID contract,
	             final UUID vendor,
	             final UUID card,
	             final long amount,
	             final List<CashlessPayment> cashlessPayments,
	             final List<OtherPayment> physicalPayments,
	             final List<Item> items,
	             final Date synchronizedOn,
	             final List<OnlineActionRef> onlineActions,
	             final boolean canceled,
	             final CardHistory cardHistory) {
		this.uid = uid;
		this.session = session;
		this.type = type;
		this.date = date;
		this.parent = parent;
		this.hash = hash;
		this.pointOfInterest = pointOfInterest;
		this.contract = contract;
		this.vendor = vendor;
		this.card = card;
		this.amount = amount;
		this.cashlessPayments = cashlessPayments;
		this.physicalPayments = physicalPayments;
		this.items = items;
		this.synchronizedOn = synchronizedOn;
		this.onlineActions = onlineActions;
		this.canceled = canceled;
		this.cardHistory = cardHistory;
	}

	/**
	 * Adds parentType; metadata remains null.
	 */
	public Order(final UUID uid,
	             final UUID session,
	             final TransactionType type,
	             final Date date,
	             final UUID parent,
	             final String hash,
	             final UUID pointOfInterest,
	             final UUID contract,
	             final UUID vendor,
	             final UUID card,
	             final long amount,
	             final List<CashlessPayment> cashlessPayments,
	             final List<OtherPayment> physicalPayments,
	             final List<Item> items,
	             final Date synchronizedOn,
	             final List<OnlineActionRef> onlineActions,
	             final boolean canceled,
	             final CardHistory cardHistory,
	             final TransactionType parentType) {
		this.uid = uid;
		this.session = session;
		this.type = type;
		this.date = date;
		this.parent = parent;
		this.hash = hash;
		this.pointOfInterest = pointOfInterest;
		this.contract = contract;
		this.vendor = vendor;
		this.card = card;
		this.amount = amount;
		this.cashlessPayments = cashlessPayments;
		this.physicalPayments = physicalPayments;
		this.items = items;
		this.synchronizedOn = synchronizedOn;
		this.onlineActions = onlineActions;
		this.canceled = canceled;
		this.cardHistory = cardHistory;
		this.parentType = parentType;
	}

	/**
	 * Sets every field declared in this class.
	 */
	public Order(final UUID uid,
	             final UUID session,
	             final TransactionType type,
	             final Date date,
	             final UUID parent,
	             final String hash,
	             final UUID pointOfInterest,
	             final UUID contract,
	             final UUID vendor,
	             final UUID card,
	             final long amount,
	             final List<CashlessPayment> cashlessPayments,
	             final List<OtherPayment> physicalPayments,
	             final List<Item> items,
	             final Date synchronizedOn,
	             final List<OnlineActionRef> onlineActions,
	             final boolean canceled,
	             final CardHistory cardHistory,
	             final TransactionType parentType,
	             final Map<String, String> metadata) {
		this.uid = uid;
		this.session = session;
		this.type = type;
		this.date = date;
		this.parent = parent;
		this.hash = hash;
		this.pointOfInterest = pointOfInterest;
		this.contract = contract;
		this.vendor = vendor;
		this.card = card;
		this.amount = amount;
		this.cashlessPayments = cashlessPayments;
		this.physicalPayments = physicalPayments;
		this.items = items;
		this.synchronizedOn = synchronizedOn;
		this.onlineActions = onlineActions;
		this.canceled = canceled;
		this.cardHistory = cardHistory;
		this.parentType = parentType;
		this.metadata = metadata;
	}

	/**
	 * Assigns the same list, map, Date and CardHistory references as the source, so adding a
	 * payment or metadata entry through one order is visible through the other.
	 */
	public Order(final Order copy) {
		super(copy);
		this.uid = copy.uid;
		this.session = copy.session;
		this.type = copy.type;
		this.date = copy.date;
		this.parent = copy.parent;
		this.hash = copy.hash;
		this.pointOfInterest = copy.pointOfInterest;
		this.contract = copy.contract;
		this.vendor = copy.vendor;
		this.card = copy.card;
		this.amount = copy.amount;
		this.cashlessPayments = copy.cashlessPayments;
		this.physicalPayments = copy.physicalPayments;
		this.items = copy.items;
		this.synchronizedOn = copy.synchronizedOn;
		this.onlineActions = copy.onlineActions;
		this.canceled = copy.canceled;
		this.cardHistory = copy.cardHistory;
		this.parentType = copy.parentType;
		this.metadata = copy.metadata;
	}

	/**
	 * Reads the values in the order toParcel writes them. For example, amount is the eleventh
	 * value; if a UUID read were added or removed before it, the long would be taken from the
	 * bytes of another field and every later value would shift.
	 */
	@Override
	protected void fromParcel(final Parcel in) {
		this.uid = ParcelHelper.readUUID(in);
		this.session = ParcelHelper.readUUID(in);
		this.type = ParcelHelper.readEnum(in, TransactionType.class);
		this.date = ParcelHelper.readDate(in);
		this.parent = ParcelHelper.readUUID(in);
		this.hash = ParcelHelper.readString(in);
		this.pointOfInterest = ParcelHelper.readUUID(in);
		this.contract = ParcelHelper.readUUID(in);
		this.vendor = ParcelHelper.readUUID(in);
		this.card = ParcelHelper.readUUID(in);
		// Plain long read, matching the plain writeLong in toParcel.
		this.amount = in.readLong();
		this.cashlessPayments = ParcelHelper.readTypedList(in, CashlessPayment.CREATOR);
		this.physicalPayments = ParcelHelper.readTypedList(in, OtherPayment.CREATOR);
		this.items = ParcelHelper.readTypedList(in, Item.CREATOR);
		this.synchronizedOn = ParcelHelper.readDate(in);
		this.onlineActions = ParcelHelper.readTypedList(in, OnlineActionRef.CREATOR);
		// canceled, cardHistory, parentType and metadata come after onlineActions and must stay
		// after it in both methods.
		this.canceled = ParcelHelper.readBoolean(in);
		this.cardHistory = ParcelHelper.readParcelable(in, CardHistory.class);
		this.parentType = ParcelHelper.readEnum(in, TransactionType.class);
		// Keys and values are both read with the string parceler, matching the pair used in
		// toParcel.
		this.metadata = ParcelHelper.readMap(in, MapParcelerImpl.getStringParceler(),
				MapParcelerImpl.getStringParceler());
	}

	/**
	 * Writes each field in the order fromParcel reads it; flags is forwarded only to the nested
	 * Parcelable and the map writer.
	 */
	@Override
	protected void toParcel(final Parcel dest, final int flags) {
		ParcelHelper.writeUUID(dest, this.uid);
		ParcelHelper.writeUUID(dest, this.session);
		ParcelHelper.writeEnum(dest, this.type);
		ParcelHelper.writeDate(dest, this.date);
		ParcelHelper.writeUUID(dest, this.parent);
		ParcelHelper.writeString(dest, this.hash);
		ParcelHelper.writeUUID(dest, this.pointOfInterest);
		ParcelHelper.writeUUID(dest, this.contract);
		ParcelHelper.writeUUID(dest, this.vendor);
		ParcelHelper.writeUUID(dest, this.card);
		dest.writeLong(this.amount);
		ParcelHelper.writeTypedList(dest, this.cashlessPayments);
		ParcelHelper.writeTypedList(dest, this.physicalPayments);
		ParcelHelper.writeTypedList(dest, this.items);
		ParcelHelper.writeDate(dest, this.synchronizedOn);
		ParcelHelper.writeTypedList(dest, this.onlineActions);
		ParcelHelper.writeBoolean(dest, this.canceled);
		ParcelHelper.writeParcelable(dest, this.cardHistory, flags);
		ParcelHelper.writeEnum(dest, this.parentType);
		ParcelHelper.writeMap(dest, this.metadata, flags, MapParcelerImpl.getStringParceler(),
				MapParcelerImpl.getStringParceler());
	}

	public UUID getUid() {
		return this.uid;
	}

	public void setUid(final UUID uid) {
		this.uid = uid;
	}

	public UUID getSession() {
		return session;
	}

	public void setSession(final UUID session) {
		this.session = session;
	}

	public TransactionType getType() {
		return this.type;
	}

	public void setType(final TransactionType type) {
		this.type = type;
	}

	public Date getDate() {
		return this.date;
	}

	public void setDate(final Date date) {
		this.date = date;
	}

	public UUID getParent() {
		return this.parent;
	}

	public void setParent(final UUID parent) {
		this.parent = parent;
	}

	public String getHash() {
		return this.hash;
	}

	public void setHash(final String hash) {
		this.hash = hash;
	}

	public UUID getPointOfInterest() {
		return this.pointOfInterest;
	}

	public void setPointOfInterest(final UUID pointOfInterest) {
		this.pointOfInterest = pointOfInterest;
	}

	public UUID getVendor() {
		return this.vendor;
	}

	public void setVendor(final UUID vendor) {
		this.vendor = vendor;
	}

	public UUID getCard() {
		return this.card;
	}

	public void setCard(final UUID card) {
		this.card = card;
	}

	public long getAmount() {
		return this.amount;
	}

	public void setAmount(final long amount) {
		this.amount = amount;
	}

	public List<CashlessPayment> getCashlessPayments() {
		return this.cashlessPayments;
	}

	public void setCashlessPayments(final List<CashlessPayment> cashlessPayments) {
		this.cashlessPayments = cashlessPayments;
	}

	/**
	 * Creates an ArrayList on the first call if no list is set, then appends; duplicates are kept.
	 */
	public void addCashlessPayment(final CashlessPayment cashlessPayment) {
		if (this.cashlessPayments == null) {
			this.cashlessPayments = new ArrayList<>();
		}
		this.cashlessPayments.add(cashlessPayment);
	}

	public List<OtherPayment> getPhysicalPayments() {
		return this.physicalPayments;
	}

	public void setPhysicalPayments(final List<OtherPayment> physicalPayments) {
		this.physicalPayments = physicalPayments;
	}

	/**
	 * Same lazy creation as addCashlessPayment, for the physical payment list.
	 */
	public void addPhysicalPayment(final OtherPayment physicalPayments) {
		if (this.physicalPayments == null) {
			this.physicalPayments = new ArrayList<>();
		}
		this.physicalPayments.add(physicalPayments);
	}

	public List<Item> getItems() {
		return this.items;
	}

	public void setItems(final List<Item> items) {
		this.items = items;
	}

	public UUID getContract() {
		return contract;
	}

	public void setContract(final UUID contract) {
		this.contract = contract;
	}

	public Date getSynchronizedOn() {
		return this.synchronizedOn;
	}

	public void setSynchronizedOn(final Date synchronizedOn) {
		this.synchronizedOn = synchronizedOn;
	}

	public List<OnlineActionRef> getOnlineActions() {
		return this.onlineActions;
	}

	public void setOnlineActions(final List<OnlineActionRef> onlineActions) {
		this.onlineActions = onlineActions;
	}

	public boolean isCanceled() {
        return canceled;
    }

	public void setCanceled(final boolean canceled) {
        this.canceled = canceled;
    }

	public CardHistory getCardHistory() {
		return cardHistory;
	}

	public void setCardHistory(final CardHistory cardHistory) {
		this.cardHistory = cardHistory;
	}

	public TransactionType getParentType() {
		return parentType;
	}

	public void setParentType(final TransactionType parentType) {
		this.parentType = parentType;
	}

	public Map<String, String> getMetadata() {
		return metadata;
	}

	public void setMetadata(final Map<String, String> metadata) {
		this.metadata = metadata;
	}

	/**
	 * Merges the given entries into the current map, creating a HashMap first if none is set; a
	 * key already present has its value replaced by the new one.
	 */
	public void addMetadata(final Map<String, String> metadata) {
		if (this.metadata == null) {
			this.metadata = new HashMap<>();
		}
		this.metadata.putAll(metadata);
	}

	/**
	 * Two orders are equal only when the base-class state and every field here match; references
	 * are compared with equals, null matching only null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof Order)) return false;
		// Base-class state, such as an error, takes part in equality, so two orders with identical
		// fields but different base state are not equal.
		if (!super.equals(o)) return false;

		final Order order = (Order) o;

		if (amount != order.amount) return false;
		if (canceled != order.canceled) return false;
		if (uid != null ? !uid.equals(order.uid) : order.uid != null) return false;
		if (session != null ? !session.equals(order.session) : order.session != null) return false;
		// TransactionType values are enum constants, so identity comparison is enough and also
		// handles null.
		if (type != order.type) return false;
		if (date != null ? !date.equals(order.date) : order.date != null) return false;
		if (parent != null ? !parent.equals(order.parent) : order.parent != null) return false;
		if (hash != null ? !hash.equals(order.hash) : order.hash != null) return false;
		if (pointOfInterest != null
				? !pointOfInterest.equals(order.pointOfInterest) : order.pointOfInterest != null) {
			return false;
		}
		if (contract != null
				? !contract.equals(order.contract) : order.contract != null) return false;
		if (vendor != null ? !vendor.equals(order.vendor) : order.vendor != null) return false;
		if (card != null ? !card.equals(order.card) : order.card != null) return false;
		if (cashlessPayments != null
				? !cashlessPayments.equals(order.cashlessPayments)
				: order.cashlessPayments != null) {
			return false;
		}
		if (physicalPayments != null
				? !physicalPayments.equals(order.physicalPayments)
				: order.physicalPayments != null) {
			return false;
		}
		if (items != null ? !items.equals(order.items) : order.items != null) return false;
		if (synchronizedOn != null
				? !synchronizedOn.equals(order.synchronizedOn) : order.synchronizedOn != null) {
			return false;
		}
		if (onlineActions != null
				? !onlineActions.equals(order.onlineActions) : order.onlineActions != null) {
			return false;
		}
		if (cardHistory != null
				? !cardHistory.equals(order.cardHistory) : order.cardHistory != null) {
			return false;
		}
		if (metadata != null
				? !metadata.equals(order.metadata) : order.metadata != null) {
			return false;
		}
		// parentType is the last field checked; it is compared by identity like type.
		return parentType == order.parentType;

	}

	/**
	 * Combines the same fields equals compares, so equal orders get equal hashes; each step
	 * multiplies the running result by 31 and adds the next field's hash, with 0 for null.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (uid != null ? uid.hashCode() : 0);
		result = 31 * result + (session != null ? session.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (date != null ? date.hashCode() : 0);
		result = 31 * result + (parent != null ? parent.hashCode() : 0);
		result = 31 * result + (hash != null ? hash.hashCode() : 0);
		result = 31 * result + (pointOfInterest != null ? pointOfInterest.hashCode() : 0);
		result = 31 * result + (contract != null ? contract.hashCode() : 0);
		result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
		result = 31 * result + (card != null ? card.hashCode() : 0);
		// Folds the long into an int by XOR-ing its high half into its low half. Example: amount
		// 4294967301 (2^32 + 5) has high half 1 and low half 5, giving 5 ^ 1 = 4.
		result = 31 * result + (int) (amount ^ (amount >>> 32));
		result = 31 * result + (cashlessPayments != null ? cashlessPayments.hashCode() : 0);
		result = 31 * result + (physicalPayments != null ? physicalPayments.hashCode() : 0);
		result = 31 * result + (items != null ? items.hashCode() : 0);
		result = 31 * result + (synchronizedOn != null ? synchronizedOn.hashCode() : 0);
		result = 31 * result + (onlineActions != null ? onlineActions.hashCode() : 0);
		// canceled contributes 1 when true and 0 when false.
		result = 31 * result + (canceled ? 1 : 0);
		result = 31 * result + (cardHistory != null ? cardHistory.hashCode() : 0);
		result = 31 * result + (parentType != null ? parentType.hashCode() : 0);
		result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
		return result;
	}

	/**
	 * hash is wrapped in single quotes, the other fields are not, and the base class text follows
	 * after a space.
	 */
	@Override
	public String toString() {
		return "Order{" +
				"uid=" + uid +
				", session=" + session +
				", type=" + type +
				", date=" + date +
				", parent=" + parent +
				", hash='" + hash + '\'' +
				", pointOfInterest=" + pointOfInterest +
				", contract=" + contract +
				", vendor=" + vendor +
				", card=" + card +
				", amount=" + amount +
				", cashlessPayments=" + cashlessPayments +
				", physicalPayments=" + physicalPayments +
				", items=" + items +
				", synchronizedOn=" + synchronizedOn +
				", onlineActions=" + onlineActions +
				", canceled=" + canceled +
				", cardHistory=" + cardHistory +
				", parentType=" + parentType +
				", metadata=" + metadata +
				"} " + super.toString();
	}
}
