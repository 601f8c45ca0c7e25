/*
 * Carries an int index and a UUID between processes as a Parcelable AIDL response. An instance is
 * built directly, from an error, as a copy, or through CREATOR from a parcel. fromParcel must read
 * the two fields in the same order that toParcel writes them.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.UUID;

public class Permission extends BaseAidlResponse {

	/**
	 * Parcelable.Creator that Android looks up by this exact field name to rebuild instances of
	 * this class from a Parcel.
	 */
	public static final Parcelable.Creator<Permission> CREATOR = DefaultCreator.getCreator(Permission.class);

	/**
	 * A primitive, so an instance built without an index, such as the error form, holds 0.
	 */
	private int index;
	private UUID permUid;

	public Permission() {}

	public Permission(final AidlError pError) { super(pError); }

	public Permission(final int pIndex, final UUID pPermUid) {
		this.index = pIndex;
		this.permUid = pPermUid;
	}

	/**
	 * Copies the base state through super, then both fields. The UUID reference is shared, which
	 * is harmless because UUID is immutable.
	 */
	public Permission(final Permission pPermission) {
		super(pPermission);

		this.index = pPermission.index;
		this.permUid = pPermission.permUid;
	}

	@Override
	protected void fromParcel(final Parcel pSource) {
		// The int comes first in the parcel. Swapping these two reads without also swapping the
		// writes in toParcel would misread both fields.
		this.index = pSource.readInt();
		this.permUid = ParcelHelper.readUUID(pSource);
	}

	@Override
	protected void toParcel(final Parcel pDest, final int pFlags) {
		pDest.writeInt(this.index);
		ParcelHelper.writeUUID(pDest, this.permUid);
	}

	/**
	 * Getter for index
	 *
	 * @return an instance of int
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Setter for index
	 *
	 * @param pIndex
	 *     {@link int} instance for index
	 */
	public void setIndex(final int pIndex) {
		this.index = pIndex;
	}

	/**
	 * Getter for permUid
	 *
	 * @return an instance of UUID
	 */
	public UUID getPermUid() {
		return this.permUid;
	}

	/**
	 * Setter for permUid
	 *
	 * @param pPermUid
	 *     {@link UUID} instance for permUid
	 */
	public void setPermUid(final UUID pPermUid) {
		this.permUid = pPermUid;
	}

	@Override
	public boolean equals(final Object pO) {
		if (this == pO) {return true;}
		if (!(pO instanceof Permission)) {return false;}
		if (!super.equals(pO)) {return false;}

		final Permission that = (Permission) pO;

		// Index is compared first as a cheap primitive check before the null-safe UUID comparison.
		if (this.index != that.index) {return false;}
		return this.permUid != null ? this.permUid.equals(that.permUid) : that.permUid == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Worked example: with base hash h, index 3 and a null permUid, the result is 31 * (31 * h
		// + 3) + 0.
		result = 31 * result + this.index;
		result = 31 * result + (this.permUid != null ? this.permUid.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "Permission{" +
				"index=" + this.index +
				", permUid=" + this.permUid +
				"} " + super.toString();
	}

}
