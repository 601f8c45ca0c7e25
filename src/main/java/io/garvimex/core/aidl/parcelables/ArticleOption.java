package io.garvimex.core.aidl.parcelables;

import android.os.Parcelable;

import io.garvimex.core.aidl.parcelables.base.DefaultCreator;

import java.util.UUID;

/**
 * Option that can be chosen with an article, by its UID. It travels as the single UID that MenuComponentItem wraps.
 */
public class ArticleOption extends MenuComponentItem {

    public static final Parcelable.Creator<ArticleOption> CREATOR = DefaultCreator.getCreator(ArticleOption.class);

    public ArticleOption() {
    }

    public ArticleOption(UUID uid) {
        super(uid);
    }
}
