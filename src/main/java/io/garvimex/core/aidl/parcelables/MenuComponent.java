/*
 * Wraps one list of MenuComponentItem entries as a parcelable response that can also hold an
 * AidlError; Menu uses it as the element type of its component list. The list is written and read
 * with ParcelHelper's typed-list methods, using MenuComponentItem.CREATOR to rebuild each element.
 * addComponentItem lets callers build the list one item at a time.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.ArrayList;
import java.util.List;

public class MenuComponent extends BaseAidlResponse {

    public static final Parcelable.Creator<MenuComponent> CREATOR = DefaultCreator.getCreator(MenuComponent.class);

    private List<MenuComponentItem> componentItems;

    public MenuComponent() {
    }

    public MenuComponent(AidlError error) {
        super(error);
    }

    public MenuComponent(List<MenuComponentItem> componentItems) {
        this.componentItems = componentItems;
    }

    public MenuComponent(MenuComponent other) {
        super(other);
        // Shares the list reference, so items added through either object appear in both.
        this.componentItems = other.componentItems;
    }

    @Override
    protected void fromParcel(Parcel in) {
        this.componentItems = ParcelHelper.readTypedList(in, MenuComponentItem.CREATOR);
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeTypedList(dest, this.componentItems);
    }

    public List<MenuComponentItem> getComponentItems() {
        return componentItems;
    }

    public void setComponentItems(List<MenuComponentItem> componentItems) {
        this.componentItems = componentItems;
    }

    /**
     * Creates an ArrayList on first use while the list is still null. Otherwise it appends to
     * whatever list the constructor or setter supplied, so that list must accept add, and the
     * caller's own list object is modified.
     */
    public void addComponentItem(MenuComponentItem componentItem) {
        if(componentItems == null)
            componentItems = new ArrayList<>();
        componentItems.add(componentItem);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuComponent)) return false;
        if (!super.equals(o)) return false;

        MenuComponent that = (MenuComponent) o;

        return componentItems != null ? componentItems.equals(that.componentItems) : that.componentItems == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (componentItems != null ? componentItems.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenuComponent{" +
                "componentItems=" + componentItems +
                "} " + super.toString();
    }
}
