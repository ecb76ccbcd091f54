/*
 * Defines a callback that is handed one selected Uri value.
 */
package app.callback

import android.net.Uri

interface UriCallback {
  fun onUriSelected(uri: Uri)
}
