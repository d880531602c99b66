package app.client.common.ui.animalcampaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.navigation.coordinator.ZalbeNixCoordinator
import es.mellania.widget.domain.Animal

/** The animal the map's card opened, and its photo full screen when it has one. */
class AnimalCampaignViewModel(private val coordinator: ZalbeNixCoordinator, animal: Animal) : ViewModel() {
    val animal: LiveData<Animal> = MutableLiveData(animal)
    val information: LiveData<List<Animal.Information>> = MutableLiveData(animal.information)
    val photoVisible: LiveData<Boolean> = MutableLiveData(animal.realImage.isNotBlank())

    fun showPhoto() {
        animal.value?.let { coordinator.showImage(it.name, it.realImage) }
    }
}
