/*
 * The two send-gift dialog sizes; SendGiftDialogOption defaults to FULL.
 */
package to.valreza.android.model

/**
 * sendGift dialog 크기
 */
enum class SendGiftDialogSize {
    HALF,
    FULL
}
