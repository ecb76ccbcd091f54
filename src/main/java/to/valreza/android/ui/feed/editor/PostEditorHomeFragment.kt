/*
 * Runs the post editor's main screen, which turns taps into editor view-model calls and turns
 * view-model state into the visible labels, lists and previews. The mode comes from the activity
 * intent in onCreateView. It must be set before the activity-scoped editor view model is first
 * touched, because that view model's factory reads it. onViewCreated then wires the click
 * handlers, the LiveData observers, the permission request, the prohibited-word highlighter and
 * the flow collectors. Pickers, the recorder and the cropper call back into the editor view model,
 * and dialogs run as coroutines that suspend until the user answers. Submitting goes through a
 * prohibited-word check first, then builds either a create request or an edit request.
 */
package to.valreza.android.ui.feed.editor

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import to.valreza.android.R
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.PostAccessConfigMembershipPlan
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.model.PostEditorConfirmMembershipList
import to.valreza.android.model.PostEditorConfirmMembershipListItem
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostEditorPostAccessConfig
import to.valreza.android.model.PostEditorTextAccessConfig
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostLinkTypeMediaPlayerData
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.ui.common.AudioRecordEvent
import to.valreza.android.ui.common.AudioRecordLauncher
import to.valreza.android.ui.common.EditTextMatchedWordsHighlighter
import to.valreza.android.ui.common.PermissionRequestLauncher
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelector
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectorMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.ui.common.mediaSelector.MediaSelection
import to.valreza.android.ui.common.mediaSelector.ImageCropperContract
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.OptionBottomDialogFragment
import to.valreza.android.ui.feed.MediaLayoutHelper
import unnamed.DialogText
import to.valreza.android.ui.model.dialog.OptionBottomDialogInput
import to.valreza.android.ui.model.dialog.PostEditorHomeAudioSelectOption
import to.valreza.android.ui.model.dialog.PostEditorHomeMediaSelectOption
import to.valreza.android.ui.model.post.editor.ConfirmDeleteAudioDialogActionOnConfirmed
import to.valreza.android.ui.model.post.editor.ConfirmDeleteAudioDialogData
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.navigateSafe
import app.databinding.FragmentPostEditorHomeBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import to.valreza.android.ui.model.post.editor.PostEditorHomeUiEvent

class PostEditorHomeFragment : Fragment() {

    ///////////////////////////////////////////////////////////////////////////
    // Property, Field
    ///////////////////////////////////////////////////////////////////////////
    internal lateinit var binding: FragmentPostEditorHomeBinding

    /**
     * Read from the launching intent in onCreateView. It must be assigned before editorVm is first
     * read, because the factory below captures it; reading editorVm earlier would hit an
     * uninitialized lateinit.
     */
    private lateinit var mode: PostEditorMode

    /**
     * Holds only the plans whose state is Enabled or Disabled, derived from the map in the
     * membershipPlans observer. Plans in any other state are dropped.
     */
    private var membershipPlans: List<MembershipPlan>? = null

    /**
     * The full id-to-plan map as emitted by the editor view model, with no state filtering.
     */
    private var membershipPlanMap: Map<String, MembershipPlan>? = null

    private var selectedPlanId: String? = null

    private var selectedPlan: MembershipPlan? = null

    private var wordsHighlighter: EditTextMatchedWordsHighlighter? = null

    /**
     * Scoped to the activity, so every fragment of this activity shares this instance and its
     * state. The factory runs on first access and passes it the mode read from the intent.
     */
    internal val editorVm: PostEditorViewModel by activityViewModels(
        factoryProducer = {
            PostEditorViewModel.Factory(
                app = requireActivity().application,
                owner = requireActivity(),
                mode = mode,
            )
        },
    )
    /**
     * Scoped to this fragment only. It supplies the signed-in user and the prohibited-word list.
     */
    private val uiVm: PostEditorHomeViewModel by viewModels()

    /**
     * Runs once every requested permission is granted; the editor is already set up by then, so
     * it only logs.
     */
    private val permissionRequestCallback: () -> Unit = { Log.debug(TAG, "permissions granted") }

    /**
     * Every permission request starts in onViewCreated. If the user rejects, the editor is closed
     * without marking a successful submit.
     */
    private val permissionRequestLauncher: PermissionRequestLauncher = PermissionRequestLauncher(
        fragment = this,
        onDenied = { finishEditor(false) },
        onGranted = permissionRequestCallback,
    )

