// Stand-in for com.watermark.androidwm_light.WatermarkBuilder (AndroidWM-light library, not served
// here): collects the background bitmap and the watermark image for a stand-in Watermark.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.watermark.androidwm_light.bean.WatermarkImage;

public final class WatermarkBuilder {

    private final Bitmap background;
    private WatermarkImage watermarkImage;

    private WatermarkBuilder(Bitmap background) {
        this.background = background;
    }

    /** backgroundImg is the bitmap the watermark goes on; drawing needs nothing of the context. */
    @NonNull
    public static WatermarkBuilder create(@NonNull Context context, @NonNull Bitmap backgroundImg) {
        return new WatermarkBuilder(backgroundImg);
    }

    @NonNull
    public WatermarkBuilder loadWatermarkImage(@NonNull WatermarkImage watermarkImage) {
        this.watermarkImage = watermarkImage;
        return this;
    }

    /** Draws the watermark onto a copy of the background. */
    @NonNull
    public Watermark getWatermark() {
        return new Watermark(background, watermarkImage);
    }
}
