package es.mellania.widget.presentation.register

import app.common.result.fold
import es.mellania.widget.domain.PublicKeyRegisterApp

// Resolves the RGPD URLs one after another; any failure clears the register result.
internal fun RegisterViewModel.getTyCUrlsCallback(): (String) -> Unit = { tycUrl ->
    urls.getUrl("promotionsURL").fold(
        { registerResult.value = null }
    ) { promotionsUrl ->
        urls.getUrl("promotionsthirdpartyURL").fold(
            { registerResult.value = null }
        ) { promotionsthirdpartyUrl ->
            urls.getUrl("datatothirdpartyURL").fold(
                { registerResult.value = null }
            ) { datatothirdpartyUrl ->
                urls.getUrl("profilingURL").fold(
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
