/*
 * Gson-mapped base response with a success flag and error text that may arrive under any of three
 * JSON keys.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

open class ApiResponse2(
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("error") val errorMessage2: String? = null,
    @SerializedName("msg") val errorMessage3: Any? = null,
) {
    fun errorCode(): String? = errorCode

    /**
     * Checks "errorMessage", then "error", then "msg"; if all three are null, the result is the
     * string "null".
     */
    fun errorMessage(): String {
        return when {
            errorMessage != null -> errorMessage
            errorMessage2 != null -> errorMessage2
            else -> errorMessage3.toString()
        }
    }

    fun isSuccess(): Boolean {
        // The success field plays no part; this is true only when all four error fields are null.
        return errorCode == null && errorMessage == null && errorMessage2 == null && errorMessage3 == null
    }
}
