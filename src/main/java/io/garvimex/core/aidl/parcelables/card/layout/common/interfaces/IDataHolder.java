/*
 * Lookup contract for a holder split into a public and a private section, each queried alone or
 * combined. DataHolder implements it, answering combined queries from the public section first and
 * taking permissions and counters from the private section only.
 */
package io.garvimex.core.aidl.parcelables.card.layout.common.interfaces;

import io.garvimex.core.aidl.parcelables.card.layout.common.data.Data;
import io.garvimex.core.aidl.parcelables.card.layout.common.data.Offset;
import io.garvimex.core.aidl.parcelables.card.layout.common.enums.DataField;

public interface IDataHolder {

    boolean hasPublicData(DataField dataField);

    Data getPublicData(DataField dataField);

    boolean hasPrivateData(DataField dataField);

    Data getPrivateData(DataField dataField);

    boolean hasData(DataField dataField);

    Data getData(DataField dataField);

    boolean hasPublicOffset();

    Offset getPublicOffset();

    boolean hasPrivateOffset();

    Offset getPrivateOffset();

    boolean hasOffset();

    Offset getOffset();

    boolean hasPermissions();

    boolean hasCounter();
}
