/*
 * Turns an HTTP status code and a decoded error body into a closed set of typed errors, so callers
 * can branch exhaustively with `when`. The companion's `from` is the only place that picks a
 * subtype. Status 401 takes priority over the body's name. After that, known name strings select
 * the roulette or account-deletion types, and anything else becomes `Common` with the raw fields.
 * Each dedicated subtype defaults its `name` to the same string that selects it.
 */
package to.valreza.android.api.model

import to.valreza.android.utils.JsonUtils

sealed class ValrezaApiError {
    abstract val name: String?
    abstract val desc: String?

    companion object {
        fun from(code: Int, response: ValrezaApiErrorResponse): ValrezaApiError {
            // This check runs first, so a 401 whose body names, for example,
            // PlayLimitExceededError still becomes `Unauthorized.Common` and never a roulette
            // error.
            if (code == 401) {
                return if (response.name == "MALICIOUS_USED_REFRESH_TOKEN") {
                    Unauthorized.InvalidRefreshToken(desc = response.desc)
                } else {
                    Unauthorized.Common(name = response.name, desc = response.desc)
                }
            }

            // Matching is exact and case-sensitive, so a null or unlisted name falls through to
            // the else branch.
            return when (response.name) {
                "PlayLimitExceededError" -> RoulettePlayLimitExceeded(
                    desc = response.desc,
                    descDetail = response.descDetail,
                )

                "MaxFreeHeartsRewardExceededError" -> RouletteMaxFreeHeartsRewardExceeded(
                    desc = response.desc,
                    descDetail = response.descDetail,
                )

                "SoldoutRouletteError" -> RouletteSoldOut(
                    desc = response.desc,
                    descDetail = response.descDetail,
                )

                "DeleteAccountBlockedError" -> DeleteAccountBlocked(
                    desc = response.desc,
                    payload = response.payload?.let {
                        // Only this case parses the payload into a typed object, while `Common`
                        // keeps it as the raw string. A null payload stays null without parsing.
                        JsonUtils.fromJson2(it, ValrezaApiErrorPayload.DeleteAccountBlockedError::class.java)
                    },
                )

                else -> Common(
                    name = response.name,
                    desc = response.desc,
                    descDetail = response.descDetail,
                    payload = response.payload,
                )
            }
        }
    }

    /**
     * The split lets callers handle a reused refresh token apart from every other 401.
     */
    sealed class Unauthorized : ValrezaApiError() {
        data class InvalidRefreshToken(
            override val name: String = "MALICIOUS_USED_REFRESH_TOKEN",
            override val desc: String? = null,
        ) : Unauthorized()

        data class Common(
            override val name: String? = null,
            override val desc: String? = null,
        ) : Unauthorized()
    }

    data class DeleteAccountBlocked(
        override val name: String = "DeleteAccountBlockedError",
        override val desc: String? = null,
        val payload: ValrezaApiErrorPayload.DeleteAccountBlockedError? = null,
    ) : ValrezaApiError()

    data class RoulettePlayLimitExceeded(
        override val name: String = "PlayLimitExceededError",
        override val desc: String? = null,
        val descDetail: String? = null,
    ) : ValrezaApiError()

    data class RouletteMaxFreeHeartsRewardExceeded(
        override val name: String = "MaxFreeHeartsRewardExceededError",
        override val desc: String? = null,
        val descDetail: String? = null,
    ) : ValrezaApiError()

    data class RouletteSoldOut(
        override val name: String = "SoldoutRouletteError",
        override val desc: String? = null,
        val descDetail: String? = null,
    ) : ValrezaApiError()

    /**
     * This fallback keeps every field of the response, so an error with no dedicated subtype loses
     * no data.
     */
    data class Common(
        override val name: String? = null,
        override val desc: String? = null,
        val descDetail: String? = null,
        val payload: String? = null,
    ) : ValrezaApiError()
}
