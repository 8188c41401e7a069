/*
 * A Glide transformation that crops an image to a circle and then draws a ring of a chosen colour
 * and width around it. equals, hashCode and updateDiskCacheKey all depend on the same color and
 * width, so instances with equal settings share Glide cache entries.
 */
package com.obvivo.valvotra.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleCropBorder extends BitmapTransformation
{
    private static final String ID = "com.obvivo.valvotra.CircleCropBorder.0";
    private static final int VERSION = 0;
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    /**
     * color is an ARGB int; width is in pixels and is added to each side of the output.
     */
    private int color, width;

    public CircleCropBorder(@ColorInt int color, int width)
    {
        this.color = color;
        this.width = width;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight)
    {
        return addBorderToCircularBitmap(TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight), width, color);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof CircleCropBorder))
        {
            return false;
        }
        CircleCropBorder other = (CircleCropBorder) o;
        return other.color == color && other.width == width;
    }

    @Override
    public int hashCode()
    {
        // Mixes the ID hash, color and width with multiplier 31, so equal instances hash alike.
        return (ID.hashCode() * 31 + color) * 31 + width;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
    {
        messageDigest.update(ID_BYTES);
        // Eight bytes hold the two ints big-endian, color then width, so changing either changes
        // the disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(color).putInt(width).array());
    }

    private Bitmap addBorderToCircularBitmap(Bitmap srcBitmap, int borderWidth, int borderColor)
    {
        // circleCrop yields a square, so only width is measured; a 100-pixel circle with width 4
        // gives a 108 by 108 output.
        int dstBitmapWidth = srcBitmap.getWidth() + borderWidth * 2;
        Bitmap dstBitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapWidth, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBitmap);
        canvas.drawBitmap(srcBitmap, borderWidth, borderWidth, null);

        Paint borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        // A stroke straddles its path, so the radius is pulled in by half the width; for 108 and
        // width 4 the radius is 54 - 2 = 52 and the ring covers 50 to 54, framing the circle drawn
        // at offset 4.
        canvas.drawCircle(canvas.getWidth() /2, canvas.getWidth() /2, canvas.getWidth() /2 - borderWidth /2, borderPaint);

        srcBitmap.recycle();

        return dstBitmap;
    }
}
