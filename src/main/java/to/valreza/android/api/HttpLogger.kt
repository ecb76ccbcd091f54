/*
 * Routes each line from OkHttp's logging interceptor to Log.d under the ValrezaApi tag.
 */
package to.valreza.android.api

import okhttp3.logging.HttpLoggingInterceptor
import to.valreza.android.utils.Log

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.debug("ValrezaApi", message)
    }
}
