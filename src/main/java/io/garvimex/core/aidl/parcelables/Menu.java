/*
 * Describes a menu as a parcelable response that may instead hold an AidlError: a UUID, a name, an
 * optional amount with an amount type, an autoAdd flag, a linked article UUID and a list of
 * MenuComponent entries. Parceling is nested: toParcel writes the scalar fields and then the
 * component list, and each MenuComponent in turn writes its own list of MenuComponentItem objects.
 * fromParcel rebuilds the tree in the same order, using each child class's CREATOR. equals and
 * hashCode take in every field plus the inherited state.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.MenuAmountType;

import java.util.List;
import java.util.UUID;

public class Menu extends BaseAidlResponse {

    public static final Parcelable.Creator<Menu> CREATOR = DefaultCreator.getCreator(Menu.class);

    private UUID uid;
    private String name;
    /**
     * Boxed so it can be null in memory, although a parcel carries it as a plain long.
     */
    private Long amount;
    private MenuAmountType amountType;
    private boolean autoAdd;
    private UUID linkedArticle;
    private List<MenuComponent> menuComponents;

    public Menu() {
    }

    public Menu(AidlError error) {
        super(error);
    }

    public Menu(UUID uid, String name, Long amount, MenuAmountType amountType, boolean autoAdd, UUID linkedArticle, List<MenuComponent> menuComponents) {
        this.uid = uid;
        this.name = name;
        this.amount = amount;
        this.amountType = amountType;
        this.autoAdd = autoAdd;
        this.linkedArticle = linkedArticle;
        this.menuComponents = menuComponents;
    }

    /**
     * Shallow copy: the component list is shared, so adding to or removing from it through one
     * Menu is seen by the copy as well.
     */
    public Menu(Menu other) {
        super(other);
        this.uid = other.uid;
        this.name = other.name;
        this.amount = other.amount;
        this.amountType = other.amountType;
        this.autoAdd = other.autoAdd;
        this.linkedArticle = other.linkedArticle;
        this.menuComponents = other.menuComponents;
    }

    @Override
    protected void fromParcel(Parcel in) {
        // Reads in exactly the order toParcel writes: uid, name, amount, amountType, autoAdd,
        // linkedArticle, then the components. A change on one side has to be made on the other.
        this.uid = ParcelHelper.readUUID(in);
        this.name = ParcelHelper.readString(in);
        // readLong returns a primitive that is boxed on assignment, so after reading from a parcel
        // the amount is never null; toParcel writes a null amount as 0.
        this.amount = in.readLong();
        this.amountType = ParcelHelper.readEnum(in, MenuAmountType.class);
        this.autoAdd = ParcelHelper.readBoolean(in);
        this.linkedArticle = ParcelHelper.readUUID(in);
        // Passing MenuComponent.CREATOR rebuilds each list element as a MenuComponent, which in
        // turn reads its own MenuComponentItem list.
        this.menuComponents = ParcelHelper.readTypedList(in, MenuComponent.CREATOR);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, this.uid);
        ParcelHelper.writeString(dest, this.name);
        // Unboxing a null Long would throw NullPointerException, so null is replaced by 0L before
        // the write.
        dest.writeLong(this.amount != null ? this.amount : 0L);
        ParcelHelper.writeEnum(dest, this.amountType);
        ParcelHelper.writeBoolean(dest, this.autoAdd);
        ParcelHelper.writeUUID(dest, this.linkedArticle);
        ParcelHelper.writeTypedList(dest, this.menuComponents);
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

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public MenuAmountType getAmountType() {
        return amountType;
    }

    public void setAmountType(MenuAmountType amountType) {
        this.amountType = amountType;
    }

    public boolean isAutoAdd() {
        return autoAdd;
    }

    public void setAutoAdd(boolean autoAdd) {
        this.autoAdd = autoAdd;
    }

    public UUID getLinkedArticle() {
        return linkedArticle;
    }

    public void setLinkedArticle(UUID linkedArticle) {
        this.linkedArticle = linkedArticle;
    }

    public List<MenuComponent> getMenuComponents() {
        return menuComponents;
    }

    public void setMenuComponents(List<MenuComponent> menuComponents) {
        this.menuComponents = menuComponents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Menu)) return false;
        if (!super.equals(o)) return false;

        Menu menu = (Menu) o;

        if (autoAdd != menu.autoAdd) return false;
        if (uid != null ? !uid.equals(menu.uid) : menu.uid != null) return false;
        if (name != null ? !name.equals(menu.name) : menu.name != null) return false;
        if (amount != null ? !amount.equals(menu.amount) : menu.amount != null) return false;
        // Enum constants are singletons, so an identity comparison is enough and also handles null
        // on both sides.
        if (amountType != menu.amountType) return false;
        if (linkedArticle != null ? !linkedArticle.equals(menu.linkedArticle) : menu.linkedArticle != null)
            return false;
        // List equality compares elements pairwise in order, so the same components in a different
        // order make two menus unequal.
        return menuComponents != null ? menuComponents.equals(menu.menuComponents) : menu.menuComponents == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (amountType != null ? amountType.hashCode() : 0);
        // The boolean adds 1 or 0. For example, with a base hash of 0, all references null and
        // autoAdd true, the value is 0 up to this step, then becomes 1, then 31 and finally 961
        // after the two remaining null fields.
        result = 31 * result + (autoAdd ? 1 : 0);
        result = 31 * result + (linkedArticle != null ? linkedArticle.hashCode() : 0);
        result = 31 * result + (menuComponents != null ? menuComponents.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Menu{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", amount=" + amount +
                ", amountType=" + amountType +
                ", autoAdd=" + autoAdd +
                ", linkedArticle=" + linkedArticle +
                ", menuComponents=" + menuComponents +
                "} " + super.toString();
    }
}
