/*
 * Drives the FaceUnity Effect extension of an Agora RtcEngine by sending JSON payloads through one
 * shared helper, setExtensionProperty. setup sends the license table, sets the log level, then
 * loads the beautification and AI model bundles from the directory that copyAssets fills, so
 * assets must be copied first. Later tuning calls build fuItemSetParam payloads. Negative engine
 * results are logged and passed to the caller's onError instead of being thrown.
 */
package app.faceunity

import android.content.Context
import io.agora.rtc2.RtcEngine
import java.io.File
import logging.AppLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import to.valreza.android.DigestKeyTable
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.logThrowableWithTag

object FaceUnityEffects {
    const val TAG = "FaceUnityUtil"

    fun enableExtension(agoraEngine: RtcEngine?, enable: Boolean) {
        // A null engine gives a null result, which is logged as a failure just like a negative
        // code.
        val ret = agoraEngine?.enableExtension("FaceUnity", "Effect", enable)
        if (ret == null || ret < 0) {
            Throwable("enableFaceUnityEffect failed, ret: $ret").logThrowable(TAG)
        }
    }

    fun Context.copyAssets() {
        // This is the same directory loadBundles reads bundle files from.
        val targetDir = getExternalFilesDir("assets")
        kotlin.runCatching {
            // If getExternalFilesDir returns null, the !! throws inside runCatching, and that
            // failure is only logged, not rethrown.
            AssetCopier.copyAssetDir(assets, "Resource", targetDir!!.absolutePath)
        }.logResult(TAG)
    }

    fun setup(
        context: Context,
        agoraEngine: RtcEngine?,
        onError: (Int) -> Unit,
    ) {
        // The catch only sees JSONException from building payloads. A negative engine result does
        // not throw, so a failing step still lets later steps run and is reported only through
        // onError.
        try {
            val authDataObject = JSONObject()
            val arr = JSONArray()
            // Each byte of the key table becomes a signed Int in the JSON array under authdata.
            for (b in DigestKeyTable.buildKeyTable()) {
                arr.put(b.toInt())
            }
            authDataObject.put("authdata", arr)
            setExtensionProperty(agoraEngine, "fuSetup", authDataObject.toString(), onError)

            val logLevelObject = JSONObject()
            logLevelObject.put("level", 1)
            setExtensionProperty(agoraEngine, "fuSetLogLevel", logLevelObject.toString(), onError)

            // Bundles are loaded only after the license and log level have been sent.
            loadBundles(context, agoraEngine, onError)
        } catch (e: Exception) {
            e.logThrowable(TAG)
        }
    }

    @Throws(JSONException::class)
    fun loadBundles(
        context: Context,
        agoraEngine: RtcEngine?,
        onError: (Int) -> Unit,
    ) {
        val jsonObject = org.json.JSONObject()

        val beautificationBundleFile =
            File(context.getExternalFilesDir("assets"), "Resource/graphics/face_beautification.bundle")
        jsonObject.put("data", beautificationBundleFile.absolutePath)
        setExtensionProperty(
            agoraEngine,
            "fuCreateItemFromPackage",
            jsonObject.toString(),
            onError
        )

        val aiModelFile =
            File(context.getExternalFilesDir("assets"), "Resource/model/ai_face_processor.bundle")
        // The JSONObject is reused: put replaces data with the model path and adds type, so the
        // second payload has exactly these two keys.
        jsonObject.put("data", aiModelFile.absolutePath)
        // 1 shl 8 evaluates to 256.
        jsonObject.put("type", 1 shl 8)
        setExtensionProperty(
            agoraEngine,
            "fuLoadAIModelFromPackage",
            jsonObject.toString(),
            onError
        )
    }

    fun setExtensionProperty(
        agoraEngine: RtcEngine?,
        key: String,
        property: String,
        onError: (Int) -> Unit,
    ) {
        val ret = agoraEngine?.setExtensionProperty("FaceUnity", "Effect", key, property)

        // This stays null for codes not listed below, and then prints as null in the failure
        // message.
        var extraMessage: String? = null
        when (ret) {
            -1 -> extraMessage = "fuSetup only needs to bo called once"
            -2 -> extraMessage =
                "The timing of calling enableExtension is wrong or Parameter error. or Possible reasons are: The input key or value is empty or the value cannot be parsed according to the JSON rules"

            -20 -> {
                extraMessage = "The incoming key is not supported yet."
            }
        }
        // The fuSetup property carries the license data and is kept out of logs.
        val loggedProperty = if (key == "fuSetup") "<redacted>" else property
        // A null result (no engine) falls into the success branch, so onError never sees it.
        if (ret != null && ret < 0) {
            Exception("setExtensionProperty failed, $extraMessage, key: $key, property: $loggedProperty, result: $ret")
                .logThrowableWithTag(TAG)
            onError(ret)
        } else {
            AppLogger.tag(TAG).log("setExtensionProperty, key: $key, property: $loggedProperty, result: $ret")
        }
    }

    @Throws(JSONException::class)
    fun setItemParam(
        agoraEngine: RtcEngine?,
        beautyDir: File,
        name: String,
        value: Any,
        onError: (Int) -> Unit,
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("obj_handle", beautyDir)
        jsonObject.put("name", name)
        jsonObject.put("value", value)
        setExtensionProperty(agoraEngine, "fuItemSetParam", jsonObject.toString(), onError)
    }

    @Throws(JSONException::class)
    fun setFilter(
        agoraEngine: RtcEngine?,
        beautyDir: File,
        name: String,
        value: Any,
        onError: (Int) -> Unit,
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("obj_handle", beautyDir)
        // Two separate fuItemSetParam calls are made: name goes out as the value of filter_name,
        // then value as filter_level, and each can fail on its own through onError.
        jsonObject.put("name", "filter_name")
        jsonObject.put("value", name)
        setExtensionProperty(agoraEngine, "fuItemSetParam", jsonObject.toString(), onError)

        val levelJsonObject = JSONObject()
        levelJsonObject.put("obj_handle", beautyDir)
        levelJsonObject.put("name", "filter_level")
        levelJsonObject.put("value", value)
        setExtensionProperty(agoraEngine, "fuItemSetParam", levelJsonObject.toString(), onError)
    }

}
