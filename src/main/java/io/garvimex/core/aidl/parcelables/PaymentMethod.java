package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.CreditType;
import io.garvimex.core.aidl.parcelables.enums.PaymentMethodSettingsType;

import java.util.UUID;

/**
 * A payment method as passed over AIDL. Being a BaseAidlResponse, an instance built from an
 * AidlError leaves every field below unset.
 */
public class PaymentMethod extends BaseAidlResponse {

	/**
	 * Android reads Parcelables back through a public static field that must be named CREATOR, so
	 * renaming it breaks reading this type from a Parcel.
	 */
	public static final Parcelable.Creator<PaymentMethod> CREATOR = DefaultCreator.getCreator(PaymentMethod.class);

	private UUID uid;
	private String name;
	private String logo;
	private CreditType type;
	private boolean openCashDrawer;
	private String color;
	/**
	 * Boxed so it can be null; equals and hashCode treat null as a value of its own.
	 */
	private Long order;
	private PaymentMethodSettingsType settingsType;
	private String settings;


	public PaymentMethod() {}

	public PaymentMethod(final AidlError pError) {
		super(pError);
	}

	/**
	 * Copies the base state and every field. All fields are primitives, enums or immutable UUID,
	 * String and Long values, so the copy shares nothing that can change.
	 */
	public PaymentMethod(final PaymentMethod pPaymentMethod) {
		super(pPaymentMethod);

		this.uid = pPaymentMethod.uid;
		this.name = pPaymentMethod.name;
		this.logo = pPaymentMethod.logo;
		this.type = pPaymentMethod.type;
		this.openCashDrawer = pPaymentMethod.openCashDrawer;
		this.color = pPaymentMethod.color;
		this.order = pPaymentMethod.order;
		this.settingsType = pPaymentMethod.settingsType;
		this.settings = pPaymentMethod.settings;
	}

	public PaymentMethod(final UUID pUid) {
		this.uid = pUid;
	}

	/**
	 * Fields not taken here stay null, and openCashDrawer stays false.
	 */
	public PaymentMethod(final UUID pUid, final String pName, final String pLogo, final CreditType pType) {
		this.uid = pUid;
		this.name = pName;
		this.logo = pLogo;
		this.type = pType;
	}

	public PaymentMethod(final UUID pUid, final String pName, final String pLogo, final CreditType pType, final boolean pOpenCashDrawer) {
		this.uid = pUid;
		this.name = pName;
		this.logo = pLogo;
		this.type = pType;
		this.openCashDrawer = pOpenCashDrawer;
	}

	public PaymentMethod(final UUID pUid, final String pName, final String pLogo, final CreditType pType, final boolean pOpenCashDrawer, final String pColor, final Long pOrder) {
		this.uid = pUid;
		this.name = pName;
		this.logo = pLogo;
		this.type = pType;
		this.openCashDrawer = pOpenCashDrawer;
		this.color = pColor;
		this.order = pOrder;
	}

	public PaymentMethod(final UUID pUid, final String pName, final String pLogo, final CreditType pType, final boolean pOpenCashDrawer, final String pColor, final Long pOrder, final PaymentMethodSettingsType pSettingsType, final String pSettings) {
		this.uid = pUid;
		this.name = pName;
		this.logo = pLogo;
		this.type = pType;
		this.openCashDrawer = pOpenCashDrawer;
		this.color = pColor;
		this.order = pOrder;
		this.settingsType = pSettingsType;
		this.settings = pSettings;
	}

	/**
	 * Reads fields in exactly the order toParcel writes them, since the Parcel holds no field
	 * names. A field added, removed or moved on one side must be changed the same way on the
	 * other, or every later field is misread.
	 */
	@Override
	protected void fromParcel(final Parcel pSource) {
		this.uid = ParcelHelper.readUUID(pSource);
		this.name = ParcelHelper.readString(pSource);
		this.logo = ParcelHelper.readString(pSource);
		this.type = ParcelHelper.readEnum(pSource, CreditType.class);
		this.openCashDrawer = ParcelHelper.readBoolean(pSource);
		this.color = ParcelHelper.readString(pSource);
		this.order = ParcelHelper.readLong(pSource);
		this.settingsType = ParcelHelper.readEnum(pSource, PaymentMethodSettingsType.class);
		this.settings = ParcelHelper.readString(pSource);
	}

	/**
	 * pFlags is not used here because no field is a nested Parcelable.
	 */
	@Override
	protected void toParcel(final Parcel pDest, final int pFlags) {
		ParcelHelper.writeUUID(pDest, this.uid);
		ParcelHelper.writeString(pDest, this.name);
		ParcelHelper.writeString(pDest, this.logo);
		ParcelHelper.writeEnum(pDest, this.type);
		ParcelHelper.writeBoolean(pDest, this.openCashDrawer);
		ParcelHelper.writeString(pDest, this.color);
		ParcelHelper.writeLong(pDest, this.order);
		ParcelHelper.writeEnum(pDest, this.settingsType);
		ParcelHelper.writeString(pDest, this.settings);
	}


	/**
	 * Getter for uid
	 *
	 * @return an instance of UUID
	 */
	public UUID getUid() {
		return this.uid;
	}

	/**
	 * Setter for uid
	 *
	 * @param pUid
	 *     {@link UUID} instance for uid
	 */
	public void setUid(final UUID pUid) {
		this.uid = pUid;
	}

