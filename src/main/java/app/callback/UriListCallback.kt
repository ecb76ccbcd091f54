/*
 * Defines a callback that is handed a list of selected Uri values.
 */
package app.callback

import android.net.Uri

interface UriListCallback {
  fun onUrisSelected(uriList: List<Uri>)
}
