/*
 * Wires the sign-in form to LoginViewModel and turns its LiveData into screen changes. A click
 * shows the progress and sends the trimmed user with the password exactly as typed. The navigation
 * stream then does one of four things: hands the session to the host activity's login callback,
 * refills the fields, shows the pending notice, or just hides the progress. Every observer is
 * bound to viewLifecycleOwner, so none fires after the view is destroyed. The public accessors
 * expose the view model, arguments, analytics and navigator to the objects built with this
 * fragment.
 */
package es.mellania.widget.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics.EventDispatcher
import app.login.navargs.LoginErrorObserver
import app.login.navargs.LoginFragmentArgs
import app.login.navargs.LoginNavArg
import app.login.navargs.LoginSuccessNavigator
import es.mellania.widget.R
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.presentation.AuthViewModel
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.profile.GenericResetPassword
import m.a.a.b.navigation.LoginNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Sign-in screen: user and password; the sign-in runs in [LoginViewModel]. A done sign-in hands
 * the session to the host and the screen leaves once the host is authenticated.
 */
class LoginFragment : Fragment() {

    /**
     * Created on first access rather than with the fragment; the click handler and observers in
     * onViewCreated reach it at the latest.
     */
    private val viewModel by lazy(LoginViewModelLazy(this, null, null))
    /**
     * Scoped to the host activity, so this is the same AuthViewModel instance its other fragments
     * get.
     */
    private val authViewModel: AuthViewModel by sharedViewModel()
    private val analytics: EventDispatcher by inject()
    private val loginNavigator: LoginNavigator by inject()

    fun viewModel(): LoginViewModel = viewModel

    /**
     * Parses the Bundle produced by invoking LoginFragmentNavArgs on this fragment.
     */
    fun navArgs(): LoginFragmentArgs = LoginFragmentArgs.fromBundle(LoginFragmentNavArgs(this)())

    fun stateHandler(): EventDispatcher = analytics

    fun navigator(): LoginNavigator = loginNavigator

    /**
     * The safe calls make this a no-op when the fragment has no view.
     */
    fun hideLoading() {
        view?.findViewById<View>(R.id.progress_login)?.isVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LoginManageStateFirst(this)()
        val user = view.findViewById<EditText>(R.id.etUser_login)
        val password = view.findViewById<EditText>(R.id.etPassword_login)
        // Only the user is trimmed; spaces in a password are kept. Completed and Verified leave
        // the progress visible, while Pending and the other states hide it.
        view.findViewById<View>(R.id.btLogin_login).setOnClickListener {
            LoginManageStateSecond(this)()
            view.findViewById<View>(R.id.progress_login).isVisible = true
            viewModel.signIn(user.text.toString().trim(), password.text.toString())
        }
        view.findViewById<View>(R.id.tvForgot_login).setOnClickListener {
            // The reset flow starts with whatever user is typed so far, trimmed, as a
            // GenericResetPassword under "resetPasswordArgument".
            navigate(R.id.action_loginFragment_to_reset_navigation, Bundle().apply { putParcelable("resetPasswordArgument", GenericResetPassword(user.text.toString().trim())) })
        }
        view.findViewById<View>(R.id.tvRegister_login).setOnClickListener { navigate(R.id.action_loginFragment_to_register_navigation, null) }
        viewModel.showError.observe(viewLifecycleOwner, LoginErrorObserver<Boolean>(this))
        viewModel.successEvent.observe(viewLifecycleOwner, LoginSuccessNavigator<LoginSuccess>(this))
        viewModel.navigation.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoginNavArg.Completed -> (activity as BaseActivity).loginCallback().onLoginSuccess(state.data)
                is LoginNavArg.Verified -> (activity as BaseActivity).loginCallback().onLoginSuccess(state.data)
                is LoginNavArg.Credentials -> {
                    // Only fills the fields; no sign-in is started here.
                    user.setText(state.user)
                    password.setText(state.password)
                }
                is LoginNavArg.Pending -> {
                    hideLoading()
                    view.findViewById<View>(R.id.tvPending_login).isVisible = true
                }
                else -> hideLoading()
            }
        }
        authViewModel.ItemList.observe(viewLifecycleOwner, LoginInitViewModelListener(this))
    }

    /** Screens that are not in the graph yet are not opened. */
    private fun navigate(actionId: Int, args: Bundle?) {
        val controller = findNavController()
        // NavController.navigate throws when the current destination has no such action, for
        // example after a quick second tap once the screen has already moved on; the check turns
        // that into a silent skip.
        if (controller.currentDestination?.getAction(actionId) != null) controller.navigate(actionId, args)
    }
}
