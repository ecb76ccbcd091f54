/*
 * The app's help desk on its Zendesk help centre (help.app.example). The help centre and its guide
 * articles open in the browser, a support ticket named by a push opens as its request page, and an
 * inconvenience report is filed as a help-centre request through the help centre's Requests API,
 * in the signed-in user's name and email, with the chosen frequency and recency under the
 * description. One process-wide instance.
 */
package to.valreza.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import to.valreza.android.model.InconvenienceFrequencyType
import to.valreza.android.repo.ValrezaRepository
import java.io.IOException

class ZendeskHelper private constructor() {
    companion object {
        private const val TAG = "ZendeskHelper"
        // A setting, so a host (the test application) can point the help centre at this machine.
        @Volatile
        var helpCenterOrigin = "https://help.app.example"

        @Volatile
        private var instance: ZendeskHelper? = null

        fun getInstance(): ZendeskHelper =
            instance ?: synchronized(this) {
                instance ?: ZendeskHelper().also { instance = it }
            }
    }

    private val client by lazy { OkHttpClient() }

    fun showHelpCenter(context: Context) {
        ExternalBrowserHelper.openExternalBrowserUrl(context, "$helpCenterOrigin/hc")
    }

    // The guide's articles are listed by category on the help centre's home page.
    fun showArticles(context: Context) {
        ExternalBrowserHelper.openExternalBrowserUrl(context, "$helpCenterOrigin/hc")
    }

    fun getRequestIntent(context: Context, ticketId: String): Intent =
        ExternalBrowserHelper.getExternalBrowserIntent(
            context,
            Uri.parse("$helpCenterOrigin/hc/requests/$ticketId")
        )

    /**
     * Throws IOException when the help centre does not accept the request.
     */
    suspend fun createRequest(
        subject: String,
        inconvenienceFrequencyType: InconvenienceFrequencyType,
        isInconvenienceRecent: Boolean,
        description: String,
    ) = withContext(Dispatchers.IO) {
        val user = ValrezaRepository.getInstance().staticHolder.authUser
        val body = "$description\n\nfrequency: ${inconvenienceFrequencyType.code}\nrecent: $isInconvenienceRecent"
        val request = JSONObject().put(
            "request",
            JSONObject()
                .put("subject", subject)
                .put("comment", JSONObject().put("body", body))
                .put(
                    "requester",
                    JSONObject()
                        .put("name", user?.displayName ?: user?.uid)
                        .put("email", user?.email)
                )
        )
        client.newCall(
            Request.Builder()
                .url("$helpCenterOrigin/api/v2/requests.json")
                .post(request.toString().toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("createRequest failed, code: ${response.code}")
            }
            Log.info(TAG, "createRequest, subject: $subject")
        }
    }
}
