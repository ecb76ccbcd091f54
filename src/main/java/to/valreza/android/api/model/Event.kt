/*
 * Maps each wall item to a WallEventItem, choosing the ko or en image url.
 */
package to.valreza.android.api.model

import to.valreza.android.model.WallEventItem

fun List<StickerBrinoVikItem>.toWallEventItems(
    isLocaleKo: Boolean
) = map {
    val images = it.images
    WallEventItem(
        it.id,
        it.width,
        it.height,
        (if (isLocaleKo) images.ko else images.en).url
    )
}
