/*
 * Runs the shipment sender form screen for a host Fragment. It inflates and binds the layout,
 * embeds three child form fragments for personal, address and contact data, and connects the
 * toolbar and buttons to callbacks that the host supplies. Order matters: createView sets binding,
 * then initView sets fragment, creates or reuses the forms and merges their validated LiveData
 * into validationState, which enables or disables the continue button. The flags isEditing,
 * isSaved, showProgressBar, showRightAction and showUpdateAction are read only inside initView, so
 * they must be set before it runs.
 */
package es.mellania.widget.presentation.shipment.directions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R
import es.mellania.widget.domain.Profile.Address
import es.mellania.widget.domain.Profile.Contact
import es.mellania.widget.domain.Profile.Data
import es.mellania.widget.presentation.customviews.ToolbarProgress
import es.mellania.widget.presentation.modals.GenericCancelDialog
import es.mellania.widget.presentation.shipment.forms.FormContactData
import es.mellania.widget.presentation.shipment.forms.FormDirectionData
import es.mellania.widget.presentation.shipment.forms.FormPersonalData
import mobile.app.android.base.databinding.FragmentShipmentSenderFormBinding
import m.a.a.b.dialog.GenericDialogModel
import es.mellania.widget.presentation.hideKeyboard as hideKeyboardFromView
import es.mellania.widget.presentation.observeLiveData as observeValues
import es.mellania.widget.presentation.setSafeClickListener
import app.appointment.date.SafeClickListener
import app.ui.visibility.ViewVisibilityUtils

/**
 * Shipment sender delegate
 */
class ShipmentSenderDelegate {

    /**
     * Assigned by initView; getFragmentString and the cancel dialog read it, so calling either
     * before initView throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment

    /**
     * Assigned only by createView; initView reads the toolbar and buttons from it, so createView
     * must run first.
     */
    lateinit var binding: FragmentShipmentSenderFormBinding
    /**
     * When true, the toolbar close button and back press submit the sender instead of navigating
     * back, and the save button takes the place of the continue button.
     */
    var isEditing = false
    var isSaved = false
    var showUpdateAction = false

    /**
     * All three are assigned together in initView; fillForms, submitSender and the button
     * listeners read them, so they fail if initView has not run.
     */
    lateinit var personalData: FormPersonalData
    lateinit var directionData: FormDirectionData
    lateinit var contactData: FormContactData

    /**
     * Applied as arguments only to forms newly created in initView; a form found in the child
     * fragment manager keeps whatever arguments it already had, and a null bundle leaves a new
     * form without arguments.
     */
    var personalArgs: Bundle? = null
    var directionArgs: Bundle? = null
    var contactArgs: Bundle? = null

    var showProgressBar = true
    var showRightAction = true

    /**
     * Every callback defaults to a no-op, so an action whose callback was never set does nothing.
     */
    var onStartShipment: (() -> Unit) = { }

    var onRestartShipment: (() -> Unit) = { }

    var onGoBack: (() -> Unit) = { }

    /**
     * Called by both the save and the continue button with the forms' current values.
     */
    var onUpdateSender:
        ((data: Data?, address: Address?, contact: Contact?) -> Unit) =
        { _: Data?, _: Address?, _: Contact? -> }

    /**
     * Called only from submitSender; no setter exists for it, so the host assigns this property
     * directly.
     */
    var onExitEditFlow:
        ((data: Data?, address: Address?, contact: Contact?) -> Unit) =
        { _: Data?, _: Address?, _: Contact? -> }

    /**
     * Validation state
     *
     */
    val validationState = MediatorLiveData<Map<String, Boolean>>()

    /**
     * Each bundle stores true under the listed filter keys, and the matching form receives that
     * bundle as its arguments in initView.
     */
    init {
        personalArgs = Bundle().also { bundle ->
            bundle.putBoolean(FormPersonalData.DataFilter.NAME.type, true)
            bundle.putBoolean(FormPersonalData.DataFilter.SURNAME1.type, true)
        }
        directionArgs = Bundle().also { bundle ->
            bundle.putBoolean(FormDirectionData.DataFilter.DIRECTION.type, true)
            bundle.putBoolean(FormDirectionData.DataFilter.POSTALCODE.type, true)
            bundle.putBoolean(FormDirectionData.DataFilter.CITY.type, true)
            bundle.putBoolean(FormDirectionData.DataFilter.PROVINCE.type, true)
        }
        contactArgs = Bundle().also { bundle ->
            bundle.putBoolean(FormContactData.DataFilter.EMAIL.type, true)
        }
    }

    /**
     * Works only after initView has set fragment.
     */
    fun getFragmentString(@StringRes resourceId: Int): String = fragment.getString(resourceId)

