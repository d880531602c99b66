/*
 * Resolves the measurements view model from Koin for the given ViewModelStoreOwner, and passes the
 * optional qualifier and parameters through unchanged. The instance is stored in that owner's
 * ViewModelStore, so repeated calls with the same owner return the same view model.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import androidx.lifecycle.ViewModelStoreOwner
import app.zalvivia.measurements.SimpleShptMeasurementsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MeasurementsViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SimpleShptMeasurementsViewModel> {
    override fun invoke(): SimpleShptMeasurementsViewModel {
        return owner.getViewModel(
            SimpleShptMeasurementsViewModel::class,
            qualifier,
            parameters
        )
    }
}
