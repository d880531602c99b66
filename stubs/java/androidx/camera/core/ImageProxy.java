// Stand-in for androidx.camera:camera-core 1.0.0-alpha0x (not served by the registry): only the members this app calls.
// No camera device here: the use cases are bound and kept, and a frame reaches an analyzer only when one is handed in.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy {
	Image getImage();
}
