/*
 * Koin definition that creates ProfileNavigation with its one dependency resolved from the
 * container by type.
 */
package es.mellania.widget.presentation.di

import app.mobile.core.ui.profile.navigation.ProfileNavigation
import org.koin.core.definition.Definition

internal val ProfileNavigationFactory: Definition<ProfileNavigation> = {
    ProfileNavigation(
        get()
    )
}
