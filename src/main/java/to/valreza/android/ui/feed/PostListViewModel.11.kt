/*
 * Holds the state behind a post list screen whose target comes from saved navigation arguments,
 * and exposes it as LiveData and a UI data flow. Coroutines launched in viewModelScope call the
 * repositories and post their results into LiveData fields, so observers receive updates on the
 * main thread. Story hiding and membership translation report their outcome through messages or
 * per-id translation states. Translation only acts on ids whose state entry already exists in
 * translationStates.
 */
package to.valreza.android.ui.feed

import analytics.AnalyticsTracker
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.brinovik.events.CelebMembershipResubsEventFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.TranslationState
import to.valreza.android.model.TranslationStatus
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.repo.story.StoryHideRepository
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logThrowable

@StabilityInferred(parameters = 0)
@dagger.hilt.android.lifecycle.HiltViewModel
class PostListViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val valrezaRepository: ValrezaRepository,
    private val profileRepository: ProfileRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val blockRepository: BlockRepository,
    private val paymentRepository: PaymentRepository,
    private val postLikeRepository: PostLikeRepository,
    private val settingRepository: SettingRepository,
    private val reportViolationRepository: ReportViolationRepository,
    private val dmChatRoomRepository: DmChatRoomRepository,
    private val birthdayGiftRepository: BirthdayGiftRepository,
    private val storyActionRepository: StoryActionRepository,
    private val storyHideRepository: StoryHideRepository,
    private val ioDispatcher: CoroutineDispatcher
) : AndroidViewModel(app), PostListUnlockUiIntentListener,
    PostListStoreAdapterIntentListener {

    /**
     * An explicit target argument takes priority; otherwise the screen falls back to a profile
     * target, and one of the two keys must be present or the !! throws.
     */
    private val target = if (savedStateHandle.contains(PostListArgument.KEY_TARGET)) {
        savedStateHandle.get<PostListTarget>(PostListArgument.KEY_TARGET)!!
    } else {
        // The profile uid arrives as a string and must be numeric, since toLong throws on values
        // like "abc" and only "123" becomes 123L.
        PostListTarget.Profile(savedStateHandle.get<String>(PostListArgument.KEY_ARG_PROFILE_UID)!!.toLong())
    }

    val uiDataFlow = target.uiData

    val paymentMethod = MutableLiveData<PaymentMethod>()

    /**
     * Written through this mutable field but exposed to observers only through the read-only
     * blocked view returned by isBlocked.
     */
    val blockedState = MutableLiveData<Boolean>()

    private val blocked: LiveData<Boolean> = blockedState

    val translationStatus = MutableLiveData<TranslationStatus>()

    /**
     * Keyed by content id, with one LiveData per translatable item, so several items can translate
     * independently.
     */
    val translationStates = HashMap<String, MutableLiveData<TranslationState>>()

    /**
     * Exposed only as read-only LiveData through getMediaUri.
     */
    private val mediaUri: LiveData<Uri> = MutableLiveData()

    private val visibility: LiveData<Boolean> = MutableLiveData()

    fun stopHidingStoryOf(targetUid: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                storyHideRepository.stopHidingStoryOf(targetUid)
                storyActionRepository.refreshStories()
                // The stop-hiding message names the user, so it is shown only when the UI data has
                // already loaded a user.
                val user = uiDataFlow.value.data?.user
                if (user != null) {
                    showMessage(
                        app.getString(
                            R.string.story_viewer_stop_hiding_result_description,
                            user.name,
                        )
                    )
                }
            } catch (e: Exception) {
                // Only API errors carry a description; for any other exception showError receives
                // null.
                showError((e as? ValrezaApiErrorException)?.error?.desc)
                e.logThrowable(TAG)
            }
        }
    }

    fun getMediaUri(): LiveData<Uri> = mediaUri

    fun getVisibility(): LiveData<Boolean> = visibility

    fun trackClickBrinoVikMembershipResubs(creatorUid: String, membershipPlanId: String) {
        viewModelScope.valrezaLaunch(kotlinx.coroutines.c1_2.c()) {
            val tracker = AnalyticsTracker.getTracker()
            // When the creator profile cannot be loaded, the coroutine returns early and no event
            // is tracked.
            val creator = profileRepository.getProfileSuspend(creatorUid) ?: return@valrezaLaunch
            tracker.track(
                CelebMembershipResubsEventFactory(
                    creator = creator,
                    membershipPlanId = membershipPlanId
                ).createEvent()
            )
        }
    }

    /**
     * Suspends until the repository answers; postValue then hands the result to the main thread
     * for observers.
     */
    suspend fun getPaymentMethod() {
        val paymentMethod = paymentRepository.getPaymentMethod()
        this.paymentMethod.postValue(paymentMethod)
    }

    fun isBlocked(): LiveData<Boolean> = blocked

    /**
     * Moves the item's state from Translating to either Translated or NotTranslated, so the UI
     * never stays stuck in the translating state.
     */
    fun translate(id: String, content: String) {
        val translationState = translationStates[id]
        // Unknown ids are logged and ignored, and no coroutine is launched for them.
        if (translationState == null) {
            Log.d(TAG, "invalid translationState")
            return
        }
        // Posted before the launch so the UI can show progress while the request runs.
        translationState.postValue(TranslationState.Translating)
        viewModelScope.valrezaLaunchWithStart {
            try {
                val list = subscriptionRepository.translateMembershipPlanDesc(content, getTargetLanguage())
                translationState.postValue(TranslationState.Translated(list))
            } catch (e: Exception) {
                Log.e(TAG, "failed to translate, id: $id", e)
                // On failure the state returns to NotTranslated, so the user can try the
                // translation again.
                translationState.postValue(TranslationState.NotTranslated)
            }
        }
    }

    companion object {
        private const val TAG = "PostListVM"
    }
}
