/*
 * Requests banner ads and passes the result to the error or success handler, each built around
 * this routine.
 */
package es.mellania.widget.presentation.home

import app.common.result.fold as onResult

class RequestBannerAdsRoutine(val model: HomeViewModel, val isUpdate: Boolean) {

    suspend operator fun invoke() {
        model.adsInteractor.repository.requestBanners().onResult(RequestBannerAdsError(this), RequestBannerAdsSuccess(this))
    }
}
