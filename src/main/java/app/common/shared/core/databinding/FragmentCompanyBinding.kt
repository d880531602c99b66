package app.common.shared.core.databinding

import android.view.View
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R

/** The views of the company's data form (fragment_company): its buttons. */
class FragmentCompanyBinding(val root: View) {
    val continueButton: MaterialButton = root.findViewById(R.id.continue_button)
    val saveButton: MaterialButton = root.findViewById(R.id.save_button)

    companion object {
        fun bind(view: View) = FragmentCompanyBinding(view)
    }
}
