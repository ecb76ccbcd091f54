package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "KotlinRedundantDiagnosticSuppress",
    "LocalVariableName",
    "MayBeConstant",
    "RedundantVisibilityModifier",
    "RedundantVisibilityModifier",
    "RemoveRedundantBackticks",
    "RemoveRedundantQualifierName",
    "SpellCheckingInspection",
    "UnusedImport",
    "unused",
)
@javax.annotation.processing.Generated(
    value = ["com.squareup.moshi.kotlin.codegen.api.kotlinpoet.AdapterGenerator.toSpec(App.kt:277)"]
)
public class UserSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSetting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appNotiPreviewOn",
            "appFollowNotiOn", "appMsgNotiOn", "appPresentNotiOn", "appPurchaseMediaNotiOn",
            "appMsgResponseRemindNotiOn", "appSubscriptionNotiOn", "appRenewSubscriptionNotiOn",
            "appPostLikeNotiOn", "appPostRepliedNotiOn", "autoStartLivePushOn",
            "appPurchaseChargedPostNotiOn", "isAllowedAutoFollowOnEnterDmChannel",
            "isAllowedMsgFromNotFollowingCeleb", "appNewPostFromSubscribingCelebNotiOn",
            "appNewPostFromFollowingCelebNotiOn", "appNewStoreProductFromSubscribingCelebNotiOn",
            "appNewStoreProductFromFollowingCelebNotiOn", "appCelebRecommendationNotiOn",
            "appLiveStreamStartedNotiOn", "emailNotiOn")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "appNotiPreviewOn")

    @Volatile
    private var constructorRef: Constructor<UserSetting>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("UserSetting").append(')')
        }

    override fun fromJson(reader: JsonReader): UserSetting {
        var appNotiPreviewOn: Boolean? = null
        var appFollowNotiOn: Boolean? = null
        var appMsgNotiOn: Boolean? = null
        var appPresentNotiOn: Boolean? = null
        var appPurchaseMediaNotiOn: Boolean? = null
        var appMsgResponseRemindNotiOn: Boolean? = null
        var appSubscriptionNotiOn: Boolean? = null
        var appRenewSubscriptionNotiOn: Boolean? = null
        var appPostLikeNotiOn: Boolean? = null
        var appPostRepliedNotiOn: Boolean? = null
        var autoStartLivePushOn: Boolean? = null
        var appPurchaseChargedPostNotiOn: Boolean? = null
        var isAutoFollowOnChatEnterEnabled: Boolean? = null
        var isUnfolloweeMessageEnabled: Boolean? = null
        var newPostFromSubscribingCeleb: Boolean? = null
        var newPostFromFollowingCeleb: Boolean? = null
        var newStoreProductFromSubscribingCeleb: Boolean? = null
        var newStoreProductFromFollowingCeleb: Boolean? = null
        var celebRecommendation: Boolean? = null
        var liveStreamStarted: Boolean? = null
        var emailNotiOn: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appNotiPreviewOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    appFollowNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    appMsgNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    appPresentNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    appPurchaseMediaNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    appMsgResponseRemindNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    appSubscriptionNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    appRenewSubscriptionNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    appPostLikeNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    appPostRepliedNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    autoStartLivePushOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    appPurchaseChargedPostNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isAutoFollowOnChatEnterEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isUnfolloweeMessageEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    newPostFromSubscribingCeleb = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    newPostFromFollowingCeleb = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    newStoreProductFromSubscribingCeleb = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    newStoreProductFromFollowingCeleb = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    celebRecommendation = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    liveStreamStarted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    emailNotiOn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                else -> continue
            }
        }
        reader.endObject()
        if (mask0 == -2097152) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserSetting(appNotiPreviewOn, appFollowNotiOn, appMsgNotiOn, appPresentNotiOn,
                appPurchaseMediaNotiOn, appMsgResponseRemindNotiOn, appSubscriptionNotiOn,
                appRenewSubscriptionNotiOn, appPostLikeNotiOn, appPostRepliedNotiOn,
                autoStartLivePushOn, appPurchaseChargedPostNotiOn, isAutoFollowOnChatEnterEnabled,
                isUnfolloweeMessageEnabled, newPostFromSubscribingCeleb, newPostFromFollowingCeleb,
                newStoreProductFromSubscribingCeleb, newStoreProductFromFollowingCeleb,
                celebRecommendation, liveStreamStarted, emailNotiOn)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserSetting> =
                this.constructorRef ?:
                    UserSetting::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(appNotiPreviewOn, appFollowNotiOn, appMsgNotiOn,
                appPresentNotiOn, appPurchaseMediaNotiOn, appMsgResponseRemindNotiOn,
                appSubscriptionNotiOn, appRenewSubscriptionNotiOn, appPostLikeNotiOn,
                appPostRepliedNotiOn, autoStartLivePushOn, appPurchaseChargedPostNotiOn,
                isAutoFollowOnChatEnterEnabled, isUnfolloweeMessageEnabled,
                newPostFromSubscribingCeleb, newPostFromFollowingCeleb,
                newStoreProductFromSubscribingCeleb, newStoreProductFromFollowingCeleb,
                celebRecommendation, liveStreamStarted, emailNotiOn, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserSetting?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appNotiPreviewOn")
        nullableBooleanAdapter.toJson(writer, value_.appNotiPreviewOn)
        writer.name("appFollowNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.followNotiOn)
        writer.name("appMsgNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.msgNotiOn)
        writer.name("appPresentNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.presentNotiOn)
        writer.name("appPurchaseMediaNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.purchaseMediaNotiOn)
        writer.name("appMsgResponseRemindNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.msgResponseRemindNotiOn)
        writer.name("appSubscriptionNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.subscriptionNotiOn)
        writer.name("appRenewSubscriptionNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.renewSubscriptionNotiOn)
        writer.name("appPostLikeNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.postLikeNotiOn)
        writer.name("appPostRepliedNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.postRepliedNotiOn)
        writer.name("autoStartLivePushOn")
        nullableBooleanAdapter.toJson(writer, value_.autoStartLivePushOn)
        writer.name("appPurchaseChargedPostNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.appPurchaseChargedPostNotiOn)
        writer.name("isAllowedAutoFollowOnEnterDmChannel")
        nullableBooleanAdapter.toJson(writer, value_.isAutoFollowOnChatEnterEnabled)
        writer.name("isAllowedMsgFromNotFollowingCeleb")
        nullableBooleanAdapter.toJson(writer, value_.isUnfolloweeMessageEnabled)
        writer.name("appNewPostFromSubscribingCelebNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.newPostFromSubscribingCeleb)
        writer.name("appNewPostFromFollowingCelebNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.newPostFromFollowingCeleb)
        writer.name("appNewStoreProductFromSubscribingCelebNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.newStoreProductFromSubscribingCeleb)
        writer.name("appNewStoreProductFromFollowingCelebNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.newStoreProductFromFollowingCeleb)
        writer.name("appCelebRecommendationNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.celebRecommendation)
        writer.name("appLiveStreamStartedNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.liveStreamStarted)
        writer.name("emailNotiOn")
        nullableBooleanAdapter.toJson(writer, value_.emailNotiOn)
        writer.endObject()
    }
}
