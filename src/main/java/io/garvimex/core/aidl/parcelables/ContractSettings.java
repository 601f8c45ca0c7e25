/*
 * Carries a contract's settings across an Android Parcel as a response object whose base class can
 * instead hold an AidlError. Callers fill it through a constructor or the setters. toParcel writes
 * the fourteen fields in a fixed sequence, and fromParcel reads them back in that same sequence,
 * so the two methods must always be edited together. equals and hashCode both cover all fourteen
 * fields plus the base-class result. The copy constructor and the setters store references, so
 * lists and nested objects end up shared rather than copied.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.AccountingType;

import java.util.Currency;
import java.util.List;

public class ContractSettings extends BaseAidlResponse {
    /**
     * Android looks up a public static field named CREATOR to rebuild instances from a Parcel;
     * this one is obtained from DefaultCreator, keyed on this class.
     */
    public static final Parcelable.Creator<ContractSettings> CREATOR = DefaultCreator.getCreator(ContractSettings.class);
    private MyBeeCard myBeeCard;
    /**
     * This list and the boxed Long fields below may be null; equals treats two nulls as matching,
     * and hashCode lets a null field contribute 0.
     */
    private List<Long> vat;
    private Currency currency;
    private AccountingType accountingType;
    private Long inputVatRate;
    /**
     * No relation between topupMin and topupMax is enforced in this class; every constructor and
     * setter stores each value as given.
     */
    private Long topupMin;
    private Long topupMax;
    /**
     * Primitive booleans here and in the last three fields default to false whenever a constructor
     * does not assign them.
     */
    private boolean canUseMobileNetwork;
    private TransferInformation allowedContractsForTransfer;
    private Long maxCardBalance;
    private Long maxDaysOffline;
    private boolean allowTransferOfRefundableBalance;
    private boolean allowTransferOfNonRefundableBalance;
    private boolean allowTransferOfNonAccountingBalance;

    /**
     * Every field stays null or false until fromParcel or the setters assign it.
     */
    public ContractSettings() {
        super();
    }

    /**
     * Builds an error response: only the base class receives the AidlError, and all settings
     * fields stay null or false.
     */
    public ContractSettings(AidlError error) {
        super(error);
    }

    /**
     * Eleven-argument form: the three allowTransferOf flags are not parameters, so they keep their
     * default false, and the base part is set up by the implicit no-argument super constructor.
     */
    public ContractSettings(MyBeeCard myBeeCard, List<Long> vat, Currency currency, AccountingType accountingType, Long inputVatRate, Long topupMin, Long topupMax, boolean canUseMobileNetwork, TransferInformation allowedContractsForTransfer, Long maxCardBalance, Long maxDaysOffline) {
        this.myBeeCard = myBeeCard;
        this.vat = vat;
        this.currency = currency;
        this.accountingType = accountingType;
        this.inputVatRate = inputVatRate;
        this.topupMin = topupMin;
        this.topupMax = topupMax;
        this.canUseMobileNetwork = canUseMobileNetwork;
        this.allowedContractsForTransfer = allowedContractsForTransfer;
        this.maxCardBalance = maxCardBalance;
        this.maxDaysOffline = maxDaysOffline;
    }

    /**
     * Full form that sets all fourteen fields; like the shorter form, it passes nothing to the
     * base class.
     */
    public ContractSettings(MyBeeCard myBeeCard, List<Long> vat, Currency currency, AccountingType accountingType, Long inputVatRate, Long topupMin, Long topupMax, boolean canUseMobileNetwork, TransferInformation allowedContractsForTransfer, Long maxCardBalance, Long maxDaysOffline, boolean allowTransferOfRefundableBalance, boolean allowTransferOfNonRefundableBalance, boolean allowTransferOfNonAccountingBalance) {
        this.myBeeCard = myBeeCard;
        this.vat = vat;
        this.currency = currency;
        this.accountingType = accountingType;
        this.inputVatRate = inputVatRate;
        this.topupMin = topupMin;
        this.topupMax = topupMax;
        this.canUseMobileNetwork = canUseMobileNetwork;
        this.allowedContractsForTransfer = allowedContractsForTransfer;
        this.maxCardBalance = maxCardBalance;
        this.maxDaysOffline = maxDaysOffline;
        this.allowTransferOfRefundableBalance = allowTransferOfRefundableBalance;
        this.allowTransferOfNonRefundableBalance = allowTransferOfNonRefundableBalance;
        this.allowTransferOfNonAccountingBalance = allowTransferOfNonAccountingBalance;
    }

    /**
     * The base part is copied through super(contractSettings), then each field is assigned by
     * reference. The vat list, myBeeCard and allowedContractsForTransfer objects are therefore
     * shared with the source, and a later change to one of them shows in both instances.
     */
    public ContractSettings(ContractSettings contractSettings) {
        super(contractSettings);
        this.myBeeCard = contractSettings.myBeeCard;
        this.vat = contractSettings.vat;
        this.currency = contractSettings.currency;
        this.accountingType = contractSettings.accountingType;
        this.inputVatRate = contractSettings.inputVatRate;
        this.topupMin = contractSettings.topupMin;
        this.topupMax = contractSettings.topupMax;
        this.canUseMobileNetwork = contractSettings.canUseMobileNetwork;
        this.allowedContractsForTransfer = contractSettings.allowedContractsForTransfer;
        this.maxCardBalance = contractSettings.maxCardBalance;
        this.maxDaysOffline = contractSettings.maxDaysOffline;
        this.allowTransferOfRefundableBalance = contractSettings.allowTransferOfRefundableBalance;
        this.allowTransferOfNonRefundableBalance = contractSettings.allowTransferOfNonRefundableBalance;
        this.allowTransferOfNonAccountingBalance = contractSettings.allowTransferOfNonAccountingBalance;
    }

    /**
     * A Parcel is read sequentially, so each line here must consume exactly what the matching line
     * in toParcel wrote. Adding, removing or reordering a read without the same change in toParcel
     * shifts every later value onto the wrong field.
     */
    @Override
    protected void fromParcel(Parcel in) {
        this.myBeeCard = ParcelHelper.readParcelable(in, MyBeeCard.class);
        this.vat = ParcelHelper.readList(in);
        this.currency = ParcelHelper.readCurrency(in);
        this.accountingType = ParcelHelper.readEnum(in, AccountingType.class);
        this.inputVatRate = ParcelHelper.readLong(in);
        this.topupMin = ParcelHelper.readLong(in);
        this.topupMax = ParcelHelper.readLong(in);
        this.canUseMobileNetwork = ParcelHelper.readBoolean(in);
        this.allowedContractsForTransfer = ParcelHelper.readParcelable(in, TransferInformation.class);
        this.maxCardBalance = ParcelHelper.readLong(in);
        this.maxDaysOffline = ParcelHelper.readLong(in);
        this.allowTransferOfRefundableBalance = ParcelHelper.readBoolean(in);
        this.allowTransferOfNonRefundableBalance = ParcelHelper.readBoolean(in);
        this.allowTransferOfNonAccountingBalance = ParcelHelper.readBoolean(in);
    }

    /**
     * Defines the layout that fromParcel depends on: card, VAT list, currency, accounting type,
     * three Longs, mobile-network flag, transfer information, two Longs, then the three transfer
     * flags. Both ends of a cross-process call must use the same sequence.
     */
    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeParcelable(dest, this.myBeeCard, flags);
        ParcelHelper.writeList(dest, this.vat);
        ParcelHelper.writeCurrency(dest, this.currency);
        ParcelHelper.writeEnum(dest, this.accountingType);
        ParcelHelper.writeLong(dest, this.inputVatRate);
        ParcelHelper.writeLong(dest, this.topupMin);
        ParcelHelper.writeLong(dest, this.topupMax);
        ParcelHelper.writeBoolean(dest, this.canUseMobileNetwork);
        ParcelHelper.writeParcelable(dest, this.allowedContractsForTransfer, flags);
        ParcelHelper.writeLong(dest, this.maxCardBalance);
        ParcelHelper.writeLong(dest, this.maxDaysOffline);
        ParcelHelper.writeBoolean(dest, this.allowTransferOfRefundableBalance);
        ParcelHelper.writeBoolean(dest, this.allowTransferOfNonRefundableBalance);
        ParcelHelper.writeBoolean(dest, this.allowTransferOfNonAccountingBalance);
    }

    public MyBeeCard getMyBeeCard() {
        return this.myBeeCard;
    }

    public void setMyBeeCard(MyBeeCard myBeeCard) {
        this.myBeeCard = myBeeCard;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * object's state and its hash code.
     */
    public List<Long> getVat() {
        return this.vat;
    }

    /**
     * Keeps the caller's list reference as is; later edits to that list are visible here.
     */
    public void setVat(List<Long> vat) {
        this.vat = vat;
    }

    public Currency getCurrency() {
        return this.currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public AccountingType getAccountingType() {
        return this.accountingType;
    }

    public void setAccountingType(AccountingType accountingType) {
        this.accountingType = accountingType;
    }

    public Long getInputVatRate() {
        return this.inputVatRate;
    }

    public void setInputVatRate(Long inputVatRate) {
        this.inputVatRate = inputVatRate;
    }

    public Long getTopupMin() {
        return this.topupMin;
    }

    public void setTopupMin(Long topupMin) {
        this.topupMin = topupMin;
    }

    public Long getTopupMax() {
        return this.topupMax;
    }

    public void setTopupMax(Long topupMax) {
        this.topupMax = topupMax;
    }

    /**
     * Plain primitive flag; it is written and read as the eighth item in the parcel layout.
     */
    public boolean isCanUseMobileNetwork() {
        return this.canUseMobileNetwork;
    }

    public void setCanUseMobileNetwork(boolean canUseMobileNetwork) {
        this.canUseMobileNetwork = canUseMobileNetwork;
    }

    public TransferInformation getAllowedContractsForTransfer() {
        return this.allowedContractsForTransfer;
    }

    public void setAllowedContractsForTransfer(TransferInformation allowedContractsForTransfer) {
        this.allowedContractsForTransfer = allowedContractsForTransfer;
    }

    public Long getMaxCardBalance() {
        return this.maxCardBalance;
    }

    public void setMaxCardBalance(Long maxCardBalance) {
        this.maxCardBalance = maxCardBalance;
    }

    public Long getMaxDaysOffline() {
        return this.maxDaysOffline;
    }

    public void setMaxDaysOffline(Long maxDaysOffline) {
        this.maxDaysOffline = maxDaysOffline;
    }

    public boolean isAllowTransferOfRefundableBalance() {
        return this.allowTransferOfRefundableBalance;
    }

    public void setAllowTransferOfRefundableBalance(boolean allowTransferOfRefundableBalance) {
        this.allowTransferOfRefundableBalance = allowTransferOfRefundableBalance;
    }

    public boolean isAllowTransferOfNonRefundableBalance() {
        return this.allowTransferOfNonRefundableBalance;
    }

    public void setAllowTransferOfNonRefundableBalance(boolean allowTransferOfNonRefundableBalance) {
        this.allowTransferOfNonRefundableBalance = allowTransferOfNonRefundableBalance;
    }

    public boolean isAllowTransferOfNonAccountingBalance() {
        return this.allowTransferOfNonAccountingBalance;
    }

    public void setAllowTransferOfNonAccountingBalance(boolean allowTransferOfNonAccountingBalance) {
        this.allowTransferOfNonAccountingBalance = allowTransferOfNonAccountingBalance;
    }

    /**
     * Uses instanceof, so an instance of a subclass can compare equal to a ContractSettings.
     * super.equals is checked before any field, so a difference in base-class state ends the
     * comparison early.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContractSettings)) return false;
        if (!super.equals(o)) return false;

        ContractSettings that = (ContractSettings) o;

        if (this.canUseMobileNetwork != that.canUseMobileNetwork) return false;
        if (this.myBeeCard != null ? !this.myBeeCard.equals(that.myBeeCard) : that.myBeeCard != null)
            return false;
        if (this.vat != null ? !this.vat.equals(that.vat) : that.vat != null) return false;
        if (this.currency != null ? !this.currency.equals(that.currency) : that.currency != null)
            return false;
        // AccountingType is an enum, so comparing identities is enough and also handles null on
        // either side.
        if (this.accountingType != that.accountingType) return false;
        if (this.inputVatRate != null ? !this.inputVatRate.equals(that.inputVatRate) : that.inputVatRate != null)
            return false;
        if (this.topupMin != null ? !this.topupMin.equals(that.topupMin) : that.topupMin != null)
            return false;
        if (this.topupMax != null ? !this.topupMax.equals(that.topupMax) : that.topupMax != null)
            return false;

        if (this.maxCardBalance != null ? !this.maxCardBalance.equals(that.maxCardBalance) : that.maxCardBalance != null)
            return false;
        if (this.maxDaysOffline != null ? !this.maxDaysOffline.equals(that.maxDaysOffline) : that.maxDaysOffline != null)
            return false;
        if (this.allowTransferOfRefundableBalance != that.allowTransferOfRefundableBalance)
            return false;
        if (this.allowTransferOfNonRefundableBalance != that.allowTransferOfNonRefundableBalance)
            return false;
        if (this.allowTransferOfNonAccountingBalance != that.allowTransferOfNonAccountingBalance)
            return false;
        // allowedContractsForTransfer is compared last, although it sits in the middle of
        // hashCode's sequence; the order differs, but both methods use the same set of fields,
        // which keeps them consistent.
        return this.allowedContractsForTransfer != null
                ? this.allowedContractsForTransfer.equals(that.allowedContractsForTransfer)
                : that.allowedContractsForTransfer == null;

    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier fold that starts from the base hash; null objects add 0 and
        // booleans add 1 or 0. For example, if super.hashCode() returned 7 and myBeeCard were
        // null, result after the next line would be 31*7+0 = 217.
        int result = super.hashCode();
        result = 31 * result + (this.myBeeCard != null ? this.myBeeCard.hashCode() : 0);
        result = 31 * result + (this.vat != null ? this.vat.hashCode() : 0);
        result = 31 * result + (this.currency != null ? this.currency.hashCode() : 0);
        result = 31 * result + (this.accountingType != null ? this.accountingType.hashCode() : 0);
        result = 31 * result + (this.inputVatRate != null ? this.inputVatRate.hashCode() : 0);
        result = 31 * result + (this.topupMin != null ? this.topupMin.hashCode() : 0);
        result = 31 * result + (this.topupMax != null ? this.topupMax.hashCode() : 0);
        result = 31 * result + (this.canUseMobileNetwork ? 1 : 0);
        result = 31 * result + (this.allowedContractsForTransfer != null ? this.allowedContractsForTransfer.hashCode() : 0);
        result = 31 * result + (this.maxCardBalance != null ? this.maxCardBalance.hashCode() : 0);
        result = 31 * result + (this.maxDaysOffline != null ? this.maxDaysOffline.hashCode() : 0);
        result = 31 * result + (this.allowTransferOfRefundableBalance ? 1 : 0);
        result = 31 * result + (this.allowTransferOfNonRefundableBalance ? 1 : 0);
        result = 31 * result + (this.allowTransferOfNonAccountingBalance ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // super.toString() is appended after the closing brace and a space, so base-class text
        // follows the field list.
        return "ContractSettings{" +
                "myBeeCard=" + myBeeCard +
                ", vat=" + vat +
                ", currency=" + currency +
                ", accountingType=" + accountingType +
                ", inputVatRate=" + inputVatRate +
                ", topupMin=" + topupMin +
                ", topupMax=" + topupMax +
                ", canUseMobileNetwork=" + canUseMobileNetwork +
                ", allowedContractsForTransfer=" + allowedContractsForTransfer +
                ", maxCardBalance=" + maxCardBalance +
                ", maxDaysOffline=" + maxDaysOffline +
                ", allowTransferOfRefundableBalance=" + allowTransferOfRefundableBalance +
                ", allowTransferOfNonRefundableBalance=" + allowTransferOfNonRefundableBalance +
                ", allowTransferOfNonAccountingBalance=" + allowTransferOfNonAccountingBalance +
                "} " + super.toString();
    }
}
