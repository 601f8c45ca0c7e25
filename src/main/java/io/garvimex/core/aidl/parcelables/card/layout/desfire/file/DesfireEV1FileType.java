package io.garvimex.core.aidl.parcelables.card.layout.desfire.file;

/**
 * Represents the Desfire file type
 *
 */
public enum DesfireEV1FileType {
    /**
     * Held in DesfireEV1File.type; that class never checks it against size or record fields.
     */
    STANDARD_DATA_FILE,
    BACKUP_DATA_FILE,
    VALUE_FILE,
    LINEAR_RECORD_FILE,
    CYCLIC_RECORD_FILE
}
