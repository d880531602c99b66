package es.mellania.widget.presentation.di

import belnero.dialog.BelneroDialogCoordinator
import belnero.dialog.BelneroNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

object BelneroDialogCoordinatorFactory : Function2<Scope, a, BelneroDialogCoordinator> {
  override fun invoke(this_: Scope, it: a): BelneroDialogCoordinator {
    // The coordinator receives whatever BelneroNavigator the scope resolves under no qualifier.
    return  BelneroDialogCoordinator(this_.get<BelneroNavigator>(null, null))
  }
}
