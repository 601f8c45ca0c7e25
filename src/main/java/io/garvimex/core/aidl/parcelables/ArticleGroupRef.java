package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Reference to an article group by its UID, for the groups an article belongs to. It travels as the single UID that MenuComponentItem wraps.
 */
public class ArticleGroupRef extends MenuComponentItem {

    public static final Parcelable.Creator<ArticleGroupRef> CREATOR = DefaultCreator.getCreator(ArticleGroupRef.class);

    public ArticleGroupRef() {
    }

    public ArticleGroupRef(UUID uid) {
        super(uid);
    }
}
