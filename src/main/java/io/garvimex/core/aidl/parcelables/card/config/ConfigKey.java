/*
 * Names configuration keys, each tied to the card technology it applies to.
 */
package io.garvimex.core.aidl.parcelables.card.config;

import io.garvimex.core.aidl.parcelables.card.layout.CardTech;

import java.util.ArrayList;
import java.util.List;

public enum ConfigKey {
    ULC_MANUFACTURING_KEY(CardTech.ULTRALIGHT_C),
    ULC_PRE_ORDER_KEY(CardTech.ULTRALIGHT_C),
    ULC_STAFF_KEY(CardTech.ULTRALIGHT_C),

    SKIDATA_DATA_SEGMENT_STAMP(CardTech.SKIDATA);

    private final CardTech tech;

    ConfigKey(CardTech tech) {
        this.tech = tech;
    }

    /**
     * Returns a new list in declaration order, for example the three ULC keys for ULTRALIGHT_C; a
     * technology with no keys, or null, yields an empty list.
     */
    public static List<ConfigKey> getKeysForTech(CardTech tech) {
        List<ConfigKey> keys = new ArrayList<>();
        for (ConfigKey key : ConfigKey.values()) {
            if (key.tech.equals(tech)) {
                keys.add(key);
            }
        }
        return keys;
    }
}
