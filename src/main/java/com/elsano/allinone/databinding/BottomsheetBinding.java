/*
 * Binds the bottomsheet layout: a LinearLayout root holding three LinearLayout entries found by ID
 * (bs_delete, bs_save and bs_share), plus the root itself exposed a second time under another
 * field. The inflate overloads create the view tree and hand it to bind, which checks the three
 * IDs in order and stops at the first one absent.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class BottomsheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bsDelete;

    @NonNull
    public final LinearLayout bsSave;

    @NonNull
    public final LinearLayout bsShare;

    /**
     * Same object as rootView. bind takes it from the root rather than by an ID lookup, so it
     * needs no child with its own ID.
     */
    @NonNull
    public final LinearLayout fragmentHistoryMenuBottom;

    private BottomsheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bsDelete,
            @NonNull LinearLayout bsSave, @NonNull LinearLayout bsShare,
            @NonNull LinearLayout fragmentHistoryMenuBottom) {
        this.rootView = rootView;
        this.bsDelete = bsDelete;
        this.bsSave = bsSave;
        this.bsShare = bsShare;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching gives the root parent-derived layout params.
        // Attaching is a separate step, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookup order is delete, save, share; if several are missing, the error names only
            // the first in this order.
            id = R.id.bs_delete;
            LinearLayout bsDelete = ViewBindings.findChildViewById(rootView, id);
            if (bsDelete == null) {
                break missingId;
            }

            id = R.id.bs_save;
            LinearLayout bsSave = ViewBindings.findChildViewById(rootView, id);
            if (bsSave == null) {
                break missingId;
            }

            id = R.id.bs_share;
            LinearLayout bsShare = ViewBindings.findChildViewById(rootView, id);
            if (bsShare == null) {
                break missingId;
            }

            // No lookup here: the root is cast, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-ID exception.
            LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

            return new BottomsheetBinding((LinearLayout) rootView, bsDelete, bsSave, bsShare,
                    fragmentHistoryMenuBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