    /**
     * Routes picker results by media kind. Images and videos share addMedia, while audio files go
     * to addAudioFiles.
     */
    private val mediaSelector: MediaSelector = MediaSelector(
        fragment = this,
        callback = { result ->
            when (result) {
                is MediaSelection.Selected -> {
                    // An empty selection is ignored, so cancelling the picker leaves the editor
                    // unchanged.
                    if (result.mediaList.isNotEmpty()) {
                        when (result) {
                            is MediaSelection.Selected.SelectedImages,
                            is MediaSelection.Selected.SelectedVideos,
                                -> {
                                editorVm.addSelectedMedia(result.mediaList)
                            }

                            is MediaSelection.Selected.SelectedAudios -> {
                                editorVm.onAudioListSelected(result.mediaList)
                            }

                            else -> Unit
                        }
                    }
                }

                is MediaSelection.Failed -> {
                    // A readable message is produced only while the fragment is attached and the
                    // failure is a MediaSelectorException. Otherwise null is passed to
                    // showMessage.
                    var message: String? = null
                    context?.let {
                        message = (result.exception as? MediaSelectorException)?.getDisplayMessage(it)
                    }
                    editorVm.showErrorMessage(message)
                }

                else -> Unit
            }
        },
    )

    private val audioRecorder: AudioRecordLauncher = AudioRecordLauncher(
        this
    ) {
        // Only successful recordings reach the editor; every other recorder event is ignored.
        if(it is AudioRecordEvent.Succeeded) {
            editorVm.onAudioRecorded(it.media)
        }
    }

    /**
     * Crops to a fixed 16:9 ratio. A cropped image becomes the audio thumbnail, passed as its URI
     * path plus its size.
     */
    internal var thumbnailCropper: MediaSelectCropper? = MediaSelectCropper(
        fragment = this,
        aspectRatio = ImageCropperContract.RATIO_16X9,
        callback = { result ->
            when (result) {
                is MediaSelectCropperResult.Selected.Image -> editorVm.onAudioThumbnailSelected(result.media.uri.path, result.media.size)

                is MediaSelectCropperResult.Failed -> {
                    // Builds the failure message with the same rule as the media picker: only with
                    // an attached context and a MediaSelectorException.
                    var message: String? = null
                    context?.let {
                        message = (result.e as? MediaSelectorException)?.getDisplayMessage(it)
                    }
                    editorVm.showErrorMessage(message)
                }

                else -> Unit
            }
        },
    )

    ///////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing or unreadable mode extra aborts view creation with an exception, because the
        // editor cannot pick between create and edit without it.
        mode = activity?.intent?.getParcelableExtra<PostEditorMode>("PostEditor.mode")
            ?: throw IllegalArgumentException("invalid postEditorMode")
        // The layout binds both view models directly and observes LiveData through the view
        // lifecycle. Touching editorVm here is what first runs its factory, after mode is set.
        binding = FragmentPostEditorHomeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            postEditorViewModel = editorVm
            postEditorStateViewModel = uiVm
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the highlighter, which holds the content EditText, when the fragment itself is
        // destroyed.
        wordsHighlighter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        InAppEventTracker.trackInAppEvent(onViewCreatedPageViewEvent)

        // Sends the second tracking event only when creating a new post, not when editing.
        run {
            val editorMode = editorVm.mode
            if (editorMode is PostEditorMode.Create) {
                InAppEventTracker.trackEvent(onViewCreatedStarPageViewEvent)
            }
        }

