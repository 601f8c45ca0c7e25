/*
 * Five plain constants naming article kinds, including guarantee and its refund.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum ArticleType
{
    SALE,
    REFUND,
    MENU,
    GUARANTEE,
    REFUND_GUARANTEE
}
