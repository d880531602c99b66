package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.ixlelio.dialogs.IxlelioNavigator2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object IxlelioNavigator2Factory : Function2<Scope, DefinitionParameters, IxlelioNavigator2> {
  /**
   * Distinct type from IxlelioNavigator; neither scope nor parameters are used.
   */
  override fun invoke(p1: Scope, p2: DefinitionParameters): IxlelioNavigator2 {
    return IxlelioNavigator2()
  }
}
