package es.mellania.widget.presentation.shipment.historical

internal suspend fun HistoricalViewModel.getIxlelioVisibility() {
    // Defaults to false, so ixlelio stays hidden unless the flag is set.
    ixlelioVisible.value = configInteractor.configRepository.getValue("show_ixlelio", false)
}
