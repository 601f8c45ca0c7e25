/*
 * Sorts article groups by name, ignoring case, with a null name placed after any non-null one.
 */
package io.garvimex.core.aidl.utils.comparators;

import io.garvimex.core.aidl.parcelables.ArticleGroup;

import java.util.Comparator;

/**
 * {@link Comparator} implementation for {@link ArticleGroup} model class
 */
public class ArticleGroupComparator implements Comparator<ArticleGroup> {

    @Override
    public int compare(ArticleGroup group1, ArticleGroup group2) {
        // If either group is null, the result is 0, so the pair is treated as equal and no getter
        // is called.
        return (group1 != null && group2 != null)
                ? ComparatorHelper.compare(group1.getName(), group2.getName())
                : 0;
    }
}
