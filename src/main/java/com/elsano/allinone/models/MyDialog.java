/*
 * Builds and shows a loading dialog with a custom layout and message text, which the back button
 * and outside taps cannot dismiss; the shown dialog is kept in the static field.
 */
package com.elsano.allinone.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elsano.allinone.R;

public class MyDialog {
    /**
     * Each fancyDialog call replaces this reference with the newest dialog.
     */
    public static AlertDialog dialog;

    public static void fancyDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        dialog = builder.create();
        builder.setCancelable(false);
        TextView textView = view.findViewById(R.id.loading_text);
        textView.setText(message);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
    }
}
