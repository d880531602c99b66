// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): the SDK's log under the name these files import.
package app.sdk.logging;

public final class Logger2 extends lib.sdk.internal.utils.Logger2 {
	private Logger2() {
	}
}
