/*
 * Bundles an Access value with lists of PolicyAction and PolicyResource objects for transfer as a
 * Parcelable AIDL response. toParcel writes access, then actions, then resources, and fromParcel
 * must read them back in that exact order. List elements are rebuilt through each element class's
 * CREATOR. equals and hashCode include the superclass state plus all three fields, comparing the
 * lists element by element in order.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.Access;

import java.util.List;

public class Policy extends BaseAidlResponse {

	public static final Parcelable.Creator<Policy> CREATOR = DefaultCreator.getCreator(Policy.class);

	private Access access;
	private List<PolicyAction> actions;
	private List<PolicyResource> resources;

	public Policy() {}

	public Policy(final AidlError pError) {
		super(pError);
	}

	public Policy(final Access pAccess, final List<PolicyAction> pActions, final List<PolicyResource> pResources) {
		this.access = pAccess;
		this.actions = pActions;
		this.resources = pResources;
	}

	/**
	 * Shallow copy: both lists are shared with the source, so adding to one instance's actions
	 * also changes the other's.
	 */
	public Policy(final Policy pPolicy) {
		super(pPolicy);

		this.access = pPolicy.access;
		this.actions = pPolicy.actions;
		this.resources = pPolicy.resources;
	}

	@Override
	protected void fromParcel(final Parcel pSource) {
		// The enum is read first because toParcel writes it first.
		this.access = ParcelHelper.readEnum(pSource, Access.class);
		// Actions are read before resources to mirror toParcel. Reading them in the other order
		// would misread the data for both lists.
		this.actions = ParcelHelper.readTypedList(pSource, PolicyAction.CREATOR);
		this.resources = ParcelHelper.readTypedList(pSource, PolicyResource.CREATOR);
	}

	@Override
	protected void toParcel(final Parcel pDest, final int pFlags) {
		ParcelHelper.writeEnum(pDest, this.access);
		ParcelHelper.writeTypedList(pDest, this.actions);
		ParcelHelper.writeTypedList(pDest, this.resources);
	}

	/**
	 * Getter for access
	 *
	 * @return an instance of Access
	 */
	public Access getAccess() {
		return this.access;
	}

	/**
	 * Setter for access
	 *
	 * @param pAccess
	 *     {@link Access} instance for access
	 */
	public void setAccess(final Access pAccess) {
		this.access = pAccess;
	}

	/**
	 * Getter for actions
	 *
	 * @return an instance of List<PolicyAction>
	 */
	public List<PolicyAction> getActions() {
		return this.actions;
	}

	/**
	 * Setter for actions
	 *
	 * @param pActions
	 *     {@link List<PolicyAction>} instance for actions
	 */
	public void setActions(final List<PolicyAction> pActions) {
		this.actions = pActions;
	}

	/**
	 * Getter for resources
	 *
	 * @return an instance of List<PolicyResource>
	 */
	public List<PolicyResource> getResources() {
		return this.resources;
	}

	/**
	 * Setter for resources
	 *
	 * @param pResources
	 *     {@link List<PolicyResource>} instance for resources
	 */
	public void setResources(final List<PolicyResource> pResources) {
		this.resources = pResources;
	}

	@Override
	public boolean equals(final Object pO) {
		if (this == pO) {return true;}
		if (!(pO instanceof Policy)) {return false;}
		if (!super.equals(pO)) {return false;}

		final Policy that = (Policy) pO;

		// access is an enum, so == compares it and also covers null on either side.
		if (this.access != that.access) {return false;}
		// List equality depends on element order and on PolicyAction.equals for each pair.
		if (this.actions != null ? !this.actions.equals(that.actions) : that.actions != null) {return false;}
		return this.resources != null ? this.resources.equals(that.resources) : that.resources == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Worked example: with base hash h and all three fields null, the result is 31 * (31 * (31
		// * h + 0) + 0) + 0, that is 29791 * h.
		result = 31 * result + (this.access != null ? this.access.hashCode() : 0);
		result = 31 * result + (this.actions != null ? this.actions.hashCode() : 0);
		result = 31 * result + (this.resources != null ? this.resources.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "Policy{" +
				"access=" + this.access +
				", actions=" + this.actions +
				", resources=" + this.resources +
				"} " + super.toString();
	}
}
