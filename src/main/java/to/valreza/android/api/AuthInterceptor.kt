/*
 * Sends each request with the stored access token as a Bearer header. When the server answers 401
 * with a body naming a legacy or expired token, it renews the token once and retries. tokenMutex
 * lets only one renewal run at a time, and the repository's token value is read before sending and
 * checked again under the lock. A new token is stored through repo.updateToken, and a 401 from the
 * token endpoint logs the user out. Any other failure returns the original 401.
 */
package to.valreza.android.api

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import to.valreza.android.api.model.ExchangeLegacyTokenRequest
import to.valreza.android.api.model.RefreshTokenRequest
import to.valreza.android.api.model.UpdatedTokenResponse
import to.valreza.android.model.AccessTokenStatus
import to.valreza.android.model.InvalidAccessTokenReason
import to.valreza.android.model.Token
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
class AuthInterceptor : Interceptor {

  private val repo by lazy { ValrezaRepository.getInstance() }

  private val api by lazy { ValrezaApi.getInstance() }

  private val tokenMutex = Mutex() 

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // Captured before sending so it can later be compared with the token that is current under the
    // lock.
    val tokenBeforeProceed = repo.mutableTokenFlow.value
    val response = proceedWithToken(chain, request, tokenBeforeProceed?.accessToken)
    val tokenStatus = validateToken(response)

    
    return when (tokenStatus) {
      is AccessTokenStatus.Valid -> {
        response
      }
      is AccessTokenStatus.Invalid -> {
        Log.verbose(TAG, "invalid token, requestUrl: ${request.url}, reason: ${tokenStatus.reason}")
        // Blocks the OkHttp calling thread until the lock is taken and the renewal finishes, so
        // concurrent 401s queue here one after another.
        val newToken = runBlocking(Dispatchers.IO) {
          tokenMutex.withLock {
            try {
              val tokenValue = repo.mutableTokenFlow.value
              if (tokenValue == null) {
                return@withLock null
              }
              // A changed token means another thread already renewed it. For example, a request is
              // sent with A and gets an expired 401, and the store now holds B, so the request is
              // retried with B without refreshing again. A null token before sending also counts
              // as changed.
              val pendingRequest = tokenBeforeProceed?.accessToken != tokenValue.accessToken
              
              if (pendingRequest) {
                Log.verbose(TAG, "continue pending request, requestUrl: ${request.url} ")
                return@withLock tokenValue.accessToken
              }

              
              // Legacy tokens are always exchanged; expired ones are refreshed only for
              // Token.Refreshable, and otherwise no call is made.
              val tokenResponse = when {
                tokenStatus.reason == InvalidAccessTokenReason.LEGACY -> {
                  exchangeLegacyToken(tokenValue.accessToken)
                }
                tokenStatus.reason == InvalidAccessTokenReason.EXPIRED && tokenValue is Token.Refreshable -> {
                  refreshToken(tokenValue.refreshToken)
                }
                else -> {
                  null  
                }
              }

              val responseCode = tokenResponse?.code()
              // Covers a skipped call, logged as code null, and any non-200 reply; both lead to
              // returning the original 401.
              if (tokenResponse == null || responseCode != 200) {
                when (responseCode) {
                  401 -> {
                    Log.verbose(TAG, "getNewAccessToken failed, api, unauthorized")
                    // Only a 401 from the token endpoint clears the session; other codes leave the
                    // stored token untouched.
                    repo.logOutSync()
                  }
                  else -> {
                    Log.verbose(TAG, "getNewAccessToken failed, api, code: ${responseCode}")
                  }
                }
                null
              } else {
                // Stores both new tokens before the access token is returned, so waiting threads
                // see it.
                tokenResponse.body()!!.also {
                  repo.updateToken(
                    accessToken = it.accessToken,
                    refreshToken = it.refreshToken,
                  )
                  Log.verbose(
                    TAG,
                    "token updated, requestUrl: ${request.url}, reason: ${tokenStatus.reason}, accessToken(last 8): ${
                      tokenValue.accessToken.takeLast(
                        TOKEN_SUFFIX_LENGTH
                      )
                    } -> ${it.accessToken.takeLast(TOKEN_SUFFIX_LENGTH)}"
                  )
                }.accessToken
              }
            } catch (e: Exception) {
              Log.errorWithThrowable(TAG, "getNewAccessToken failed", e)
              ValrezaSentry.capture(e)
              null
            }
          }
        }

        if (newToken != null) {
          // Sends the request once more with the new token and returns that response whatever its
          // code, without validating it again.
          response.close()
          proceedWithToken(chain, request, newToken)
        } else {
          response
        }
      }
    }
  }

  private fun proceedWithToken(chain: Interceptor.Chain, req: Request, accessToken: String?): Response {
    return chain.proceed(req.newBuilder().apply {
      if (accessToken != null) {
        // With no token, the request goes out without an Authorization header.
        addHeader("Authorization", "Bearer $accessToken")
      }
    }.build())
  }

  private fun exchangeLegacyToken(accessToken: String): retrofit2.Response<UpdatedTokenResponse> {
    return api.exchangeLegacyTokenSync(
      ExchangeLegacyTokenRequest(
        accessToken = accessToken,
      )
    ).execute()
  }

  private fun refreshToken(refreshToken: String): retrofit2.Response<UpdatedTokenResponse> {
    return api.refreshTokenSync(RefreshTokenRequest(refreshToken)).execute()
  }

  private fun validateToken(response: Response): AccessTokenStatus {
    // Only 401s are inspected. A body without a name field, an unknown name or an unparsable body
    // all count as Valid, so the response passes through.
    if (response.code != 401) {
      return AccessTokenStatus.Valid
    }

    
    return try {
      // peekBody reads a copy, leaving the original body unread for the caller when the response
      // is returned unchanged.
      val peekBody = response.peekBody(Long.MAX_VALUE)
      val jsonData = JSONObject(peekBody.string())
      if (!jsonData.has(KEY_NAME)) {
        return AccessTokenStatus.Valid
      }
      return when (jsonData.getString(KEY_NAME)) {
        LEGACY_ACCESS_TOKEN -> AccessTokenStatus.Invalid(InvalidAccessTokenReason.LEGACY)
        EXPIRED_ACCESS_TOKEN -> AccessTokenStatus.Invalid(InvalidAccessTokenReason.EXPIRED)
        else -> AccessTokenStatus.Valid
      }
    } catch (e: Exception) {
      Log.errorWithThrowable(TAG, "validateToken failed", e)
      AccessTokenStatus.Valid
    }
  }

  companion object {
    const val TAG = "AuthInterceptor"
    const val KEY_NAME = "name"
    const val LEGACY_ACCESS_TOKEN = "LegacyAccessToken"
    const val EXPIRED_ACCESS_TOKEN = "ExpiredAccessToken"

    private const val TOKEN_SUFFIX_LENGTH = 8
  }
}
