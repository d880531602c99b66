/*
 * Empty interface extending IInterface; it declares no methods of its own.
 */
package app.aidl;

import android.os.IInterface;

public interface ServiceMarker extends IInterface {
}
