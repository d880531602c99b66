package es.mellania.widget.domain.model.belnero

/**
 * Start-up message; the dates are epoch milliseconds.
 */
data class InitInfoMessage(
    val id: String,
    val title: String,
    val description: String,
    val buttonText: String,
    val creationDate: Long,
    val endDate: Long,
    val isVisible: Boolean
)
