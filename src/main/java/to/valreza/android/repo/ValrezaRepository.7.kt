/*
 * Turns attribution conversion data into an optional deep-link Intent and stores the UTM tracking
 * values derived from it. handleConversionData picks UTM values in priority order: the app-invite
 * media source first, then sub1 to sub3, then extra data returned when the deep link is parsed;
 * sub4 always feeds utmCampaign. For chat and wall links, the medium is resolved to a user uid
 * through the API on the IO dispatcher. If any UTM value is non-null, updateUtmParams runs on IO,
 * and the parsed Intent or null is returned.
 */
package to.valreza.android.repo

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApi
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.Token
import to.valreza.android.utils.AppDispatchers
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.InvalidIntentUriException
import to.valreza.android.utils.Log
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences

class ValrezaRepository(
    private val application: ValrezaApplication,
    private var db: ValrezaDb?,
    private val tokenFlow: MutableStateFlow<Token?>,
    private val stringFlow: MutableStateFlow<String?>,
    private val messageFlow: StateFlow<String?>,
    val api: ValrezaApi,
    private val appDispatchers: AppDispatchers,
    private val screeningRepository: ScreeningRepository,
    private val profileImageRepository: ProfileImageRepository,
    private val recommendCelebRepository: RecommendCelebRepository,
    private val ablyRepository: AblyRepository,
    private val emoticonRepository: EmoticonRepository,
    private val intentUtils: IntentUtils,
    private val preferences: AuthSharedPreferences,
    private val appOpenDataFlow: StateFlow<AppsFlyerOnAppOpenData?>
) {

    private var job: Job = SupervisorJob()

    suspend fun handleConversionData(
        myUid: String,
        cvData: AppsFlyerConversionData?
    ): Intent? {
        // Null conversion data returns null before any logging, deep-link parsing or UTM update.
        if (cvData == null) return null

        val afDp = cvData.afDp
        val mediaSource = cvData.mediaSource
        val campaign = cvData.campaign
        val referrerCustomerId = cvData.referrerCustomerId
        val sub1 = cvData.sub1
        val sub2 = cvData.sub2
        val sub3 = cvData.sub3
        val sub4 = cvData.sub4
        Log.info(
            "ValrezaRepo:handleCvData",
            "input data, myUid: $myUid, afDp: $afDp, mediaSource: $mediaSource, campaign: $campaign, referrerCustomerId: $referrerCustomerId, sub1: $sub1, sub2: $sub2, sub3: $sub3, sub4: $sub4"
        )
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmContent: String? = null
        // utmCampaign comes from sub4 whichever branch below sets the other three values.
        var utmCampaign: String? = sub4 // sub4 is utmCampaign

        var isUtmParamsSet = false
        // Invite attribution has top priority: the referrer id becomes the medium, and setting the
        // flag blocks both the sub fields and the deep-link extras.
        if (mediaSource == "af_app_invites") {
            utmSource = "app_download_link"
            utmMedium = referrerCustomerId
            isUtmParamsSet = true
        }
        if (!isUtmParamsSet) {
            val wideLinkSub = listOf(sub1, sub2, sub3)
            // One non-null value among sub1 to sub3 is enough, and the others stay as given; for
            // example, sub1 "x" with a null sub2 gives utmSource "x" and utmMedium null.
            if (wideLinkSub.any { it != null }) {
                utmSource = sub1
                utmMedium = sub2
                utmContent = sub3
                // For these two sources, the medium is passed to fetchUser and replaced by the
                // returned user's uid; if the call throws, the error is logged and the raw sub2
                // value is kept.
                if (utmSource == "chat_link" || utmSource == "wall_link") {
                    try {
                        utmMedium?.let {
                            utmMedium = withContext(Dispatchers.IO) {
                                api.fetchUser(it).user
                            }.uid
                        }
                    } catch (e: Exception) {
                        Log.errorWithThrowable("ValrezaRepo", "invalid utm params, utmMedium $utmMedium", e)
                    }
                }
                isUtmParamsSet = true
            }
        }
        var intent: Intent? = null
        // The deep link is parsed even when UTM values are already set; in that case only its
        // Intent is used.
        afDp?.also {
            try {

                val (deepLinkIntent, extraData) = intentUtils.handleIntentUri(application.applicationContext, Uri.parse(it))
                intent = deepLinkIntent
                if (extraData != null) {
                    Log.info(
                        "ValrezaRepo:handleCvData",
                        "extraArgument, utmSource: $utmSource, utmMedium: $utmMedium"
                    )
                    // Extras fill source and medium only when neither earlier branch has set them.
                    if (!isUtmParamsSet) {
                        utmSource = extraData["utmSource"]
                        utmMedium = extraData["utmMedium"]
                        isUtmParamsSet = true
                    }
                }
            } catch (e: InvalidIntentUriException) {
                Log.warn("ValrezaRepo:handleCvData", "invalid deepLink(conversionData), ${e.message}")
                // An invalid deep link leaves intent null, but UTM values found earlier are still
                // saved below.
                return@also
            }
        }

        // The write is skipped only when all four values are null.
        if (listOf(utmSource, utmMedium, utmContent, utmCampaign).any { it != null }) {
            withContext(Dispatchers.IO) {
                updateUtmParams(utmSource, utmMedium, utmContent, utmCampaign)
            }
            Log.verbose(
                "ValrezaRepo",
                "update auth utm params, utmSource: $utmSource, utmMedium: $utmMedium, utmContent: $utmContent, utmCampaign: $utmCampaign"
            )
        }
        return intent
    }

    suspend fun syncAuth() {
        syncMe()
    }

}
