/*
 * Edits a fan's profile inside SettingActivity, binding the view model to the layout and reacting
 * to its state to enable the toolbar complete button, show result snackbars, load the profile
 * image and close the screen. Two highlighters check the nickname and bio text against prohibited
 * words that the view model supplies, and report any matches back to it. The complete button
 * forces one last check on both fields before it calls submit. Images are picked through a cropper
 * set to a 1:1 ratio, and a permission request is launched each time the view is created.
 */
package to.valreza.android.ui.setting.editProfile

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.Glide
import app.databinding.SettingProfileFanBinding
import kotlinx.coroutines.Dispatchers
import to.valreza.android.R
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.model.ResultEvent
import to.valreza.android.ui.common.EditTextMatchedWordsHighlighter
import to.valreza.android.ui.common.mediaSelector.ImageCropperContract
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.PermissionUtils
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.getTag
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

@AndroidEntryPoint
class SettingProfileFanFragment : ProfileFanFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never keeps a destroyed
     * view; requireBinding throws outside that window.
     */
    private var binding: SettingProfileFanBinding? = null
    private val viewModel: SettingProfileFanViewModel by viewModels()
    private var nicknameHighlighter: EditTextMatchedWordsHighlighter? = null
    private var bioHighlighter: EditTextMatchedWordsHighlighter? = null

    /**
     * Built when the fragment is constructed. A Selected result hands the media to the view model.
     * A Failed result shows a snackbar.
     */
    private var mediaSelectCropper: MediaSelectCropper? =
        MediaSelectCropper(
            fragment = this,
            aspectRatio = ImageCropperContract.RATIO_1X1
        ) { result ->
            Log.debug(getTag(), "profileImageSelectCropper, result: $result")
            when (result) {
                is MediaSelectCropperResult.Selected ->
                    viewModel.selectProfileImage(result.media)
                is MediaSelectCropperResult.Failed -> {
                    // A message is produced only when a context is attached and the failure is a
                    // MediaSelectorException; otherwise null is passed on to the snackbar.
                    val message =
                        context?.let { c ->
                            val failure = result.e
                            if (failure is MediaSelectorException) {
                                failure.getDisplayMessage(c)
                            } else null
                        }
                    DefaultSnackbars.create(requireBinding().root, message).show()
                }
                MediaSelectCropperResult.Cancelled -> Unit
            }
        }

    /**
     * The result callback passes the granted map to PermissionUtils, along with a callback that
     * pops this screen or finishes the activity.
     */
    private var permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result: Map<String, Boolean> ->
        PermissionUtils.launchPermissionDialog(requireActivity(), result) {
            finishIfNoBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Giving the binding viewLifecycleOwner makes layout-bound LiveData stop when the view is
        // destroyed rather than when the fragment is.
        binding = SettingProfileFanBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            this@apply.viewModel = this@SettingProfileFanFragment.viewModel
        }
        return requireBinding().root
    }

    /**
     * These fields outlive individual views and are released only with the fragment; the
     * highlighters are rebuilt in every onViewCreated anyway.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaSelectCropper = null
        nicknameHighlighter = null
        bioHighlighter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        InAppEventTracker.track { }

        (requireActivity() as? SettingActivity)?.let { activity ->
            activity.setToolbarTitle(
                activity.getString(R.string.setting_profile_edit_toolbar_title)
            )
            activity.setToolbarButton(activity.getString(R.string.complete)) {
                InAppEventTracker.track { }

                // cancelAndHighlight yields a (containsProhibited, matchedWords) pair. Matches are
                // pushed to the view model the same way the live callbacks do, so the last edit is
                // checked even if its check was still pending. If no highlighter exists yet, the
                // step is skipped.
                nicknameHighlighter?.cancelAndHighlight()?.let { (containsProhibited, matchedWords) ->
                    if (containsProhibited) {
                        viewModel.setProhibitedWords(matchedWords)
                        viewModel.reportProhibitedWords(matchedWords)
                    }
                }
                bioHighlighter?.cancelAndHighlight()?.let { (containsProhibited, matchedWords) ->
                    if (containsProhibited) {
                        viewModel.setBioProhibitedWords(matchedWords)
                        viewModel.reportProhibitedWords(matchedWords)
                    }
                }
                // Runs whether or not prohibited words were found; the view model receives the
                // matches first and decides what submit does with them.
                viewModel.submit()
            }
        }

        // The complete button is enabled only when there are changes and nothing is loading.
        ValrezaTransformations.joinLiveData(
            viewModel.dirtyInfo.asLiveData(),
            viewModel.submittingLive
        ).observe(viewLifecycleOwner) { (dirtyInfo, isEditing) ->
            val shouldEnableCompleteButton = dirtyInfo != null && dirtyInfo.isDirty() && !isEditing
            (requireActivity() as? SettingActivity)?.let { activity ->
                if (shouldEnableCompleteButton) {
                    activity.enableToolbarButton(R.color.primaryRed)
                } else {
                    // Also taken while dirtyInfo is null. For example, dirty=true with
                    // submitting=true still gives gray, and only dirty=true with submitting=false
                    // gives red.
                    activity.disableToolbarButton(R.color.gray50)
                }
            }
        }

        // Success shows a confirmation snackbar, failure shows the event's own message, and any
        // other ResultEvent kind is ignored.
        viewModel.resultEvent.observe(viewLifecycleOwner) { result ->
            if (result is ResultEvent.Succeeded) {
                SnackBarView.create(
                    requireBinding().root,
                    getString(R.string.setting_profile_edit_update_succeeded)
                ).show()
            } else if (result is ResultEvent.Failed) {
                DefaultSnackbars.create(
                    requireBinding().root,
                    result.message
                ).show()
            }
        }

        viewModel.savedEvent.observe(viewLifecycleOwner) {
            finishIfNoBackStack()
        }

        // The same loading flag that disables the complete button also drives the pull-to-refresh
        // spinner.
        viewModel.submittingLive.observe(viewLifecycleOwner) { isEditing ->
            requireBinding().swipeLayout.isRefreshing = isEditing
        }

        // A remote config loads its URL and a local one loads its media URI. Any other config, or
        // a blank path, clears the view so an earlier image does not linger.
        viewModel.profileImage.observe(viewLifecycleOwner) { imageConfig ->
            val loadingImagePath = when (imageConfig) {
                is ProfileImageConfig.Remote -> imageConfig.url
                is ProfileImageConfig.Local -> imageConfig.media.uri.toString()
                else -> null
            }
            if (loadingImagePath.isNullOrBlank()) {
                Glide.with(requireContext()).clear(requireBinding().profileImage)
            } else {
                ValrezaGlide.loadImage(requireBinding().profileImage, loadingImagePath)
            }
        }

        // Focus changes of the three fields are only reported to the view model, which owns any
        // focus-dependent state.
        requireBinding().nicknameEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setNicknameFocused(hasFocus)
        }
        requireBinding().usernameEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setUsernameFocused(hasFocus)
        }
        requireBinding().bioEditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.setBioFocused(hasFocus)
        }

        // Tied to viewLifecycleOwner, so its work stops with the view. Its callback fires whenever
        // the typed nickname matches prohibited words.
        nicknameHighlighter = EditTextMatchedWordsHighlighter(
            lifecycleOwner = viewLifecycleOwner,
            targetEditText = requireBinding().nicknameEditText
        ) { matchedWords ->
            viewModel.setProhibitedWords(matchedWords)
            viewModel.reportProhibitedWords(matchedWords)
        }

        bioHighlighter = EditTextMatchedWordsHighlighter(
            lifecycleOwner = viewLifecycleOwner,
            targetEditText = requireBinding().bioEditText
        ) { matchedWords ->
            viewModel.setBioProhibitedWords(matchedWords)
            viewModel.reportProhibitedWords(matchedWords)
        }

        // The word list can arrive after the highlighters are built, so each emission is forwarded
        // to both of them.
        viewModel.prohibitedWordsLive.observe(viewLifecycleOwner) {
            nicknameHighlighter?.setProhibitedWords(it)
            bioHighlighter?.setProhibitedWords(it)
        }

        // Tapping either the image or the add button opens the same cropper. The launch is scoped
        // to the view lifecycle on Main, so it is cancelled if the view goes away.
        arrayOf(requireBinding().addProfileImageButton, requireBinding().profileImage).forEach { button ->
            button.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                    mediaSelectCropper?.launch(MediaSelectCropperMode.SELECT_IMAGE)
                }
            }
        }
        requireBinding().nicknameClearButton.setOnClickListener {
            viewModel.clearNickname()
        }

        // Example results: on API 28 this requests CAMERA, WRITE_EXTERNAL_STORAGE and
        // READ_EXTERNAL_STORAGE. On API 29–32 it requests CAMERA and READ_EXTERNAL_STORAGE. On API
        // 33+ it requests CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
        val permissionArray = mutableListOf(
            Manifest.permission.CAMERA
        )
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionArray.addAll(
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                )
            )
        } else {
            permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Requested on every view creation, including after returning from the back stack.
        permissionLauncher.launch(permissionArray.toTypedArray())
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, for
     * instance from a callback that arrives late.
     */
    private fun requireBinding(): SettingProfileFanBinding = binding!!

    private fun finishIfNoBackStack() {
        // popBackStack returns false when this is the only destination, and in that case the whole
        // activity is closed instead.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * A fixed string tag for this fragment, separate from the classTag used in its log call.
         */
        const val TAG = "SettingProfileFanFrag"
    }
}
