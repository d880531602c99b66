package es.mellania.widget.presentation.di

import m.a.a.b.navigation.ParcelNavigator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import g0.a.c.i.a
import org.koin.core.scope.Scope

object ReviewMeasuresCoordinatorFactory : Function2<Scope, a, ReviewMeasuresCoordinator> {
  override fun invoke(this_: Scope, it: a): ReviewMeasuresCoordinator {
    // Resolves ParcelNavigator without qualifier or parameters; an undefined one aborts creation.
    return  ReviewMeasuresCoordinator(this_.get<ParcelNavigator>(null, null))
  }
}
