/*
 * Keeps the signed-in session (tokens, user, wallet and FCM token) as strings in the private
 * "Auth" preference file, behind one lazily created shared instance. The getters parse the stored
 * string on every call, with no caching. save writes only its non-null arguments in one batched
 * edit, and clearAll removes every key together. A registered AuthListener is driven by preference
 * change events, and each changed key is mapped back to its getter so the listener receives the
 * freshly parsed value.
 */
package to.valreza.android.utils.sharedPreferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log

class AuthSharedPreferences(app: Application) {
    companion object {
        private const val TAG = "AuthSharedPref"

        private const val PREFS_NAME = "Auth"

        private const val KEY_TOKEN = "auth.token"
        private const val KEY_REFRESHABLE_TOKEN = "auth.refreshableToken"
        private const val KEY_USER = "auth.user"
        private const val KEY_WALLET = "auth.wallet"
        private const val KEY_FCM_TOKEN = "auth.fcm.token"

        @Volatile
        private var INSTANCE: AuthSharedPreferences? = null

        fun getInstance(app: Application): AuthSharedPreferences {
            // getInstance 로 받을때는 온전히 보장이 되야하니까. -> double check locking
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AuthSharedPreferences(app).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * Re-reads the value through the getter, so the callback gets the parsed object rather
         * than the raw string. Keys without a callback, including the legacy token key, fall to
         * the else branch, and so does a null key.
         */
        private fun dispatchPreferenceChange(
            listener: AuthListener,
            authSharedPreferences: AuthSharedPreferences,
            sharedPreferences: SharedPreferences,
            key: String?
        ) {
            when (key) {
                KEY_FCM_TOKEN -> listener.onFcmTokenChanged(authSharedPreferences.getFcmToken())
                KEY_WALLET -> listener.onWalletChanged(authSharedPreferences.getWallet())
                KEY_USER -> listener.onUserChanged(authSharedPreferences.getUser())
                KEY_REFRESHABLE_TOKEN -> listener.onRefreshableTokenChanged(
                    authSharedPreferences.getRefreshableToken()
                )
                else -> Log.warn(TAG, "unknown sharedPreferenceChange, key: $key")
            }
        }
    }

    private val prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The legacy token is only read here; save never writes it, and clearAll removes it.
     */
    fun getLegacyToken(): Token.Legacy? =
        JsonUtils.fromJson2(prefs.getString(KEY_TOKEN, null), Token.Legacy::class.java)
    fun getRefreshableToken(): Token.Refreshable? =
        JsonUtils.fromJson2(prefs.getString(KEY_REFRESHABLE_TOKEN, null), Token.Refreshable::class.java)
    fun getUser(): AuthUser? = JsonUtils.fromJson2(prefs.getString(KEY_USER, null), AuthUser::class.java)
    fun getWallet(): Wallet? = JsonUtils.fromJson2(prefs.getString(KEY_WALLET, null), Wallet::class.java)

    fun getFcmToken() = prefs.getString(KEY_FCM_TOKEN, null)

    /**
     * Held in a field because SharedPreferences keeps its listeners weakly; without this reference
     * the lambda could be collected and events would stop.
     */
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    /**
     * OnSharedPreferenceChangeListener 는 reference 타입이다.
     * */
    fun registerListener(listener: AuthListener) {
        // Each call stores a new wrapper around the given AuthListener and registers that wrapper.
        this.listener =  SharedPreferences.OnSharedPreferenceChangeListener { sp, key ->
            dispatchPreferenceChange(listener, this, sp, key)
        }.also {
            prefs.registerOnSharedPreferenceChangeListener(it)
        }
    }

    /**
     * Null arguments are skipped rather than clearing keys, so save(user = u) changes only the
     * user entry and leaves the token, wallet and FCM token as they were.
     */
    fun save(
        token: Token.Refreshable? = null,
        user: AuthUser? = null,
        wallet: Wallet? = null,
        fcmToken: String? = null,
    ) {
        // The default edit applies asynchronously: getters see the new values at once, while the
        // disk write happens later.
        prefs.edit {
            if (token != null) {
                val json = JsonUtils.moshi.adapter(Token.Refreshable::class.java).toJson(token)
                putString(KEY_REFRESHABLE_TOKEN, json)
            }
            if (user != null) {
                val json = JsonUtils.moshi.adapter(AuthUser::class.java).toJson(user)
                putString(KEY_USER, json)
            }
            if (wallet != null) {
                val json = JsonUtils.moshi.adapter(Wallet::class.java).toJson(wallet)
                putString(KEY_WALLET, json)
            }
            if (fcmToken != null) {
                putString(KEY_FCM_TOKEN, fcmToken)
            }
        }
    }

    fun clearAll() {
        // All removals share one edit, so the keys disappear together rather than one by one.
        prefs.edit {
            remove(KEY_TOKEN)
            remove(KEY_REFRESHABLE_TOKEN)
            remove(KEY_USER)
            remove(KEY_WALLET)
            remove(KEY_FCM_TOKEN)
        }
    }
}
