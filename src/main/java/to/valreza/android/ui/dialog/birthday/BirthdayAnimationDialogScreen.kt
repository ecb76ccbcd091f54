/*
 * Shows a birthday greeting dialog built from two Lottie animations loaded from raw resources: a
 * cake drawn over an envelope image, followed by confetti. BirthdayAnimationDialogScreen loads
 * both compositions. Only when both succeed does it hand them to OnCompositionSuccess; a load
 * error goes to the caller's error callback. OnCompositionSuccess owns both animatables: the cake
 * plays once, the confetti starts once the cake passes 70 percent, and the close button shows
 * after the confetti ends. BirthdayAnimationCake only draws, using the cake progress and text
 * visibility it is given.
 */
package to.valreza.android.ui.dialog.birthday

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import to.valreza.android.R
import to.valreza.android.utils.valrezaLaunch

const val SCREEN_NAME = "BirthdayAnimationDialogScreen"


@Composable
fun BirthdayAnimationCake(
    cakeLottieComposition: LottieComposition?,
    cakeLottieProgress: Float,
    birthdayText: String,
    birthdayTextVisibility: Boolean,
) {
    // Holds a pixel distance taken from the cake animation's laid-out height. It starts at 0, so
    // the text sits at the bottom edge until the first measurement updates it.
    val birthdayTextYOffset = remember { mutableStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 33.dp, end = 33.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.birthday_envelope),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 64.dp)
        )
        // Sized 300.dp and centered over the envelope. Progress is read through a lambda, so each
        // frame draws the caller's current value.
        LottieAnimation(
            composition = cakeLottieComposition,
            progress = { cakeLottieProgress },
            modifier = Modifier
                .size(300.dp)
                .align(Alignment.Center)
                .onGloballyPositioned { layoutCoordinates ->
                    val height = layoutCoordinates.size.height
                    // One fifth of the measured pixel height. For example, 300.dp at density 2 is
                    // 600 px, which gives an offset of 120 px; converted back below, that is
                    // 60.dp.
                    birthdayTextYOffset.value = height / 5
                }
        )
        // Anchored to the bottom of the Box and moved up by the measured offset, so the text
        // overlaps the lower part of the cake area. It fades in over 300 ms when visibility turns
        // true.
        AnimatedVisibility(
            visible = birthdayTextVisibility,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 10.dp)
                .align(Alignment.BottomCenter)
                .offset(y = -LocalDensity.current.run { birthdayTextYOffset.value.toDp() }),
            enter = fadeIn(
                animationSpec = tween(300)
            )
        ) {
            Text(
                text = birthdayText,
                modifier = Modifier.fillMaxWidth(1f),
                color = colorResource(id = R.color.primaryBlue),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Previews with no composition and full progress, so only the envelope and the text are drawn.
 */
@Preview
@Composable
fun BirthdayAnimationCakePreview() {
    BirthdayAnimationCake(
        cakeLottieComposition = null,
        cakeLottieProgress = 1f,
        birthdayText = "{크리에이터}님\n생일을 축하합니다",
        birthdayTextVisibility = true,
    )
}

/**
 * Previews the whole dialog, which loads the same raw animation resources as at runtime.
 */
@Preview
@Composable
fun BirthdayAnimationDialogPreview() {
    BirthdayAnimationDialogScreen(
        birthdayText = "{크리에이터닉네임}님\n생일을 축하합니다",
        onLottieCompositionError = {},
        onCloseButtonClicked = {}
    )
}

@Composable
fun BirthdayAnimationDialogScreen(
    birthdayText: String,
    onLottieCompositionError: () -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    // Both compositions load asynchronously, and this function recomposes as each result moves
    // from loading to success or error.
    val cakeComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.surprise_birthday))
    val confettiComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.pink_confetti))

    val cakeComp = cakeComposition.value
    val confComp = confettiComposition.value

    // 로딩 중 여부 (사용되지 않음)
    val isLoading = cakeComposition.isLoading || confettiComposition.isLoading

    // While either composition is still loading, no branch matches and nothing is drawn. An error
    // in either one takes the first branch, even if the other has succeeded.
    when {
        // 에러가 발생했을 때 (파일 없음 등)
        cakeComposition.error != null || confettiComposition.error != null -> {
            LaunchedEffect(Unit) {
                onLottieCompositionError()
            }
        }

        // 로딩 성공 시
        cakeComposition.isSuccess && confettiComposition.isSuccess -> {
            // The null check lets the values be passed on as non-null types; a missing value is
            // treated the same as a load error.
            if (cakeComp == null || confComp == null) {
                onLottieCompositionError()
                return
            }
            OnCompositionSuccess(
                birthdayText = birthdayText,
                cakeComposition = cakeComp,
                confettiComposition = confComp,
                onCloseButtonClicked = onCloseButtonClicked
            )
        }

    }
}

