/*
 * STAND-IN for the CloudPOS SDK (com.cloudpos) of WizarPOS terminals, which no registry here
 * serves. Its one device is the built-in printer, which prints on the stand-in paper
 * (standin.Paper) while it is open.
 */
package com.cloudpos.printer;

import java.util.HashMap;
import java.util.Map;

public class Format {

    private final Map<String, String> parameters = new HashMap<>();

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }
}
