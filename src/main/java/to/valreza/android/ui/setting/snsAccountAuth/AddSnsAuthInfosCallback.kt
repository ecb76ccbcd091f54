package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.ui.common.SNSAuthSnsButtonAdapter

/** callback on adding/updating sns auth info list.
 *
 * @property snsAuthListAdapter sns account authentication button list adapter to add/update sns auth infos*/
class AddSnsAuthInfosCallback(private val snsAuthListAdapter: SNSAuthSnsButtonAdapter) : (List<SnsAuthInfo>) -> Unit {
    /** function called on callback event.
     *
     * @param authInfos sns account auth info list to add/update*/
    override fun invoke(authInfos : List<SnsAuthInfo>) { authInfos.forEach {authInfo -> snsAuthListAdapter.updateAuthInfo(authInfo.type, authInfo) } }
}
