/*
 * Builds the API, web and studio addresses the app uses from the stage held in AppConfig, and
 * keeps one shared instance. The API and web hosts are chosen once at construction, and the
 * origins, URLs and instance path builders derive from them, so they never change afterwards.
 * Host-free paths and helpers live in the companion, next to the singleton field that getOrInit
 * fills under a lock and getInstance reads.
 */
package to.valreza.android.utils

import android.net.Uri
import my.AuthRequest
import to.valreza.android.AppConfig
import to.valreza.android.AppStage
import to.valreza.android.model.StageConfig
import to.valreza.android.ui.model.adultCertification.AdultCertificationPurpose

class ValrezaUrl private constructor(
    conf: AppConfig
) {
    val config = conf.stage

    /**
     * Release always uses the default host; Beta uses it too unless its API config is Preview, in
     * which case any "%@" in the default host is replaced by the preview name.
     */
    val apiHost = when (val stage = this.config) {
        is AppStage.Release -> defaultApiHost
        is AppStage.Beta -> when (val apiConfig = stage.apiStageConfig) {
            is StageConfig.Default -> defaultApiHost
            is StageConfig.Preview -> defaultApiHost.replace("%@", apiConfig.previewName)
        }
    }
    // A setting (var): the tests point the download links it builds at the backend replacement.
    internal var apiOrigin = "https://${apiHost}"
    val apiBaseUrl = "${apiOrigin}/api/"
    /**
     * Chosen like apiHost but from the Beta stage's separate web config, so API and web can point
     * at different previews.
     */
    val webHost = when (val stage = this.config) {
        is AppStage.Release -> defaultWebDomain
        is AppStage.Beta -> when (val webConfig = stage.webStageConfig) {
            is StageConfig.Default -> defaultWebDomain
            is StageConfig.Preview -> defaultWebDomain.replace("%@", webConfig.previewName)
        }
    }
    // A setting (var), as apiOrigin: the tests point the web pages (terms, privacy, ...) at the backend replacement.
    var webOrigin = "https://${webHost}"
    // A setting (var), as webOrigin: Vimeo's oEmbed endpoint (an outside server), which the tests point at the backend replacement.
    var vimeoOEmbedUrl = "https://vimeo.com/api/oembed.json"
    val mixpanelUrl = "${apiBaseUrl}mixpanel"
    /**
     * Kept as a relative path in AuthRequest rather than a full URL, like the guide fields and the
     * product, story and adult-check builders.
     */
    val checkoutPath = AuthRequest("/checkout?in_app_checkout=android")
    val postcodeSearchUrl get() = "${webOrigin}/search/postcode"
    val privacyUrl get() = "${webOrigin}/privacy"
    val termsUrl get() = "${webOrigin}/terms"
    val sctaUrl get() = "${webOrigin}/scta?webviewOpenerPlatform=android&inApp=true"
    val marketingUrl get() = "${webOrigin}/marketing"
    val eftPaypleUrl get() = "${webOrigin}/eft_payple"
    val apTosUrl get() = "${webOrigin}/ap_tos"
    val apPpPaypleUrl get() = "${webOrigin}/ap_pp_payple"
    private val helpRequestUrlEn = "https://help.app.example/hc/en-us/requests/new"
    private val studioOrigin = "https://studio.app.example"

    val creatorActivitiesGuide = AuthRequest("/guide/creator-activities")
    val postGuide = AuthRequest("/guide/post")
    val settingPlanGuide = AuthRequest("/guide/setting-plan")
    val contentsGuidelinesGuide = AuthRequest("/guide/contents-guidelines")
    val payoutGuide = AuthRequest("/guide/payout")

    /**
     * webOrigin 기준의 live URL
     */
    fun buildLiveUrl(liveId: String) = "${webOrigin}/live/${liveId}"

    /**
     * webOrigin 기준의 Membership URL을 생성합니다.
     */
    fun buildMembershipUrl(membershipPlanId: String) = "${webOrigin}/m/${membershipPlanId}"

    /**
     * webOrigin 기준의 프로필 Uri를 생성합니다.
     */
    fun buildProfileUri(targetUidOrUsername: String) = buildProfileUrl(targetUidOrUsername).parseUri()

    /**
     * webOrigin 기준의 프로필 URL을 생성합니다.
     */
    fun buildProfileUrl(targetUidOrUsername: String) = "${webOrigin}${Companion.buildUserPath(targetUidOrUsername)}"

    /**
     * webOrigin 기준의 포스트 URL을 생성합니다.
     */
    fun buildPostUrl(postId: String) = "${webOrigin}/post/${postId}"

    /**
     * 룰렛 결과 URL
     */
    fun buildRouletteResultUrl(rouletteId: String): String {
        // Returns only a relative studio path with no origin, e.g. "/studio/roulette/result/7".
        return "/studio/roulette/result/${rouletteId}"
    }

    /**
     * 다운로드 URL
     * */
    fun buildDownloadUrl(downloadAttachmentPath: String): String {
        return "$apiOrigin$downloadAttachmentPath"
    }

    fun buildProductPath(productId: String) = AuthRequest("/store/product/${productId}")

    /**
     * 스튜디오의 상품 상세 페이지 경로.
     */
    fun buildStudioProductPath(productId: String) = "${Companion.storePath}/product/${productId}"

    fun buildStoryPath(uid: String, storyId: String) = AuthRequest("/story/${uid}/${storyId}")

    //
    //  토큰("t")을 붙인 auth bridge Uri를 생성한다.
    //  - studio 로 보낼 때는 isAdmin = true 를 사용한다.
    //  - api stage가 preview이면 "_preview" 파라미터를 설정한다.
    //
    fun buildAuthBridgeUri(token: String, isAdmin: Boolean = false): Uri? {
        // A null from parseUri or buildUpon makes the whole result null; otherwise the builder is
        // built whether or not "_preview" was set.
        return "${if (!isAdmin) {webOrigin} else {studioOrigin}}/auth/bridge".parseUri()?.let {
            it.buildUpon()?.appendQueryParameter("t", token)?.let {
                if (config is AppStage.Beta && config.apiStageConfig is StageConfig.Preview) {
                    it.replaceQueryParameter("_preview", config.apiStageConfig.previewName)
                } else {
                    it
                }
            }
        }?.build()
    }

    /**
     * 스튜디오 URL
     */
    fun buildStudioUri(): Uri? {
        return "${studioOrigin}${Companion.studioPath}".parseUri()
    }

    fun buildExternalLinkPlayerUrl(): String {
        return "$webOrigin/embed/external-link-player.html?v=20211114"
    }

    /**
     * Korean users get the help centre home page; everyone else goes straight to the English
     * new-request form.
     */
    fun getHelpUrl(isKr: Boolean) = if (isKr) {
        "https://help.app.example"
    } else {
        helpRequestUrlEn
    }

    fun buildAdultCheckPath(
        purpose: AdultCertificationPurpose? = null,
        fromCelebUid: String? = null,
        sensualContentAllowed: Boolean? = null
    ): AuthRequest {
        // Parameters are appended in a fixed order; e.g. fromCelebUid "abc" with
        // sensualContentAllowed true gives
        // "/auth/check-adult?fromUid=abc&sensualContentAllowed=true".
        var uriBuilder = "/auth/check-adult".parseUri()!!.buildUpon()

        // Only the SWITCH_USERTYPE purpose is sent; any other purpose, or null, adds no parameter.
        if (purpose == AdultCertificationPurpose.SWITCH_USERTYPE) {
            uriBuilder = uriBuilder.appendQueryParameter("purpose", purpose.id)
        }

        if (fromCelebUid != null) {
            uriBuilder = uriBuilder.appendQueryParameter("fromUid", fromCelebUid)
        }

        if (sensualContentAllowed != null) {
            uriBuilder = uriBuilder.appendQueryParameter("sensualContentAllowed", sensualContentAllowed.toString())
        }

        return AuthRequest(
            uriBuilder.build().toString()
        )
    }

    companion object {
        /** api host, scheme 제외 */
        const val defaultApiHost = "api.app.example"

        /** static host */
        const val defaultStaticHost = "static.content.example"

        /** static base URL */
        const val defaultStaticBaseUrl = "https://${defaultStaticHost}"

        /** 스튜디오 페이지 패스 */
        const val studioPath = "/studio"

        /** 스튜디오 스토어 패스 */
        const val storePath = "${studioPath}/store"

        /** 스튜디오 상품 생성 패스 */
        const val createProductPath = "${storePath}/create-product"

        /** 스튜디오 정산 정보 페이지 패스 */
        const val settlementInfoPath = "${studioPath}/revenue/settlementInfo"

        const val roulettePath = "${studioPath}/roulette"
        const val sanctionAndBlockPath = "${studioPath}/creator-management/sanction-and-block"

        const val defaultWebDomain = "app.example"
        const val secondaryDomain = "alt-one.example"
        const val tertiaryDomain = "alt-two.example"

        const val helpRequestUrl = "https://help.app.example/hc/requests/new"
        const val kakaoChannelUrl = "http://pf.kakao.com/_Example"
        const val telegramUrl = "https://t.me/example_channel"
        const val kakaoChatUrl = "${kakaoChannelUrl}/chat"

        const val apiPath = "/api"

        const val authedBridgePath = "/cb/bridge/authed"

        fun buildUserPath(targetUidOrUsername: String) = "/${targetUidOrUsername}"
        fun buildUserUrl(hostname: String, targetUidOrUsername: String) = "https://${hostname}/${targetUidOrUsername}"
        fun buildUserStorePath(targetUidOrUsername: String) = "${buildUserPath(targetUidOrUsername)}?tab=store"
        /**
         * Same path as the instance buildProductPath, but returned as a plain String rather than
         * wrapped in AuthRequest.
         */
        fun buildProductPath(productId: String) = "/store/product/${productId}"
        fun buildProductViewerPath(productId: String) = "/store/product/viewer/${productId}"

        /**
         * Volatile so an instance published inside getOrInit's lock is seen by the unlocked reads
         * in getInstance and on getOrInit's fast path.
         */
        @Volatile
        internal var instance: ValrezaUrl? = null

        /**
         * [ValrezaUrl]의 singleton 인스턴스에 접근한다.
         * [getOrInit]으로 초기화되기 전에 호출하면 [IllegalStateException]이 발생한다.
         */
        fun getInstance() = instance
            ?: throw IllegalStateException("ValrezaUrl not initialized")

        /** The store product page on the web origin, e.g. https://<web host>/store/product/p1. */
        fun buildStoreProductDetailUrl(productId: String) = "${getInstance().webOrigin}/store/product/${productId}"

        /**
         * Double-checked: the unlocked read skips locking once set, and the second check under the
         * lock stops two threads from both constructing; only the first call's conf is used, and
         * later ones are ignored.
         */
        fun getOrInit(conf: AppConfig): ValrezaUrl {
            return instance
                ?: synchronized(this) {
                // initialize here
                instance ?: ValrezaUrl(conf).also {
                    instance = it
                }
            }
        }
    }
}
