/*
 * Shows an editable form for a customs receiver's name, surname, document number, email and phone,
 * in one of two layouts picked by the navigation argument isInFlow. The view model is created with
 * that same flag and supplies the receiver, the save-enabled state and the exit event, which the
 * fragment observes. The three forms are child fragments. Their per-field callbacks write into
 * viewModel.receiverData, set a validation flag and then call updateSaveEnabled, which drives
 * whichever button is showing. Toolbar, button, system back and exit-dialog actions are all passed
 * to view model methods, and the fragment does not navigate itself.
 */
package es.mellania.widget.presentation.customs.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import app.customs.receiverdata.CustomsReceiverDataFragmentArgs
import app.ui.binding.FragmentCustomsReceiverDataBinding
import es.mellania.widget.presentation.shipment.directions.genericfield.FormGenericFieldsFragment
import es.mellania.widget.presentation.isValidEmail
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.setSafeClickListener as observeSafeClick
import es.mellania.widget.presentation.bindToLifecycle as onRegister
import es.mellania.widget.presentation.customs.sanitize
import app.appointment.date.SafeClickListener
import es.mellania.widget.presentation.customs.show
import es.mellania.widget.R
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.customs.ReceiverName
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.shipment.directions.genericfield.FormGenericFieldsModel
import es.mellania.widget.presentation.shipment.directions.genericfield.FormGenericFieldsModel.EditField
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CustomsReceiverDataFragment : Fragment(), GenericExitEditDialog.ExitEditListener {
    /**
     * Koin creates this lazily on first access, so args is read only at that point and the view
     * model receives the same isInFlow value that picks the layout below.
     */
    private val viewModel: CustomsReceiverDataViewModel by viewModel { parametersOf(args.isInFlow) }

    private val args: CustomsReceiverDataFragmentArgs by navArgs()

    private lateinit var binding: FragmentCustomsReceiverDataBinding

    /**
     * Both toolbars are set up here whatever the mode. Which toolbar and which button become
     * visible is decided later in onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomsReceiverDataBinding.inflate(layoutInflater)
        binding.tbCustomsProcess.setTitle(getString(R.string.customs_receiver_data_title))
        binding.tbCustomsProcess.setProgress(75)
        binding.tbCustomsProcess.setRightActionText(getString(R.string.cancel))
        binding.tbCustomsProcess.setRightActionVisible(true)
        binding.tbCustomsReceiverData.setTitle(getString(R.string.customs_receiver_data_title))
        binding.tbCustomsReceiverData.showProgress(false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        onRegister()

        // In-flow mode shows the process toolbar, the completion text and the continue button.
        // Otherwise the plain toolbar and the save button are shown.
        if (args.isInFlow) {
            show(binding.tbCustomsProcess, true)
            show(binding.tvCustomsCompleteData, true)
            show(binding.btnContinue, true)
        } else {
            show(binding.tbCustomsReceiverData, true)
            show(binding.save, true)
        }

        // The same save-enabled flag drives both buttons, but only the one matching the current
        // mode is updated.
        observe(viewModel.saveEnabledLiveData) {
            if (args.isInFlow) {
                binding.btnContinue.isEnabled = it
            } else {
                binding.save.isEnabled = it
            }
        }

        // This observer runs on every receiver emission. savedInstanceState is captured from
        // onActivityCreated, so every emission during one view lifetime takes the same branch:
        // either the forms are rebuilt from the new receiver, or only the callbacks are rebound.
        observe(viewModel.receiverLiveData) { receiver ->
            // Personal data
            val firstNameWritten = receiver.nameObject?.name?.sanitize()?.trim() ?: receiver.fullName?.sanitize()?.trim() ?: ""
            // When nameObject or its name is null, the first name falls back to fullName, then to
            // an empty string. The surname has no fallback. For example, nameObject null with
            // fullName " Ana " gives a first name built from fullName after sanitize and trim, and
            // an empty surname.
            val surNameWritten = receiver.nameObject?.surname?.sanitize()?.trim() ?: ""
            // Child fragments come back through childFragmentManager after recreation, so the
            // forms are added only on a first start. On restore the existing "personal data",
            // "document number" and "contact data" fragments are found by tag and their callbacks
            // are set again on the restored model.
            if (savedInstanceState == null) {
                childFragmentManager.commit {
                    replace(
                        R.id.personal_data_container,
                        FormGenericFieldsFragment.newInstance(
                            FormGenericFieldsModel(
                                getString(R.string.personal_data),
                                listOf(
                                    EditField(
                                        type = EditField.Type.TEXT,
                                        hint = getString(R.string.mandatory_field, getString(R.string.name)),
                                        rawValue = firstNameWritten
                                    ).apply {
                                        onValueChanged = { viewModel.setName(it) }
                                    },
                                    EditField(
                                        type = EditField.Type.TEXT,
                                        hint = getString(R.string.mandatory_field, getString(R.string.surname)),
                                        rawValue = surNameWritten
                                    ).apply {
                                        // The surname is valid for any non-empty string, so " "
                                        // counts and "" does not. The new ReceiverName pairs the
                                        // current fullName with the typed surname rather than with
                                        // the name field's text.
                                        onValueChanged = {
                                            viewModel.surnameValidated = it.isNotEmpty()
                                            viewModel.receiverData.nameObject =
                                                ReceiverName(viewModel.receiverData.fullName, it)

                                            viewModel.updateSaveEnabled()
                                        }
                                    }
                                )
                            )
                        ),
                        "personal data"
                    )
                }
            } else {
                (childFragmentManager.findFragmentByTag("personal data") as? FormGenericFieldsFragment)?.let { formFragment ->
                    formFragment.model?.let { fm ->
                        fm.fields.forEachIndexed { index, editField ->
                            when (index) {
                                // The indexes must match the field order in the first-start list:
                                // 0 is the name and 1 is the surname. If the tagged fragment or
                                // its model is missing, no callback is set.
                                0 -> editField.onValueChanged = { value ->
                                    viewModel.setName(value)
                                }
                                1 -> editField.onValueChanged = { value ->
                                    viewModel.surnameValidated = value.isNotEmpty()
                                    viewModel.receiverData.nameObject =
                                        ReceiverName(viewModel.receiverData.fullName, value)

                                    viewModel.updateSaveEnabled()
                                }
                            }
                        }
                    }
                }
            }

            // Document number
            val documentNumberWritten = receiver.idCardNumber ?: ""
            if (savedInstanceState == null) {
                childFragmentManager.commit {
                    replace(
                        R.id.document_container,
                        FormGenericFieldsFragment.newInstance(
                            FormGenericFieldsModel(
                                getString(R.string.perfil_datos_documentacion),
                                listOf(
                                    EditField(
                                        type = EditField.Type.TEXT,
                                        hint = getString(R.string.mandatory_field, getString(R.string.perfil_datos_dni)),
                                        rawValue = documentNumberWritten
                                    ).apply {
                                        // Any non-empty text marks the document as valid. The text
                                        // is stored in receiverData whether or not it is empty.
                                        onValueChanged = { docNumber ->
                                            viewModel.documentNumberValidated = docNumber.isNotEmpty()
                                            viewModel.receiverData.idCardNumber = docNumber

                                            viewModel.updateSaveEnabled()
                                        }
                                    }
                                )
                            )
                        ),
                        "document number"
                    )
                }
            } else {
                (childFragmentManager.findFragmentByTag("document number") as? FormGenericFieldsFragment)?.let { formFragment ->
                    formFragment.model?.let { fm ->
                        fm.fields.firstOrNull()?.onValueChanged = { docNumber ->
                            viewModel.documentNumberValidated = docNumber.isNotEmpty()
                            viewModel.receiverData.idCardNumber = docNumber

                            viewModel.updateSaveEnabled()
                        }
                    }
                }
            }

            // Contact data
            val mailWritten = receiver.email?.sanitize()?.trim() ?: ""
            // The phone is used unsanitized. Unlike the other hints, its hint is not wrapped in
            // the mandatory_field format.
            val phoneWritten = receiver.phone ?: ""
            if (savedInstanceState == null) {
                childFragmentManager.commit {
                    replace(
                        R.id.contact_container,
                        FormGenericFieldsFragment.newInstance(
                            FormGenericFieldsModel(
                                getString(R.string.contact_data),
                                listOf(
                                    EditField(
                                        type = EditField.Type.TEXT,
                                        hint = getString(R.string.mandatory_field, getString(R.string.perfil_datos_email)),
                                        rawValue = mailWritten
                                    ).apply {
                                        // The email is stored even when isValidEmail rejects it.
                                        // Only emailValidated records that, before
                                        // updateSaveEnabled is called.
                                        onValueChanged = {
                                            viewModel.emailValidated = isValidEmail(it)
                                            viewModel.receiverData.email = it
                                            viewModel.updateSaveEnabled()
                                        }
                                    },
                                    EditField(
                                        type = EditField.Type.PHONE,
                                        hint = getString(R.string.perfil_datos_movil),
                                        rawValue = phoneWritten
                                    ).apply {
                                        // The phone goes through setPhone, which sets no flag
                                        // here.
                                        onValueChanged = { viewModel.setPhone(it) }
                                    }
                                )
                            )
                        ),
                        "contact data"
                    )
                }
            } else {
                (childFragmentManager.findFragmentByTag("contact data") as? FormGenericFieldsFragment)?.let { formFragment ->
                    formFragment.model?.let { fm ->
                        fm.fields.forEachIndexed { index, editField ->
                            when (index) {
                                // This mirrors the first-start callbacks by position: 0 is the
                                // email and 1 is the phone.
                                0 -> editField.onValueChanged = { value ->
                                    viewModel.emailValidated = isValidEmail(value)
                                    viewModel.receiverData.email = value

                                    viewModel.updateSaveEnabled()
                                }
                                1 -> editField.onValueChanged = { value ->
                                    viewModel.setPhone(value)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The back action of the plain toolbar goes to the same view model method as the system
        // back callback registered in onCreate.
        binding.tbCustomsReceiverData.observeSafeClick {
            viewModel.onBackPressed()
        }
        // Leaving without the changes goes back.
        observe(viewModel.exitEvent) { viewModel.closeScope() }

        // Both buttons call the same save method. Only one of them is visible in a given mode.
        binding.save.observeSafeClick {
            viewModel.onSaveButtonPressed()
        }
        binding.btnContinue.observeSafeClick {
            viewModel.onSaveButtonPressed()
        }
        // In the process toolbar, back and close are separate actions: back goes to onBackPressed
        // and close goes to onClosePressed.
        binding.tbCustomsProcess.setOnBackClickListener(SafeClickListener {
            viewModel.onBackPressed()
        })
        binding.tbCustomsProcess.setOnCloseClickListener(SafeClickListener {
            viewModel.onClosePressed()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it intercepts system back only
        // while the fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from another screen or from the background
        // logs the event again.
        viewModel.trackEvent("aduanas destinatario")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Leaving from the exit dialog (its cancel button) fires the exit event. Saving (its confirm
     * button) leaves the screen as it is.
     */
    override fun exitEditCancel() {
        // Firing exitEvent reaches the observer set in onActivityCreated, which calls closeScope.
        viewModel.exitEvent.call()
    }

    override fun onExitEditConfirm() {}

    /**
     * A (Boolean) -> Unit function object that forwards to the fragment's view model. As a nested
     * class it can reach the private viewModel property.
     */
    class ConfigAddressViewLambda(
        private val fragment: CustomsReceiverDataFragment,
        private val address: Profile.Address
    ) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // The flag is passed to validateAddress unchanged.
            fragment.viewModel.validateAddress(p1)
        }
    }
}
