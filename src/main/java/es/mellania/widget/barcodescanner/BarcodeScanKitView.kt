package es.mellania.widget.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.huawei.hms.hmsscankit.RemoteView
import java.util.HashMap

/** The scanning view of Huawei's Scan Kit, in the frame rim1 of its layout. */
class BarcodeScanKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The last code reported, so the same label is not reported on every frame. */
    @JvmField var lastValue: String? = null
    @JvmField var `_$_findViewCache`: HashMap<Int, android.view.View>? = null

    companion object {
        @JvmField var screenWidth = 0
        @JvmField var screenHeight = 0
        @JvmField var remoteView: RemoteView? = null
    }
}
