package io.garvimex.core.aidl.parcelables.card.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Card type
 */
public enum CardType {
    /**
     * UltralightC standard card
     */
    ULTRALIGHT_C(CardTech.ULTRALIGHT_C),
    /**
     * UltralightC compatible card
     */
    ULTRALIGHT_C_COMPATIBLE(CardTech.ULTRALIGHT_C),
    /**
     * UltralightC legacy card
     */
    ULTRALIGHT_C_LEGACY(CardTech.ULTRALIGHT_C),
    /**
     * Custom UltralightC card
     */
    ULTRALIGHT_C_CUSTOM(CardTech.ULTRALIGHT_C),
    /**
     * SkiData standard card
     */
    SKIDATA(CardTech.SKIDATA),
    /**
     * SkiData restricted memory card
     */
    SKIDATA_RESTRICTED_MEMORY(CardTech.SKIDATA),
    /**
     * SkiData custom card
     */
    SKIDATA_CUSTOM(CardTech.SKIDATA),
    /**
     * DESFire EV1 card
     */
    DESFIRE_EV1(CardTech.DESFIRE);

    /**
     * Card tech
     */
    private final CardTech tech;

    /**
     * Constructor with tech
     *
     * @param tech Card tech
     */
    CardType(CardTech tech) {
        // The tech is fixed per constant, and it is the only thing getCardTypeForTech filters on.
        this.tech = tech;
    }

    /**
     * Get technology
     *
     * @return Technology
     */
    public CardTech getTech() {
        return this.tech;
    }

    /**
     * Get a list of card type for a technology
     *
     * @param tech Technology
     * @return List of card type
     */
    public static List<CardType> getCardTypeForTech(CardTech tech) {
        // A null tech returns null, not an empty list, so callers must check for null before
        // iterating.
        if (tech == null) {
            return null;
        }
        List<CardType> list = new ArrayList<>();

        // The result keeps declaration order. It is a new mutable list on each call, and it is
        // empty if no constant uses the tech.
        for (CardType type : CardType.values()) {
            if (tech.equals(type.getTech())) {
                list.add(type);
            }
        }

        return list;
    }
}
