/*
 * Maps a remote media response to a resource holding its url and an android.util.Size built from
 * its width and height.
 */
package app.attachment

import android.util.Size
import javax.inject.Inject
import to.valreza.android.api.model.attachment.RemoteMediaResourceResponse
import to.valreza.android.data.model.attachment.RemoteMediaResource

class RemoteMediaResourceMapper @Inject constructor() {
    fun map(response: RemoteMediaResourceResponse) = RemoteMediaResource(
        response.url,
        Size(response.width, response.height),
    )
}
