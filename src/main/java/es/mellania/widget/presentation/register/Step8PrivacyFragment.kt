/*
 * Runs the privacy-consent step of registration. It hides the text field of the shared register
 * layout, shows the privacy block, and keeps the continue button above the bottom system inset.
 * When registerResult emits, it fills the consent labels and the four commercial checkboxes with
 * legal URLs, and uses string resources for any that are missing. Listeners keep the controls
 * consistent: the data-protection switch enables or disables continue, and the main commercial
 * switch shows or hides the four checkboxes. On continue, the states are copied into
 * registerViewModel.registerData before navigating to step 9.
 */
package es.mellania.widget.presentation.register

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import app.analytics.TrackedEvent
import app.analytics.EventDispatcher
import app.nav.dpToPx
import es.mellania.widget.presentation.doOnApplyWindowInsets
import app.appointment.date.EventObserver
import app.text.LoginState
import es.mellania.widget.presentation.customviews.setLinks
import app.ui.helpers.invokeWithListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.TextWithURLAndCheckbox
import es.mellania.widget.presentation.customviews.TextWithURLAndSwitch

class Step8PrivacyFragment : RegisterBaseFragment(), CompoundButton.OnCheckedChangeListener {
    /**
     * Reads all four commercial checkboxes from the current view, not only the button passed in,
     * so buttonView and isChecked are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(requireView()){
            // The else-if chain sends at most one event, for the first checked box in order
            // Services, Companies, Data, Profiling. For example, with Services unchecked and both
            // Companies and Data checked, only the Companies event is sent.
            if(findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialServices_privacy).isChecked){
                invokeWithListener(
                    "b35d48752e3fe6df1a176f3dfafeb12c",
                    analytics
                )
            }
            else if(findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialCompanies_privacy).isChecked){
                invokeWithListener(
                    "b3aa143cd43b86f8ccb5f14b46b0bdd0",
                    analytics
                )
            }
            else if(findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialData_privacy).isChecked){
                invokeWithListener(
                    "1b8a238f1fa45b171ed8d85ef99a7949",
                    analytics
                )
            }
            else if(findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialProfiling_privacy).isChecked){
                invokeWithListener(
                    "7b6fd5246c67a9c5950a48db1f913758",
                    analytics
                )
            }
            // Turn the main commercial switch off once every commercial option is unchecked
            if(!findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialServices_privacy).isChecked
                && !findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialCompanies_privacy).isChecked
                && !findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialData_privacy).isChecked
                && !findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialProfiling_privacy).isChecked
            ){
                // Only unchecks the main switch, so after the last box is cleared it cannot stay
                // on with nothing selected beneath it.
                findViewById<TextWithURLAndSwitch>(R.id.swMainCommercial_privacy).setChecked(false)
            }

        }
    }

    override val screenName = "Step8PrivacyFragment"

    /**
     * Supplies an observer whose handler is empty, so LoginState events are received and dropped
     * on this step.
     */
    override val registerObserver: EventObserver<LoginState>
        get() = EventObserver {
        }

    companion object {
        const val pageIndex = 0
    }

    override fun configViews() {
        // The URLs this triggers are consumed by the registerResult observer in onViewsReady,
        // which falls back to resource URLs until a result carries them.
        registerViewModel.getTyCUrls()

        EventDispatcher.trackEvent(analytics, TrackedEvent("7224a33c6db5883420d3c543178aef47"), null, 0)

        with(requireView()) {
            findViewById<TextView>(R.id.tvTitle_register).text = requireContext().getText(R.string.register_privacy)

            // The register layout is shared by the steps, so this step hides the text input and
            // shows its own privacy_view_register block instead.
            findViewById<TextInputLayout>(R.id.tilText_register).visibility = View.GONE
            findViewById<TextInputEditText>(R.id.etText_register).apply {
                // importantForAutofill and IMPORTANT_FOR_AUTOFILL_NO exist only from API 26 (O),
                // hence the version check. The field is also opted out of autofill because it is
                // hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }
                visibility = View.GONE
            }
            findViewById<View>(R.id.privacy_view_register).visibility = View.VISIBLE
            // Recomputes the button constraint each time window insets are applied, so the gap
            // follows the navigation bar or gesture area.
            findViewById<MaterialButton>(R.id.btContinue_register).doOnApplyWindowInsets { _, windowInsets, _ ->
                ConstraintSet().apply {
                    // Cloning from the live root keeps every other view's constraints intact when
                    // applyTo writes the set back.
                    clone(requireView().findViewById<ConstraintLayout>(R.id.root_register))

                    // Dropping the top constraint leaves the button anchored only at the bottom,
                    // instead of being held between top and bottom.
                    clear(R.id.btContinue_register, ConstraintSet.TOP)
                    // Bottom margin is the bottom system inset plus 30dp in pixels. For example, a
                    // 48px inset at density 2 gives 48 + 60 = 108px.
                    connect(
                        R.id.btContinue_register,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        windowInsets.systemWindowInsetBottom + 30.dpToPx()
                    )

                    applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_register))
                }
            }

