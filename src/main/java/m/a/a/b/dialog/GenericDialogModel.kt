/*
 * Carries a generic dialog's content and button settings as a Parcelable, so it can travel in a
 * fragment's arguments; GenericDialogFragment reads only message, isCameraPermission, isCancelable
 * and isFullScreen. The mask constructor calls the twelve-parameter one, since Kotlin prefers the
 * overload that needs no defaults, and that one fills the primary constructor. For example, mask
 * 24 (8 + 16) clears description and acceptText, while title always passes through because no bit
 * is checked for it.
 */
package m.a.a.b.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable value object for a generic dialog.
 */
@Parcelize
data class GenericDialogModel(
    val imageSource: Int? = null,
    val lottieSource: String? = null,
    val title: String? = null,
    val description: String? = null,
    val acceptText: String? = null,
    val cancelText: String? = null,
    val acceptEnabled: Boolean = true,
    val cancelEnabled: Boolean = true,
    val cancelPositive: Boolean = false,
    val cancelable: Boolean? = false,
    val closeable: Boolean = false,
    val disposable: Boolean = false,
    // the card scanner's camera dialog (GenericDialogFragment)
    val message: String? = null,
    val isCameraPermission: Boolean = false,
    val isCancelable: Boolean = false,
    val isFullScreen: Boolean = false,
) : Parcelable {

    /**
     * Unlike the mask form, it passes imageSource through unchanged. The trailing null lands on
     * message, because null cannot be the mask's Int, so isCameraPermission, isCancelable and
     * isFullScreen keep their false defaults.
     */
    constructor(imageSource: Int?, lottieSource: String?, title: String?, description: String?, acceptText: String?, cancelText: String?, acceptEnabled: Boolean, cancelEnabled: Boolean, cancelPositive: Boolean, cancelable: Boolean?, closeable: Boolean, disposable: Boolean) :
        this(imageSource, lottieSource, title, description, acceptText, cancelText, acceptEnabled, cancelEnabled, cancelPositive, cancelable, closeable, disposable, null)

    // Applies the default value of every parameter whose bit is set in mask; imageSource is always null.
    constructor(imageSource: Int?, lottieSource: String?, title: String?, description: String?, acceptText: String?, cancelText: String?, acceptEnabled: Boolean, cancelEnabled: Boolean, cancelPositive: Boolean, cancelable: Boolean?, closeable: Boolean, disposable: Boolean, mask: Int) :
        this(null, if ((mask and 2) != 0) null else lottieSource, title, if ((mask and 8) != 0) null else description, if ((mask and 16) != 0) null else acceptText, if ((mask and 32) != 0) null else cancelText, if ((mask and 64) != 0) true else acceptEnabled, if ((mask and 128) != 0) true else cancelEnabled, if ((mask and 256) != 0) false else cancelPositive, if ((mask and 512) != 0) false else cancelable, if ((mask and 1024) != 0) false else closeable, if ((mask and 2048) == 0) disposable else false)
}