        // The system back gesture and the toolbar arrow both go to onBackPressed, so the view
        // model alone decides what leaving means. Tying the callback to viewLifecycleOwner removes
        // it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            editorVm.onBackPressed()
        }
        binding.toolbar.setNavigationOnClickListener {
            editorVm.onBackPressed()
        }
        binding.submitButton.setOnClickListener {
            submit()
        }

        // The icon button and its surrounding layout share one handler, so a tap anywhere on the
        // row opens the media menu.
        arrayOf(binding.postTypeMediaButton, binding.postTypeMediaButtonLayout).forEach {
            it.setOnClickListener { onMediaAddClicked() }
        }

        arrayOf(binding.postTypeAudioButton, binding.postTypeAudioButtonLayout).forEach {
            it.setOnClickListener { onAudioAddClicked() }
        }

        binding.postAccessConfigLayout.setOnClickListener { navigateToPostAccessSettings() }
        binding.textAccessConfigLayout.setOnClickListener { navigateToTextAccessSettings() }
        binding.postReservationConfigLayout.setOnClickListener { navigateToMembershipSettings() }

        // Reloads the profile image each time the signed-in user changes.
        uiVm.authUser.observe(viewLifecycleOwner, Observer {
            ValrezaGlide.loadProfileImage(binding.profileImage, it.profileUrl)
        })

        editorVm.membershipPlansMapLive.observe(viewLifecycleOwner, Observer { plans ->
            membershipPlanMap = plans
            // If the map holds three plans and one is in a state other than Enabled or Disabled,
            // the list keeps two. A null map leaves the list null.
            membershipPlans = plans?.values?.toList()?.filter { it.state is MembershipPlanState.Enabled || it.state is MembershipPlanState.Disabled }
        })

        editorVm.selectedPlanId.observe(viewLifecycleOwner, Observer {
            selectedPlanId = it
        })

        // Create mode shows new uploads and edit mode shows existing media in the same
        // RecyclerView. Any other mode leaves it without an adapter.
        when (editorVm.mode) {
            is PostEditorMode.Create -> initUploadListAdapter()
            is PostEditorMode.Edit -> initMediaListAdapter()
            else -> Unit
        }
        // Both previews start empty or idle and fill in from editor state.
        initLinkPreview()
        initAudioPreview()

        // Permission requests
        permissionRequestLauncher.launchPermissions(
            buildList {
                add(Manifest.permission.CAMERA)
                add(Manifest.permission.RECORD_AUDIO)
                // Write access to external storage is requested only on API 28 and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                // From API 33 images and videos have separate read permissions; earlier versions
                // use one storage read. On API 30, for example, the array is CAMERA, RECORD_AUDIO
                // and READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    add(Manifest.permission.READ_MEDIA_IMAGES)
                    add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }.toTypedArray()
        )

        // Highlights matches in the post body. The same instance is asked again in submit, which
        // blocks posting while any match remains.
        wordsHighlighter = EditTextMatchedWordsHighlighter(viewLifecycleOwner, binding.contentEditText)
        uiVm.getProhibitedWords().observe(viewLifecycleOwner, Observer {
            wordsHighlighter?.setProhibitedWords(it)
        })

        editorVm.getCurrentSelectedMembershipPlan().observe(viewLifecycleOwner, Observer {
            selectedPlan = it
        })

        val accessSetting = editorVm.postAccessConfigLive
        val accessMembershipPlan = editorVm.membershipPlanItemLive
        val accessReservationMembershipPlan = editorVm.paidPlanItemLive
        val accessHeartForAccess = editorVm.priceLive
        // Recomputes the access label whenever any of the four sources changes. The observer
        // unpacks them as config, membership plan, paid plan and heart amount.
        ValrezaTransformations.joinLiveData(
            accessSetting,
            accessMembershipPlan,
            accessReservationMembershipPlan,
            accessHeartForAccess,
        ).observe(viewLifecycleOwner, Observer { (config, membership, planPaid, heart) ->
            when (config) {
                PostEditorPostAccessConfig.PUBLIC -> {
                    binding.postAccessConfigTarget.text =
                        getString(R.string.post_editor_confirm_dialog_access_public)
                }
                PostEditorPostAccessConfig.MEMBERSHIP -> {
                    binding.postAccessConfigTarget.text = getString(
                        R.string.post_editor_home_access_label_format,
                        getString(R.string.post_editor_access_config_membership_only),
                        getString(
                            R.string.post_editor_access_config_access_label_format_membership,
                            membership?.plan?.title
                        )
                    )
                }
                PostEditorPostAccessConfig.PAID -> {
                    // With a paid plan the label lists both the heart price and the plan title;
                    // without one it lists only the heart price.
                    val targetText = if(planPaid != null) {
                        getString(
                            R.string.post_editor_home_access_label_format,
                            getString(R.string.post_editor_access_config_paid),
                            getString(R.string.post_editor_access_config_access_label_format_paid, "@ $heart", planPaid.plan.title),
                        )
                    } else {
                        getString(
                            R.string.post_editor_home_access_label_format,
                            getString(R.string.post_editor_access_config_paid),
                            "@ $heart"
                        )
                    }
                    // The "@" placeholder is swapped for a heart icon. For a heart value of 30 the
                    // text holds "@ 30", and the span covers the first "@" it finds, so the icon
                    // sits in front of the number.
                    val spannableString = SpannableString(targetText)
                    val startIndex = targetText.indexOf("@", startIndex = 0)
                    spannableString.setSpan(
                        ImageSpan(requireContext(), R.drawable.ic_heart_12, DynamicDrawableSpan.ALIGN_CENTER),
                        startIndex,
                        startIndex + "@".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    binding.postAccessConfigTarget.text = spannableString
                }
                null -> Unit
            }
        })

        editorVm.textAccessConfigLive.observe(viewLifecycleOwner, Observer {
            when (it) {
                PostEditorTextAccessConfig.PUBLIC ->
                    binding.textAccessConfigTarget.text =
                        getString(R.string.post_editor_home_text_access_config_public)

                PostEditorTextAccessConfig.UNLOCKED ->
                    binding.textAccessConfigTarget.text =
                        getString(R.string.post_editor_home_text_access_config_unlocked)

                null ->  Unit
            }
        })

        // Fires when the editor marks its plans as refreshed. It rebuilds the selected-plan item
        // from the fresh map so titles, prices and enabled state stay current.
        editorVm.isMembershipPlansUpdated.observe(viewLifecycleOwner, Observer { isUpdated ->
            // Observe MembershipList
            if (isUpdated == true) {
                val membershipPlans = editorVm.membershipPlansMapLive.value
                val selectedMembershipPlan = editorVm.selectedMembershipPlanId.value
                val selectedReservationMembershipPlan = editorVm.selectedReservationMembershipPlanId.value
                // Exactly one of the two selected ids must be set; if both or neither are set,
                // nothing is rebuilt. For example, id "a" with no reservation id and plan "a"
                // Disabled gives an item for "a" with isDisabled true and isAccessible true.
                val selectedList = if (selectedMembershipPlan != null && selectedReservationMembershipPlan == null) {
                    PostAccessConfigMembershipPlanListItem(
                        plan = membershipPlans?.get(selectedMembershipPlan)?.let {
                            PostAccessConfigMembershipPlan(
                                id = it.id,
                                title = it.title,
                                price = it.priceInPlanCurrency,
                                isDisabled = it.state !is MembershipPlanState.Enabled
                            )
                        } ?: return@Observer,
                        isAccessible = true,
                    )
                } else if (selectedMembershipPlan == null && selectedReservationMembershipPlan != null) {
                    PostAccessConfigMembershipPlanListItem(
                        plan = membershipPlans?.get(selectedReservationMembershipPlan)?.let {
                            PostAccessConfigMembershipPlan(
                                id = it.id,
                                title = it.title,
                                price = it.priceInPlanCurrency,
                                isDisabled = it.state !is MembershipPlanState.Enabled
                            )
                        } ?: return@Observer,
                        isAccessible = true,
                    )
                } else {
                    return@Observer
                }
                // The same item is written as both the access plan and the paid plan. The flag is
                // then reset to null so this block runs once per refresh.
                editorVm.setMembershipPlanItem(selectedList)
                editorVm.setPaidPlanItem(selectedList)
                editorVm.setMembershipPlansUpdated(null)
            }
        })

        // Starts collecting UI state only after every LiveData observer above is registered.
        initUiStateObserver()
        initUiEventObserver()

        // Shows messages queued in the editor view model and tells the view model once each one
        // has been handled, so it is not shown again.
        initDefaultUiMessageEventHandler(
            uiMessageEventFlow = editorVm.uiMessageEvent,
            setMessageEventHandled = { editorVm.setMessageEventHandled() },
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Method
    ///////////////////////////////////////////////////////////////////////////
    private fun submit() {
        InAppEventTracker.trackEvent(submitStarPostButtonEvent)

        // The prohibited-word check runs before any request is built. If a match is found, the
        // user is told, the matched words are logged and submission stops.
        wordsHighlighter?.cancelAndHighlight()?.let {
            val (hasProhibitedWords, prohibitedWords) = it
            if(hasProhibitedWords) {
                val message = getString(R.string.text_prohibited_words_exist)
                editorVm.showErrorMessage(message)
                Log.warn(TAG, "prohibitedWordsExist, words: $prohibitedWords")
                return
            }
        }

        val editorMode = editorVm.mode
        when (editorMode) {
            is PostEditorMode.Create -> {
                // A null request aborts silently here. In create mode the post is created only
                // after the confirm dialog is accepted.
                val request = editorVm.validatePostRequest() ?: return
                InAppEventTracker.trackInAppEvent(submitCreatePostClickEvent)
                showSubmitConfirmDialog(
                    onAccepted = { editorVm.requestCreate(request) },
                )
            }
            is PostEditorMode.Edit -> {
                // Edits skip the confirm dialog and go straight to the view model with the post id
                // from the mode.
                val request = editorVm.validateEditPostRequest() ?: return
                editorVm.requestUpdate(editorMode.postId, request)
            }
            else -> Unit
        }
    }

    private fun showSubmitConfirmDialog(onAccepted: () -> Unit) {
        val title = getString(R.string.post_editor_confirm_dialog_title)
        // Expects the access config to already hold a value when the submit button is pressed.
        val targetPost = editorVm.postAccessConfigLive.value!!
        // Keeps only the plans marked accessible and reduces each to its title and disabled flag
        // for the dialog. If the view model returns null, the dialog gets no membership list.
        val accessiblePostTargetMemberships = editorVm.getMembershipPlanListItems(
            config = targetPost,
            textAccessConfigPrice = Double.MAX_VALUE,
        )?.filter { it.isAccessible }?.map {
            PostEditorConfirmMembershipListItem(it.plan.title, it.plan.isDisabled)
        }
        val membershipList = accessiblePostTargetMemberships?.let { PostEditorConfirmMembershipList(list = it) }

        // Every value is read synchronously before launching, so the dialog shows state as it was
        // at the moment of the tap.
        val reservationMembership = editorVm.priceLive.value

        // Launched in the view lifecycle scope, so a pending dialog coroutine is cancelled if the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            showSubmitConfirmDialogSuspend(
                confirmDialogTitle = title,
                target = targetPost,
                fragment = this@PostEditorHomeFragment,
                reservationMembership = reservationMembership,
                membershipList = membershipList,
                onAccepted = onAccepted,
            )
        }
    }

    private fun showLinkInputDialog(defaultScope: CoroutineScope) {
        // If the dialog cannot be shown or is closed without a result, no link is set.
        defaultScope.valrezaLaunch(Dispatchers.Main) {
            val dialog = PostEditorLinkInputDialogFragment.show(
                fragmentManager = requireActivity().supportFragmentManager,
            ) ?: return@valrezaLaunch
            val result = dialog.awaitResult() ?: return@valrezaLaunch
            editorVm.addLinkMedia(result)
        }
    }

    private fun showConfirmDeleteAudioFileDialog(defaultScope: CoroutineScope, data: ConfirmDeleteAudioDialogData) {
        // Only an ACCEPT result continues; dismissing the dialog or any other result leaves the
        // audio and the editor as they are.
        defaultScope.valrezaLaunchWithStart {
            val dialog = ConfirmDialogFragment.newInstance(
                body = getString(R.string.post_editor_close_audio_confirm_dialog_text),
                negative = getString(R.string.no),
                positive = getString(R.string.yes),
            )
            dialog.show(requireActivity().supportFragmentManager, "PostEditorHome")
            dialog.awaitResult()
                ?.takeIf { it == ConfirmDialogResultType.ACCEPT }
                ?: return@valrezaLaunchWithStart

            // The caller's data decides the action: DELETE removes the audio, QUIT leaves the
            // editor without a success result, and a null action does nothing.
            when (data.actionOnConfirmed) {
                ConfirmDeleteAudioDialogActionOnConfirmed.DELETE -> editorVm.clearMedia()
                ConfirmDeleteAudioDialogActionOnConfirmed.QUIT -> finishEditor(isSubmitSucceeded = false)
                null -> Unit
            }
        }
    }

    private fun navigateToPostAccessSettings() {
        val direction = PostEditorHomeDirections.toPostAccessConfig()
        findNavController().navigateSafe(direction)
    }

    private fun navigateToTextAccessSettings() {
        val direction = PostEditorHomeDirections.toTextAccessConfig()
        findNavController().navigateSafe(direction)
    }

    private fun navigateToMembershipSettings() {
        val direction = PostEditorHomeDirections.toReservationConfig()
        findNavController().navigateSafe(direction)
    }

    /**
     * Marks the activity result OK only after a successful submit. Otherwise the existing result
     * is left as it is.
     */
    private fun finishEditor(isSubmitSucceeded: Boolean) {
        if (isSubmitSucceeded) {
            requireActivity().setResult(Activity.RESULT_OK)
        }
        // Finish the activity only when the navigation back stack could not be popped.
        if (findNavController().popBackStack()) {
            return
        }
        requireActivity().finish()
    }

    private fun onMediaAddClicked() {
        // Shows a bottom sheet with Photo and Video and suspends until a choice is made. A missing
        // dialog or a dismissal ends the coroutine with nothing launched.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            val choice = requireActivity().supportFragmentManager.let {
                val menu = listOf(
                    PostEditorHomeMediaSelectOption.Photo(
                        buttonTitle = R.string.photo,
                        buttonIcon = R.drawable.ic_photo,
                    ),
                    PostEditorHomeMediaSelectOption.Video(
                        buttonTitle = R.string.video,
                        buttonIcon = R.drawable.ic_play_arrow,
                    ),
                )
                val input = OptionBottomDialogInput(
                    title = DialogText.TextRes(title = R.string.post_editor_home_post_type_media_dialog_title),
                    list = menu,
                )
                OptionBottomDialogFragment.show(it, input)
            }?.awaitResult() ?: return@valrezaLaunch

            // Photos may be picked several at a time, up to MAX_MEDIA_COUNT. Video launches
            // without a count, so the selector's own default applies.
            when (choice) {
                is PostEditorHomeMediaSelectOption.Photo -> mediaSelector.launch(
                    mode = MediaSelectorMode.IMAGE,
                    maxCount = MAX_MEDIA_COUNT,
                )
                is PostEditorHomeMediaSelectOption.Video -> mediaSelector.launch(
                    mode = MediaSelectorMode.VIDEO,
                )
                else -> Unit
            }
        }
    }

    private fun onAudioAddClicked() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            // Works like the media menu, with a voice-record option and a file-upload option. Only
            // file upload opens the picker, in audio mode.
            val choice = requireActivity().supportFragmentManager.let {
                val menu = listOf(
                    PostEditorHomeAudioSelectOption.VoiceRecord(
                        buttonTitle = R.string.post_editor_home_post_type_audio_dialog_button_record_title,
                        buttonIcon = R.drawable.ic_mic_on,
                    ),
                    PostEditorHomeAudioSelectOption.FileSelect(
                        buttonTitle = R.string.post_editor_home_post_type_audio_dialog_button_fileupload_title,
                        buttonIcon = R.drawable.ic_fileupload,
                    ),
                )
                val dialogTitle = getString(R.string.post_editor_home_post_type_audio_dialog_title)
                val input = OptionBottomDialogInput(
                    title = DialogText.TextString(dialogTitle),
                    list = menu,
                )
                OptionBottomDialogFragment.show(it, input)
            }?.awaitResult() ?: return@valrezaLaunch

            when (choice) {
                is PostEditorHomeAudioSelectOption.VoiceRecord -> {
                    audioRecorder.launch()
                }
                is PostEditorHomeAudioSelectOption.FileSelect -> mediaSelector.launch(MediaSelectorMode.AUDIO)
                else -> Unit
            }
        }
    }

    private fun initUiStateObserver() {
        // Uses the view's lifecycle scope. repeatOnLifecycle starts collectUiState each time
        // the fragment reaches STARTED and cancels it on STOP, so no state is collected in the
        // background.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState()
            }
        }
    }

    /**
     * Acts on the editor's one-shot events (quit, link input, audio delete confirm) and redraws
     * the audio thumbnail while the view is at least STARTED. Each event is cleared once taken.
     */
    private fun initUiEventObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectAudioThumbnail() }
                editorVm.uiEvent.filterNotNull().collect { event ->
                    editorVm.clearUiEvent()
                    when (event) {
                        is PostEditorHomeUiEvent.Quit -> finishEditor(event.isSubmitSucceeded)
                        is PostEditorHomeUiEvent.ShowLinkInputDialog -> showLinkInputDialog(viewLifecycleOwner.lifecycleScope)
                        is PostEditorHomeUiEvent.ShowConfirmDeleteAudioFileDialog ->
                            showConfirmDeleteAudioFileDialog(viewLifecycleOwner.lifecycleScope, event.data)
                    }
                }
            }
        }
    }

    private fun initUploadListAdapter() {
        // In create mode the list's add tile reopens the same media menu, and removing an item
        // passes its adapter position to the view model.
        val uploadListAdapter = UploadListAdapter(
            fragment = this@PostEditorHomeFragment,
            listener = object : UploadListListener {
                override fun onAddMediaClicked() {
                    onMediaAddClicked()
                }

                override fun onRemoveClicked(position: Int) {
                    editorVm.onDeleteUploadItem(position)
                }
            },
        )
        binding.uploadList.adapter = uploadListAdapter
        // Upload items are collected only while the fragment is at least STARTED, restarting after
        // each stop.
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUploadItems(uploadListAdapter)
            }
        }
    }

    private fun initMediaListAdapter() {
        // In edit mode existing media cannot be replaced; a tap only shows an explanatory message.
        val mediaListAdapter = MediaListAdapter(
            fragment = this@PostEditorHomeFragment,
            listener = object : MediaListListener {
                override fun onMediaReplaceClicked() {
                    val message = getString(R.string.post_write_post_error_media_replacement_prohibited)
                    editorVm.showErrorMessage(message)
                }
            },
        )
        binding.uploadList.adapter = mediaListAdapter
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMediaItems(mediaListAdapter)
            }
        }
    }

    private fun initLinkPreview() {
        // Resets the thumbnail ratio, image and texts so no earlier preview shows before the first
        // metadata arrives.
        binding.linkThumbnail.apply {
            MediaLayoutHelper.applyDimensionRatio(view = this, ratio = MediaLayoutHelper.WIDE_RATIO)
            setImageDrawable(null)
        }
        binding.linkTitle.text = ""
        binding.linkAddress.text = ""
        editorVm.linkMetadataLive.observe(viewLifecycleOwner) { metaData ->
            if (metaData is PostLinkCrawledMetadata.Valid) {
                // The title falls back in order: the crawled title, then a private-link label when
                // isPrivate is true, then the crawl-failure text.
                binding.linkTitle.text = metaData.title ?: if (metaData.isPrivate == true) {
                    getString(R.string.post_external_link_private)
                } else {
                    getString(R.string.post_editor_link_input_dialog_alert_metadata_crawl_failure)
                }
                binding.linkAddress.text = metaData.urlHost ?: ""
                val glide = Glide.with(requireContext()).load(metaData.imageUrl)
                val size = metaData.imageSize
                if (size != null) {
                    // Height is taken as a fraction of width. A 1200×600 image gives 0.5, so if
                    // halfWidthPx were 500 the image would be loaded at 500×250.
                    val ratio = size.height.toFloat().div(size.width.toFloat())
                    glide.override(ValrezaGlide.getHalfWidthPx(), (ValrezaGlide.getHalfWidthPx().toFloat() * ratio).toInt())
                }
                val url = glide.transition(DrawableTransitionOptions.withCrossFade())
                url.into(binding.linkThumbnail)
            } else if (metaData is PostLinkCrawledMetadata.Invalid) {
                // Invalid metadata changes only the title to the invalid-link message.
                binding.linkTitle.text = getString(R.string.post_editor_link_input_dialog_alert_invalid_link)
            }
            // set ratio
            if (metaData != null) {
                // The thumbnail ratio follows any non-null metadata, valid or not.
                MediaLayoutHelper.applyDimensionRatio(view = binding.linkThumbnail, ratio = MediaLayoutHelper.ratioOfMetadata(metaData))
            }
            // The listener is replaced on each emission, so it always uses the latest metadata.
            // Only valid metadata opens the player.
            binding.linkPlayButton.setOnClickListener {
                if(metaData is PostLinkCrawledMetadata.Valid) {
                    openLinkPlayer(
                        data = PostLinkTypeMediaPlayerData(
                            url = metaData.link,
                            size = metaData.size,
                            html = metaData.oEmbedHtml,
                        ),
                    )
                }
            }
        }
    }

    private fun openLinkPlayer(data: PostLinkTypeMediaPlayerData) {
        // The player is a separate activity, reached through the shared intent helper with the
        // link, its size and its oEmbed HTML.
        val intent = IntentUtils.getInstance()
            .getPostLinkTypeMediaPlayerIntent(requireContext(), data)
        startActivity(intent)
    }

    private fun initAudioPreview() {
        binding.audioThumbnailButton.setOnClickListener {
            // The thumbnail picker runs as a suspend call in the view lifecycle scope, so it is
            // cancelled with the view.
            viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                showAudioThumbnailOptions()
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for the prohibited-word warning.
         */
        const val TAG = "PostEditorHome"
        /**
         * Caps how many photos one pick may return.
         */
        private const val MAX_MEDIA_COUNT: Int = 12
    }
}
