/*
 * Shows a finished simple shipment's pre-registration code as text and as a CODE_128 barcode, and
 * lets the user leave or open the appointment search. The fragment observes the analytics view
 * model's shipment LiveData. Each emission sets the code text and queues barcode rendering until
 * the image view has its size. It also rebinds the search button to that emission's data. The
 * toolbar arrow calls handleBack, which ends the shipment scope and then asks the coordinator to
 * go to the shipment screen.
 */
package es.mellania.widget.presentation.shipment.zalvivia.successful

import app.zalvivia.SimpleShptScope
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.appointment.date.SafeClickListener
import m.a.a.b.dialog.GenericDialogModel
import es.mellania.widget.presentation.observeLiveData
import app.nav.setupBackPress
import app.shipment.summary.SimpleShptAnalyticsViewModel
import app.shipment.summary.SimpleShptLayoutChangeListener

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import es.mellania.widget.R
import es.mellania.widget.databinding.FragSimpleShptSuccessfulBinding
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class SimpleShptSuccessfulFragment : SimpleShptBaseFragment(), GenericDialog.Listener {

    private val viewModel: SimpleShptAnalyticsViewModel by viewModel()
    private lateinit var binding: FragSimpleShptSuccessfulBinding

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo codigo")
    }

    /**
     * Dismissing the office reminder dialog triggers nothing further.
     */
    override fun onDialogDismiss() = Unit

    /** The shipment is paid: leaving ends it and goes back to the hub. */
    override fun handleBack() {
        SimpleShptScope.end()
        viewModel.shipmentCoordinator.goToShipment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragSimpleShptSuccessfulBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Reloads by reopening the appointment search with whatever shipment value the LiveData holds
     * right now, which may be null.
     */
    override fun refreshData() {
        viewModel.openAppointmentSearch(
            viewModel._zalviVia.value,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackPress()
        binding.toolbar.apply {
            setLoading()
            showProgress()
        }
        with(binding) {
            // The content must be at least as tall as the scroll view
            svSimpleShpt.apply {
                // Only a view that is laid out with no pending layout request has a usable height.
                // Otherwise the work is deferred to a listener that is given the whole binding.
                if (isLaidOut && !isLayoutRequested) {
                    clRootSv.minHeight = height
                } else {
                    addOnLayoutChangeListener(SimpleShptLayoutChangeListener(this@with))
                }
            }
        }

        // SafeClickListener wraps the click, and the arrow takes the same exit path as handleBack.
        binding.toolbar.setOnBackClickListener(
            SafeClickListener {
                handleBack()
            },
        )

        observeLiveData(viewModel._zalviVia) { shipmentData ->
            with(binding) {
                // The code text and barcode are the shipment's pre-registration code.
                val shipmentId = shipmentData?.preRegisterCode.orEmpty()
                this.tvCode.text = shipmentId

                // Posting runs the encoding after the pending layout pass, so the image view's
                // width and height are its measured size and the barcode is drawn to fill it.
                binding.ivCode.post {
                val writer = MultiFormatWriter()

                //Encode al código de barras
                val bitMatrix: BitMatrix = try{
                    // No encode hints are passed, so the writer's defaults apply.
                    val hints = null
                    val encodeType = BarcodeFormat.CODE_128
                    val desWidth = binding.ivCode.width
                    val desHeight = binding.ivCode.height
                    writer.encode(shipmentId, encodeType, desWidth, desHeight, hints)
                }catch (we: WriterException){
                    throw we
                }catch (ex: Exception){
                    throw WriterException(ex)
                }

                val width = bitMatrix.width
                val height = bitMatrix.height
                // Holds one ARGB int per matrix cell, row by row. For a 300 by 100 matrix the
                // array holds 30000 ints, and cell x=5, y=2 sits at index 2*300+5 = 605.
                val pixels = IntArray(width * height)
                val colorBlack = Color.BLACK
                val colorWhite = Color.WHITE

                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        val r = bitMatrix.get(x, y)
                        pixels[offset + x] =  if (r) colorBlack  else colorWhite
                    }
                }

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // DEFAULT_CODE (zero) is the array offset and the x and y start, and the stride
                // equals the width, so the array fills the whole bitmap from its top-left corner.
                bitmap.setPixels(pixels, DEFAULT_CODE, width, DEFAULT_CODE, DEFAULT_CODE, width, height)
                //Se asigna al imageView
                binding.ivCode.setImageBitmap(bitmap)
                }

                // The listener is set again on every emission, so a click always uses the latest
                // shipmentData.
                binding.btnSearchButton.setOnClickListener {
                    with(viewModel) {
                        // An office delivery address shows a reminder dialog instead of opening
                        // the search. A null anywhere in this chain compares as the string "null".
                        if (viewModel.data?.sender?.deliveryAddress?.
                                type.toString() == TYPE_OFFICE) {
                            viewModel.trackEvent("pop up envio sencillo provincia")
                            // The dialog appears only when the navigator has an active child
                            // fragment, whose strings and child fragment manager host it;
                            // otherwise the click does nothing.
                            simpleShptDialogCoordinator.dialogNavigator.activeChildFragment?.let { fragment ->
                                GenericDialog.newInstance(
                                    GenericDialogModel(
                                        title = fragment.getString(R.string.search_office),
                                        description = fragment.getString(R.string.remember_province_office),
                                        acceptText = fragment.getString(R.string.understood),
                                    ),
                                ).show(fragment.childFragmentManager, "GenericDialog")
                            }
                        } else {
                            openAppointmentSearch(shipmentData)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
