package es.mellania.widget.presentation.home

import app.core.base.extensions.onResult

class RequestBannerAdsRoutine(val viewModel: HomeViewModel, val isUpdate: Boolean) {

    suspend operator fun invoke() {
        // A failure leaves ads unchanged; an empty result or a non-update call sets ads to null.
        viewModel.adsInteractor.repository.getBannerAds().onResult({ }, { result ->
            if (isUpdate && result.isNotEmpty()) {
                viewModel.ads = result
            } else {
                viewModel.ads = null
            }
        })
    }
}
