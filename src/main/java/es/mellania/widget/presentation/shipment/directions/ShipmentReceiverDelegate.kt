/*
 * Runs the receiver step of a shipment flow for a host fragment. It inflates the form layout, sets
 * up the toolbar, places three child form fragments for personal, address and contact data, and
 * hands their values to callbacks the host supplies. The host must call createView before
 * initView, because initView reads the binding, and initView before updateReceiver, because
 * initView creates the forms. Each form's validated LiveData feeds validationState, whose map
 * decides whether the continue button is enabled.
 */
package es.mellania.widget.presentation.shipment.directions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import es.mellania.widget.R
import es.mellania.widget.domain.Profile
import es.mellania.widget.presentation.modals.GenericCancelDialog
import es.mellania.widget.presentation.shipment.forms.FormContactData
import es.mellania.widget.presentation.shipment.forms.FormDirectionData
import es.mellania.widget.presentation.shipment.forms.FormPersonalData
import mobile.app.android.base.databinding.FragmentShipmentReceiverFormBinding
import m.a.a.b.dialog.GenericDialogModel
import es.mellania.widget.presentation.hideKeyboard
import es.mellania.widget.presentation.observeLiveData
import es.mellania.widget.presentation.setSafeClickListener
import app.appointment.date.SafeClickListener
import app.ui.common.base.view.visibility.hide as hideIf
import app.ui.common.base.view.visibility.show as showIf
import unnamed.ReceiverCheckObserver

class ShipmentReceiverDelegate {

    /**
     * Assigned only in createView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShipmentReceiverFormBinding
    /**
     * Set by initView. getString and showDialog depend on it, so neither works before initView
     * runs.
     */
    private lateinit var fragment: Fragment

    /**
     * These three flags keep their false defaults here. Together they choose the toolbar branch,
     * the button helpers' argument and what back does.
     */
    private var isEditing: Boolean = false
    private var isEditable: Boolean = false
    private var showExitButton: Boolean = false

    private lateinit var receiverPersonalData: FormPersonalData
    private lateinit var receiverDirectionData: FormDirectionData
    private lateinit var receiverContactData: FormContactData

    /**
     * Given to the personal form as its arguments, with one true flag per filter key. Because it
     * is non-null, the let in initView always assigns it.
     */
    private var personalArgs: Bundle? =
        Bundle().apply {
            putBoolean(FormPersonalData.DataFilter.NAME.type, true)
            putBoolean(FormPersonalData.DataFilter.SURNAME1.type, true)
        }

    private var directionArgs: Bundle? =
        Bundle().apply {
            putBoolean(FormDirectionData.DataFilter.DIRECTION.type, true)
            putBoolean(FormDirectionData.DataFilter.POSTALCODE.type, true)
            putBoolean(FormDirectionData.DataFilter.CITY.type, true)
            putBoolean(FormDirectionData.DataFilter.PROVINCE.type, true)
        }

    /**
     * An empty bundle, so the contact form gets arguments with no filter flags.
     */
    private var contactArgs: Bundle? = Bundle()
    private var showProgress = true
    private var showRightAction = true

    private fun getString(res: Int): String = fragment.getString(res)

    /**
     * Combines the three forms' validation streams. Its map values drive the continue button in
     * initView.
     */
    val validationState = MediatorLiveData<Map<String, Boolean>>()

