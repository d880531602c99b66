/*
 * Koin definition whose lambda constructs SecurityViewModel without any injected dependencies.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.security.SecurityViewModel
import org.koin.core.definition.Definition

internal val SecurityFactory: Definition<SecurityViewModel> = {
    SecurityViewModel()
}
