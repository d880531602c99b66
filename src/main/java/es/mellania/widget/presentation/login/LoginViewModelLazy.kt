package es.mellania.widget.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as a_2

// Resolves LoginViewModel for the given owner through the shrunk Koin lookup
class LoginViewModelLazy(private val viewModelStoreOwner: ViewModelStoreOwner, private val qualifier: a_2?, private val parameters: Function0<*>?) : Function0<LoginViewModel> { override fun invoke(): LoginViewModel { return viewModelStoreOwner.getViewModel(LoginViewModel::class, qualifier, parameters as ParametersDefinition?) } }
