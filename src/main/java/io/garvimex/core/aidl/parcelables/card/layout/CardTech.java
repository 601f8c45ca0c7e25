package io.garvimex.core.aidl.parcelables.card.layout;

import java.util.List;

/**
 * Card technology catalog
 */
public enum CardTech {
    /**
     * UltralightC technology
     */
    ULTRALIGHT_C,
    /**
     * SkiData technology
     */
    SKIDATA,
    /**
     * DESFire technology
     */
    DESFIRE;

    /**
     * Get card type(s) for the technology
     *
     * @return List of card type(s) for the technology
     */
    public List<CardType> getCardTypes() {
        // Each call builds a new list from CardType, in CardType declaration order.
        return CardType.getCardTypeForTech(this);
    }
}
