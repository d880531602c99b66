package es.mellania.widget.presentation.register

import app.core.common.extensions.fold
import es.mellania.widget.domain.PublicKeyRegisterApp

// Resolves the RGPD URLs one after another; any failure clears the register result.
internal fun RegisterViewModel.getTyCUrlsCallback(): (String) -> Unit = { tycUrl ->
    fold(urls.getUrl("promotionsURL"),
        { registerResult.value = null }
    ) { promotionsUrl ->
        fold(urls.getUrl("promotionsthirdpartyURL"),
            { registerResult.value = null }
        ) { promotionsthirdpartyUrl ->
            fold(urls.getUrl("datatothirdpartyURL"),
                { registerResult.value = null }
            ) { datatothirdpartyUrl ->
                fold(urls.getUrl("profilingURL"),
                    { registerResult.value = null }
                ) { profilingUrl ->
                    registerResult.value = PublicKeyRegisterApp(
                        "",
                        "",
                        tycUrl,
                        PublicKeyRegisterApp.RGPD(
                            promotionsUrl,
                            promotionsthirdpartyUrl,
                            datatothirdpartyUrl,
                            profilingUrl
                        )
                    )
                }
            }
        }
    }
}
