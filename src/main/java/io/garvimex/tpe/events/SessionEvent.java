/*
 * Pairs a SessionEventType with the SessionItem it refers to, both set in the constructor and
 * replaceable through setters.
 */
package io.garvimex.tpe.events;

import io.garvimex.tpe.db.joinedModels.SessionItem;
import io.garvimex.tpe.utils.enums.SessionEventType;

public class SessionEvent {
    /**
     * Package-private fields, so code in the events package can read them without the getters.
     */
    SessionEventType eventType;
    SessionItem sessionItem;

    public SessionEvent(SessionEventType eventType, SessionItem sessionItem) {
        this.eventType = eventType;
        this.sessionItem = sessionItem;
    }


    public SessionEventType getEventType() {
        return eventType;
    }

    public void setEventType(SessionEventType eventType) {
        this.eventType = eventType;
    }

    public SessionItem getSessionItem() {
        return sessionItem;
    }

    public void setSessionItem(SessionItem sessionItem) {
        this.sessionItem = sessionItem;
    }
}
