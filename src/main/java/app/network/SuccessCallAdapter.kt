/*
 * Retrofit call adapter that reports successType as the response type and wraps every Call in
 * SuccessCall.
 */
package app.network

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class SuccessCallAdapter<T>(
    val successType: Type,
) : CallAdapter<T, Call<T>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<T>): Call<T> {
        return SuccessCall(call)
    }
}
