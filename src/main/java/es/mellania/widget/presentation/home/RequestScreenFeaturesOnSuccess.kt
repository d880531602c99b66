/*
 * Turns the nearby office, CityPaq and mailbox result, any of which may be null, into the view
 * model's feature list in the order HomeScreenMapper gives.
 */
package es.mellania.widget.presentation.home

import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.HomeScreenMapper
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.Office

class RequestScreenFeaturesOnSuccess(
    private val routine: RequestScreenFeaturesRoutine
) : (Triple<Office?, CityPaq?, MailBox?>) -> Unit {

    override fun invoke(p1: Triple<Office?, CityPaq?, MailBox?>) {
        routine.viewModel.features.value = HomeScreenMapper.orderFeatures(p1)
    }
}
