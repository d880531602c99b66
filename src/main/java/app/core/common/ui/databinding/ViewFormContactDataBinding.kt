/*
 * Binds the contact data form's views by id, either on a view it is given or on
 * view_form_contact_data, which it inflates itself. Every lookup runs once in the constructor, so
 * each id must exist in that view, or the non-null fields fail at construction. The prefix field
 * has its own TextInputLayout, while the phone number field has none here.
 */
package app.core.common.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.TitleForm

/** The views of the contact data form (view_form_contact_data): e-mail, and phone with its prefix. */
class ViewFormContactDataBinding(val root: View) {
    val tvTitleData: TitleForm = root.findViewById(R.id.tv_title_data)
    val tilEmailData: TextInputLayout = root.findViewById(R.id.til_email_data)
    val etEmailData: TextInputEditText = root.findViewById(R.id.et_email_data)
    val tvPhoneTitle: TextView = root.findViewById(R.id.tv_phone_title)
    val tilPhonePrefixData: TextInputLayout = root.findViewById(R.id.til_phone_prefix_data)
    val etPhonePrefixData: TextInputEditText = root.findViewById(R.id.et_phone_prefix_data)
    val etPhoneData: TextInputEditText = root.findViewById(R.id.et_phone_data)

    companion object {
        // With attachToParent true, inflate returns the container rather than the form's root, so
        // the lookups then run on the container.
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            ViewFormContactDataBinding(inflater.inflate(R.layout.view_form_contact_data, container, attachToParent))
    }
}
