package app.mobile.core.ui.services.office.form

import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import app.ixlelio.dialogs.IxlelioNavigator2
import org.koin.core.get

/**
 * A sender or receiver edited from a shipment's summary: leaving it with changes asks whether to
 * keep them (they go into the shipment's draft) or leave them.
 */
abstract class UserFormViewModel : BaseViewModel() {

    /** The person as the form was filled. */
    private var previous: ShipmentUserData? = null
    private var pending: ShipmentUserData? = null
    private var onLeave: () -> Unit = {}

    /** Puts user in the shipment's draft. */
    protected abstract fun store(user: ShipmentUserData)

    protected fun remember(data: Profile.Data?, address: Profile.Address?, contact: Profile.Contact?) {
        previous = ShipmentUserData(data, directionData = address, privacyData = contact)
    }

    /** Leaves at once, unless an edit changed the person: then the screen asks first. */
    protected fun ask(editMode: Boolean, data: Profile.Data?, address: Profile.Address?, contact: Profile.Contact?, leave: () -> Unit) {
        val edited = ShipmentUserData(data, directionData = address, privacyData = contact)
        if (!editMode || edited == previous) return leave()
        pending = edited
        onLeave = leave
        get<IxlelioNavigator2>().currentFragment()?.let { GenericExitEditDialog.show(it) }
    }

    /** The changes are kept, and the screen left. */
    protected fun keep() {
        pending?.let {
            store(it)
            previous = it
        }
        pending = null
        onLeave()
    }

    /** The changes are left, and so is the screen. */
    protected fun drop(leave: () -> Unit) {
        pending = null
        leave()
    }
}
