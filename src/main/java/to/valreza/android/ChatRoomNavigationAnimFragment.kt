/*
 * Shows a short transition screen before a DM chat room opens, then navigates to that room with
 * the same target. initNavProfileImg, called from onCreateView, fills navImageState. It uses a
 * bundled drawable when the cid carries an AI twin user uid; otherwise it resolves the partner uid
 * and fetches that profile's URL in a coroutine. onViewCreated sets Compose content that reads
 * this state, so a late fetch still updates the image. It fades the image and caption in and out,
 * then navigates after about 1400 ms in total.
 */
package to.valreza.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber
import androidx.compose.foundation.shape.CircleShape
import to.valreza.android.ui.delegate.user.DmCidResolver
import to.valreza.android.ui.delegate.user.ProfileFetchDelegate
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.performLongPressHaptic

@AndroidEntryPoint
class ChatRoomNavigationAnimFragment : HiltInjectedFragment() {
    @Inject
    lateinit var getProfileDelegate: ProfileFetchDelegate // 프로필 조회 delegate

    @Inject
    lateinit var getOtherUidFromCidDelegate: DmCidResolver // CID 로 상대 UID 조회 delegate

    /**
     * Lazy, so the arguments are read on first use in onCreateView, after the fragment has them;
     * requireArguments throws if none were set.
     */
    private val target by lazy {
        ChatRoomNavigationAnimFragmentArgs.fromBundle(requireArguments()).target
    } // ChatRoomTarget.Dm 정보

    /**
     * Kept outside composition so initNavProfileImg can write it before the ComposeView content
     * exists. It stays null until a value arrives, and null leaves the image without a model.
     */
    private val navImageState = mutableStateOf<Any?>(null) // 네비게이션 이미지 상태

    @Composable
    fun ChatRoomNavigationAnimScreen(
        img: MutableState<Any?>,
        isMisaTo: Boolean,
        modifier: Modifier
    ) { // 화면 정보
        // The caption follows the isMisaTo flag from target.cid.isMisaTo, while the image choice
        // checks target.cid.misaToUserUid instead.
        val text =
            if (isMisaTo) {
                stringResource(R.string.navigate_to_ai_twin_dm_chat_room)
            } else {
                stringResource(R.string.navigate_to_ai_twin_dm_creator)
            }
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading img.value here makes every write to navImageState recompose the screen and
            // reload the image.
            AsyncImage(
                model = img.value,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 200.dp)
                    .clip(CircleShape)
                    .size(80.dp)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 24.dp),
                style = TextStyle(
                    color = colorResource(R.color.gray100),
                    fontSize = 24.sp,
                    fontWeight = FontWeight(700),
                    // 130%
                    lineHeight = 31.2.sp,
                    textAlign = TextAlign.Center
                )
            )

        }
    }

    /**
     * Passes a null image and true, so the preview shows the AI twin caption with no picture.
     */
    @Preview
    @Composable
    fun ChatRoomNavigationAnimScreenPv() {
        ChatRoomNavigationAnimScreen(
            mutableStateOf<Any?>(null),
            true,
            Modifier
        )
    }

    private fun initNavProfileImg() { // 네비게이션 프로필 이미지 설정
        // If no partner uid is found, nothing is written and the image stays empty.
        if (target.cid.misaToUserUid == null) {
            // 상대방 uid 를 조회해서 프로필 이미지 설정
            val partnerUid = getOtherUidFromCidDelegate.findPartnerUid(target.cid)

            if (partnerUid != null) {
                // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
                // destroyed before the fetch ends.
                viewLifecycleOwner.lifecycleScope.valrezaLaunch {
                    // A null profile and a null safeProfileUrl both end as null here; also logs
                    // the value without changing it.
                    navImageState.value = getProfileDelegate.fetchProfile(partnerUid)?.safeProfileUrl
                        .also { Timber.d("creatorUrlTest $it") }
                }
            }
        } else {
            // ai twin -> 앱 기본 이미지 설정
            navImageState.value = R.drawable.img_ai_twin_nav
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflating so the lookup starts as early as possible; the drawable branch
        // sets the state at once.
        initNavProfileImg()
        return inflater.inflate(R.layout.fragment_chat_room_navigation_anim, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            val composeView = view.findViewById<ComposeView>(R.id.composeView)
            composeView.setContent {
                // Starts at 0, so the screen is invisible until the first fade; remember keeps the
                // same Animatable across recompositions.
                val alphaAnim = remember { Animatable(0f) }
                val view = LocalView.current
                // Keyed on Unit, so the sequence runs once while this content stays composed: wait
                // 200 ms, fade in over 300 ms, hold 300 ms, haptic, fade out over 300 ms, wait 300
                // ms. That makes 1400 ms in all.
                LaunchedEffect(Unit) {
                    delay(200L)
                    alphaAnim.animateTo(1f, tween(durationMillis = 300, easing = LinearEasing))
                    delay(300L)
                    view.performLongPressHaptic()
                    alphaAnim.animateTo(0f, tween(durationMillis = 300, easing = LinearEasing))
                    delay(300L)

                    // Reached only if the whole sequence finishes; it forwards the same target to
                    // the chat room.
                    findNavController().navigateSafe(
                        ChatRoomNavigationAnimFragmentDirections.actionChatRoomNavigationAnimFragmentToDmChatRoomScreen(
                            target
                        )
                    )
                }

                // Applying alpha through the modifier means each animation frame recomposes with
                // the current alphaAnim value.
                ChatRoomNavigationAnimScreen(
                    navImageState,
                    target.cid.isMisaTo(),
                    Modifier
                        .fillMaxWidth()
                        .alpha(alphaAnim.value)
                )
            }

        }
    }
}
