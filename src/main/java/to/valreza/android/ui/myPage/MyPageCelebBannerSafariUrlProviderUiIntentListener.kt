/*
 * Listener the creator my page hands to its banners for banners that open a web page; the current
 * banners open none, so it declares nothing yet.
 */
package to.valreza.android.ui.myPage

interface MyPageCelebBannerSafariUrlProviderUiIntentListener
