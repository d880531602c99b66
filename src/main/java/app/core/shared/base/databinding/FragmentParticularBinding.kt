/*
 * Binds the continue and save buttons of the fragment_particular layout by id, once, when the
 * binding is constructed.
 */
package app.core.shared.base.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R

/** The views of a person's data form (fragment_particular): its buttons. */
class FragmentParticularBinding(val root: View) {
    val continueButton: MaterialButton = root.findViewById(R.id.continue_button)
    val saveButton: MaterialButton = root.findViewById(R.id.save_button)

    companion object {
        // With attachToParent true and a non-null container, LayoutInflater returns the container,
        // so root is then the parent and not the form.
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentParticularBinding(inflater.inflate(R.layout.fragment_particular, container, attachToParent))
    }
}
