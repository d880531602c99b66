/*
 * Drives the measurements step, where the user sets the package size either exactly (left tab) or
 * approximately with a four-position seek bar (right tab). Text watchers, focus listeners and
 * buttons hand the fragment or its bound view to helper objects, while the view model's LiveData
 * feed back into the views. The volumetric weight, the validated-field map, validation errors, the
 * edit flag and the progress percent each drive part of the layout. The validated map is a
 * mediator that merges four per-field flags, and the volumetric weight button is enabled only when
 * all four are true. In edit mode, the toolbar, the tabs and Continue are replaced by a save
 * button.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.CustomTab
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment

import es.mellania.widget.presentation.bindToLifecycle
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.setOnSafeClick
import app.ui.binding.FragSimpleShptMeasurementsBinding
import app.appointment.date.SafeClickListener
import app.ui.common.base.view.visibility.hide
import app.ui.common.base.view.visibility.show
import app.zalvivia.measurements.ChartScale
import app.zalvivia.measurements.ScrollHeightSyncer
import app.zalvivia.measurements.SimpleShptMeasurementsFragmentArgs
import app.zalvivia.measurements.SimpleShptMeasurementsViewModel
import app.zalvivia.measurements.SimpleShptSeekBarListener
import unnamed.MeasurementFocusListener
import app.navigation.views.CorreosSnackbar as CustomSnackbar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Simple shipment measurements step.
 * The package size is chosen either approximately with a seek bar or by
 * entering its exact measurements.
 */
