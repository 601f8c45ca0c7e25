package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Reference to an article by its UID, as an article links other articles and a point of interest names its TPE article. It travels as the single UID that MenuComponentItem wraps.
 */
public class ArticleRef extends MenuComponentItem {

    public static final Parcelable.Creator<ArticleRef> CREATOR = DefaultCreator.getCreator(ArticleRef.class);

    public ArticleRef() {
    }

    public ArticleRef(UUID uid) {
        super(uid);
    }
}
