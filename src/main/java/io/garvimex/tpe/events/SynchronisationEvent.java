/*
 * Holds a single fixed flag about synchronisation, set once in the constructor.
 */
package io.garvimex.tpe.events;

public class SynchronisationEvent {

    private final boolean sync;

    public SynchronisationEvent(boolean sync) {
        this.sync = sync;
    }

    public boolean isSync() {
        return sync;
    }
}
