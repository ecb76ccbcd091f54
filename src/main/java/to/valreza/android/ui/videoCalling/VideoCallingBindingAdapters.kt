/*
 * Connects video-call screen data to Android views through data-binding adapters, and adds call
 * helpers for Agora encoder setup, a runtime permission request and a screen-coordinate hit test.
 * The data-binding layer calls each adapter with the value bound to its XML attribute, and the red
 * button adapter sends clicks to the screen state's intent handler according to the current call
 * state.
 */
package to.valreza.android.ui.videoCalling

import android.Manifest
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoEncoderConfiguration
import jp.wasabeef.glide.transformations.BlurTransformation
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.getHtmlImageGetter
import androidx.core.text.HtmlCompat

@BindingAdapter("blurImgUrl", "blurEnable", requireAll = true)
internal fun ImageView.setBlurImage(imgUrl : String?, enableBlur : Boolean) {
    // Glide ties the request to this view's context, and a null URL is handed to Glide as it is.
    val requestBuilder = Glide.with(context).load(imgUrl)

    // The BlurTransformation bitmap transform is added only when blurring is requested, so without it the image
    // loads untransformed.
    if (enableBlur) {
        requestBuilder.apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(25, 4)
            )
        )
    }

    requestBuilder.into(this)
}

@BindingAdapter("rectangleProfileUrl")
internal fun ImageView.setRectangleProfileImage(imgUrl : String?) {
    ValrezaGlide.loadProfileImage(this, imgUrl, RequestOptions.centerCropTransform())
}

@BindingAdapter("profileUrl")
internal fun ImageView.setProfileImage(imgUrl : String?) {
    ValrezaGlide.loadProfileImage(this, imgUrl)
}

@BindingAdapter("layout_marginTop")
internal fun setLayoutMarginTop(view : View, marginTop : Float) {
    // Only the top margin changes, and the float is truncated, so 12.7 becomes 12. The cast
    // expects the layout params to be margin layout params.
    with(view.layoutParams as ViewGroup.MarginLayoutParams) {
        setMargins(leftMargin, marginTop.toInt(), rightMargin, bottomMargin)
        view.layoutParams = this
    }
}

@BindingAdapter("feeNotice")
internal fun TextView.setFeeNotice(sessionData: SessionData?) {
    // Without session data the text keeps whatever it showed before.
    if (sessionData == null) return
    // The first placeholder in the price string takes minMinutes and the second takes fee, and the
    // formatted result goes to HtmlCompat.fromHtml with an image getter for this view.
    text = HtmlCompat.fromHtml(
        String.format(
            resources.getString(R.string.desc_video_chat_price),
            sessionData.minMinutes,
            sessionData.fee
        ),
        0,
        getHtmlImageGetter(),
        null,
    )
}

@BindingAdapter("redBtnAction")
internal fun View.setRedButtonAction(state: VideoCallingScreenUiState) {
    // callState is read at click time rather than bind time, so one listener follows the call
    // through its states, and any other state ignores the click.
    setOnClickListener {
        when (state.callState.value) {
            CallState.SENDING -> state.onIntent(VideoCallingScreenIntent.SendingCancelIntent)
            CallState.RECEIVING -> state.onIntent(VideoCallingScreenIntent.RejectIntent(ExitReason.EXPLICITLY_REJECTED))
            CallState.CONNECTED -> state.sendExplicitExitIntent()
            else -> {}
        }
    }
}

internal fun configureVideoEncoder(agoraEngine: RtcEngine?){
    // A null engine makes this a no-op.
    agoraEngine?.setVideoEncoderConfiguration(
        VideoEncoderConfiguration().apply {
            degradationPrefer =
                VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE // 네트워크 상태가 좋지 않을 경우 framerate 만 유지
            dimensions = VideoEncoderConfiguration.VD_1280x720 // 해상도
            frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_60.value // 프레임레이트
            bitrate = VideoEncoderConfiguration.STANDARD_BITRATE // 기본 설정 bitrate 사용
            orientationMode =
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE // 화면 회전에 따라 width & height swap 처리
        }
    )
}

internal fun requestPermissions(permissionRequestLauncher: ActivityResultLauncher<Array<String>>) {
    val permissionsList = mutableListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CHANGE_NETWORK_STATE,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.READ_PHONE_STATE
    )

    // Android 12 이상일 때만 추가
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionsList.addAll(
            listOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        )
    }

    // All permissions go out in one launch, so the launcher's callback gets one result for the
    // whole list.
    permissionRequestLauncher.launch(permissionsList.toTypedArray())
}

internal fun isWithinViewBounds(x: Float, y: Float, view: View): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val viewX = location[0]
    val viewY = location[1]
    // Strict inequalities on screen coordinates make the edges fail. For a view at x 100 with
    // width 50, x = 100 gives false and x = 149.5 gives true.
    return x > viewX && x < viewX + view.width && y > viewY && y < viewY + view.height
}