/**
 * Takes two already loaded compositions and keeps all animation and visibility state, so callers
 * reach it only after both loads succeed.
 */
@Composable
fun OnCompositionSuccess(
    birthdayText: String,
    cakeComposition: LottieComposition,
    confettiComposition: LottieComposition,
    onCloseButtonClicked: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    var birthdayTextVisibility by remember { mutableStateOf(false) }
    val cakeLottieAnimatable = rememberLottieAnimatable()
    // Compares the cake's current frame to its length. For a composition that starts at frame 0
    // with 100 frames, progress 0.7 gives frame 70, and 70 / 100 = 0.7 passes the check. The value
    // is recomputed on every recomposition as the progress changes.
    val isCakeOverThreshold =
        cakeComposition.getFrameForProgress(cakeLottieAnimatable.progress) / cakeComposition.durationFrames >= 0.7f
    val confettiLottieAnimatable = rememberLottieAnimatable()
    val confettiFrame = confettiComposition.getFrameForProgress(confettiLottieAnimatable.progress)
    // True only when the confetti frame divided by its duration is exactly 1. This drives the
    // close button row's alpha.
    val isConfettiFinished = confettiFrame / confettiComposition.durationFrames == 1f

    // Keyed on the cake composition, so it runs once per loaded composition. The text starts
    // fading in at once while the cake plays a single pass from 0 to 1.
    LaunchedEffect(cakeComposition) {
        birthdayTextVisibility = true
        cakeLottieAnimatable.animate(
            composition = cakeComposition,
            clipSpec = LottieClipSpec.Progress(0f, 1f),
            initialProgress = 0f
        )
    }

    // 케이크가 70% 이상 재생되면 꽃가루 애니메이션을 한 번 시작
    if (isCakeOverThreshold &&
        !confettiLottieAnimatable.isPlaying &&
        confettiFrame == 0f) {
        // The frame == 0 condition limits this to one launch: once started, the frame moves past
        // 0, and isPlaying stays true while animate suspends. The remembered scope is cancelled
        // when this function leaves the composition.
        coroutineScope.valrezaLaunch {
            confettiLottieAnimatable.animate(
                composition = confettiComposition,
                clipSpec = LottieClipSpec.Progress(0f, 1f),
                initialProgress = 0f
            )
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            // Receives the cake progress from the animatable, so the cake redraws as that value
            // advances.
            BirthdayAnimationCake(
                cakeLottieComposition = cakeComposition,
                cakeLottieProgress = cakeLottieAnimatable.progress,
                birthdayText = birthdayText,
                birthdayTextVisibility = birthdayTextVisibility
            )

            // The 64.dp row is always laid out, so the cake does not shift when the close button
            // appears; only its alpha changes from 0 to 1.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .alpha(
                        if (isConfettiFinished) 1f
                        else 0f
                    ),
            ) {
                // A 40.dp circular button at the bottom of the row that forwards clicks to
                // onCloseButtonClicked.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.BottomCenter)
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.gray100tr20))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            enabled = isConfettiFinished,
                            onClick = {
                                onCloseButtonClicked()
                            }
                        )
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(color = colorResource(R.color.white))
                    )
                }
            }
        }

        // Drawn after the Column, so the 500.dp confetti layer is centered and sits on top of the
        // cake and the button.
        Box(
            modifier = Modifier
                .size(500.dp)
                .align(Alignment.Center)
        ) {
            LottieAnimation(
                composition = confettiComposition,
                progress = { confettiLottieAnimatable.progress },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

}
