/*
 * Shows the profile's security options as a list and leaves when the back arrow is tapped. The
 * options come from SecurityViewModel, obtained through Koin, and SecurityAdapter draws them. Taps
 * go to a SecurityClickNavigator built around this fragment.
 */
package es.mellania.widget.presentation.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.security.ui.SecurityAdapter
import app.security.ui.SecurityClickNavigator
import app.security.ui.SecurityElement
import es.mellania.widget.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The profile's security options; the sign-in information opens its own screen. */
class SecurityFragment : Fragment() {

    /** A tap on a security option. */
    interface ElementClickListener {
        fun onElementClick(element: SecurityElement)
    }

    /**
     * Koin's viewModel delegate creates this on first access and keeps it for the life of the
     * fragment's view model store.
     */
    private val viewModel: SecurityViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_security, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navigateUp returns to the previous destination on the back stack.
        view.findViewById<View>(R.id.ivBack_security).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<RecyclerView>(R.id.rv_security).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter receives the list exactly as the view model holds it, already sorted.
            adapter = SecurityAdapter(viewModel.elements, SecurityClickNavigator(this@SecurityFragment))
        }
    }
}
