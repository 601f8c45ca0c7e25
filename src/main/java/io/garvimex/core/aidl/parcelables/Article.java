/*
 * Parcelable article exchanged over the AIDL service: uid, name, price and vat as longs, logo,
 * type, options, group and linked-article references, string metadata and three permission lists.
 * toParcel writes and fromParcel reads the fields in one fixed order, so both must change together
 * when a field is added. equals, hashCode and toString cover every field and also include base
 * class state. The longer constructors fill more fields and leave the rest null, and the copy
 * constructor shares the source's lists and map.
 */
package io.garvimex.core.aidl.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.BaseAidlResponse;
import io.garvimex.core.aidl.parcelables.base.DefaultCreator;
import io.garvimex.core.aidl.parcelables.base.MapParcelerImpl;
import io.garvimex.core.aidl.parcelables.base.ParcelHelper;
import io.garvimex.core.aidl.parcelables.commons.AidlError;
import io.garvimex.core.aidl.parcelables.enums.ArticleType;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Article extends BaseAidlResponse {
    /**
     * Creator that Android uses to rebuild an Article from a parcel, obtained from DefaultCreator
     * for this class.
     */
    public static final Parcelable.Creator<Article> CREATOR = DefaultCreator.getCreator(Article.class);

    /**
     * ClientConfigDelegate keys its article cache by this uid and compares it with the point of
     * interest's TPE article.
     */
    private UUID uid;
    private String name;
    /**
     * Kept and parcelled as raw long values, and no scaling or rounding happens in this class.
     */
    private long price;
    private long vat;
    private String logo;
    private ArticleType type;
    private List<ArticleOption> options;
    private List<ArticleGroupRef> groups;
    private List<ArticleRef> linkedArticles;
    /**
     * Declared before the permission lists but written and read after them.
     */
    private Map<String, String> metadata;
    private List<ArticlePermissionNeeded> neededPermissions;
    private List<ArticlePermissionGive> givePermissions;
    private List<ArticlePermissionPrice> pricePermissions;

    /**
     * Leaves every reference field null and both longs at zero.
     */
    public Article() {
    }

    /**
     * Passes only an error to the base class, and every article field keeps its default.
     */
    public Article(AidlError error) {
        super(error);
    }

    /**
     * Metadata and all three permission lists stay null.
     */
    public Article(UUID uid, String name, long price, long vat, String logo, ArticleType type, List<ArticleOption> options, List<ArticleGroupRef> groups, List<ArticleRef> linkedArticles) {
        this.uid = uid;
        this.name = name;
        this.price = price;
        this.vat = vat;
        this.logo = logo;
        this.type = type;
        this.options = options;
        this.groups = groups;
        this.linkedArticles = linkedArticles;
    }

    /**
     * All three permission lists stay null.
     */
    public Article(UUID uid, String name, long price, long vat, String logo, ArticleType type, List<ArticleOption> options, List<ArticleGroupRef> groups, List<ArticleRef> linkedArticles, Map<String, String> metadata) {
        this.uid = uid;
        this.name = name;
        this.price = price;
        this.vat = vat;
        this.logo = logo;
        this.type = type;
        this.options = options;
        this.groups = groups;
        this.linkedArticles = linkedArticles;
        this.metadata = metadata;
    }

    public Article(UUID uid, String name, long price, long vat, String logo, ArticleType type, List<ArticleOption> options, List<ArticleGroupRef> groups, List<ArticleRef> linkedArticles, Map<String, String> metadata, List<ArticlePermissionNeeded> neededPermissions, List<ArticlePermissionGive> givePermissions, List<ArticlePermissionPrice> pricePermissions) {
        this.uid = uid;
        this.name = name;
        this.price = price;
        this.vat = vat;
        this.logo = logo;
        this.type = type;
        this.options = options;
        this.groups = groups;
        this.linkedArticles = linkedArticles;
        this.metadata = metadata;
        this.neededPermissions = neededPermissions;
        this.givePermissions = givePermissions;
        this.pricePermissions = pricePermissions;
    }

    /**
     * Shallow copy: the lists and metadata map are the same objects as the source's, so changing
     * one article's list changes the other's. Base state comes from the base class constructor
     * given the source.
     */
    public Article(Article article) {
        super(article);
        this.uid = article.uid;
        this.name = article.name;
        this.price = article.price;
        this.vat = article.vat;
        this.logo = article.logo;
        this.type = article.type;
        this.options = article.options;
        this.groups = article.groups;
        this.linkedArticles = article.linkedArticles;
        this.metadata = article.metadata;
        this.neededPermissions = article.neededPermissions;
        this.givePermissions = article.givePermissions;
        this.pricePermissions = article.pricePermissions;
    }

    @Override
    protected void fromParcel(Parcel in) {
        uid = ParcelHelper.readUUID(in);
        name = ParcelHelper.readString(in);
        price = in.readLong();
        vat = in.readLong();
        logo = ParcelHelper.readString(in);
        type = ParcelHelper.readEnum(in, ArticleType.class);
        options = ParcelHelper.readTypedList(in, ArticleOption.CREATOR);
        groups = ParcelHelper.readTypedList(in, ArticleGroupRef.CREATOR);
        linkedArticles = ParcelHelper.readTypedList(in, ArticleRef.CREATOR);
        neededPermissions = ParcelHelper.readTypedList(in, ArticlePermissionNeeded.CREATOR);
        givePermissions = ParcelHelper.readTypedList(in, ArticlePermissionGive.CREATOR);
        pricePermissions = ParcelHelper.readTypedList(in, ArticlePermissionPrice.CREATOR);
        // Keys and values both use the string parceler, matching the writeMap call in toParcel.
        metadata = ParcelHelper.readMap(in, MapParcelerImpl.getStringParceler(), MapParcelerImpl.getStringParceler());
    }

    @Override
    protected void toParcel(Parcel dest, int flags) {
        ParcelHelper.writeUUID(dest, uid);
        ParcelHelper.writeString(dest, name);
        dest.writeLong(price);
        dest.writeLong(vat);
        ParcelHelper.writeString(dest, logo);
        ParcelHelper.writeEnum(dest, type);
        ParcelHelper.writeTypedList(dest, options);
        ParcelHelper.writeTypedList(dest, groups);
        ParcelHelper.writeTypedList(dest, linkedArticles);
        ParcelHelper.writeTypedList(dest, neededPermissions);
        ParcelHelper.writeTypedList(dest, givePermissions);
        ParcelHelper.writeTypedList(dest, pricePermissions);
        // Metadata goes last to mirror fromParcel.
        ParcelHelper.writeMap(dest, metadata, flags, MapParcelerImpl.getStringParceler(), MapParcelerImpl.getStringParceler());
    }

    public UUID getUid() {
        return uid;
    }

    public void setUid(UUID uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getVat() {
        return vat;
    }

    public void setVat(long vat) {
        this.vat = vat;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public ArticleType getType() {
        return type;
    }

    public void setType(ArticleType type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this article and in
     * its parcel.
     */
    public List<ArticleOption> getOptions() {
        return options;
    }

    public void setOptions(List<ArticleOption> options) {
        this.options = options;
    }

    public List<ArticleGroupRef> getGroups() {
        return groups;
    }

    public void setGroups(List<ArticleGroupRef> groups) {
        this.groups = groups;
    }

    public List<ArticleRef> getLinkedArticles() {
        return linkedArticles;
    }

    public void setLinkedArticles(List<ArticleRef> linkedArticles) {
        this.linkedArticles = linkedArticles;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public List<ArticlePermissionNeeded> getNeededPermissions() {
        return neededPermissions;
    }

    public void setNeededPermissions(List<ArticlePermissionNeeded> neededPermissions) {
        this.neededPermissions = neededPermissions;
    }

    public List<ArticlePermissionGive> getGivePermissions() {
        return givePermissions;
    }

    public void setGivePermissions(List<ArticlePermissionGive> givePermissions) {
        this.givePermissions = givePermissions;
    }

    public List<ArticlePermissionPrice> getPricePermissions() {
        return pricePermissions;
    }

    public void setPricePermissions(List<ArticlePermissionPrice> pricePermissions) {
        this.pricePermissions = pricePermissions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Article)) return false;
        // Base class equality must hold before any article field is compared.
        if (!super.equals(o)) return false;

        Article article = (Article) o;

        // The longs and the enum are compared by value first, before the reference fields.
        if (price != article.price) return false;
        if (vat != article.vat) return false;
        // Each reference field counts two nulls as equal and a single null as unequal.
        if (uid != null ? !uid.equals(article.uid) : article.uid != null) return false;
        if (name != null ? !name.equals(article.name) : article.name != null) return false;
        if (logo != null ? !logo.equals(article.logo) : article.logo != null) return false;
        if (type != article.type) return false;
        if (options != null ? !options.equals(article.options) : article.options != null) return false;
        if (groups != null ? !groups.equals(article.groups) : article.groups != null) return false;
        if (linkedArticles != null ? !linkedArticles.equals(article.linkedArticles) : article.linkedArticles != null)
            return false;
        if (metadata != null ? !metadata.equals(article.metadata) : article.metadata != null)
            return false;
        if (neededPermissions != null ? !neededPermissions.equals(article.neededPermissions) : article.neededPermissions != null)
            return false;
        if (givePermissions != null ? !givePermissions.equals(article.givePermissions) : article.givePermissions != null)
            return false;
        // The last field decides the result directly.
        return pricePermissions != null ? pricePermissions.equals(article.pricePermissions) : article.pricePermissions == null;

    }

    @Override
    public int hashCode() {
        // Starts from the base hash, matching equals, which also requires the base class to be
        // equal.
        int result = super.hashCode();
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the high 32 bits of the long into the low 32 before the int cast. Example: price
        // 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (int) (vat ^ (vat >>> 32));
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        // Enum hashCode is identity-based, so this value may differ between runs and suits only
        // in-memory use.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (groups != null ? groups.hashCode() : 0);
        result = 31 * result + (linkedArticles != null ? linkedArticles.hashCode() : 0);
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + (neededPermissions != null ? neededPermissions.hashCode() : 0);
        result = 31 * result + (givePermissions != null ? givePermissions.hashCode() : 0);
        result = 31 * result + (pricePermissions != null ? pricePermissions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field, then appends the base class text after the closing brace.
        return "Article{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", vat=" + vat +
                ", logo='" + logo + '\'' +
                ", type=" + type +
                ", options=" + options +
                ", groups=" + groups +
                ", linkedArticles=" + linkedArticles +
                ", metadata=" + metadata +
                ", neededPermissions=" + neededPermissions +
                ", givePermissions=" + givePermissions +
                ", pricePermissions=" + pricePermissions +
                "} " + super.toString();
    }
}
