package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Card permission, by its index and UUID, that a card must hold to buy the article.
 */
public class ArticlePermissionNeeded extends Permission {

    public static final Parcelable.Creator<ArticlePermissionNeeded> CREATOR = DefaultCreator.getCreator(ArticlePermissionNeeded.class);

    public ArticlePermissionNeeded() {
    }

    public ArticlePermissionNeeded(final int pIndex, final UUID pPermUid) {
        super(pIndex, pPermUid);
    }
}
