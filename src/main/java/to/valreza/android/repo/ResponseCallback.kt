/*
 * Bridges OkHttp's asynchronous Callback to a CompletableDeferred, completing it exceptionally on
 * an IOException or normally with any response received.
 */
package to.valreza.android.repo

import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallback(private val continuation: CompletableDeferred<Response>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.completeExceptionally(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // HTTP error statuses also arrive here, so awaiting callers must check the response code
        // themselves.
        continuation.complete(response)
    }
}
