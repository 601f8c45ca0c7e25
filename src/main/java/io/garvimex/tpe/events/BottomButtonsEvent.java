/*
 * Holds three flags for which bottom button was pressed (back, delete, validate), set in the
 * constructor and readable or changeable through accessors. Nothing in the class stops more than
 * one flag being true at once.
 */
package io.garvimex.tpe.events;

public class BottomButtonsEvent {

    /**
     * Package-private, so code in the events package can read them without the getters.
     */
    boolean isBackPressed, isDeletePressed, isValidatePressed;

    public BottomButtonsEvent(boolean isBackPressed, boolean isDeletePressed, boolean isValidatePressed) {
        this.isBackPressed = isBackPressed;
        this.isDeletePressed = isDeletePressed;
        this.isValidatePressed = isValidatePressed;
    }

    public boolean isBackPressed() {
        return isBackPressed;
    }

    public void setBackPressed(boolean backPressed) {
        isBackPressed = backPressed;
    }

    public boolean isDeletePressed() {
        return isDeletePressed;
    }

    public void setDeletePressed(boolean deletePressed) {
        isDeletePressed = deletePressed;
    }

    public boolean isValidatePressed() {
        return isValidatePressed;
    }

    public void setValidatePressed(boolean validatePressed) {
        isValidatePressed = validatePressed;
    }
}
