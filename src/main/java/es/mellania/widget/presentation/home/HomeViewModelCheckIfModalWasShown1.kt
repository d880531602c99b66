package es.mellania.widget.presentation.home

// Error handler of checkIfModalWasShown: on any error the modal counts as not shown.
internal val checkIfModalWasShownOnError: (Exception) -> Boolean = {
    false
}
