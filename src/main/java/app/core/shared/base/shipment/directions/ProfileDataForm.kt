package app.core.shared.base.shipment.directions

/** A profile data form set up in two steps: its view model's observers, then its listeners. */
interface ProfileDataForm {
    fun initViewModel()
    fun initListeners()
}
