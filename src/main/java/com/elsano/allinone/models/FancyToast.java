/*
 * Builds a toast's view in code: a rounded, translucent dark pill holding an icon and white text
 * side by side. Sizes are given in dp and turned into pixels with the screen density, and the
 * toast shows for the short duration.
 */
package com.elsano.allinone.models;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A short toast with an icon beside its text, built in code.
 */
public class FancyToast {

    public static void fancyToast(Context context, String text, int icon) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0, pad is 24 px and the icon 48 px; the int cast drops any fraction.
        int pad = (int) (12 * density);
        int iconSize = (int) (24 * density);

        GradientDrawable background = new GradientDrawable();
        // The alpha byte E6 (230 of 255) makes the background about 90 percent opaque.
        background.setColor(Color.parseColor("#E6323232"));
        background.setCornerRadius(24 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The vertical padding is half the horizontal: 12 dp at the sides, 6 dp top and bottom.
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        layout.setBackground(background);

        ImageView imageView = new ImageView(context);
        // 0 leaves the icon empty.
        imageView.setImageResource(icon);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // Leaves a 6 dp gap between the icon and the text.
        iconParams.setMarginEnd(pad / 2);
        layout.addView(imageView, iconParams);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
