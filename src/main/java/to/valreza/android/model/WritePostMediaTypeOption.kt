/*
 * Two media kinds, image and video, for composing a post.
 */
package to.valreza.android.model

enum class WritePostMediaTypeOption {

    IMAGE, VIDEO
}
