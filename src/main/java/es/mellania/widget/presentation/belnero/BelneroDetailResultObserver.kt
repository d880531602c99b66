/*
 * Receives the outcome of loading a shipment detail and renders it into the detail fragment's
 * binding. Loading shows the spinner, Failure swaps the data layout for the error view, and
 * Success fills every section. On success it draws a CODE_128 barcode for undelivered shipments,
 * formats the sender and receiver cards, and sets the show-in-home and follow buttons. It also
 * decides whether the appointment button appears. All state it reads or writes lives on the
 * fragment, its binding and its view model, so the binding must be available whenever invoke runs.
 */
package es.mellania.widget.presentation.belnero

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import app.core.android.base.disableText
import app.core.android.base.enableText
import es.mellania.widget.presentation.setSafeClickListener as setOnClick
import es.mellania.widget.presentation.setTextOrHide as setTextValue
import app.result.Result as Result2
import app.shared.core.presentation.extensions.view.hide
import app.shared.core.presentation.extensions.view.show
import app.shared.core.presentation.extensions.view.show as visibleIf
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import es.mellania.widget.R
import es.mellania.widget.domain.model.belnero.DeliveryStatus
import es.mellania.widget.domain.model.belnero.BelneRoDetail
import es.mellania.widget.domain.model.belnero.DomainMapperKt.toBelneRo
import java.util.Locale
import com.google.zxing.MultiFormatWriter

/**
 * @param [fragment] The calling BelneroDetailFragment.
 */
