package io.garvimex.core.aidl.parcelables.card.layout.desfire.key;

/**
 * Cipher of the keys of a DESFire EV1 application.
 */
public enum DesfireEV1KeyType {
    DES,
    TDES,
    TKTDES,
    AES
}
