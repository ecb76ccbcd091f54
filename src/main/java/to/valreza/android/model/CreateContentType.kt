/*
 * Lists the kinds of content a user can start creating, as parcelable singletons that can be
 * passed through Android bundles and intents.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over it can be exhaustive, and since every case is an
 * object, the kinds carry no data.
 */
sealed class CreateContentType : Parcelable {

    @Parcelize
    object Photo : CreateContentType()

    @Parcelize
    object Video : CreateContentType()

    @Parcelize
    object Audio : CreateContentType()

    @Parcelize
    object Post : CreateContentType()

    @Parcelize
    object Story : CreateContentType()

    @Parcelize
    object Store : CreateContentType()

    @Parcelize
    object LiveCast : CreateContentType()

    @Parcelize
    object CreateRoulette : CreateContentType()

}