class SimpleShptMeasurementsFragment :
    SimpleShptBaseFragment(),
    CustomTab.SelectorListener,
    GenericExitEditDialog.ExitEditListener {

    /**
     * Navigation arguments. The edit value is read only when the view model is first accessed.
     */
    private val args: SimpleShptMeasurementsFragmentArgs by navArgs()

    /**
     * Lazily obtained through Koin, with args.edit passed as the constructor parameter, so the
     * first access needs the fragment's arguments to be present.
     */
    val viewModel: SimpleShptMeasurementsViewModel by viewModel {
        parametersOf(args.edit)
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragSimpleShptMeasurementsBinding

    /**
     * The approximate size whose label is currently black. updateApproxMeasurement reads it to
     * grey out the previous label before replacing it.
     */
    private var approxMeasurementSelected: Int = ApproxMeasurements.SMALL.type

    /**
     * The type values double as seek bar progress positions (onViewCreated sets progress to
     * SMALL.type) and are what updateApproxMeasurement compares its Int argument against.
     */
    enum class ApproxMeasurements(val type: Int) {
        SMALL(0),
        MEDIUM(1),
        LARGE(2),
        EXTRA_LARGE(3)
    }

    override fun handleBack() {
        // The lambda runs only if onBack decides to leave.
        viewModel.onBack { viewModel.navigateBack() }
    }

    // Saving the changes keeps the new measurements and goes back to the summary.
    override fun onExitEditConfirm() = GoToSummaryListener(this)(requireView())

    /**
     * The view model decides whether the navigateBack lambda runs.
     */
    override fun exitEditCancel() {
        viewModel.onExitEditCancel { viewModel.navigateBack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached here; the fragment attaches
        // the returned view itself.
        binding = FragSimpleShptMeasurementsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen sends the event again.
        viewModel.trackEvent("envio sencillo medidas")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindToLifecycle()

        // Runs ScrollHeightSyncer once, just before the scroll view's first draw when its size is
        // known, and then removes itself.
        OneShotPreDrawListener.add(
            binding.scrollview,
            ScrollHeightSyncer(binding.scrollview, binding)
        )

        // Replaces the tab selector's background with the rounded border drawable.
        val selectorBackground =
            binding.customTabZalviVia.findViewById<View>(R.id.selectorBackground)
        selectorBackground.background =
            ContextCompat.getDrawable(
                selectorBackground.context,
                R.drawable.search_round_border_bg
            )

        // The screen starts on SMALL: the seek bar is at position 0, the selection field matches
        // it and the small label is black. The animation, the texts and applyMeasure wait until
        // updateApproxMeasurement runs.
        binding.vApproxMeasurements.sbApproxMeasurements.progress =
            ApproxMeasurements.SMALL.type
        approxMeasurementSelected = ApproxMeasurements.SMALL.type
        binding.vApproxMeasurements.tvSmall.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        binding.toolbarMeasurements.setOnBackClickListener(SafeClickListener {
            BackNavigationListener(this)(it)
        })
        binding.toolbarMeasurements.setOnInfoClickListener(SafeClickListener(GoToInfoClickListener(this)))
        binding.toolbarMeasurements.setRightActionListener(SafeClickListener(ResetMeasurementsListener(this)))

        binding.tfPackagingData.setOnFormClickListener(SafeClickListener(GoToInfoClickListener(this)))

        binding.customTabZalviVia.selectorListener = this
        binding.vExactsMeasurements.apply {
            // Each edit clears the volumetric weight and tells whether its field is filled.
            etWeight.doOnTextChanged(WeightInputWatcher(this, this@SimpleShptMeasurementsFragment))
            etHeight.doOnTextChanged(HeightInputWatcher(this, this@SimpleShptMeasurementsFragment))
            etLength.doOnTextChanged(LengthInputWatcher(this, this@SimpleShptMeasurementsFragment))
            etWidth.doOnTextChanged(WidthTextWatcher(this, this@SimpleShptMeasurementsFragment))
            // Leaving a filled field writes its value with two decimals.
            etWidth.onFocusChangeListener = MeasurementFocusListener(0, this, this@SimpleShptMeasurementsFragment)
            etWeight.onFocusChangeListener = MeasurementFocusListener(1, this, this@SimpleShptMeasurementsFragment)
            etHeight.onFocusChangeListener = MeasurementFocusListener(2, this, this@SimpleShptMeasurementsFragment)
            etLength.onFocusChangeListener = MeasurementFocusListener(3, this, this@SimpleShptMeasurementsFragment)

            // The sides and the weight are checked against the parcel's limits before the
            // volumetric weight is worked out.
            btnVolumetricWeight.setOnSafeClick(ApplyMeasurementsListener(this, this@SimpleShptMeasurementsFragment))
        }

        // Both the office button and Continue use a GoToSenderListener, each with its own
        // instance.
        binding.btnProcessOffice.setOnSafeClick(GoToSenderListener(this))

        binding.vApproxMeasurements.sbApproxMeasurements.setOnSeekBarChangeListener(
            SimpleShptSeekBarListener(this)
        )

        binding.btnContinue.setOnSafeClick(GoToSenderListener(this))

        // Runs the same action as onExitEditConfirm.
        binding.btnSaveChanges.setOnSafeClick(GoToSummaryListener(this))

        // Seeds every key with false so the volumetric weight button starts disabled. The keys
        // must match the ones written by the addSource lambdas below.
        viewModel.validated.value = mapOf(
            "HEIGHT" to false,
            "LENGTH" to false,
            "WIDTH" to false,
            "WEIGHT" to false
        )

        // The view model outlives the view, so this code runs again each time the view is
        // recreated. MediatorLiveData.addSource throws IllegalArgumentException when a source is
        // added again with a different observer, so each source is removed first. Each lambda
        // replaces a single key. For example, {HEIGHT=false, LENGTH=true, WIDTH=true, WEIGHT=true}
        // plus HEIGHT=true becomes all true.
        viewModel.validated.removeSource(viewModel.heightEnabled)
        viewModel.validated.addSource(viewModel.heightEnabled) {
            viewModel.validated.value = viewModel.validated.value.orEmpty() + ("HEIGHT" to it)
        }
        viewModel.validated.removeSource(viewModel.lengthEnabled)
        viewModel.validated.addSource(viewModel.lengthEnabled) {
            viewModel.validated.value = viewModel.validated.value.orEmpty() + ("LENGTH" to it)
        }
        viewModel.validated.removeSource(viewModel.widthEnabled)
        viewModel.validated.addSource(viewModel.widthEnabled) {
            viewModel.validated.value = viewModel.validated.value.orEmpty() + ("WIDTH" to it)
        }
        viewModel.validated.removeSource(viewModel.weightEnabled)
        viewModel.validated.addSource(viewModel.weightEnabled) {
            viewModel.validated.value = viewModel.validated.value.orEmpty() + ("WEIGHT" to it)
        }

        // A non-null weight shows the formatted result and enables its labels. On null, only the
        // button text and the "calculated" view change, and the labels' enabled state and the
        // value text are left as they were.
        observe(viewModel.volumetricWeight) { volumetricWeight ->
            if (volumetricWeight != null) {
                binding.vExactsMeasurements.btnVolumetricWeight.text =
                    getString(R.string.shpt_volumetric_weight_result)
                binding.vExactsMeasurements.apply {
                    tvVolumetricWeight.isEnabled = true
                    tvVolumetricWeightValue.isEnabled = true
                    tvKg.isEnabled = true
                    tvVolumetricWeightDescription.isEnabled = true
                    // For example, 12.349 is shown as "12.34".
                    tvVolumetricWeightValue.text =
                        formatMeasure(volumetricWeight)
                    tvVolumetricWeightCalculated.visibility = View.GONE
                }
            } else {
                binding.vExactsMeasurements.btnVolumetricWeight.text = getString(R.string.shpt_get_weight)
                binding.vExactsMeasurements.apply {
                    tvVolumetricWeightCalculated.visibility = View.VISIBLE
                }
            }
        }

        // all on an empty map is true. The seeded map keeps this from happening unless the value
        // is replaced.
        observe(viewModel.validated) { validatedFields ->
            binding.vExactsMeasurements.btnVolumetricWeight.isEnabled =
                validatedFields.values.all { it }
        }

        // The error arrives as one of several types, so it is held as Any for the when. Null
        // values are ignored.
        observe(viewModel.validationErrors) { errorMessage ->
            if (errorMessage != null) {
                val errorText = when (val error: Any = errorMessage) {
                    // Each rule of the exact measurements has its own message.
                    is ValidationError -> return@observe ValidationErrorObserver(this)(error)
                    is Int -> getString(error)
                    is String -> error
                    else -> getString(R.string.shpt_incorrect_measurements_long)
                }
                showErrorSnackbar(errorText)
            }
        }

        // A non-null flag means the screen was opened to edit existing data.
        observe(viewModel.zalviViaEdit) { zalviViaEditFlag ->
            binding.apply {
                if (zalviViaEditFlag != null) {
                    toolbarMeasurements.visibility = View.GONE
                    viewTopTab.visibility = View.GONE
                    customTabZalviVia.visibility = View.GONE
                    btnContinue.visibility = View.GONE
                    btnSaveChanges.visibility = View.VISIBLE
                } else {
                    toolbarMeasurements.visibility = View.VISIBLE
                    viewTopTab.visibility = View.VISIBLE
                    customTabZalviVia.visibility = View.VISIBLE
                    btnContinue.visibility = View.VISIBLE
                    btnSaveChanges.visibility = View.GONE
                }
            }
        }

        // Both conditions are required. For example, 49 leaves the office button disabled, and 50
        // enables it only if canBeOnlyDepot is true. canBeOnlyDepot is read only when the percent
        // emits, so a change to it alone does not refresh the button.
        observe(viewModel.currentPercent) { percent ->
            binding.apply {
                if (percent >= 50 && viewModel.canBeOnlyDepot) {
                    btnProcessOffice.isEnabled = true
                    tvProcessOfficeDescription.visibility = View.VISIBLE
                } else {
                    btnProcessOffice.isEnabled = false
                    tvProcessOfficeDescription.visibility = View.GONE
                }
            }
        }
        observeFlow()
    }

    /** Continue is offered once a volumetric weight exists; editing from the summary fills the fields. */
    private fun observeFlow() {
        // Each of these LiveData also has an observer added in onViewCreated, so both react to
        // each value.
        viewModel.volumetricWeight.observe(viewLifecycleOwner, Observer(VolumetricWeightObserver(this)))
        viewModel.zalviViaEdit.observe(viewLifecycleOwner, Observer(ZalviViaDataObserver(this)))
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer(ProgressObserver(this)))
        viewModel.validated.observe(viewLifecycleOwner, Observer(MeasurementsValidityObserver(this)))
    }

    /**
     * The branch matching the new value loads and plays its animation, sets the dimension and
     * weight texts, turns its label black and sends the matching ChartScale to the view model. The
     * previous label is greyed only when the value changes. For example, going from 0 to 2 shows
     * LARGE, greys the small label and stores 2, while calling again with 2 replays the animation
     * and re-applies the scale without recolouring. A value outside 0 to 3 matches no branch, but
     * it still greys the previous label and is stored.
     */
    fun updateApproxMeasurement(approxMeasurement: Int) {
        binding.apply {

            if (approxMeasurement == ApproxMeasurements.SMALL.type) {
                vApproxMeasurements.lottieApproxMeasurements.setAnimation("approx_measurements_small.json")
                vApproxMeasurements.lottieApproxMeasurements.playAnimation()
                vApproxMeasurements.tvApproxMeasurementsDimensions.text =
                    context?.getString(R.string.approx_measurements_small)
                vApproxMeasurements.tvApproxMeasurementsWeight.text =
                    context?.getString(R.string.approx_measurements_small_weight)
                vApproxMeasurements.tvSmall.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                viewModel.applyMeasure(ChartScale.SmallScale)
            } else if (approxMeasurement == ApproxMeasurements.MEDIUM.type) {
                vApproxMeasurements.lottieApproxMeasurements.setAnimation("approx_measurements_medium.json")
                vApproxMeasurements.lottieApproxMeasurements.playAnimation()
                vApproxMeasurements.tvApproxMeasurementsDimensions.text =
                    context?.getString(R.string.approx_measurements_medium)
                vApproxMeasurements.tvApproxMeasurementsWeight.text =
                    context?.getString(R.string.approx_measurements_medium_weight)
                vApproxMeasurements.tvMedium.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                viewModel.applyMeasure(ChartScale.MediumScale)
            } else if (approxMeasurement == ApproxMeasurements.LARGE.type) {
                vApproxMeasurements.lottieApproxMeasurements.setAnimation("approx_measurements_large.json")
                vApproxMeasurements.lottieApproxMeasurements.playAnimation()
                vApproxMeasurements.tvApproxMeasurementsDimensions.text =
                    context?.getString(R.string.approx_measurements_large)
                vApproxMeasurements.tvApproxMeasurementsWeight.text =
                    context?.getString(R.string.approx_measurements_large_weight)
                vApproxMeasurements.tvLarge.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                viewModel.applyMeasure(ChartScale.LargeScale)
            } else if (approxMeasurement == ApproxMeasurements.EXTRA_LARGE.type) {
                vApproxMeasurements.lottieApproxMeasurements.setAnimation("approx_measurements_extra_large.json")
                vApproxMeasurements.lottieApproxMeasurements.playAnimation()
                vApproxMeasurements.tvApproxMeasurementsDimensions.text =
                    context?.getString(R.string.approx_measurements_extra_large)
                vApproxMeasurements.tvApproxMeasurementsWeight.text =
                    context?.getString(R.string.approx_measurements_extra_weight)
                vApproxMeasurements.tvExtraLarge.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                viewModel.applyMeasure(ChartScale.ExtraScale)
            }
            // When the value is unchanged, greying here would undo the black colour just set
            // above.
            if (approxMeasurementSelected != approxMeasurement) {
                if (approxMeasurementSelected == ApproxMeasurements.SMALL.type) {
                    vApproxMeasurements.tvSmall.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brown_gray
                        )
                    )
                } else if (approxMeasurementSelected == ApproxMeasurements.MEDIUM.type) {
                    vApproxMeasurements.tvMedium.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brown_gray
                        )
                    )
                } else if (approxMeasurementSelected == ApproxMeasurements.LARGE.type) {
                    vApproxMeasurements.tvLarge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brown_gray
                        )
                    )
                } else if (approxMeasurementSelected == ApproxMeasurements.EXTRA_LARGE.type) {
                    vApproxMeasurements.tvExtraLarge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.brown_gray
                        )
                    )
                }
                approxMeasurementSelected = approxMeasurement
            }
        }
    }

    /**
     * The right tab is the approximate view. Re-applying the stored selection sends its scale to
     * the view model again.
     */
    override fun onRightSelected() {
        binding.apply {
            vExactsMeasurements.root.hide()
            vApproxMeasurements.root.show()
            updateApproxMeasurement(approxMeasurementSelected)
        }
    }

    /**
     * The left tab is the exact view. Clearing the volumetric weight makes its observer return the
     * button to the "get weight" state. The approximate selection is kept.
     */
    override fun onLeftSelected() {
        binding.apply {
            vExactsMeasurements.root.show()
            vApproxMeasurements.root.hide()
            viewModel.setVolumetricWeight(null)
        }
    }

    fun formatMeasure(measure: Double?): String {
        // DOWN truncates toward zero, so 3 becomes "3.00" and -1.239 becomes "-1.23".
        val df = DecimalFormat("0.00")
        df.roundingMode = RoundingMode.DOWN
        // A null measure makes DecimalFormat throw IllegalArgumentException, and runCatching turns
        // that into "0", with no decimals. Locales that use a comma as the decimal separator
        // format 12.34 as "12,34", and the replace restores the dot. The pattern has no grouping,
        // so only the decimal separator can be a comma.
        return df.runCatching { format(measure) }.getOrDefault("0")
            .replace(",", ".")
    }

    /**
     * Public access to the private error snackbar, with the same styling.
     */
    fun showMessage(message: String) = showErrorSnackbar(message)

    /**
     * Attached to the binding root, so it requires that onCreateView has already run.
     */
    private fun showErrorSnackbar(error: String) {
        CustomSnackbar.make(binding.root, 3000).apply {
            withText(error)
            withCardColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_error
                )
            )
            withImage(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_notif_wrong
                )
            )
        }
            .show()
    }
}
