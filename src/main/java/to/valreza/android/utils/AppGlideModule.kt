/*
 * Declares AppGlideModule, annotated com.bumptech.glide.annotation.GlideModule and extending com.bumptech.glide.module.AppGlideModule, with no members.
 */
package to.valreza.android.utils

@com.bumptech.glide.annotation.GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
