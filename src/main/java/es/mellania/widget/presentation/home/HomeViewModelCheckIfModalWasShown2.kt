package es.mellania.widget.presentation.home

// Success handler of checkIfModalWasShown: the stored value "true" means the modal was shown.
internal val checkIfModalWasShownOnSuccess: (String) -> Boolean = {
    it == "true"
}
