package es.mellania.widget.presentation.belnero

/**
 * The tabs of the managed shipments: those still on their way, and those already delivered.
 */
enum class TabItemType { IN_PROGRESS, FINALIZED }
