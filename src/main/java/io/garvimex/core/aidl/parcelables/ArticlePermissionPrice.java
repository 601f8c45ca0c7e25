package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Permission to sell the article at a lower price: the product UUID and the price decrement.
 */
public class ArticlePermissionPrice extends PricePermission {

    public static final Parcelable.Creator<ArticlePermissionPrice> CREATOR = DefaultCreator.getCreator(ArticlePermissionPrice.class);

    public ArticlePermissionPrice() {
    }

    public ArticlePermissionPrice(final UUID uid, final Integer decreaseBy) {
        super(uid, decreaseBy);
    }
}
