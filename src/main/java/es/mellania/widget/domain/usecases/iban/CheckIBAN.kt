/*
 * Checks an IBAN's checksum inside a suspendable call. An injected length validator gates the
 * input, then the first four characters are moved to the end. An injected converter turns the
 * letters into digits, and the resulting number must leave remainder 1 modulo 97. Null input or a
 * failed length check resumes with Right(false), while converter and parse errors resume with a
 * Left.
 */
package es.mellania.widget.domain.usecases.iban

import app.error.SearchFilter
import arrow.core.Either as Result
import app.usecase.BaseUseCase
import iban.validation.IbanLengthValidator
import iban.validation.IbanLetterConverter
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.math.BigInteger
import kotlin.coroutines.resume

class CheckIBAN : BaseUseCase<Boolean, String>(),
        KoinComponent {
    private val validator: IbanLengthValidator by inject()
    private val converter: IbanLetterConverter by inject()

    override suspend fun run(iban: String?): Result<SearchFilter, Boolean> =
            suspendCancellableCoroutine { continuation ->

                val ibanLengthStatus =
                        (validator.validate(iban) as Result.Right)
                                .b

                val rearrangeIbanToLetterBase36: Result<SearchFilter, String>

                if (iban != null && ibanLengthStatus) {
                    // Example: "GB82WEST12345698765432" becomes "WEST12345698765432GB82" before
                    // conversion.
                    val ibanCountryPrefix = iban.substring(0..3)
                    // The first 4 letters should be moved to the end of the string.
                    val ibanPrime = iban.substring(4..iban.length - 1) + ibanCountryPrefix

                    rearrangeIbanToLetterBase36 = converter.validate(ibanPrime)

                } else {
                    // The early return stops the continuation from being resumed a second time
                    // further down.
                    continuation.resume(Result.Right(false))
                    return@suspendCancellableCoroutine
                }

                when (rearrangeIbanToLetterBase36) {
                    is Result.Right -> {
                        try {
                            // A valid IBAN leaves a remainder of 1 when its numeric form is divided by 97.
                            val ibanFinalNumeric = rearrangeIbanToLetterBase36.
                            b.toBigInteger().mod(BigInteger.valueOf(97)).toInt() == 1
                            continuation.resume(Result.Right(ibanFinalNumeric))
                        }catch(ex: Throwable){
                            continuation.resume(Result.Left(
                                SearchFilter.NamedFilter(value = "Bad format")
                            ))
                        }

                    }
                    is Result.Left -> {
                        // Converter failures pass their SearchFilter through unchanged.
                        continuation.resume(Result.Left(
                                (rearrangeIbanToLetterBase36).a
                        ))

                    }
                }

            }
}
