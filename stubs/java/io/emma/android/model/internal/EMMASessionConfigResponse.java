// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model.internal;

/** The configuration that a session start's answer may carry. */
public class EMMASessionConfigResponse {
}