            findViewById<Button>(R.id.btContinue_register).text = requireContext().getText(R.string.register_continue)
        }
    }

    override fun onViewsReady() {
        with(registerViewModel) {
            with(registerResult) {
                observe(viewLifecycleOwner, {
                    with(it) {
                        // Each URL below has the same fallback. A null result, a null rgpd or a
                        // blank field all lead to the string resource. For example, with rgpd
                        // null, app.rgpd?.promotions is null, isNullOrBlank is true, and
                        // promotions_url is used. The trailing elvis covers the case where the
                        // whole result is null.
                        val tycUrl = this?.let { app ->
                            if (app.tyc.isNullOrBlank()) {
                                getString(R.string.tyc_url)
                            } else {
                                app.tyc
                            }
                        } ?: getString(R.string.tyc_url)
                        val promotionsUrl = this?.let { app ->
                            if (app.rgpd?.promotions.isNullOrBlank()) {
                                getString(R.string.promotions_url)
                            } else {
                                app.rgpd?.promotions
                            }
                        } ?: getString(R.string.promotions_url)
                        val promotionsThirdPartyUrl = this?.let { app ->
                            if (app.rgpd?.promotionsthirdparty.isNullOrBlank()) {
                                getString(R.string.promotions_third_party_url)
                            } else {
                                app.rgpd?.promotionsthirdparty
                            }
                        } ?: getString(R.string.promotions_third_party_url)
                        val dataToThirdPartyUrl = this?.let { app ->
                            if (app.rgpd?.datatothirdparty.isNullOrBlank()) {
                                getString(R.string.data_to_third_party_url)
                            } else {
                                app.rgpd?.datatothirdparty
                            }
                        } ?: getString(R.string.data_to_third_party_url)
                        val profilingUrl = this?.let { app ->
                            if (app.rgpd?.profiling.isNullOrBlank()) {
                                getString(R.string.profiling_url)
                            } else {
                                app.rgpd?.profiling
                            }
                        } ?: getString(R.string.profiling_url)
                        requireView().findViewById<TextWithURLAndSwitch>(R.id.swDataProtection_privacy).run {
                            // The data-protection label gets only the terms URL, and the two null
                            // slots mean no second or third link.
                            labelView.setLinks(labelText, tycUrl, null, null)
                        }
                        requireView().findViewById<TextWithURLAndSwitch>(R.id.swMainCommercial_privacy).run {
                            // The main switch label links promotions, third-party promotions and
                            // profiling. The data-to-third-party URL appears only on its own
                            // checkbox below.
                            labelView.setLinks(labelText, promotionsUrl, promotionsThirdPartyUrl, profilingUrl)
                        }

                        requireView().findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialServices_privacy)
                            .setUrlText(promotionsUrl)
                        requireView().findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialCompanies_privacy)
                            .setUrlText(promotionsThirdPartyUrl)
                        requireView().findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialData_privacy)
                            .setUrlText(dataToThirdPartyUrl)
                        requireView().findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialProfiling_privacy)
                            .setUrlText(profilingUrl)

                    }
                })
            }
        }
    }

    override fun updateCurrentStep() {
        // Records this screen as step 8 in the shared view model.
        registerViewModel.currentStep = 8
    }

    override fun initListeners() {
        with(requireView()) {
            findViewById<ImageView>(R.id.ivBack_register).setOnClickListener {
                invokeWithListener(
                    "abb7810f08f8a98fe4394d983528cf78",
                    analytics
                )
                // The qualified this reaches the fragment's navigateBack, because inside
                // with(requireView()) the receiver is the View.
                this@Step8PrivacyFragment.navigateBack()
            }
            findViewById<TextView>(R.id.tvCancel_register).setOnClickListener {
                invokeWithListener(
                    "47786810be0655fcdbcc9cad7cdba998",
                    analytics
                )
                // Opens the shared cancel modal with this step's identifier.
                showCancelModal("privacy")
            }
            findViewById<TextWithURLAndSwitch>(R.id.swDataProtection_privacy).setOnCheckedChangeListener { _, isChecked ->
                invokeWithListener(
                    "583c1db2414db402cc895fd9dafd1b91",
                    analytics
                )

                (findViewById<MaterialButton>(R.id.btContinue_register)).apply {
                    // Continue is enabled only while data protection is switched on. Turning it
                    // off disables the button again.
                    isEnabled = isChecked
                }
            }
            findViewById<TextWithURLAndSwitch>(R.id.swMainCommercial_privacy).setOnCheckedChangeListener { _, isChecked ->
                invokeWithListener(
                    "c4b988f825887ae382fac1896cf84cf3",
                    analytics
                )
                // Switching on shows all four checkboxes and checks each of them. Switching off
                // only hides them and leaves their checked state as it was.
                if (isChecked) {
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialServices_privacy).visibility = View.VISIBLE
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialCompanies_privacy).visibility = View.VISIBLE
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialData_privacy).visibility = View.VISIBLE
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialProfiling_privacy).visibility = View.VISIBLE

                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialServices_privacy).setCheckedState(true)
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialCompanies_privacy).setCheckedState(true)
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialData_privacy).setCheckedState(true)
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialProfiling_privacy).setCheckedState(true)
                } else {
                    // INVISIBLE keeps the space of the hidden rows, so the layout below does not
                    // shift when the switch is toggled.
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialServices_privacy).visibility = View.INVISIBLE
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialCompanies_privacy).visibility = View.INVISIBLE
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialData_privacy).visibility = View.INVISIBLE
                    findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialProfiling_privacy).visibility = View.INVISIBLE
                }
            }

            findViewById<MaterialButton>(R.id.btContinue_register).setOnClickListener {
                invokeWithListener(
                    "c9124158e5a4479e5a96e948428036ee",
                    analytics
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Commits the autofill session before leaving the step. getSystemService may
                    // return null, which the safe call skips.
                    requireContext().getSystemService(AutofillManager::class.java)?.commit()
                }

                // The states are written into registerData before navigating, so step 9 reads this
                // step's choices from the shared view model.
                registerViewModel.registerData.run {
                    dataProtection =
                        findViewById<TextWithURLAndSwitch>(R.id.swDataProtection_privacy).isChecked
                    // When the main switch is off, the four commercial fields are all written as
                    // false.
                    if (findViewById<TextWithURLAndSwitch>(R.id.swMainCommercial_privacy).isChecked) {
                        commercialServices =
                            findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialServices_privacy).isChecked
                        commercialCompanies =
                            findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialCompanies_privacy).isChecked
                        commercialData =
                            findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialData_privacy).isChecked
                        commercialProfiling =
                            findViewById<TextWithURLAndCheckbox>(R.id.cbCommercialProfiling_privacy).isChecked
                    } else {
                        commercialServices = false
                        commercialCompanies = false
                        commercialData = false
                        commercialProfiling = false
                    }
                }

                // Navigates only after registerData has been updated in the same click.
                findNavController().navigate(R.id.action_step8_to_step9)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on each resume, so returning to this step from step 9 counts
        // again.
        registerViewModel.trackScreen("registro aceptar condiciones")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
