/*
 * Carries what is needed to read a card: a CardConfiguration plus separate lists of ultralight,
 * SkiData and Desfire layouts, any of which may be null or empty. It is a parcelable response
 * built either from data, via the four-argument constructor and setters, or as an error via the
 * AidlError constructor, and read back through the shared CREATOR. The has...Layout checks let a
 * reader pick which layout lists this object fills without doing its own null handling.
 */
package io.garvimex.core.aidl.parcelables.card;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.card.config.CardConfiguration;
import io.garvimex.core.aidl.parcelables.card.layout.desfire.CardLayoutDesfire;
import io.garvimex.core.aidl.parcelables.card.layout.skidata.CardLayoutSkiData;
import io.garvimex.core.aidl.parcelables.card.layout.ultralightc.CardLayoutULC;
import io.garvimex.core.aidl.parcelables.commons.AidlError;

import java.util.List;

/**
 * Card layout with the information to read
 */
public class CardLayout extends BaseAidlResponse {
	// region Parcelable impl

	public static final Parcelable.Creator<CardLayout> CREATOR = DefaultCreator.getCreator(CardLayout.class);

	// endregion Parcelable impl

	// region Attributes
	private CardConfiguration cardConfiguration;
	/**
	 * The three layout lists are independent; a CardLayout may fill any subset of them, and the
	 * has...Layout checks treat null and empty alike.
	 */
	private List<CardLayoutULC> ultralightLayout;
	private List<CardLayoutSkiData> skiDataLayout;
	private List<CardLayoutDesfire> desfireLayout;
	// endregion Attributes

	// region Constructors
	public CardLayout() {
		// Do nothing
	}

	public CardLayout(AidlError error) {
		super(error);
	}

	/**
	 * Passes other to the base constructor only; the configuration and all layout lists stay null.
	 */
	public CardLayout(BaseAidlResponse other) {
		super(other);
	}

	/**
	 * Stores the given lists by reference without copying, so later changes to them by the caller
	 * show through this object.
	 */
	public CardLayout(CardConfiguration cardConfiguration, List<CardLayoutULC> ultralightLayout, List<CardLayoutSkiData> skiDataLayout, List<CardLayoutDesfire> desfireLayout) {
		this.cardConfiguration = cardConfiguration;
		this.ultralightLayout = ultralightLayout;
		this.skiDataLayout = skiDataLayout;
		this.desfireLayout = desfireLayout;
	}
	// endregion Constructors

	// region Parcelable impl
	@Override
	protected void fromParcel(Parcel in) {
		// Field order must match toParcel: configuration first, then the ultralight, SkiData and
		// Desfire lists; each list is rebuilt with its element type's CREATOR.
		this.cardConfiguration = ParcelHelper.readParcelable(in, CardConfiguration.class);
		this.ultralightLayout = ParcelHelper.readTypedList(in, CardLayoutULC.CREATOR);
		this.skiDataLayout = ParcelHelper.readTypedList(in, CardLayoutSkiData.CREATOR);
		this.desfireLayout = ParcelHelper.readTypedList(in, CardLayoutDesfire.CREATOR);
	}

	@Override
	protected void toParcel(Parcel dest, int flags) {
		// flags is passed only to the configuration; the typed lists are written without it.
		ParcelHelper.writeParcelable(dest, cardConfiguration, flags);
		ParcelHelper.writeTypedList(dest, ultralightLayout);
		ParcelHelper.writeTypedList(dest, skiDataLayout);
		ParcelHelper.writeTypedList(dest, desfireLayout);
	}
	// endregion Parcelable impl

	// region Getters/Setters

	public CardConfiguration getCardConfiguration() {
		return cardConfiguration;
	}

	public void setCardConfiguration(CardConfiguration cardConfiguration) {
		this.cardConfiguration = cardConfiguration;
	}

	public List<CardLayoutULC> getUltralightLayout() {
		return ultralightLayout;
	}

	public void setUltralightLayout(List<CardLayoutULC> ultralightLayout) {
		this.ultralightLayout = ultralightLayout;
	}

	public boolean hasUltralightLayout() {
		// True only for a non-null list with at least one entry, so callers can test this before
		// iterating getUltralightLayout.
		return this.ultralightLayout != null && !this.ultralightLayout.isEmpty();
	}

	public List<CardLayoutSkiData> getSkiDataLayout() {
		return skiDataLayout;
	}

	public void setSkiDataLayout(List<CardLayoutSkiData> skiDataLayout) {
		this.skiDataLayout = skiDataLayout;
	}

	public boolean hasSkiDataLayout() {
		return this.skiDataLayout != null && !this.skiDataLayout.isEmpty();
	}

	public List<CardLayoutDesfire> getDesfireLayout() {
		return desfireLayout;
	}

	public void setDesfireLayout(List<CardLayoutDesfire> desfireLayout) {
		this.desfireLayout = desfireLayout;
	}

	public boolean hasDesfireLayout() {
		return this.desfireLayout != null && !this.desfireLayout.isEmpty();
	}
	// endregion Getters/Setters

	// region Object impl

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CardLayout)) return false;
		if (!super.equals(o)) return false;

		CardLayout that = (CardLayout) o;

		// Lists are compared with List.equals, so element order matters and each element type's
		// equals decides the rest.
		if (cardConfiguration != null ? !cardConfiguration.equals(that.cardConfiguration) : that.cardConfiguration != null)
			return false;
		if (ultralightLayout != null ? !ultralightLayout.equals(that.ultralightLayout) : that.ultralightLayout != null)
			return false;
		if (skiDataLayout != null ? !skiDataLayout.equals(that.skiDataLayout) : that.skiDataLayout != null)
			return false;
		return desfireLayout != null ? desfireLayout.equals(that.desfireLayout) : that.desfireLayout == null;
	}

	@Override
	public int hashCode() {
		// Combines the same four fields as equals on top of the base hash, keeping equal layouts
		// at equal hashes.
		int result = super.hashCode();
		result = 31 * result + (cardConfiguration != null ? cardConfiguration.hashCode() : 0);
		result = 31 * result + (ultralightLayout != null ? ultralightLayout.hashCode() : 0);
		result = 31 * result + (skiDataLayout != null ? skiDataLayout.hashCode() : 0);
		result = 31 * result + (desfireLayout != null ? desfireLayout.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CardLayout{" +
						"cardConfiguration=" + cardConfiguration +
						", ultralightLayout=" + ultralightLayout +
						", skiDataLayout=" + skiDataLayout +
						", desfireLayout=" + desfireLayout +
						"} " + super.toString();
	}
	// endregion Object impl
}
