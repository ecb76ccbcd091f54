/*
 * Wraps ValrezaApi calls for account settings and turns their responses into app models: complaint
 * forms, account-deletion and login notices, exchange rate, membership benefit, surveys,
 * follow-message settings, watermarks and authenticated bridge links. One process-wide instance is
 * built by getOrCreate and read afterwards through getInstance. Most suspend calls move to
 * Dispatchers.IO before calling the API. Watermark lookups go from getWatermarks through
 * getWatermarkConfigs, which combines a Room cache with a 30-minute refetch, and then to
 * buildWatermark, which builds one shared watermark from the signed-in user's username.
 */
package to.valreza.android.repo

import android.content.Intent
import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.FetchBridgeTokenRequest
import to.valreza.android.api.model.MembershipBenefit
import to.valreza.android.api.model.SignUpType
import to.valreza.android.api.model.SubmitSurveyAnswerRequest
import to.valreza.android.api.model.UpdateWatermarkConfigRequest
import to.valreza.android.api.model.UserSetting
import to.valreza.android.api.model.WatermarkConfigResponse
import to.valreza.android.model.AccountDeleteNoticeForCreator
import to.valreza.android.model.AccountDeleteNoticeForFan
import to.valreza.android.model.ExchangeRate
import to.valreza.android.model.InconvenienceData
import to.valreza.android.model.LoginNotice
import to.valreza.android.model.SurveyAnswer
import to.valreza.android.model.SurveyQuestion
import to.valreza.android.model.Watermark
import to.valreza.android.model.WatermarkConfig
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class SettingRepository private constructor(
  private val repository: ValrezaRepository
) {

  companion object {
    private const val TAG = "SettingRepository"
    private const val MAX_LENGTH = 160
    private const val RATIO = 0.13

    @Volatile
    internal var instance: SettingRepository? = null

    /**
     * Throws until getOrCreate has run at least once, so it must not be the first access.
     */
    fun getInstance(): SettingRepository = instance ?: throw IllegalStateException("repository not initialized")

    fun getOrCreate(valrezaRepo: ValrezaRepository): SettingRepository = instance ?: synchronized(this) {
      instance ?: SettingRepository(valrezaRepo).also { instance = it }
    }
  }

  private val api: ValrezaApi = ValrezaApi.getInstance()

  suspend fun fetchComplaintForms(): InconvenienceData = withContext(Dispatchers.IO) {
    val response = api.fetchComplaintForms()
    return@withContext response.toInconvenienceData()
  }

  /**
   * Unlike most methods here, this and the fan variant run in the caller's coroutine context
   * without switching to Dispatchers.IO.
   */
  suspend fun getAccountDeleteNoticeForCreator(): AccountDeleteNoticeForCreator {
    val response = api.fetchAccountDeleteNoticeForCreator()
    return response.toAccountDeleteNoticeForCreator()
  }

  suspend fun getAccountDeleteNoticeForFan(): AccountDeleteNoticeForFan {
    val response = api.fetchAccountDeleteNoticeForFan()
    return response.toAccountDeleteNoticeForFan()
  }

  /**
   * Exchanges a path for a bridge token; requestAuthBridgedLink feeds that token to ValrezaUrl to
   * build the final Uri.
   */
  private suspend fun getAuthedBridgeToken(path: String): String {
    return withContext(Dispatchers.IO) {
      val req = FetchBridgeTokenRequest(path = path)
      return@withContext api.fetchBridgeToken(req)!!.token
    }
  }

  suspend fun getExchangeRate(): ExchangeRate = withContext(Dispatchers.IO) {
    val response = api.fetchExchangeRate()
    return@withContext response.toExchangeRate()
  }

  suspend fun getLinkBridgeServiceHostname(): String {
    return withContext(Dispatchers.IO) {
      val response = api.getLinkBridgeServiceHostname()
      return@withContext response!!.hostname!!
    }
  }

  suspend fun getLoginNotice(): LoginNotice = withContext(Dispatchers.IO) {
    val response = api.fetchLoginNotice()
    // Provider ids with no matching SignUpType.id are dropped, and the set removes repeated ids,
    // so a list of three ids where one is unknown and two repeat gives one login type.
    val disabledLoginTypes =
      response.disabledOauthProviders.mapNotNull { oauthProvider ->
        SignUpType.values().find { it.id == oauthProvider }
      }.toSet()
    return@withContext LoginNotice(response.message, disabledLoginTypes)
  }

  suspend fun getMembershipBenefit(uid: String, memUid: String): MembershipBenefit = withContext(Dispatchers.IO) {
    val response = api.getMembershipBenefit(uid, memUid)
    return@withContext response.membership.benefit!!
  }

  suspend fun getMyWatermarkConfig(): WatermarkConfigResponse? {
    return withContext(Dispatchers.IO) {
      // Fails with IllegalStateException when no user is signed in; a missing entry in the server
      // map yields null rather than an error.
      val myUid = repository.currentUid ?: throw IllegalStateException("invalid myUid")
      val response = api.fetchWatermarkConfig(listOf(myUid))
      return@withContext response.watermarkSettings[myUid]
    }
  }

  suspend fun getSurveyQuestions(): List<SurveyQuestion> {
    val response = api.fetchSurveyQuestions()
    // Sorting by id keeps the question order stable whatever order the server returns.
    return response.surveyQuestions
      .sortedBy { it.id }
      .map { SurveyQuestion(id = it.id, text = it.question) }
  }

  suspend fun getWatermark(uid: String): Watermark? {
    return withContext(Dispatchers.IO) {
      return@withContext getWatermarks(listOf(uid))[uid]
    }
  }

  private fun buildWatermark(): Watermark? {
    // Returns null when no auth user or username is loaded, and getWatermarks then treats every
    // uid as having no watermark.
    val username = repository.authUserLiveData.value?.username ?: return null
    return Watermark(text = repository.app.getString(R.string.usernameFormat, username))
  }

  /**
   * On any failure it returns whatever was collected so far, which may be only cached configs or
   * an empty map, and never throws.
   */
  private suspend fun getWatermarkConfigs(uidList: List<String>): Map<String, WatermarkConfig> =
    withContext(Dispatchers.IO) {
      val watermarkConfigMap = LinkedHashMap<String, WatermarkConfig>()
      try {
        val watermarkDao = repository.db.watermarkDao()
        val now = Instant.now()

        // Duplicates are removed so each uid is queried and fetched once.
        val list = uidList.distinct()
        val cachedWatermarkConfigMap = watermarkDao.findByUids(list).associateBy { it.uid }

        if (cachedWatermarkConfigMap.isNotEmpty()) {
          Log.debug(TAG, "watermark config cache hit, count: ${cachedWatermarkConfigMap.size}")
          watermarkConfigMap.putAll(cachedWatermarkConfigMap)
        }

        // refetch configs that are not cached or older than 30 minutes
        val uidsToLoad =
          list.filter { cachedWatermarkConfigMap[it]?.updatedAt?.isBefore(now.minusSeconds(1800)) != false }.toList()
        if (uidsToLoad.isEmpty()) {
          return@withContext watermarkConfigMap
        }
        val response = api.fetchWatermarkConfig(uidsToLoad)
        // Uids the server omits are still stored with a null flag, so they count as cached and are
        // not requested again for 30 minutes.
        val freshWatermarkConfigMap = uidsToLoad.associateWith { uid ->
          WatermarkConfig(uid, response.watermarkSettings[uid]?.isWatermarkEnabled)
        }
        watermarkConfigMap.putAll(freshWatermarkConfigMap)
        // The map is filled before the insert, so if the insert throws, the catch still returns
        // the fresh values.
        watermarkDao.insertWatermarkConfigs(freshWatermarkConfigMap.values.toList())
        return@withContext watermarkConfigMap
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(TAG, "failed to getWatermarkConfigs, api", e)
      } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "failed to getWatermarkConfigs", e)
        ValrezaSentry.capture(e)
      }
      return@withContext watermarkConfigMap
    }

  suspend fun getWatermarks(uidList: List<String>): Map<String, Watermark?> {
    return withContext(Dispatchers.IO) {
      val watermarkConfigMap: Map<String, WatermarkConfig> = getWatermarkConfigs(uidList)
      // A blank formatted text counts as no watermark at all.
      val watermark = buildWatermark()?.takeIf {
          it.text.isNotBlank()
        }
      val watermarkMap = LinkedHashMap<String, Watermark?>()
      // Keys follow the caller's uidList order, and a repeated uid collapses into one entry.
      for (uid in uidList) {
        // Only an explicit false hides the watermark. A null flag, or a uid absent after a failed
        // fetch, still gets the shared watermark.
        watermarkMap[uid] = if (watermarkConfigMap[uid]?.isWatermarkEnabled == false) null else watermark
      }
      return@withContext watermarkMap
    }
  }

  /**
   * Returns at once and reports through callbacks. onLoading(true) fires synchronously before the
   * launch, and the other callbacks are invoked from inside the coroutine started with
   * Dispatchers.IO.
   */
  fun requestAuthBridgedLink(
    defaultScope: CoroutineScope,
    path: String,
    isAdmin: Boolean,
    fallbackUri: Uri? = null,
    onLoading: ((isLoading: Boolean) -> Unit)? = null,
    onSuccess: ((uri: Uri) -> Unit)? = null,
    onError: ((message: String?) -> Unit)? = null
  ) {
    Log.debug(TAG, "requestAuthBridgedLink, path: $path")
    onLoading?.invoke(true)
    defaultScope.valrezaLaunch(Dispatchers.IO) {
      try {
        val bridgeToken = getAuthedBridgeToken(path)
        val authedBridgeUrl = ValrezaUrl.getInstance().buildAuthBridgeUri(bridgeToken, isAdmin)
          ?: throw IllegalStateException("invalid authedBridgeUrl")
        onSuccess?.invoke(authedBridgeUrl)
      } catch (e: CancellationException) {
        Log.info(TAG, "requestAuthBridgedLink cancelled")
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(TAG, "requestAuthBridgedLink failed, api", e)
        // When a fallback is supplied, any failure becomes a success with fallbackUri, so onError
        // is never called.
        if (fallbackUri != null) {
          onSuccess?.invoke(fallbackUri)
        } else {
          // Passes the server's error description, which may itself be null.
          onError?.invoke(e.apiError?.desc)
        }
      } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "requestAuthBridgedLink failed", e)
        ValrezaSentry.capture(e)
        if (fallbackUri != null) {
          onSuccess?.invoke(fallbackUri)
        } else {
          onError?.invoke(null)
        }
      } finally {
        // Runs on every path, including cancellation, so a loading indicator is always cleared.
        onLoading?.invoke(false)
      }
    }
  }

  /**
   * Opens url with the user's session when one can be carried. For a signed-in user the url's path
   * is exchanged for a bridge token, the bridged uri opens in a browser tab started from the
   * application, and successAuthorized(true) follows; a failed exchange gives error (the server's
   * description or null). Without a signed-in user, successUnauthorized gets the plain uri to open.
   */
  fun openAuthBridgedUrl(
    scope: CoroutineScope,
    url: String,
    isAdmin: Boolean,
    successAuthorized: (Boolean) -> Unit,
    successUnauthorized: (Uri) -> Unit,
    error: (String?) -> Unit,
  ) {
    val uri = Uri.parse(url)
    if (repository.currentUid == null) {
      successUnauthorized(uri)
      return
    }
    requestAuthBridgedLink(scope, uri.path.orEmpty(), isAdmin, onSuccess = { bridged ->
      val app = repository.application
      app.startActivity(ExternalBrowserHelper.getCustomTabsIntent(app, bridged).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
      successAuthorized(true)
    }, onError = error)
  }

  suspend fun submitSurveyAnswer(answer: SurveyAnswer) {
    // A null extra is sent as an empty string; this call also stays in the caller's context.
    val req = SubmitSurveyAnswerRequest(
      questionIds = answer.selectedQuestionIdList,
      extra = answer.extra.orEmpty()
    )
    api.submitSurveyAnswer(req)
  }

  suspend fun updateFollowMessageSetting(setting: UserSetting): Pair<Boolean, Boolean> {
    return withContext(Dispatchers.IO) {
      val response = api.updateUserSetting(setting)
      // The pair is (auto-follow on chat enter, unfollowee messages allowed), read from the
      // setting the server returns rather than from the request.
      return@withContext Pair(response.setting.isAutoFollowOnChatEnterEnabled!!, response.setting.isUnfolloweeMessageEnabled!!)
    }
  }

  suspend fun updateWatermarkConfig(isWatermarkEnabled: Boolean): WatermarkConfig {
    return withContext(Dispatchers.IO) {
      val myUid = repository.currentUid ?: throw IllegalStateException("invalid myUid")
      val req = UpdateWatermarkConfigRequest(isWatermarkEnabled = isWatermarkEnabled)
      val response = api.updateWatermarkConfig(req)
      // The returned flag comes from the server response, not from the isWatermarkEnabled
      // argument.
      return@withContext WatermarkConfig(myUid, response.watermarkSetting.isWatermarkEnabled)
    }
  }

}
