/*
 * Shows the social-account step of switching to a celeb account: one list of per-platform buttons,
 * and a second list that puts the free-form "other" profiles ahead of an add button. Each button
 * click is logged, then opens an edit/delete bottom sheet whose result is awaited in a coroutine.
 * EDIT opens web auth or an input dialog, and DELETE goes to the view model. The view model's
 * LiveData streams then drive the adapters. The submit step reads the payload and file that other
 * steps left in the activity-scoped shared view model.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.databinding.SnsAuthFragmentBinding
import to.valreza.android.model.PlatformType
import to.valreza.android.model.SwitchToCelebButtonItem
import to.valreza.android.ui.common.SNSAuthAddButtonAdapter
import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter
import to.valreza.android.ui.common.SNSAuthSnsButtonAdapter
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogFragment
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogType
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.trackInAppEvent

class SNSAuthFragment : Fragment(R.layout.sns_auth_fragment) {

    /**
     * Scoped to this fragment, while sharedVm is scoped to the activity so its payload and file
     * outlive this screen.
     */
    private val viewModel by viewModels<SNSAuthViewModel>()
    /**
     * Assigned in onViewCreated; onDoneButtonClicked called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedVm: SwitchToCelebSharedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity as store returns the same instance to every fragment of that activity.
        sharedVm = ViewModelProvider(requireActivity())[SwitchToCelebSharedViewModel::class.java]
        initAdapter(SnsAuthFragmentBinding.bind(view))
    }

    private fun initAdapter(binding: SnsAuthFragmentBinding) {
        val snsAuthListAdapter = SNSAuthSnsButtonAdapter(object : SNSAuthSnsButtonAdapter.OnItemClickListener {
            override fun onClick(platformType: PlatformType, title: String, hint: String, oldValue: String?) {
                trackInAppEvent {
                    eventFactory.buildEvent(
                        isRepositoryFlagEnabled(),
                        platformType.id
                    )
                }
                // The view lifecycle scope cancels the wait for the dialog when the view is
                // destroyed, so no branch runs against a dead view.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The safe call means a null from show and a null result both land in the null
                    // branch and do nothing.
                    when (EditDeleteBottomSheetDialogFragment.show(requireActivity().supportFragmentManager)
                        ?.awaitResult()) {
                        null -> {
                            //nop
                        }
                        EditDeleteBottomSheetDialogType.EDIT -> {
                            // Twitter and Twitch are edited through web auth, while other
                            // platforms take typed input.
                            when (platformType) {
                                PlatformType.TWITTER,
                                PlatformType.TWITCH -> startWebAuthOf(this@SNSAuthFragment, platformType)
                                PlatformType.INSTAGRAM -> {
                                    // The pattern accepts letters, digits, underscores and dots
                                    // only, so "my.name_1" matches and "my name" does not.
                                    openInputDialogWithDefaults(
                                        this@SNSAuthFragment,
                                        platformType,
                                        title,
                                        hint,
                                        "^[a-zA-Z0-9_.]*$",
                                        oldValue,
                                        30
                                    )
                                }
                                else -> {
                                    // Leaves the pattern and the numeric argument at the dialog's
                                    // defaults.
                                    openInputDialogWithDefaults(
                                        this@SNSAuthFragment,
                                        platformType,
                                        title,
                                        hint,
                                        oldValue = oldValue
                                    )
                                }
                            }
                        }
                        else -> {
                            // Any non-null result other than EDIT takes the delete path. Web-auth
                            // platforms are revoked, and typed platforms have their value cleared
                            // by posting null.
                            when (platformType) {
                                PlatformType.TWITTER,
                                PlatformType.TWITCH -> viewModel.deleteSocialAuth(
                                    platformType
                                )
                                else -> {
                                    viewModel.postAuthResult(platformType, null)
                                }
                            }
                        }
                    }
                }
            }
        })

        val otherAuthListAdapter = SNSAuthOtherButtonAdapter(object : SNSAuthOtherButtonAdapter.OnItemClickListener {
            override fun onClick(pos: Int, oldValue: String) {
                trackInAppEvent {
                    eventFactory.buildEvent(
                        isRepositoryFlagEnabled(),
                        "other"
                    )
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    // Unlike the platform list, null falls through to the no-op else branch here.
                    when (EditDeleteBottomSheetDialogFragment.show(requireActivity().supportFragmentManager)
                        ?.awaitResult()) {
                        EditDeleteBottomSheetDialogType.EDIT -> {
                            // Passing pos and oldValue ties the dialog to the existing row instead
                            // of adding a new one.
                            openInputDialogWithDefaults(
                                this@SNSAuthFragment,
                                PlatformType.OTHER,
                                getString(R.string.sns_auth_dialog_profile),
                                getString(R.string.sns_auth_dialog_hint_other),
                                oldValue = oldValue,
                                pos = pos
                            )
                        }
                        EditDeleteBottomSheetDialogType.DELETE -> {
                            // The removal reaches the list through the postPosition observer
                            // below, not directly.
                            viewModel.postPosition(
                                pos,
                                oldValue
                            )
                        }
                        else -> {
                            //nop
                        }
                    }
                }
            }
        })

        // No oldValue or pos is given, so the dialog creates a new "other" entry.
        val addButtonAdapter = SNSAuthAddButtonAdapter {
            openInputDialogWithDefaults(
                this,
                PlatformType.OTHER,
                title = getString(R.string.sns_auth_dialog_profile),
                hint = getString(R.string.sns_auth_dialog_hint_other),
            )
        }

        binding.snsAuthAddButtonRecyclerView.adapter = snsAuthListAdapter
        // The ConcatAdapter keeps the add button as the last row after all "other" rows in one
        // scrolling list.
        binding.snsAuthOtherAddButtonRecyclerView.adapter = ConcatAdapter(otherAuthListAdapter, addButtonAdapter)

        viewModel.snsAuth.observe(viewLifecycleOwner) {
            // The pair carries the platform auth data and the other-profile data, in that order.
            snsAuthListAdapter.updateAuthInfo(it.first, it.second)
        }
        viewModel.additionAuth.observe(viewLifecycleOwner) {
            otherAuthListAdapter.addOtherButton(it)
        }
        viewModel.postPosition.observe(viewLifecycleOwner) {
            otherAuthListAdapter.removeItem(it)
        }
        viewModel.modifyPosition.observe(viewLifecycleOwner) {
            otherAuthListAdapter.updateProfile(it.first, it.second)
        }
        viewModel.enableAddButton.observe(viewLifecycleOwner) {
            // The add placeholder shows only below three items, so size 2 shows it and size 3
            // hides it.
            addButtonAdapter.setPlaceholderVisible(it.size < 3)
        }
    }

    /**
     * The caller must invoke this while the view exists, because viewLifecycleOwner throws
     * otherwise. sharedVm.payload and file must be non-null, or the !! throws.
     */
    fun onDoneButtonClicked(authList: List<SnsAuthInfo>) {
        trackInAppEvent {
            eventFactory.buildCountEvent(
                isRepositoryFlagEnabled(),
                authList.size
            )
        }
        // Runs in the view's scope, so leaving the view cancels an unfinished switch request.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.applyUserTypeSwitch(
                sharedVm.payload!!,
                sharedVm.file!!,
                authList
            )
        }
    }

    // Pairs the platform auth map with the additional profile items.
    class CombinedAuthLiveData(n: List<LiveData<*>>) : JoinedLiveData(n) {
        /**
         * The caller must pass the sources in order: the platform map first and the other-item
         * list second. The result is a Pair in that same order.
         */
        override fun combine(values: List<Any?>): Any? {
            val m: Map<PlatformType, SnsAuthInfo> =
                values[0] as Map<PlatformType, SnsAuthInfo>
            val o: List<SwitchToCelebButtonItem.OtherItem> =
                values[1] as List<SwitchToCelebButtonItem.OtherItem>
            return m to o
        }

    }
}
