// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.interfaces;

/** Receiver of one native ad. */
public interface EMMANativeAdInterface {
}
