/*
 * Turns a raw NV21 camera frame into an ARGB_8888 Bitmap: nv21ToArgb converts each pixel to a
 * packed colour int, and convertNv21ToBitmap loads those ints into a new bitmap and, for a
 * non-zero rotation, swaps it for a rotated copy.
 */
package to.valreza.android.utils

import android.graphics.Bitmap
import android.graphics.Matrix

class Nv21BitmapUtils {
    companion object Nv21Converter {
        fun convertNv21ToBitmap(nv21: ByteArray, width: Int, height: Int, rotation: Float? = null): Bitmap {
            val argb = nv21ToArgb(nv21, width, height)
            var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(argb, 0, width, 0, 0, width, height)

            if (rotation != null && rotation != 0.0f) {
                val matrix = Matrix().apply { setRotate(rotation) }
                val rotated = Bitmap.createBitmap(
                    bitmap, 0, 0,
                    width, height,
                    matrix, false)
                // The unrotated bitmap is freed here, so the caller receives and owns only the
                // rotated copy.
                bitmap.recycle()
                bitmap = rotated
            }

            return bitmap
        }

        fun nv21ToArgb(nv21: ByteArray, width: Int, height: Int): IntArray {
            val frameSize = width * height
            val rgba = IntArray(frameSize)

            for (i in 0 until height) {
                for (j in 0 until width) {
                    var y = (0xff and nv21[i * width + j].toInt())
                    // NV21: Y plane followed by interleaved V/U pairs
                    val uvp = frameSize + (i shr 1) * width + (j and 1.inv())
                    val v = (0xff and nv21[uvp + 0].toInt()) - 128
                    val u = (0xff and nv21[uvp + 1].toInt()) - 128

                    if (y < 16) {
                        y = 16
                    }

                    // Fixed-point conversion whose sums are shifted right by 10; with Y raised to
                    // at least 16, Y=16 and U=V=0 give r=g=b=0.
                    val y1192 = 1192 * (y - 16)
                    var r = (y1192 + 1634 * v) shr 10
                    var g = (y1192 - 832 * v - 400 * u) shr 10
                    var b = (y1192 + 2066 * u) shr 10

                    r = if (r < 0) 0 else (if (r > 255) 255 else r)
                    g = if (g < 0) 0 else (if (g > 255) 255 else g)
                    b = if (b < 0) 0 else (if (b > 255) 255 else b)

                    rgba[i * width + j] = (0xff000000.toInt() or (r shl 16) or (g shl 8) or b)
                }

            }

            return rgba
        }
    }
}
