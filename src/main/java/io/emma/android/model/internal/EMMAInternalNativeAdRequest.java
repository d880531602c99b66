/*
 * Wraps a native ad request as a transmit object of type "native_ad" and action "check", copying
 * the device plus any template id, label, batch flag, listener and custom id; it is always
 * immediate and always removed on error.
 */
package io.emma.android.model.internal;

import io.emma.android.controllers.EMMAKeysController;
import io.emma.android.model.EMMANativeAdRequest;

/**
 * EMMAInternalNativeAdRequest
 */

public class EMMAInternalNativeAdRequest extends EMMAObservableTransmitObject {

    public EMMAInternalNativeAdRequest(EMMADevice device, EMMANativeAdRequest request) {
        init(device, request);
    }

    private void init(EMMADevice device, EMMANativeAdRequest request) {
        setDevice(device);
        setType(getType());
        setAction(getAction());

        // A null request is allowed: each copy checks it first, so only the device, type and
        // action are set in that case.
        if (request != null && request.getTemplateId() != null) {
            setValue(EMMAKeysController.ServerKey.NATIVEAD_TEMPLATE_ID, request.getTemplateId());
        }

        if (request != null && request.getLabel() != null) {
            setValue(EMMAKeysController.ServerKey.NATIVEAD_LABEL, request.getLabel());
        }

        // The batch key is written only as true; a non-batch request leaves it unset rather than
        // storing false.
        if (request != null && request.isBatch()) {
            setValue(EMMAKeysController.ServerKey.NATIVEAD_BATCH, true);
        }

        if (request != null && request.getRequestListener() != null) {
            setRequestListener(request.getRequestListener());
        }

        if (request != null && request.getCustomId() != null) {
            setCustomId(request.getCustomId());
        }
    }

    @Override
    public boolean isImmediateOperation() {
        return true;
    }

    @Override
    public boolean removeOnError() {
        return true;
    }

    @Override
    public String getType() {
        return "native_ad";
    }

    @Override
    public String getAction() {
        return "check";
    }
}
