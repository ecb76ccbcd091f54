/*
 * Opens a chat room for a signed-in user: it reads a ChatRoomTarget from the launching intent,
 * checks that the current uid belongs to the target's cid, then inflates the layout and installs
 * the notice or DM navigation graph with the target as its start arguments. If there is no
 * signed-in user, it starts the auth intent and closes. Any failure during setup is logged,
 * reported to Sentry and closes the activity. Once setup succeeds, a Compose toast overlay is
 * attached whose heart-charge button opens a charge dialog.
 */
package to.valreza.android.ui.chatroom

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.compose.material.MaterialTheme
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityChatRoomBinding
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.R
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.ui.component.CustomToastItem
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.component.CustomToastBtn
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

@AndroidEntryPoint
class ChatRoomActivity : ChatRoomActivityBase() {
    /**
     * Goes through the dispatcher only when some enabled callback exists to take the press;
     * otherwise it finishes directly.
     */
    override fun onBackPressed() {
        Log.debug(
            TAG,
            "onBackPressed"
        )

        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Assigned only after the target passes its checks; the catch block returns, so the toast
     * setup below always sees it initialized.
     */
    lateinit var binding: ActivityChatRoomBinding

    /**
     * Set before the uid check, so it can hold a cid that then failed validation while the
     * activity finishes.
     */
    var cid: Cid? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // On API 30 and above the window is not resized for the keyboard; below that it resizes.
        // This is set before super.onCreate.
        @Suppress("DEPRECATION")
        window.setSoftInputMode(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        super.onCreate(savedInstanceState)

        ignoreTouches = true

        val currentUid = ValrezaRepository.getInstance().currentUid
        // With no signed-in user, the auth intent is built from this activity's intent, and
        // nothing below runs.
        if (currentUid == null) {
            startActivity(IntentUtils.getInstance().getAuthIntent(this, intent))
            return finish()
        }

        try {
            // A missing extra throws here and ends in the catch block below.
            val target = intent.getParcelableExtra<ChatRoomTarget?>(EXTRA_TARGET) ?: throw IllegalStateException("invalid target")
            cid = target.cid
            // A notice target is valid only for its channel owner, and a DM only for one of its
            // two participants. A failed require throws IllegalArgumentException, which is caught
            // below. Other target kinds skip both the check and the graph setup.
            if (target is ChatRoomTarget.Notice) {
                val isValidCid = target.cid.channelOwnerUid == currentUid
                require(isValidCid) { "invalid cid" }
            } else if (target is ChatRoomTarget.Dm) {
                val isValidCid = target.cid.uidA == currentUid || target.cid.uidB == currentUid
                require(isValidCid) { "invalid cid" }
            }

            binding = ActivityChatRoomBinding.inflate(layoutInflater).also {
                it.lifecycleOwner = this
                setContentView(it.root)
            }

            val navController =
                (supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.navController ?: throw IllegalStateException(
                    "invalid navController"
                )
            if (target is ChatRoomTarget.Notice) {
                val args = NoticeChatRoomFragmentArgs(target).toBundle()
                val inflater = navController.navInflater
                // The start destination is set before setGraph so that the args bundle is
                // delivered to the chat room screen.
                val navGraph = inflater.inflate(R.navigation.notice).also { navGraph ->
                    navGraph.setStartDestination(R.id.noticeChatRoomScreen)
                }
                navController.setGraph(navGraph, args)
            } else if (target is ChatRoomTarget.Dm) {
                val args = DmChatRoomFragmentArgs(target).toBundle()
                val inflater = navController.navInflater
                val navGraph = inflater.inflate(R.navigation.dm).also { navGraph ->
                    navGraph.setStartDestination(R.id.dmChatRoomScreen)
                }
                navController.setGraph(navGraph, args)
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(
                TAG,
                "initialize failed",
                e
            )

            ValrezaSentry.capture(e)

            finish()
            return
        }

        binding.composeViewToast.setContent {
            MaterialTheme {
                CustomToastItem(window) {
                    when (it) {
                        CustomToastBtn.HEART_CHARGE -> {
                            // The dialog is shown inside lifecycleScope, so the suspended
                            // awaitPaymentGate call is cancelled if the activity is destroyed.
                            lifecycleScope.valrezaLaunch {
                                val dialog = ChargeDialogFragment()
                                dialog.show(supportFragmentManager, "chargeOnChatRoomActivity")
                                dialog.awaitPaymentGate()
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }

                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button uses the same back handling as the system back press.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val TAG = "ChatRoomActivity"

        /**
         * Resolves to "ChatRoomActivity.target", the key that callers must use for the parcelable
         * target.
         */
        const val EXTRA_TARGET = "$TAG.target"
    }

}
