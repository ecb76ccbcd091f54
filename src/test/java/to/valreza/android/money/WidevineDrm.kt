/*
 * Stand-in for the device's Widevine DRM service, which Robolectric does not have (MediaDrm's
 * native calls answer null there): the device's unique id reads as fixed test bytes, so the app's
 * DeviceRepository publishes its device info, which the web pages opened with the user's token
 * (checkout) wait for. Tests that need it list it in @Config(shadows = ...).
 */
package to.valreza.android.money

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaDrm::class)
class WidevineDrm {
    @Implementation
    protected fun getPropertyByteArray(propertyName: String): ByteArray =
        if (propertyName == MediaDrm.PROPERTY_DEVICE_UNIQUE_ID) "robolectric-device".toByteArray() else ByteArray(0)
}
