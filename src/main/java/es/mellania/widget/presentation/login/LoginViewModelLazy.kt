package es.mellania.widget.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import g0.a.c.j.a_2

// Resolves LoginViewModel for the given owner through the shrunk Koin lookup
class LoginViewModelLazy(private val viewModelStoreOwner: ViewModelStoreOwner, private val qualifier: a_2?, private val parameters: Function0<*>?) : Function0<ViewModel> { override fun invoke(): ViewModel { return c0.x.t.a.o.m.z0.a_2.o0(viewModelStoreOwner, LoginViewModel::class, qualifier, parameters) } }
