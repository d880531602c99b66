/*
 * On any banner-request error, publishes an empty banner list.
 */
package es.mellania.widget.presentation.home

class RequestBannerAdsError(private val outer: RequestBannerAdsRoutine) : (Exception) -> Unit {
    override operator fun invoke(throwable: Exception) {
        outer.model.banners.value = listOf()
    }
}