    /**
     * Init view
     *
     * @param currentFragment Fragment
     */
    fun initView(currentFragment: Fragment) {
        this.fragment = currentFragment
        binding.toolbar.apply {
            // Edit mode puts the progress at 80, disables the toolbar actions, shows a close icon
            // and makes the left button submit; the right action gets no listener here, only empty
            // text.
            if (isEditing) {
                setProgress(80)
                setActionsEnabled(false)
                setLeftButtonDrawable(resources.getDrawable(R.drawable.ic_close, null))
                setLeftActionListener(
                    SafeClickListener(
                        {
                            submitSender()
                        },
                    ),
                )
                setRightActionText("")
            } else {
                setLeftActionListener(
                    SafeClickListener(
                        {
                            onGoBack()
                        },
                    ),
                )
                // Without a progress bar, the toolbar enables navigation instead of showing
                // progress at 40.
                if (showProgressBar) {
                    setProgress(40)
                } else {
                    setNavigationEnabled(true)
                }
                if (showRightAction) {
                    setRightActionListener(
                        SafeClickListener(
                            {
                                // The dialog is not cancelable, so the user has to pick one
                                // button: "yes" calls onRestartShipment and "no" does nothing.
                                val dialogModel = GenericDialogModel(
                                    title = getFragmentString(R.string.cancel_progress),
                                    description =
                                        getFragmentString(R.string.sure_to_eliminate_proccess),
                                    acceptText = getFragmentString(R.string.yes),
                                    cancelText = getFragmentString(R.string.no),
                                    cancelable = false,
                                )
                                GenericCancelDialog.newInstance(
                                    dialogModel,
                                    { onRestartShipment() },
                                    { },
                                ).show(fragment.childFragmentManager, "GenericDialog")
                            },
                        ),
                    )
                } else {
                    setRightActionText("")
                }
                // This listener is set after the go-back listener above and replaces it, so with
                // showUpdateAction the left button submits instead of going back.
                if (showUpdateAction) {
                    setLeftActionListener(
                        SafeClickListener(
                            {
                                submitSender()
                            },
                        ),
                    )
                }
            }
        }
        // On a repeated initView, the previous forms' sources are detached before the fields are
        // reassigned, so that old forms stop feeding validationState; checking only personalData
        // is enough because all three forms are assigned together.
        if (::personalData.isInitialized) {
            validationState.removeSource(personalData.validated)
            validationState.removeSource(directionData.validated)
            validationState.removeSource(contactData.validated)
        }

        // The forms are created here, before the button listeners and validationState wiring below
        // read personalData, directionData and contactData.
        // Forms kept by the child fragment manager from an earlier view are used again, not added
        // twice.
        val existingPersonal = fragment.childFragmentManager.findFragmentById(R.id.sender_personal_data) as? FormPersonalData
        personalData = existingPersonal ?: FormPersonalData().also {
            personalArgs?.let { args -> it.arguments = args }
        }
        // Only newly created forms are added; commit is asynchronous, so the form's own view may
        // not exist yet when this method returns.
        if (existingPersonal == null) with(fragment.childFragmentManager.beginTransaction()) {
            add(R.id.sender_personal_data, personalData)
            commit()
        }
        val existingDirection = fragment.childFragmentManager.findFragmentById(R.id.sender_direction_data) as? FormDirectionData
        directionData = existingDirection ?: FormDirectionData().also {
            directionArgs?.let { args -> it.arguments = args }
        }
        if (existingDirection == null) with(fragment.childFragmentManager.beginTransaction()) {
            add(R.id.sender_direction_data, directionData)
            commit()
        }
        val existingContact = fragment.childFragmentManager.findFragmentById(R.id.sender_contact_data) as? FormContactData
        contactData = existingContact ?: FormContactData().also {
            contactArgs?.let { args -> it.arguments = args }
        }
        if (existingContact == null) with(fragment.childFragmentManager.beginTransaction()) {
            add(R.id.sender_contact_data, contactData)
            commit()
        }

        binding.saveButton.apply {
            // Save and continue get the same condition, one passed to show and the other to hide,
            // so the editing or saved state decides which button appears.
            ViewVisibilityUtils.show(this, isEditing || isSaved)
            setSafeClickListener {
                onUpdateSender(
                    personalData.getCurrentUser(),
                    directionData.getAddress(),
                    contactData.getContact(),
                )
            }
        }
        binding.continueButton.apply {
            ViewVisibilityUtils.hide(this, isEditing || isSaved)
            // Continue starts disabled and is enabled only by the validationState observer below.
            isEnabled = false
            setSafeClickListener {
                onUpdateSender(
                    personalData.getCurrentUser(),
                    directionData.getAddress(),
                    contactData.getContact(),
                )
            }
        }

        // Connect validated LiveData values into a single MediatorLiveData
        validationState.apply {
            // removeSource before addSource lets a repeated initView rebind the same LiveData,
            // because MediatorLiveData rejects a source that is already added with a different
            // observer.
            removeSource(personalData.validated)
            addSource(personalData.validated) {
                update("PERSONAL", it)
            }
            removeSource(directionData.validated)
            addSource(directionData.validated) {
                update("DIRECTION", it)
            }
            removeSource(contactData.validated)
            addSource(contactData.validated) {
                update("CONTACT", it)
            }
        }.also {
            // The button is enabled only if the map is non-empty and every entry is true; for
            // example, PERSONAL=true, DIRECTION=true, CONTACT=false leaves it disabled.
            fragment.observeValues(it) { map: Map<String, Boolean> ->
                binding.continueButton.isEnabled = map.isNotEmpty() && map.values.all { it }
            }
        }

        // Runs on every initView call, after the forms and observers are wired.
        onStartShipment()
        // Resetting all three keys to false after wiring overwrites any values the sources
        // delivered earlier, so continue stays disabled until each form reports again; setValue
        // must be called on the main thread.
        validationState.setValue(
            mapOf(
                "PERSONAL" to false,
                "DIRECTION" to false,
                "CONTACT" to false,
            ),
        )
    }

