/*
 * Read-only lookup over one field-keyed data section with an optional offset; PublicData
 * implements it directly, PrivateData through IPrivateData.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.interfaces;

import io.garvimex.core.aidl.parcelables.card.layout.common.data.Data;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;

public interface IData {

    boolean hasOffset();

    boolean hasData(DataField dataField);

    Data getData(DataField dataField);
}