	/**
	 * Getter for name
	 *
	 * @return an instance of String
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Setter for name
	 *
	 * @param pName
	 *     {@link String} instance for name
	 */
	public void setName(final String pName) {
		this.name = pName;
	}

	/**
	 * Getter for logo
	 *
	 * @return an instance of String
	 */
	public String getLogo() {
		return this.logo;
	}

	/**
	 * Setter for logo
	 *
	 * @param pLogo
	 *     {@link String} instance for logo
	 */
	public void setLogo(final String pLogo) {
		this.logo = pLogo;
	}

	/**
	 * Getter for type
	 *
	 * @return an instance of CreditType
	 */
	public CreditType getType() {
		return this.type;
	}

	/**
	 * Setter for type
	 *
	 * @param pType
	 *     {@link CreditType} instance for type
	 */
	public void setType(final CreditType pType) {
		this.type = pType;
	}

	/**
	 * Getter for openCashDrawer
	 *
	 * @return an instance of boolean
	 */
	public boolean isOpenCashDrawer() {
		return this.openCashDrawer;
	}

	/**
	 * Setter for openCashDrawer
	 *
	 * @param pOpenCashDrawer
	 *     {@link boolean} instance for openCashDrawer
	 */
	public void setOpenCashDrawer(final boolean pOpenCashDrawer) {
		this.openCashDrawer = pOpenCashDrawer;
	}

	/**
	 * Getter for color
	 *
	 * @return an instance of String
	 */
	public String getColor() {
		return this.color;
	}

	/**
	 * Setter for color
	 *
	 * @param pColor
	 *     {@link String} instance for color
	 */
	public void setColor(final String pColor) {
		this.color = pColor;
	}

	/**
	 * Getter for order
	 *
	 * @return an instance of Long
	 */
	public Long getOrder() {
		return this.order;
	}

	/**
	 * Setter for order
	 *
	 * @param pOrder
	 *     {@link Long} instance for order
	 */
	public void setOrder(final Long pOrder) {
		this.order = pOrder;
	}

	/**
	 * Getter for settingsType
	 *
	 * @return an instance of PaymentMethodSettingsType
	 */
	public PaymentMethodSettingsType getSettingsType() {
		return this.settingsType;
	}

	/**
	 * Setter for settingsType
	 *
	 * @param pSettingsType
	 *     {@link PaymentMethodSettingsType} instance for settingsType
	 */
	public void setSettingsType(final PaymentMethodSettingsType pSettingsType) {
		this.settingsType = pSettingsType;
	}

	/**
	 * Getter for settings
	 *
	 * @return an instance of String
	 */
	public String getSettings() {
		return this.settings;
	}

	/**
	 * Setter for settings
	 *
	 * @param pSettings
	 *     {@link String} instance for settings
	 */
	public void setSettings(final String pSettings) {
		this.settings = pSettings;
	}

	/**
	 * The base class is compared first, so base state such as an error takes part. Enums are
	 * compared by identity and other references null-safely, with two nulls counting as equal.
	 */
	@Override
	public boolean equals(final Object pO) {
		if (this == pO) {return true;}
		if (!(pO instanceof PaymentMethod)) {return false;}
		if (!super.equals(pO)) {return false;}

		final PaymentMethod that = (PaymentMethod) pO;

		if (this.openCashDrawer != that.openCashDrawer) {return false;}
		if (this.uid != null ? !this.uid.equals(that.uid) : that.uid != null) {return false;}
		if (this.name != null ? !this.name.equals(that.name) : that.name != null) {return false;}
		if (this.logo != null ? !this.logo.equals(that.logo) : that.logo != null) {return false;}
		if (this.type != that.type) {return false;}
		if (this.color != null ? !this.color.equals(that.color) : that.color != null) {return false;}
		if (this.order != null ? !this.order.equals(that.order) : that.order != null) {return false;}
		if (this.settingsType != that.settingsType) {return false;}
		return this.settings != null ? this.settings.equals(that.settings) : that.settings == null;
	}

	/**
	 * Uses the same fields as equals, so equal objects get equal hashes. Each step multiplies by
	 * 31 and adds the field's hash: 0 for null, and 1 or 0 for the boolean. For example, a base
	 * hash of 1 followed by a null uid gives 31.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (this.uid != null ? this.uid.hashCode() : 0);
		result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
		result = 31 * result + (this.logo != null ? this.logo.hashCode() : 0);
		result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
		result = 31 * result + (this.openCashDrawer ? 1 : 0);
		result = 31 * result + (this.color != null ? this.color.hashCode() : 0);
		result = 31 * result + (this.order != null ? this.order.hashCode() : 0);
		result = 31 * result + (this.settingsType != null ? this.settingsType.hashCode() : 0);
		result = 31 * result + (this.settings != null ? this.settings.hashCode() : 0);
		return result;
	}

	/**
	 * Base state is appended after the closing brace. String fields are quoted, so a null one
	 * shows as 'null'.
	 */
	@Override
	public String toString() {
		return "PaymentMethod{" +
				"uid=" + this.uid +
				", name='" + this.name + '\'' +
				", logo='" + this.logo + '\'' +
				", type=" + this.type +
				", openCashDrawer=" + this.openCashDrawer +
				", color='" + this.color + '\'' +
				", order=" + this.order +
				", settingsType=" + this.settingsType +
				", settings='" + this.settings + '\'' +
				"} " + super.toString();
	}
}
