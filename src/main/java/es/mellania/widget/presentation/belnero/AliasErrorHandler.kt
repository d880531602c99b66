/*
 * Reacts to a failed alias or notifications update on the detail fragment: it reloads the alias
 * via refreshAlias, then shows an error-coloured snackbar with an info icon.
 */
package es.mellania.widget.presentation.belnero

import androidx.core.content.ContextCompat
import es.mellania.widget.R
import app.navigation.views.CorreosSnackbar as AlertSnackbar

@Suppress("ClassName")
class AliasErrorHandler(private val fragment: BelneroDetailFragment) : (Boolean) -> Unit {

    override fun invoke(editAlias: Boolean) { with(fragment) {
        refreshAlias()
        AlertSnackbar.make(binding.root, 4000).apply {
            // A true flag selects the edit-alias error text; false selects the notifications error
            // text.
            withText(context.getString(
                if (editAlias) R.string.edit_alias_error else R.string.notificaciones_error
            ))
            withCardColor(ContextCompat.getColor(context, R.color.color_error))
            withImage(ContextCompat.getDrawable(context, R.drawable.ic_info_rounded))
            show()
        }
    } }
}
