/*
 * Click handler that navigates from the fragment held by the handler to the animal detail screen.
 * It puts the captured animal into a new Bundle under the key "animal" and passes no NavOptions.
 */
package es.mellania.widget.presentation.search

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import es.mellania.widget.R
import es.mellania.widget.domain.Animal
import java.io.Serializable
import androidx.navigation.fragment.NavHostFragment

class MapSearchFragmentFeatureInformationLambda1(
    private val animal: Animal,
    private val handler: MapSearchFragment.FeatureInformationHandler
) : Function1<View, Unit> {
    // Opens the animal detail screen with the animal passed as a navigation argument.
    override fun invoke(it: View) {
        NavHostFragment.findNavController(handler.fragment).run {
            navigate(
                R.id.action_to_detailAnimalScreenFragment,
                Bundle().apply {
                    // Animal's class is checked at run time. Parcelable is tried first and
                    // Serializable second, and the cast matches the branch taken.
                    if (Parcelable::class.java.isAssignableFrom(
                            Animal::class.java)) {
                        putParcelable("animal", animal as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(
                            Animal::class.java)) {
                        putSerializable("animal", animal as Serializable)
                    } else {
                        // If Animal implements neither interface, the click throws here instead of
                        // navigating.
                        throw UnsupportedOperationException(
                            Animal::class.java.name +
                                    " must implement Parcelable or Serializable or" +
                                    " must be an Enum.")
                    }
                }, null)
        }
    }
}