    /**
     * Copies the current map (or starts empty when there is none), changes one key and sets the
     * copy, so observers get a new map each time; for example, with all keys false,
     * update("DIRECTION", true) gives PERSONAL=false, DIRECTION=true, CONTACT=false.
     */
    private fun MediatorLiveData<Map<String, Boolean>>.update(aspect: String, hasChanged: Boolean) {
        val map = value?.toMutableMap() ?: mutableMapOf()
        map[aspect] = hasChanged
        setValue(map)
    }

    /**
     * Create view
     *
     * @param inflater Inflater
     * @param container Container
     * @return [View]
     */
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to container, so the host attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_shipment_sender_form, container, false)
        // Required views are looked up in turn; the first one missing is reported by its id
        var missingId = R.id.continue_button
        val continueButton = view.findViewById<MaterialButton>(R.id.continue_button)
        if (continueButton != null) {
            missingId = R.id.save_button
            val saveButton = view.findViewById<MaterialButton>(R.id.save_button)
            if (saveButton != null) {
                missingId = R.id.sender_contact_data
                val senderContactData = view.findViewById<FrameLayout>(R.id.sender_contact_data)
                if (senderContactData != null) {
                    missingId = R.id.sender_direction_data
                    val senderDirectionData = view.findViewById<FrameLayout>(R.id.sender_direction_data)
                    if (senderDirectionData != null) {
                        missingId = R.id.sender_personal_data
                        val senderPersonalData = view.findViewById<FrameLayout>(R.id.sender_personal_data)
                        if (senderPersonalData != null) {
                            missingId = R.id.toolbar
                            val toolbar = view.findViewById<ToolbarProgress>(R.id.toolbar)
                            if (toolbar != null) {
                                missingId = R.id.tv_required_data
                                val tvRequiredData = view.findViewById<TextView>(R.id.tv_required_data)
                                if (tvRequiredData != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    binding = FragmentShipmentSenderFormBinding(
                                        view as ConstraintLayout,
                                        continueButton,
                                        saveButton,
                                        senderContactData,
                                        senderDirectionData,
                                        senderPersonalData,
                                        toolbar,
                                        tvRequiredData,
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the first missing id, so the
        // exception names the view that failed the lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set update sender action
     *
     * @param block Block
     * @receiver Callback with updated [Data], [Address] and [Contact] fields
     */
    fun setUpdateSenderAction(
        block: (
            data: Data?,
            address: Address?,
            contact: Contact?,
        ) -> Unit,
    ) {
        // Each setter replaces the earlier callback, so only the last block passed is kept.
        onUpdateSender = block
    }

    /**
     * Set go back action
     *
     * @param block Block
     * @receiver Callback on App navigation actions
     */
    fun setGoBackAction(block: () -> Unit) {
        onGoBack = block
    }

    /**
     * Set restart shipment action
     *
     * @param block Block
     * @receiver Callback on App navigation actions
     */
    fun setRestartShipmentAction(block: () -> Unit) {
        onRestartShipment = block
    }

    /**
     * Set start shipment action
     *
     * @param block Block
     * @receiver Callback on App navigation actions
     */
    fun setStartShipmentAction(block: () -> Unit) {
        onStartShipment = block
    }

    /**
     * Handle back pressed
     *
     */
    fun handleBackPressed() {
        // In the editing or saved state, back press leaves through onExitEditFlow with the current
        // form values rather than onGoBack.
        if (isEditing || isSaved) {
            submitSender()
        } else {
            onGoBack()
        }
    }

    /**
     * Hide keyboard
     *
     * @param view View
     */
    fun hideKeyboard(view: View) {
        view.hideKeyboardFromView()
    }

    /**
     * Fill forms
     *
     * @param user [Data]
     * @param address [Address]
     * @param contact [Contact]
     */
    open fun fillForms(user: Data?, address: Address?, contact: Contact?) {
        // Each form always receives a non-null object, because a null argument becomes a
        // default-constructed Data, Address or Contact.
        personalData.setUser(user ?: Data())
        directionData.fillAddress(address ?: Address())
        contactData.showContact(contact ?: Contact())
    }

    /**
     * Submit sender
     *
     */
    fun submitSender() {
        // Reads the three forms' current values at call time and does not consult validationState,
        // so it passes them on whether or not the forms are valid.
        onExitEditFlow(
            personalData.getCurrentUser(),
            directionData.getAddress(),
            contactData.getContact(),
        )
    }
}
