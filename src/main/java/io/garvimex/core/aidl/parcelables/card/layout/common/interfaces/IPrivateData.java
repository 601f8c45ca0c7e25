/*
 * Adds checks for permission and counter lists to IData.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.interfaces;

public interface IPrivateData extends IData {

    boolean hasPermissions();

    boolean hasCounter();
}
