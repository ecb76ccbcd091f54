/*
 * Events for the UI; LoadPage carries an authenticated web page request.
 */
package to.valreza.android.ui.model.adultCertification

import webview.PathRequest

sealed class AdultCertificationUiEvent {

    /** 웹페이지 로딩 */
    data class LoadPage(val target: PathRequest.AuthedRequest) : AdultCertificationUiEvent()

}
