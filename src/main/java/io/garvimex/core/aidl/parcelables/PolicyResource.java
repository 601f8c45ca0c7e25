/*
 * Wraps a single resource string as a Parcelable AIDL response; Policy reads and writes lists of
 * it. Its one field goes out through toParcel and comes back through fromParcel. equals and
 * hashCode combine it with the superclass result.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

public class PolicyResource extends BaseAidlResponse {

	/**
	 * Policy passes this creator to ParcelHelper.readTypedList to rebuild each entry of its
	 * resources list.
	 */
	public static final Parcelable.Creator<PolicyResource> CREATOR = DefaultCreator.getCreator(PolicyResource.class);

	private String resource;

	public PolicyResource() {}

	public PolicyResource(final AidlError pError) {
		super(pError);
	}

	public PolicyResource(final String pResource) {
		this.resource = pResource;
	}

	/**
	 * Copies the base state through super, then the resource string, so an error carried by the
	 * source is kept.
	 */
	public PolicyResource(final PolicyResource pPolicyResource) {
		super(pPolicyResource);

		this.resource = pPolicyResource.resource;
	}

	@Override
	protected void fromParcel(final Parcel pSource) {
		this.resource = ParcelHelper.readString(pSource);
	}

	@Override
	protected void toParcel(final Parcel pDest, final int pFlags) {
		ParcelHelper.writeString(pDest, this.resource);
	}

	/**
	 * Getter for resource
	 *
	 * @return an instance of String
	 */
	public String getResource() {
		return this.resource;
	}

	/**
	 * Setter for resource
	 *
	 * @param pResource
	 *     {@link String} instance for resource
	 */
	public void setResource(final String pResource) {
		this.resource = pResource;
	}

	@Override
	public boolean equals(final Object pO) {
		if (this == pO) {return true;}
		if (!(pO instanceof PolicyResource)) {return false;}
		if (!super.equals(pO)) {return false;}

		final PolicyResource that = (PolicyResource) pO;

		// Null-safe: a null resource matches only another null resource, and only when the base
		// state also matches.
		return this.resource != null ? this.resource.equals(that.resource) : that.resource == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Worked example: for base hash h and a non-null resource r, the result is 31 * h +
		// r.hashCode().
		result = 31 * result + (this.resource != null ? this.resource.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "PolicyResource{" +
				"resource='" + this.resource + '\'' +
				"} " + super.toString();
	}
}
