/*
 * STAND-IN for the CloudPOS SDK (com.cloudpos) of WizarPOS terminals, which no registry here
 * serves. Its one device is the built-in printer, which prints on the stand-in paper
 * (standin.Paper) while it is open.
 */
package com.cloudpos;

public class DeviceException extends Exception {

    public DeviceException(String message) {
        super(message);
    }
}
