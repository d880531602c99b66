package es.mellania.widget.presentation.branolor.knowMore

// Función anónima de isLogged que, ante una excepción, siempre retorna 'false'.
internal object BranoLorKnowMoreViewModelIsLogged1 : (Exception) -> Boolean {

    override fun invoke(it: Exception): Boolean {

        // Any exception counts as not logged in, so a failed lookup never reports an active
        // session.
        return false
    }
}
