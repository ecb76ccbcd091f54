/*
 * Wraps a failed Retrofit response together with its status code and decodes the error body into a
 * ValrezaApiError the first time apiError is read.
 */
package to.valreza.android.api

import com.squareup.moshi.JsonEncodingException
import retrofit2.HttpException
import retrofit2.Response
import to.valreza.android.api.model.ValrezaApiError
import to.valreza.android.api.model.ValrezaApiErrorResponse
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

class ValrezaApiErrorException(val code: Int, response: Response<*>) : HttpException(response) {
    /**
     * Lazy, so the body, which OkHttp lets be read only once, is consumed a single time; the
     * result is null when there is no body, when the JSON decodes to null, or when parsing fails.
     */
    val apiError: ValrezaApiError? by lazy {

        response() ?.errorBody() ?.string() ?.let { errorBody ->
            try {
                val parsed = JsonUtils.fromJson2(errorBody, ValrezaApiErrorResponse::class.java)
                if (parsed != null) {
                    Log.debug(TAG, "name: ${parsed.name}, desc: ${parsed.desc}, descDetail: ${parsed.descDetail}, payload: ${parsed.payload}")
                    ValrezaApiError.from(code, parsed)
                } else {
                    null
                }
            } catch (ex: JsonEncodingException) {
                Log.errorWithThrowable(TAG, "invalid json, errorBody: $errorBody", ex)
                null
            } catch (ex: Exception) {
                Log.errorWithThrowable(TAG, "parse failed, errorBody: $errorBody", ex)
                ValrezaSentry.capture(ex)
                null
            }
        }
    }

    companion object {
        const val TAG = "ValrezaApiErrorException"
    }
}
