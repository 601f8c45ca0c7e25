/*
 * Callbacks for session rows: close a session at a list position, or print one.
 */
package io.garvimex.interfaces;

import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.db.joinedModels.SessionItem;

public interface SessionAction {

    void onSessionClose(int position, Session session);

    void onSessionPrint(SessionItem session);

}
