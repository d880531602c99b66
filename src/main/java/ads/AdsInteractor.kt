package ads

class AdsInteractor(private val adsRepository: AdsRepository)
