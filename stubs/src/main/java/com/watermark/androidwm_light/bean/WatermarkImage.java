// Stand-in for com.watermark.androidwm_light.bean.WatermarkImage (AndroidWM-light library, not
// served here): the image stamped by the stand-in WatermarkBuilder, with its place, alpha and size.
package com.watermark.androidwm_light.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class WatermarkImage {

    private final Bitmap image;
    private double positionX = 0;
    private double positionY = 0;
    private int alpha = 50;
    /** Width of the watermark as a fraction of the background's width. */
    private double size = 0.2;

    /** The drawable is drawn at its own size into the watermark bitmap. */
    public WatermarkImage(@NonNull Context context, @DrawableRes int imageDrawable) {
        Drawable drawable = ContextCompat.getDrawable(context, imageDrawable);
        image = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
    }

    /** Left edge as a fraction of the background's width (0 to 1). */
    public WatermarkImage setPositionX(double x) {
        positionX = x;
        return this;
    }

    /** Top edge as a fraction of the background's height (0 to 1). */
    public WatermarkImage setPositionY(double y) {
        positionY = y;
        return this;
    }

    /** 0 (invisible) to 255 (opaque). */
    public WatermarkImage setImageAlpha(int imageAlpha) {
        alpha = imageAlpha;
        return this;
    }

    public Bitmap getImage() {
        return image;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getAlpha() {
        return alpha;
    }

    public double getSize() {
        return size;
    }
}
