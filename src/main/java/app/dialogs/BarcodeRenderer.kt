/*
 * Encodes a text as a QR or Code 128 bitmap with zxing and shows it in an ImageView, optionally
 * turned by 90 degrees.
 */
package app.dialogs

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Draws the code (QR or Code 128) with zxing into an ImageView. Called off the main thread; the
 * image, the progress indicator and the caption are set on the main thread.
 */
object BarcodeRenderer {
    fun render(code: String?, image: ImageView, width: Int, height: Int, format: BarcodeFormat, rotate: Boolean,
               waiting: View?, label: TextView?) {
        // Any failure while encoding, such as a null or unencodable code, gives a null bitmap; the
        // image is then cleared, but the indicator is still hidden and the caption shown.
        val bitmap = runCatching {
            val matrix = MultiFormatWriter().encode(code, format, width, height)
            val pixels = IntArray(matrix.width * matrix.height) {
                // Pixels are filled row by row, with index it at x = it % width and y = it /
                // width, so with a width of 3, index 4 lands at (1, 1).
                if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
            }
            val bmp = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            // Turning by 90 degrees swaps the bitmap's width and height.
            if (rotate) Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, Matrix().apply { postRotate(90f) }, false) else bmp
        }.getOrNull()
        image.post {
            image.setImageBitmap(bitmap)
            waiting?.visibility = View.GONE
            label?.visibility = View.VISIBLE
        }
    }
}
