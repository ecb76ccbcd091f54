/*
 * Retrofit call-adapter factory that ValrezaApi installs before Retrofit's own adapters. It takes
 * every Call<T> the service declares, including the Call behind each suspend function, and wraps it
 * so that an enqueued call answered with a non-2xx status fails with ValrezaApiErrorException (the
 * status code plus the response, whose error body the exception decodes on first use). A suspend
 * function awaiting such a call therefore throws ValrezaApiErrorException. execute(), used by the
 * synchronous *Sync methods, returns the Response unchanged, so those callers read its code
 * themselves. Any other return type is left to the next factory.
 */
package calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import to.valreza.android.api.ValrezaApiErrorException

class CallAwaitAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): Call<Any> = ApiErrorCall(call)
        }
    }

    private class ApiErrorCall<T>(private val delegate: Call<T>) : Call<T> by delegate {

        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        callback.onResponse(this@ApiErrorCall, response)
                    } else {
                        callback.onFailure(this@ApiErrorCall, ValrezaApiErrorException(response.code(), response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@ApiErrorCall, t)
                }
            })
        }

        override fun clone(): Call<T> = ApiErrorCall(delegate.clone())
    }
}
