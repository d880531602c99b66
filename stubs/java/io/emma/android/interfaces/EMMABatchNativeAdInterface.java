// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.interfaces;

/** Receiver of a batch of native ads. */
public interface EMMABatchNativeAdInterface {
}
