/*
 * Resolves DecryptUserViewModel on demand through Koin's getSharedViewModel. The fragment
 * therefore gets the instance held by its activity and shared with sibling fragments, using the
 * stored qualifier and parameters.
 */
package es.mellania.widget.presentation.home

import androidx.fragment.app.Fragment
import app.nav.DecryptUserViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DecryptUserViewModelProvider (val target: Fragment, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<DecryptUserViewModel>
{
    override fun invoke() : DecryptUserViewModel = target.getSharedViewModel(DecryptUserViewModel::class, qualifier, parameters)
}
