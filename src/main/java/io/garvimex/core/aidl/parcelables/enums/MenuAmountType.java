/*
 * Two plain constants telling whether a menu amount is a price or a discount.
 */
package io.garvimex.core.aidl.parcelables.enums;

public enum MenuAmountType
{
	PRICE,
	DISCOUNT
}
