/*
 * An Observer that, on each emitted value, ends the loading state and passes the stored login
 * result to the host activity's login callback. It then navigates to the first-time login step
 * with a Bundle holding the modal flag and the emitted value.
 */
package app.login.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.login.LoginFragment
import java.io.Serializable

class LoginSuccessNavigator<T>(private val fragment: LoginFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Unchecked cast: an emitted value that is not a LoginSuccess throws ClassCastException
        // before any UI work happens.
        t as LoginSuccess
        with(fragment) {
            hideLoading()
            viewModel().loginSuccess?.let {
                (fragment.activity as BaseActivity).loginCallback().onLoginSuccess(it)
            }
            val controller = fragment.findNavController()
            val modal = navArgs().modal
            // The result is passed as Parcelable when possible, otherwise as Serializable
            val bundle = Bundle()
            bundle.putBoolean("modal", modal)
            // The check uses the LoginSuccess class itself, not the runtime type of t, so every
            // call takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(LoginSuccess::class.java)) {
                bundle.putParcelable("phoneVerified", t as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(LoginSuccess::class.java)) {
                    throw UnsupportedOperationException(
                        LoginSuccess::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("phoneVerified", t)
            }
            controller.navigate(R.id.action_loginFragment_to_step1firstTimeLoginFragment, bundle, null)
        }

    }
}
