package es.mellania.widget.presentation.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.appointment.date.SafeClickListener
import es.mellania.widget.R
import es.mellania.widget.domain.model.Attachment

/**
 * A burofax's PDF in its summary: its alias (or file name), pages and shipment, the way to see it,
 * and its extra (delivery by hand), which can be taken away.
 */
class SummaryAttachment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val title: TextView
    private val details: TextView
    private val shipment: TextView
    private val extra: TextView
    private val show: TextView
    private val remove: TextView

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_summary_attachment, this)
        title = findViewById(R.id.tv_attachment_summary_title)
        details = findViewById(R.id.tv_attachment_summary_details)
        shipment = findViewById(R.id.tv_attachment_summary_shipment)
        extra = findViewById(R.id.tv_attachment_summary_extra)
        show = findViewById(R.id.btn_attachment_summary_show)
        remove = findViewById(R.id.btn_attachment_summary_remove)
    }

    fun setupAttachmentInfo(attachment: Attachment) {
        title.text = attachment.alias?.takeIf { it.isNotEmpty() } ?: attachment.fileName
        details.text = if (attachment.pages > 0) context.getString(R.string.attachment_pages, attachment.fileName, attachment.pages) else attachment.fileName
        extra.isVisible = attachment.pee
        remove.isVisible = attachment.pee
    }

    fun setShipmentId(id: String?) {
        shipment.isVisible = !id.isNullOrEmpty()
        shipment.text = id
    }

    fun setOnPdfShowClickListener(listener: SafeClickListener) = show.setOnClickListener(listener)

    fun setOnExtrasRemoveClickListener(listener: SafeClickListener) = remove.setOnClickListener(listener)

    /** A sent burofax's document (its proof of delivery): its icon, and whether it is there and can be opened. */
    fun setIconExtrasPdfShow(icon: Drawable) = show.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

    fun setExtrasEnabled(enabled: Boolean) {
        show.isEnabled = enabled
    }

    fun setExtrasVisible(visible: Boolean) {
        show.isVisible = visible
    }

    fun setOnExtrasPdfShowClickListener(listener: SafeClickListener) = show.setOnClickListener(listener)

    /** Once taken away, the extra can't be taken away again. */
    fun setRemoveEnabled(enabled: Boolean) {
        remove.isEnabled = enabled
        extra.isVisible = enabled
    }
}
