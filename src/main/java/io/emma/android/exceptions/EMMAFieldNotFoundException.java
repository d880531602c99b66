package io.emma.android.exceptions;

import app.ui.helpers.UiHelpers;

/**
 * The type EMMA field not found exception.
 */
public class EMMAFieldNotFoundException extends Exception {

    /**
     * Instantiates a new EMMA field not found exception.
     *
     * @param fieldName the field name
     */
    public EMMAFieldNotFoundException(String fieldName) {
        // The message is built from the field name and a fixed not-found suffix.
        super(UiHelpers.concatTwo(fieldName, ": Not found in message context"));
    }
}
