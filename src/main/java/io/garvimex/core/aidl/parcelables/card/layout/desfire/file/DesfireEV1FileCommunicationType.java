package io.garvimex.core.aidl.parcelables.card.layout.desfire.file;

/**
 * Represents the Desfire file communication type
 *
 */
public enum DesfireEV1FileCommunicationType {
    /**
     * These are stored in DesfireEV1File and parcelled through ParcelHelper enum helpers.
     */
    CIPHERED,
    MACED,
    PLAIN
}
