/*
 * Collects the configuration's maintenance flag and keeps one dialog in the activity's fragment
 * manager in step with it. A Right true shows the dialog; any other value, false or a Left error,
 * dismisses it.
 */
package es.mellania.widget.presentation.navigation.coordinator

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.belnero.usecase.ConfigurationUseCase
import app.error.SearchFilter
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import m.a.a.b.dialog.GenericDialogModel

/**
 * The dialog is shown under this tag and found again by it.
 */
private const val TAG = "InMaintenanceDialog"

/** Shows the maintenance dialog while the flag is on and closes it when it turns off. Collect on the main thread. */
@Suppress("UNCHECKED_CAST")
suspend fun ConfigurationUseCase.collectInMaintenance(activity: FragmentActivity) =
	(execute(null) as Flow<Either<SearchFilter, Boolean>>).collect { result ->
		val fm = activity.supportFragmentManager
		val shown = fm.findFragmentByTag(TAG) as DialogFragment?
		if (result is Either.Right && result.b) {
			// Shown only when none is there yet, so repeated true values don't stack dialogs; the
			// model isn't cancelable.
			if (shown == null) GenericDialog.newInstance(
				GenericDialogModel(
					title = activity.getString(R.string.maintenance_title),
					description = activity.getString(R.string.maintenance_description),
					acceptText = activity.getString(R.string.accept),
					cancelable = false
				),
				InMaintenanceCallback1(),
				InMaintenanceCallback2()
			).show(fm, TAG)
		} else shown?.dismiss()
	}
