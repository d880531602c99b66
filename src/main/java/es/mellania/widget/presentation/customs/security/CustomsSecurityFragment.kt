/*
 * Collects the receiver's full name, postal code and phone and sends them to SecurityWatcher for
 * the identity check. Each field gets its own watcher, built with this fragment rather than the
 * view model. The check button is re-enabled only when `values` emits and `canCheck` finds all
 * three entries non-blank. One message view serves both the wrong-identity and the failed-check
 * results; whichever emitted last sets its text, and any later typing hides it.
 */
package es.mellania.widget.presentation.customs.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.appointment.date.SafeClickListener
import customs.security.watchers.FullNameWatcher
import customs.security.watchers.PhoneWatcher
import customs.security.watchers.PostalCodeWatcher
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The identity check: the receiver's full name, postal code and phone, checked against the
 * receiver customs has for the shipment before its procedure opens.
 */
class CustomsSecurityFragment : Fragment() {

    private val viewModel: SecurityWatcher by viewModel()

    /**
     * The view model property is private, so this is the public way to reach it for code that
     * holds only the fragment.
     */
    fun cVM(): SecurityWatcher = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_security, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_security).apply {
            setTitle(getString(R.string.customs_security_title))
            // This step sits at 25 on the toolbar's bar; setProgress also makes the bar
            // determinate.
            setProgress(25)
            setOnBackClickListener(SafeClickListener { viewModel.closeScope() })
        }
        view.findViewById<EditText>(R.id.et_customs_security_name).addTextChangedListener(FullNameWatcher(this))
        view.findViewById<EditText>(R.id.et_customs_security_postal_code).addTextChangedListener(PostalCodeWatcher(this))
        view.findViewById<EditText>(R.id.et_customs_security_phone).addTextChangedListener(PhoneWatcher(this))
        val check = view.findViewById<View>(R.id.btn_customs_security_check)
        val message = view.findViewById<TextView>(R.id.tv_customs_security_error)
        // Starts disabled because `values` holds nothing until the first emission, and `canCheck`
        // also returns false on a null value.
        check.isEnabled = false
        check.setOnClickListener(SafeClickListener { viewModel.check() })
        // Each emission re-checks the button and hides any earlier result, so a stale error goes
        // away as soon as the entries change.
        viewModel.values.observe(viewLifecycleOwner, Observer {
            check.isEnabled = viewModel.canCheck()
            message.isVisible = false
        })
        // LiveData hands an observer its latest value, so after the view is recreated the last
        // result shows again. A false emission hides the message even if it holds the other text.
        viewModel.wrongIdentity.observe(viewLifecycleOwner, Observer { wrong ->
            message.setText(R.string.customs_security_wrong_identity)
            message.isVisible = wrong
        })
        viewModel.checkFailed.observe(viewLifecycleOwner, Observer { failed ->
            message.setText(R.string.customs_security_check_failed)
            message.isVisible = failed
        })
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first display.
        viewModel.trackEvent("aduanas verificacion")
    }
}
