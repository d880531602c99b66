/*
 * Creates a ContactsNavigator with its no-argument constructor; neither the scope nor the
 * definition parameters are read.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.ContactsNavigator
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

object ContactsNavigatorFactory : Function2<Scope, a, ContactsNavigator> {
  override fun invoke(this_: Scope, it: a): ContactsNavigator {
    return  ContactsNavigator()
  }
}
