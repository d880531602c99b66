package app.mycodes.navigation

/**
 * Routes the codes' detail to its dialogs (the alias edit) through the screen its navigator has on top.
 */
class MyCodesRouter(@JvmField val navigator: MyCodesNavigator)
