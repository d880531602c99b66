/*
 * Adds a custom id and a URL listener to a transmit object, and keeps isImmediateOperation and
 * removeOnError abstract so every concrete subclass must decide both.
 */
package io.emma.android.model.internal;

import app.callback.UrlListener;

/**
 * Transmit object with a custom id and a request listener
 */

public abstract class EMMAObservableTransmitObject extends EMMATransmitObject {

    /**
     * Both stay null until their setter runs.
     */
    private String      customId;
    private UrlListener requestListener;

    @Override
    public abstract boolean isImmediateOperation();

    @Override
    public abstract boolean removeOnError();

    public String getCustomId() {
        return customId;
    }

    public UrlListener getRequestListener() {
        return requestListener;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setRequestListener(UrlListener requestListener) {
        this.requestListener = requestListener;
    }
}
