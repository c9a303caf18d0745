// Stand-in for com.watermark.androidwm_light.Watermark (AndroidWM-light library, not served here):
// a copy of the background bitmap with the watermark image drawn on it.
package com.watermark.androidwm_light;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.watermark.androidwm_light.bean.WatermarkImage;

public class Watermark {

    private final Bitmap outputImage;

    Watermark(@NonNull Bitmap background, WatermarkImage watermarkImage) {
        outputImage = background.copy(Bitmap.Config.ARGB_8888, true);
        if (watermarkImage != null) {
            Bitmap mark = watermarkImage.getImage();
            // Scaled to its size fraction of the background's width, keeping its proportions.
            int width = Math.max(1, (int) (outputImage.getWidth() * watermarkImage.getSize()));
            int height = Math.max(1, width * mark.getHeight() / mark.getWidth());
            Bitmap scaled = Bitmap.createScaledBitmap(mark, width, height, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAlpha(watermarkImage.getAlpha());
            new Canvas(outputImage).drawBitmap(scaled,
                    (float) (watermarkImage.getPositionX() * outputImage.getWidth()),
                    (float) (watermarkImage.getPositionY() * outputImage.getHeight()), paint);
        }
    }

    /** The background with the watermark on it. */
    @NonNull
    public Bitmap getOutputImage() {
        return outputImage;
    }
}
