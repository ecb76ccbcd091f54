/*
 * Asks the user to confirm they have run the installed app, then checks how it was installed,
 * launches it and requests the install reward. Nothing happens until the dialog is confirmed, and
 * cancelling does nothing. The reward request runs in the handler's lifecycle scope, so it is tied
 * to that owner. Its result marks the matching campaign paid and notifies the listener.
 */
package com.tnkfactory.ad.b

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.rwd.common.TAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun payForInstall(
    adEventHandler: AdEventHandler,
    item: AdListVo,
    listener: AdEventListener,
) {
    val dialog = TAlertDialog(adEventHandler.mActivity)
    dialog.setMessage(Resources.getResources().info_check_run)
    dialog.setOnCancel {}
    dialog.setOnConfirm {
        // An app with no recorded installer package gets a toast, and the listener is not
        // notified.
        if (Utils.isNull(adEventHandler.mActivity.packageManager.getInstallerPackageName(item.app_pkg))) {
            Toast.makeText(adEventHandler.mActivity, Resources.getResources().error_not_installed_through_market, Toast.LENGTH_LONG).show()
        } else {
            try {
                // If no launch intent is returned, neither the launch nor the reward request
                // happens.
                val it = Utils.getLaunchIntent(adEventHandler.mActivity, item.app_pkg)
                if (it != null) {
                    adEventHandler.mActivity.startActivity(it)
                    adEventHandler.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // Picks the first unpaid campaign with action id 0 as the install reward.
                        // When no campaign matches, the listener is reported error 99.
                        val installItem = item.campaignItems.firstOrNull { it.actionId == 0 && it.payYn == false }
                        if (installItem == null) {
                            listener.onError(TnkError(99, Resources.getResources().error_check_run_failed, null))
                            return@launch
                        }
                        TnkCore.offRepository.requestRewardForInstall(item.appId, installItem.campaignId)
                            .setOnSuccess {
                                // Only a "Y" flag marks the campaign paid, but the listener is
                                // told the item completed either way.
                                if (it.pay_yn == "Y") {
                                    installItem.payYn = true
                                }
                                listener.onComplete(item, true)
                            }
                            .setOnError { e ->
                                listener.onError(e)
                            }
                            .execute()
                    }


                }
            } catch (e: Exception) {
                // Failures while resolving or starting the launch intent are reported to the
                // listener as error 99.
                e.printStackTrace()
                listener.onError(
                    TnkError(
                        99,
                        Resources.getResources().error_check_run_failed,
                        null
                    )
                )
            }
        }
    }
    dialog.show()
}
