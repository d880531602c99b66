/*
 * Fetches the registration public key record from the data source and maps it into the domain
 * PublicKeyRegisterApp, copying id, publicKey and tyc and regrouping the four consent fields into
 * a nested RGPD object. A Failure from the data source is returned as-is.
 */
package es.mellania.widget.domain.register

import app.common.result.Result2
import app.data.register.RegisterDataSource
import es.mellania.widget.domain.PublicKeyRegisterApp

class GetPublicKeyRegisterUseCase(private val repository: RegisterDataSource) {

    suspend fun execute(): Result2<Exception, PublicKeyRegisterApp> {
        return when (val response = repository.getRegisterPublicKey()) {
            is Result2.Success -> {
                Result2.Success(response.value.run {
                    // When the response has no rgpd block, an RGPD object is still built, with all
                    // four fields null.
                    PublicKeyRegisterApp(
                        id = id,
                        publicKey = publicKey,
                        tyc = tyc,
                        rgpd = PublicKeyRegisterApp.RGPD(
                            promotions = rgpd?.promotions,
                            promotionsthirdparty = rgpd?.promotionsthirdparty,
                            datatothirdparty = rgpd?.datatothirdparty,
                            profiling = rgpd?.profiling
                        )
                    )
                })
            }

            is Result2.Failure -> response
        }


    }
}
