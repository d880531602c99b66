/*
 * Copies the xmas_campaign config value into xmasCampaign, passing false as the default.
 */
package es.mellania.widget.presentation.belnero

import app.belnero.detail.BelneroViewModel

/** Loads xmas campaign suspend work */
suspend fun BelneroViewModel.loadXmasCampaign() {
    val xmasCampaign = configInteractor.configRepository.getValue("xmas_campaign", false)
    // The labelled this targets the property that the local val shadows.
    this@loadXmasCampaign.xmasCampaign.value = xmasCampaign
}
