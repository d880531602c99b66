package es.mellania.widget.presentation.shipment.historical

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import es.mellania.widget.R
import es.mellania.widget.domain.model.Attachment

/** The alias of a past shipment, over its detail; hidden while it has none. */
class AliasView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setAlias(alias: String?) {
        text = alias
        isVisible = !alias.isNullOrEmpty()
    }
}

/**
 * A simple shipment's own data in its detail: alias (with its edit button), when it was sent, its
 * code, and its weight and measures. The flags take effect on updateUI.
 */
class AliasAttachmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = Binding(inflate(context, R.layout.view_alias_attachment, this))
    var isAliasEditable = false
    var dateVisible = true
    var emailVisible = false
    var aliasVisible = true
    var isEditButtonVisible = false
    var ixlelioCodeVisible = false
    var weightVisible = false
    var weight: Double? = null

    fun setupAttachmentInfo(attachment: Attachment) {
        binding.alias.text = attachment.alias
    }

    fun setDateTitle(title: String) {
        binding.date.text = title
    }

    fun setAndShowIxlelioCode(code: String) {
        binding.code.text = code
    }

    fun setOnEditAliasClickListener(listener: OnClickListener) = binding.edit.setOnClickListener(listener)

    fun updateUI() {
        binding.alias.isVisible = aliasVisible
        binding.edit.isVisible = isEditButtonVisible && isAliasEditable
        binding.date.isVisible = dateVisible
        binding.code.isVisible = ixlelioCodeVisible
        binding.weight.isVisible = weightVisible
        binding.weight.text = weight?.let { context.getString(R.string.weight_kg, it) }
    }

    class Binding(root: View) {
        val alias: TextView = root.findViewById(R.id.tv_alias_attachment)
        val edit: ImageView = root.findViewById(R.id.iv_edit_alias_attachment)
        val date: TextView = root.findViewById(R.id.tv_date_attachment)
        val code: TextView = root.findViewById(R.id.tv_code_attachment)
        val weight: TextView = root.findViewById(R.id.tv_weight_attachment)
        val dimensionsView: DimensionsView = root.findViewById(R.id.dimensions_attachment)
    }
}

/** A parcel's measures, in centimetres. */
class DimensionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setDimensions(height: Double, length: Double, width: Double) {
        text = context.getString(R.string.dimensions_cm, height, length, width)
    }
}

/** The sender or the receiver of a past shipment: name, contact and address. */
class ContactView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val name: TextView
    private val contact: TextView
    private val address: TextView

    init {
        inflate(context, R.layout.view_historical_contact, this)
        name = findViewById(R.id.tv_contact_name)
        contact = findViewById(R.id.tv_contact_data)
        address = findViewById(R.id.tv_contact_address)
    }

    fun fillContact(fullName: String, phone: String?, number: String?, email: String?) {
        name.text = fullName.trim()
        contact.text = listOfNotNull(number?.takeIf { it.isNotEmpty() }?.let { "+${phone.orEmpty()} $it" }, email?.takeIf { it.isNotEmpty() }).joinToString("\n")
    }

    fun fillAddress(street: String?, number: String?, postalCode: String?, city: String?) {
        address.text = listOf(listOfNotNull(street, number).joinToString(" "), listOfNotNull(postalCode, city).joinToString(" "))
            .filter { it.isNotBlank() }.joinToString(", ")
    }
}

/** The document of a past shipment, under its payment: the icon that shows it. */
class ExtrasPdfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon: ImageView

    init {
        inflate(context, R.layout.view_extras_pdf, this)
        icon = findViewById(R.id.iv_extras_pdf_show)
    }

    fun setIconExtrasPdfShow(drawable: Drawable) = icon.setImageDrawable(drawable)

    fun enableExtrasPdfShow(enabled: Boolean) {
        icon.isEnabled = enabled
        icon.alpha = if (enabled) 1f else 0.5f
    }

    fun showExtras(visible: Boolean) {
        isVisible = visible
    }

    fun setOnExtrasPdfShowClickListener(listener: OnClickListener) = icon.setOnClickListener(listener)
}

/**
 * A burofax's own data in its detail: its alias (with its edit and share), when it was sent and
 * its code. Its setters take effect at once.
 */
class IxlelioAttachmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = AliasAttachmentView.Binding(inflate(context, R.layout.view_alias_attachment, this))

    fun setupAttachmentInfo(attachment: Attachment) {
        binding.alias.text = attachment.alias
    }

    fun setEditAliasEnabled(isEnabled: Boolean) {
        binding.edit.isVisible = isEnabled
    }

    fun setAttachmentVisible(visible: Boolean) {
        isVisible = visible
    }

    fun setSelectable(selectable: Boolean) {
        isClickable = selectable
    }

    fun setInfoVisible(visible: Boolean) {
        binding.date.isVisible = visible
    }

    fun setShareEnabled(isEnabled: Boolean) {
        binding.alias.isEnabled = isEnabled
    }

    /** A burofax with its document says so under its code. */
    fun setHasExtras(hasExtras: Boolean) {
        binding.weight.text = context.getString(R.string.with_document)
        binding.weight.isVisible = hasExtras
    }

    /** Measures are not a burofax's. */
    fun reset() {
        binding.dimensionsView.isVisible = false
    }

    fun setAndShowIxlelioCode(code: String) {
        binding.code.text = code
        binding.code.isVisible = true
    }

    fun setOnEditAliasClickListener(listener: OnClickListener) = binding.edit.setOnClickListener(listener)

    fun setDateTitle(date: String) {
        binding.date.text = date
    }
}
