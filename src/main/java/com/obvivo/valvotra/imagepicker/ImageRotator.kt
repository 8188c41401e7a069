package com.obvivo.valvotra.imagepicker

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageRotator {

    /**
     * Returns the bitmap turned clockwise by degrees. A turn of 0 (or a full turn) returns the same
     * bitmap; any other turn returns a new one and leaves the original untouched.
     */
    @JvmStatic
    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