internal class BelneroDetailResultObserver(private val fragment: BelneroDetailFragment) :
    (Result2<BelneRoDetail>) -> Unit {

    /**
     * Dispatches on the three Result2 cases. Success and Failure both hide loading first, so a
     * Loading followed by either one leaves no spinner showing.
     */
    override fun invoke(result: Result2<BelneRoDetail>) {
        when (result) {
            is Result2.Success -> {
                fragment.hideLoading()
                val detail = result.data
                with(fragment.binding) {
                    tvShippingNumber.text = detail.code
                    // Only undelivered shipments get the barcode block. A DELIVERED phase code
                    // goes straight to the else branch that hides the block and divider2.
                    if (detail.lastDeliveryState.phaseCode != DeliveryStatus.DELIVERED) {
                        shipmentCodeBelnero.apply {
                            // The header icon and texts are set only when the fragment has a
                            // context. Without one, the barcode below is still generated.
                            fragment.context?.let {
                                ivShipmentCodeIcon.setImageDrawable(
                                    it.getDrawable(R.drawable.ic_atoms_ico_24_ico_code)
                                )
                                tvShipmentCodeTitle.text =
                                    fragment.getString(R.string.shipment_code_title)
                                tvShipmentCodeDisclaimer.text =
                                    fragment.getString(R.string.shipment_code_belnero_disclaimer)
                            }
                        }
                        // Render the shipment code as a CODE_128 barcode sized to its image view
                        val code = detail.code
                        val barcodeFormat = BarcodeFormat.CODE_128
                        // The requested size is the image view's current laid-out width and
                        // height. ZXing may return a matrix of a different size, and the bitmap
                        // below follows the matrix dimensions, not these.
                        val viewWidth =
                            (fragment.findCachedViewById(R.id.iv_shipment_code) as ImageView).width
                        val viewHeight =
                            (fragment.findCachedViewById(R.id.iv_shipment_code) as ImageView).height
                        // If the code cannot be encoded, no matrix is produced and the block and
                        // divider2 are hidden instead of showing a barcode.
                        val bitMatrix = try {
                            MultiFormatWriter().encode(code, barcodeFormat, viewWidth, viewHeight, null)
                        } catch (e: WriterException) {
                            null
                        } catch (e: Exception) {
                            null
                        }
                        if (bitMatrix != null) {
                        val width: Int = bitMatrix.width
                        val height: Int = bitMatrix.height
                        // Holds one ARGB int per module in row-major order, with index equal to
                        // row times width plus column. With width 300, row 2, column 5 lands at
                        // index 605.
                        val pixels = IntArray(width * height)
                        for (i in 0 until height) {
                            val offset = i * width
                            for (j in 0 until width) {
                                // get takes the column first and then the row, so j is x and i is
                                // y. Set bits become black bars on a white background.
                                pixels[offset + j] = if (bitMatrix.get(j, i)) Color.BLACK else Color.WHITE
                            }
                        }
                        // setPixels uses width as the stride, matching the row-major layout built
                        // above. Offset 0 and origin 0,0 fill the whole bitmap.
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).let { bitmap ->
                            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                            (fragment.findCachedViewById(R.id.iv_shipment_code) as ImageView)
                                .setImageBitmap(bitmap)
                        }
                        // The block and divider are revealed only after the bitmap is in the image
                        // view.
                        divider2.show()
                        shipmentCodeBelnero.root.show()
                        } else {
                            divider2.hide()
                            shipmentCodeBelnero.root.hide()
                        }
                    } else {
                        divider2.hide()
                        shipmentCodeBelnero.root.hide()

                    }
                    senderSummary.apply {
                        fragment.context?.let {
                            avatar.setImageDrawable(
                                it.getDrawable(R.drawable.ic_perfil_belnero)
                            )
                        }
                        tvUserTitle.text = fragment.getString(R.string.shipment_summary_subtitulo_rem)
                        tvUserName.text = fragment.getString(
                            R.string.user_surname1_surname2_format,
                            detail.sender?.name, detail.sender?.surname1, detail.sender?.surname2
                        )
                        tvUserPhone.text = fragment.getString(
                            R.string.phone_prefix_format,
                            detail.sender?.prefix, detail.sender?.phoneNumber
                        )
                        // Visibility depends only on the phone number being non-empty, while the
                        // text above is always set from the prefix and number.
                        tvUserPhone.visibleIf(!detail.sender?.phoneNumber.isNullOrEmpty())
                        tvUserEmail.text = detail.sender?.email
                        tvUserEmail.visibleIf(!detail.sender?.email.isNullOrEmpty())
                        tvUserAddress.setTextValue(
                            StringBuilder().apply {
                                // Each part is appended only when not blank. Every part but the
                                // city carries a trailing comma, and every part but the street a
                                // leading space. A blank city therefore leaves the previous comma
                                // at the end: street and number alone give "Calle mayor, 5,".
                                if (detail.sender?.address?.address.isNullOrBlank().not())
                                    append(detail.sender?.address?.address).append(',')
                                if (detail.sender?.address?.number.isNullOrBlank()
                                        .not()
                                ) append(' ').append(detail.sender?.address?.number).append(',')
                                if (detail.sender?.address?.postalCode.isNullOrBlank()
                                        .not()
                                ) append(' ').append(detail.sender?.address?.postalCode).append(',')
                                if (detail.sender?.address?.city.isNullOrBlank().not())
                                    append(' ').append(detail.sender?.address?.city)
                            }.toString().lowercase(Locale.getDefault()).replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                        )
                    }

                    receiverSummary.apply {
                        fragment.context?.let {
                            avatar.setImageDrawable(
                                it.getDrawable(R.drawable.ic_poi_white)
                            )
                        }
                        tvUserTitle.text = fragment.getString(R.string.shipment_summary_subtitulo_dest)
                        tvUserName.text = fragment.getString(
                            R.string.user_surname1_surname2_format,
                            detail.receiver?.name, detail.receiver?.surname1,
                            detail.receiver?.surname2
                        )
                        tvUserPhone.text = fragment.getString(
                            R.string.phone_prefix_format,
                            detail.receiver?.prefix, detail.receiver?.phoneNumber
                        )
                        tvUserPhone.visibleIf(!detail.receiver?.phoneNumber.isNullOrEmpty())
                        tvUserEmail.text = detail.receiver?.email
                        tvUserEmail.visibleIf(!detail.receiver?.email.isNullOrEmpty())
                        // The receiver address follows the same append, lowercase and
                        // first-character rules as the sender's.
                        tvUserAddress.setTextValue(
                            StringBuilder().apply {
                                if (detail.receiver?.address?.address.isNullOrBlank().not())
                                    append(detail.receiver?.address?.address).append(',')
                                if (detail.receiver?.address?.number.isNullOrBlank()
                                        .not()
                                ) append(' ').append(detail.receiver?.address?.number).append(',')
                                if (detail.receiver?.address?.postalCode.isNullOrBlank()
                                        .not()
                                ) append(' ').append(
                                    detail.receiver?.address?.postalCode
                                ).append(',')
                                if (detail.receiver?.address?.city.isNullOrBlank().not())
                                    append(' ').append(
                                        detail.receiver?.address?.city
                                    )
                            }.toString().lowercase(Locale.getDefault()).replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                        )
                    }

                    // showDetail receives the mapped detail before the error views are hidden and
                    // the data container and divider1 are shown.
                    fragment.showDetail(toBelneRo(detail))
                    scrollviewError.hide()
                    vBelneroDetailError.root.hide()
                    fragment.context?.let {
                        rootBelneroDetail.background = it.getDrawable(R.color.white)
                    }
                    clRootData.show()
                    divider1.show()
                    // A null showInHome counts as true, so the button then offers hiding from
                    // home.
                    val showInHome = detail.showInHome ?: true
                    showInHomeButton.apply {
                        // Resources come from the context of flow. When that context is null, the
                        // button keeps its previous icon and label.
                        flow.context?.run {
                            if (showInHome) {
                                fabBelnero.setImageDrawable(
                                    getDrawable(R.drawable.ic_pass_on_white)
                                )
                                tvBelneroButton.text = getString(R.string.hide_in_home)
                            } else {
                                fabBelnero.setImageDrawable(
                                    getDrawable(R.drawable.ic_pass_off_white)
                                )
                                tvBelneroButton.text = getString(R.string.show_in_home)
                            }
                        }
                    }
                    // A null follow counts as true. Following restores the show-in-home button to
                    // full opacity and enables it and its label. Not following dims it to half
                    // opacity and disables it, whatever showInHome is.
                    val follow = detail.follow ?: true
                    followButton.apply {
                        fragment.context?.run {
                            if (follow) {
                                fabBelnero.setImageDrawable(
                                    getDrawable(R.drawable.ic_rubbish_white)
                                )
                                tvBelneroButton.text = getString(R.string.stop_following)
                                showInHomeButton.fabBelnero.apply {
                                    alpha = 1f
                                    isEnabled = true
                                }
                                showInHomeButton.tvBelneroButton.enableText()
                            } else {
                                fabBelnero.setImageDrawable(
                                    getDrawable(R.drawable.ic_rubish_not_white)
                                )
                                tvBelneroButton.text = getString(R.string.recover)
                                showInHomeButton.fabBelnero.apply {
                                    alpha = 0.5f
                                    isEnabled = false
                                }
                                showInHomeButton.tvBelneroButton.disableText()
                            }
                        }
                    }
                    // All three conditions must hold: a non-empty office id, an appointment state
                    // that is not available, and the config flag show_appointment, which defaults
                    // to false. For example, office "123", isAvailable false and flag true give
                    // true, while a null office id alone gives false.
                    val showAppointment =
                        detail.office?.officeId.isNullOrEmpty().not() &&
                                fragment.appointmentState().isAvailable.not() &&
                                fragment.viewModel.configInteractor.configRepository
                                    .getValue("show_appointment", false)

                    fragment.binding.appointmentButton.apply {
                        root.visibleIf(showAppointment)
                        // A new click handler is built on each success and receives the same
                        // visibility flag used for the button root.
                        fabBelneroY.setOnClick(
                            AppointmentClickHandler(
                                fragment = fragment,
                                isVisible = showAppointment
                            )
                        )
                    }

                }
            }
            is Result2.Failure -> {
                fragment.hideLoading()
                with(fragment.binding) {
                    // On failure, the detail passed to showDetail is whatever the view model's
                    // detail holds, mapped the same way as on success. Meanwhile the data
                    // container is hidden and the error view shown.
                    fragment.showDetail(toBelneRo(fragment.viewModel.detail))
                    clRootData.hide()
                    scrollviewError.show()
                    vBelneroDetailError.root.show()
                    // The background becomes the nav bar colour. With no context, the safe call
                    // yields null and the background is cleared.
                    rootBelneroDetail.background =
                        fragment.context?.getDrawable(R.color.color_background_navBar)
                }
            }
            // Loading only shows the spinner and leaves every other view as it was.
            Result2.Loading -> fragment.showLoading()
        }
    }
}
