package es.mellania.widget.presentation.branolor.knowMore

// Función anónima de isLogged que comprueba si el valor es igual a "true"
internal object BranoLorKnowMoreViewModelIsLogged2 : (String) -> Boolean {

    override fun invoke(it: String): Boolean {

        // The match is exact and case-sensitive, so "True" or "true " give false.
        return it == "true"
    }
}
