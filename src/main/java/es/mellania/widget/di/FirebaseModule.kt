/*
 * Registers Koin bindings that hand Firebase Auth, Remote Config and Dynamic Links instances to
 * repositories, which callers resolve by interface type.
 */
package es.mellania.widget.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import es.mellania.widget.data.usecase.FirebaseAuthSource
import es.mellania.widget.domain.firebase.ConfigRepository
import app.common.result.ConfigInteractor
import app.token.TokenDataSource
import app.token.TokenRepository
import es.mellania.widget.firebase.AuthRepositoryImpl
import es.mellania.widget.firebase.ConfigRepositoryImpl
import es.mellania.widget.firebase.ShareRepositoryImpl
import org.koin.dsl.module

val firebaseModule = module {
    single { FirebaseAuth.getInstance() }
    // Factory scope builds a new FirebaseAuthSource on every injection.
    factory { FirebaseAuthSource(get()) }
    // The auth argument skips the container and takes the Firebase default instance, while
    // firebaseAuth is resolved by Koin from its parameter type.
    single<TokenRepository> { AuthRepositoryImpl(auth = FirebaseAuth.getInstance(), firebaseAuth = get()) }
    single<ConfigRepository> {
        ConfigRepositoryImpl(config = FirebaseRemoteConfig.getInstance())
    }
    factory { ConfigInteractor(configRepository = get()) }

    // Requests for TokenDataSource receive this one dynamic-links-backed instance.
    single<TokenDataSource> { ShareRepositoryImpl(dynamicLinks = FirebaseDynamicLinks.getInstance()) }
}
