/*
 * Back navigates up. The page loads with JavaScript on, and a plain WebViewClient keeps clicked
 * links inside this view instead of handing them to an external browser.
 */
package es.mellania.widget.presentation.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R

/** La web del argumento "url", abierta dentro de la app; los enlaces siguen en ella. */
class WebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_webview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_back_webview).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<WebView>(R.id.webview).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // requireArguments throws when the fragment was created without an arguments bundle.
            loadUrl(requireArguments().getString("url").orEmpty())
        }
    }
}
