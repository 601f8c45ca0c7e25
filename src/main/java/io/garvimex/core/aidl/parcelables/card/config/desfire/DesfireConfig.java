/*
 * Stateless DESFire configuration that still travels as a parcelable: it writes nothing to and
 * reads nothing from the Parcel, so its presence in a ConfigHolder slot is all it conveys.
 */
package io.garvimex.core.aidl.parcelables.card.config.desfire;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.SimpleParcelable;

public class DesfireConfig extends SimpleParcelable {

    public static final Parcelable.Creator<DesfireConfig> CREATOR = DefaultCreator.getCreator(DesfireConfig.class);

    public DesfireConfig() {
    }

    public DesfireConfig(Integer value) {
    }

    public DesfireConfig(DesfireConfig source) {
    }

    @Override
    protected void fromParcel(Parcel source) {

    }

    @Override
    protected void toParcel(Parcel dest, int flags) {

    }

    /**
     * A config holds no state, so any two of them compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof keeps a subclass instance from matching, and the
        // constant hashCode below stays consistent with this.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "DesfireConfig{"
                + '}'
                + ' '
                + super.toString();
    }
}
