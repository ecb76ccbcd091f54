/*
 * Names the query parameter that carries a notice chat room link's origin.
 */
package to.valreza.android.data.model.deepLink

object DeepLink {
    const val NOTICE_CHAT_ROOM_FROM_QUERY_KEY = "from"
}
