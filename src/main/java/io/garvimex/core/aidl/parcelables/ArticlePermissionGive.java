package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Card permission, by its index and UUID, that buying the article gives to the card.
 */
public class ArticlePermissionGive extends Permission {

    public static final Parcelable.Creator<ArticlePermissionGive> CREATOR = DefaultCreator.getCreator(ArticlePermissionGive.class);

    public ArticlePermissionGive() {
    }

    public ArticlePermissionGive(final int pIndex, final UUID pPermUid) {
        super(pIndex, pPermUid);
    }
}
