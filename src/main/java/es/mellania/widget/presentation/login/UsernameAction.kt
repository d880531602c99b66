/*
 * Reads the stored password and welcome name; with a non-empty name it posts a credentials
 * navigation carrying the maintenance flag, while a failed read or an empty name only reports
 * "inicio sesion" through onFailure.
 */
package es.mellania.widget.presentation.login

import app.login.navargs.LoginNavArg
import app.common.result.fold

class UsernameAction(private val model: LoginViewModel) : (String) -> Unit {
    override fun invoke(username: String) {
        model.storage.readString("password").fold(
            { model.onFailure("inicio sesion") }
        ) { password ->
            model.storage.readString("nameWelcome").fold({ model.onFailure("inicio sesion") }) { name ->
                if (name.length > 0) {
                    val inMaintenance = model.configProvider.configRepository.getValue("correos_id_in_maintenance", false)

                    model.navigation.postValue(LoginNavArg.Credentials(username, password, name, inMaintenance))

                    // Runs after the navigation is posted, with the personalized tag.
                    model.onFailure("inicio sesion personalizado")
                } else {
                    model.onFailure("inicio sesion")
                }
            }
        }
    }
}
