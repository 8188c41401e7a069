/*
 * Turns an image URI into an upload body. GIFs are handed to DataAttachment and are not
 * re-encoded. Other images have their EXIF rotation read, are decoded with a power-of-two sample
 * size, then rotated, scaled so the longer side is at most 2000 pixels, and compressed to JPEG at
 * quality 50. Preview dimensions come from a lazy bounds-only decode that runs once per instance.
 */
package com.obvivo.valvotra.attachment

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.obvivo.valvotra.imagepicker.ImageRotator
import gun0912.tedbottompicker.util.MimeTypeUtil
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody

internal class ImageAttachment(private val contentResolver: ContentResolver, private val uri: Uri) : BaseAttachment {
    companion object {
        private const val TAG = "ImageAttachment"
        private const val MAX_DIMENSION = 2000f

        /**
         * Sizes whose sides are both 2000 or less are returned unchanged. Otherwise the longer
         * side is set to 2000 and the other is divided by the same ratio. For example, 4000x3000
         * gives ratio 2 and becomes 2000x1500, and 1000x3000 becomes 666x2000. A square goes
         * through the else branch.
         */
        fun scaleImage(width: Int, height: Int): Pair<Int, Int> {
            var outWidth = width
            var outHeight = height
            if (outWidth.toFloat() > MAX_DIMENSION || outHeight > MAX_DIMENSION) {
                if (outWidth > outHeight.toInt()) {
                    val ratio = outWidth.toFloat() / MAX_DIMENSION
                    outWidth = MAX_DIMENSION.toInt()
                    outHeight = (outHeight / ratio).toInt()
                } else {
                    val ratio = outHeight / MAX_DIMENSION
                    outHeight = MAX_DIMENSION.toInt()
                    outWidth = (outWidth.toFloat() / ratio).toInt()
                }
            }
            return outWidth to outHeight
        }

        /**
         * The sample size doubles only while both halved sides, divided by it, are still at least
         * 2000. For example, 9000x8000 gives 4, which decodes to about 2250x2000. 4500x3000 stays
         * at 1 because half the height is 1500.
         */
        fun calculateInSampleSize(pair: Pair<Int, Int>): Int {
            var inSampleSize = 1
            val width = pair.first
            val height = pair.second
            if (width > MAX_DIMENSION || height > MAX_DIMENSION) {
                val halfWidth = width / 2
                val halfHeight = height / 2
                while (halfWidth / inSampleSize >= MAX_DIMENSION && halfHeight / inSampleSize >= MAX_DIMENSION) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        private fun rotateAndCompress(bitmap: Bitmap, rotate: Int): ByteArrayOutputStream {
            val rotatedBitmap = ImageRotator.rotate(bitmap, rotate)
            val (scaledWidth, scaledHeight) = scaleImage(rotatedBitmap.width, rotatedBitmap.height)
            val scaledBitmap = Bitmap.createScaledBitmap(rotatedBitmap, scaledWidth, scaledHeight, true)
            val stream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            // The caller's bitmap is recycled here as well, so it must not be used after this
            // call.
            bitmap.recycle()
            rotatedBitmap.recycle()
            scaledBitmap.recycle()
            return stream
        }

        /**
         * A null stream throws FileNotFoundException. The stream is closed after EXIF is read.
         * Orientations other than the three plain rotations, including flips and transposes, count
         * as 0.
         */
        @Throws(IOException::class)
        fun getRotation(inputStream: InputStream?): Int {
            if (inputStream == null) {
                throw FileNotFoundException("Can't open image URI")
            }
            val orientation = inputStream.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }

        @Throws(IOException::class)
        fun getRotatedAndScaledDimensions(inputStream: InputStream?, width: Int, height: Int): Pair<Int, Int> {
            val rotation = getRotation(inputStream)
            // Only 90 and 270 give an odd quotient. For example, a 4000x3000 image rotated 90 is
            // scaled as 3000x4000, which gives 1500x2000.
            val shouldSwapWidthAndHeight = rotation / 90 % 2 > 0
            return if (shouldSwapWidthAndHeight) {
                scaleImage(height, width)
            } else {
                scaleImage(width, height)
            }
        }
    }

    /**
     * Any exception or non-positive bounds yields a null pair, so the preview sizes are null
     * rather than an error.
     */
    private val dimensions by lazy {
        try {
            val option = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            contentResolver.openInputStream(uri).use { stream ->
                BitmapFactory.decodeStream(stream, null, option)
            }
            if (option.outWidth > 0 && option.outHeight > 0) option.outWidth to option.outHeight else null to null
        } catch (e: Exception) {
            null to null
        }
    }

    override val previewWidth: Int?
        get() = dimensions.first

    override val previewHeight: Int?
        get() = dimensions.second

    /**
     * The first pass only reads bounds to pick the sample size. The stream is opened again for the
     * real decode because the first one has been consumed. A null result throws a plain Exception.
     */
    @Throws(IOException::class)
    fun decodeToBitmap(): Bitmap {
        val option = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, option)
        }
        option.inSampleSize = calculateInSampleSize(
            option.outWidth to option.outHeight
        )
        option.inJustDecodeBounds = false

        return contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, option)
        } ?: throw Exception("Couldn't decode image")
    }

    @Throws(IOException::class)
    override fun buildRequest(): RequestBody {
        Log.i(TAG, "building $uri")
        return when (MimeTypeUtil.getMimeType(contentResolver, uri)) {
            "image/gif" -> {
                DataAttachment(contentResolver, uri).buildRequest()
            }
            else -> {
                // getRotation closes this stream. decodeToBitmap then opens its own two streams.
                val inputStream = contentResolver.openInputStream(uri)
                val rotate = getRotation(inputStream)
                val bitmap = decodeToBitmap()
                val stream = rotateAndCompress(bitmap, rotate)
                return RequestBody.create(
                    MediaType.parse("image/jpeg"), stream.toByteArray()
                )
            }
        }
    }
}
