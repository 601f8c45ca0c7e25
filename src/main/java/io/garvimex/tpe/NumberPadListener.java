/*
 * Callback that receives the value a number pad validates, as a Long.
 */
package io.garvimex.tpe;

public interface NumberPadListener {

    void onValidate(Long value);

}
