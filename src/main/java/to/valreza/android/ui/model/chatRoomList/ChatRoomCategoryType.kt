/*
 * Category values used by the category chips and by the category selection event.
 */
package to.valreza.android.ui.model.chatRoomList

enum class ChatRoomCategoryType {
    ALL,
    VIP,
    PRIMARY,
    SUBSCRIBER
}