    fun initView(currentFragment: Fragment) {
        this.fragment = currentFragment
        // Edit mode uses progress 80, a close icon that leaves the edit flow, and a blank right
        // action text.
        if (isEditing) {
            binding.toolbar.apply {
                setProgress(80)
                hideLeftButton(false)
                setLeftButtonDrawable(resources.getDrawable(R.drawable.ic_close, null))
                setLeftButtonListener(
                    SafeClickListener {
                        exitEditFlow()
                    }
                )
                setRightActionText("")
            }
        } else {
            binding.toolbar.apply {
                setLeftButtonListener(
                    SafeClickListener {
                        goBack()
                    }
                )
                // Without edit mode, progress is 40 when showProgress is true. Otherwise
                // showProgress(true) is called instead.
                if (showProgress) this.setProgress(40)
                else this.showProgress(true)
                if (showRightAction) {
                    // The right action asks for confirmation first. Only the positive answer calls
                    // the restart callback.
                    this.setRightActionListener(
                        SafeClickListener {
                            showDialog(
                                title = getString(R.string.cancel_progress),
                                subtitle = getString(R.string.sure_to_eliminate_proccess),
                                optionPositive = getString(R.string.yes),
                                optionNegative = getString(R.string.no),
                                positiveCallback = { restartShipment() }
                            )
                        }
                    )
                } else this.setRightActionText("")
                // This runs after the goBack listener is set, so it replaces that listener with
                // the exit-edit handler.
                if (showExitButton) {
                    this.setLeftButtonListener(
                        SafeClickListener {
                            exitEditFlow()
                        }
                    )
                }
            }
        }

        // A repeated initView would leave the old forms' LiveData feeding validationState. Their
        // sources are detached before new forms replace them.
        if (::receiverPersonalData.isInitialized) {
            validationState.removeSource(receiverPersonalData.validated)
            validationState.removeSource(receiverDirectionData.validated)
            validationState.removeSource(receiverContactData.validated)
        }

        receiverPersonalData =
            FormPersonalData().apply {
                personalArgs?.let {
                    this.arguments = it
                }
            }
        // Each form gets its own transaction. commit is asynchronous, so the fragments attach
        // later, not on return.
        this.fragment.childFragmentManager.beginTransaction().apply {
            add(R.id.receiver_personal_data, receiverPersonalData)
        }.commit()

        receiverDirectionData =
            FormDirectionData().apply {
                directionArgs?.let {
                    this.arguments = it
                }
            }
        this.fragment.childFragmentManager.beginTransaction().apply {
            add(R.id.receiver_direction_data, receiverDirectionData)
        }.commit()

        receiverContactData =
            FormContactData().apply {
                contactArgs?.let {
                    this.arguments = it
                }
            }
        this.fragment.childFragmentManager.beginTransaction().apply {
            add(R.id.receiver_contact_data, receiverContactData)
        }.commit()

        binding.saveButton.apply {
            showIf(isEditing || isEditable)
            setSafeClickListener {
                // Sends the forms' current values to the callback set by setOnUpdateReceiver, not
                // to the updateReceiver function below.
                updateReceiver.invoke(
                    receiverPersonalData.currentUser,
                    receiverDirectionData.getAddress(),
                    receiverContactData.getContact()
                )
            }
        }
        binding.continueButton.apply {
            hideIf(isEditing || isEditable)
            // Starts disabled until the validation observer enables it.
            isEnabled = false
            setSafeClickListener {
                updateReceiver.invoke(
                    receiverPersonalData.currentUser,
                    receiverDirectionData.getAddress(),
                    receiverContactData.getContact()
                )
            }
        }

        validationState.apply {
            // Removing a source that was never added does nothing, so this is harmless on fresh
            // forms.
            removeSource(receiverPersonalData.validated)
            addSource(receiverPersonalData.validated, ReceiverCheckObserver(0, this@ShipmentReceiverDelegate))
            removeSource(receiverDirectionData.validated)
            addSource(receiverDirectionData.validated, ReceiverCheckObserver(1, this@ShipmentReceiverDelegate))
            removeSource(receiverContactData.validated)
            addSource(receiverContactData.validated, ReceiverCheckObserver(2, this@ShipmentReceiverDelegate))
        }

        fragment.observeLiveData(validationState) {
            // The button is enabled only when the map is non-empty and every value is true. For
            // example, {PERSONAL=true, DIRECTION=false} disables it, and an empty map also
            // disables it.
            binding.continueButton.isEnabled =
                if (it.values.isNotEmpty()) it.values.all { valid -> valid } else false
        }
        // Personal and direction steps start as not validated
        validationState.value = mapOf(
            "PERSONAL" to false,
            "DIRECTION" to false
        )
    }

    /**
     * The dialog cannot be dismissed without choosing. It is shown on the child fragment manager
     * with the tag GenericDialog, and the negative choice does nothing by default.
     */
    private fun showDialog(
        title: String,
        subtitle: String,
        optionPositive: String,
        optionNegative: String,
        positiveCallback: () -> Unit = {},
        negativeCallback: () -> Unit = {}
    ) {
        GenericCancelDialog.newInstance(
            GenericDialogModel(
                title = title,
                description = subtitle,
                acceptText = optionPositive,
                cancelText = optionNegative,
                cancelable = false
            ),
            positiveCallback,
            negativeCallback
        ).show(fragment.childFragmentManager, "GenericDialog")
    }

    /**
     * Passing false for attachToRoot leaves attaching to the caller. The binding is created here
     * and must exist before initView.
     */
    fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view =
            inflater.inflate(
                R.layout.fragment_shipment_receiver_form,
                container,
                false
            )
        binding = FragmentShipmentReceiverFormBinding.bind(view)
        return binding.root
    }

    /**
     * Stores the callback used by both the save and continue buttons.
     */
    fun setOnUpdateReceiver(block: (Profile.Data?, Profile.Address?, Profile.Contact?) -> Unit) {
        this.updateReceiver = block
    }

    fun setOnGoBack(block: () -> Unit) {
        this.goBack = block
    }

    fun setOnRestart(block: () -> Unit) {
        this.restartShipment = block
    }

    /**
     * In edit mode, back reports the current form values through exitEditFlow. Otherwise it calls
     * the goBack callback.
     */
    fun onBackPressed() {
        if (isEditing || isEditable) {
            exitEditFlow()
        } else {
            goBack()
        }
    }

    fun dismissKeyboard(view: View) {
        view.hideKeyboard()
    }

    /**
     * Callbacks default to no-ops, so clicks before the setters are called do nothing.
     */
    private var updateReceiver: (Profile.Data?, Profile.Address?, Profile.Contact?) -> Unit = { _, _, _ ->
    }

    private var goBack: () -> Unit = {}

    private var restartShipment: () -> Unit = {}

    /**
     * Pushes data into the three forms, replacing each null with an empty Profile object. It fails
     * if initView has not created the forms.
     */
    fun updateReceiver(
        data: Profile.Data?,
        address: Profile.Address?,
        contact: Profile.Contact?
    ) {
        receiverPersonalData.setUser(data ?: Profile.Data())
        receiverDirectionData.fillAddress(address ?: Profile.Address())
        receiverContactData.showContact(contact ?: Profile.Contact())
    }

    /**
     * Collects the current values of all three forms and passes them to the public exitEditFlow
     * property below.
     */
    private fun exitEditFlow() {
        exitEditFlow.invoke(
            receiverPersonalData.currentUser,
            receiverDirectionData.getAddress(),
            receiverContactData.getContact()
        )
    }

    /**
     * Unlike the other callbacks, this one is public and assigned directly, with no setter.
     */
    var exitEditFlow: (Profile.Data?, Profile.Address?, Profile.Contact?) -> Unit =
        { _, _, _ -> }
}
