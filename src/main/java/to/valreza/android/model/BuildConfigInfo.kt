/*
 * Holds device build properties read from JSON and classifies the device as an emulator using
 * substring and prefix tests on those properties. Every field is nullable and defaults to null,
 * and a null field never passes any test. An instance built from an empty object therefore reports
 * false for both checks.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * Both checks are computed on every read and are not part of equals, hashCode or the JSON form,
 * since only constructor fields count there. The tests are case-sensitive, so a model of "SDK"
 * fails the "sdk" test. A fingerprint beginning with "generic" makes both properties true. The
 * brand-and-device test in isEmulator needs both fields to start with "generic".
 */
@JsonClass(generateAdapter = true)
data class BuildConfigInfo(
        val manufacturer: String? = null,
        val model: String? = null,
        val hardware: String? = null,
        val fingerprint: String? = null,
        val product: String? = null,
        val board: String? = null,
        val brand: String? = null,
        val device: String? = null,
) {
    // True when the build properties match those of a development emulator image.
    @Suppress("ComplexCondition")
    val isDevEmulator: Boolean
        get() =
                                model?.contains("google_sdk") == true ||
                                model?.contains("emulator") == true ||
                                model?.contains("android sdk built for x86") == true ||
                                model?.contains("sdk_gphone64_arm64") == true ||
                                model?.contains("sdk") == true ||
                                (fingerprint?.startsWith("generic") == true) ||
                                fingerprint?.contains("test-keys") == true ||
                                fingerprint?.contains("dev-keys") == true ||
                                fingerprint?.contains("debug") == true ||
                                (product?.contains("sdk") == true) ||
                                product?.contains("google_sdk") == true ||
                                product?.contains("sdk_x86") == true ||
                                board?.contains("goldfish") == true ||
                                device?.contains("emu64a") == true

    // True when the build properties point to a third-party emulator.
    @Suppress("ComplexCondition")
    val isEmulator: Boolean
        get() = manufacturer?.contains("genymotion") == true ||
                model?.contains("droid4x") == true ||
                hardware == "vbox86" ||
                hardware?.contains("nox") == true ||
                fingerprint?.startsWith("generic") == true ||
                product?.contains("vbox86p") == true ||
                product?.contains("nox") == true || board?.contains("nox") == true ||
                (brand?.startsWith("generic") == true &&
                        device?.startsWith("generic") == true
                        )
}
