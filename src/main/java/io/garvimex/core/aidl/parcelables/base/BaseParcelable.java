package io.garvimex.core.aidl.parcelables.base;

/**
 * Base for all parcelables here; reports no special contents such as file descriptors.
 */
public abstract class BaseParcelable implements DefaultParcelable {

    /**
     * By default, content are <strong>0</strong>.
     *
     * @return <strong>0</strong>
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
