/*
 * Models a chat media item's pricing: free, priced with a purchase flag, or priced as part of a
 * media set.
 */
package to.valreza.android.data.model.chat

sealed class PayMediaData {

    object Free : PayMediaData()

    data class Pay(
        val price: Int,
        val isPurchased: Boolean
    ) : PayMediaData()

    data class PaySetMedia(
        val price: Int,
        val data: SetMediaData,
        val isPurchased: Boolean
    ) : PayMediaData()
}
