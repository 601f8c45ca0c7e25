/*
 * Wraps a single action string as a Parcelable AIDL response; Policy holds a list of these and
 * rebuilds it through CREATOR. toParcel and fromParcel move only that one string. equals and
 * hashCode add it on top of the superclass state.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

public class PolicyAction extends BaseAidlResponse {

	public static final Parcelable.Creator<PolicyAction> CREATOR = DefaultCreator.getCreator(PolicyAction.class);

	private String action;

	public PolicyAction() {}

	public PolicyAction(final AidlError pError) {
		super(pError);
	}

	public PolicyAction(final String pAction) {
		this.action = pAction;
	}

	/**
	 * Copies the base state through super, then the action string.
	 */
	public PolicyAction(final PolicyAction pPolicyAction) {
		super(pPolicyAction);

		this.action = pPolicyAction.action;
	}

	@Override
	protected void fromParcel(final Parcel pSource) {
		this.action = ParcelHelper.readString(pSource);
	}

	@Override
	protected void toParcel(final Parcel pDest, final int pFlags) {
		ParcelHelper.writeString(pDest, this.action);
	}

	/**
	 * Getter for action
	 *
	 * @return an instance of String
	 */
	public String getAction() {
		return this.action;
	}

	/**
	 * Setter for action
	 *
	 * @param pAction
	 *     {@link String} instance for action
	 */
	public void setAction(final String pAction) {
		this.action = pAction;
	}

	@Override
	public boolean equals(final Object pO) {
		if (this == pO) {return true;}
		if (!(pO instanceof PolicyAction)) {return false;}
		if (!super.equals(pO)) {return false;}

		final PolicyAction that = (PolicyAction) pO;

		// Null-safe: two instances with a null action are equal when their base state is equal,
		// while null never equals any string, not even an empty one.
		return this.action != null ? this.action.equals(that.action) : that.action == null;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Worked example: with base hash h and a null action, the result is 31 * h + 0, that is 31
		// * h.
		result = 31 * result + (this.action != null ? this.action.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "PolicyAction{" +
				"action='" + this.action + '\'' +
				"} " + super.toString();
	}
}
