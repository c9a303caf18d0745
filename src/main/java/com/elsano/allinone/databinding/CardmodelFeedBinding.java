/*
 * Binds the cardmodel_feed layout: a CardView root with two LinearLayouts, a profile image, a name
 * text, a share image and two status images. inflate creates the tree and passes it to bind, which
 * resolves each of the seven child IDs in order and builds the holder only when all are present.
 * The root is exposed twice, as rootView through getRoot and as the public field cardviewId.
 */
package com.elsano.allinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsano.allinone.R;

public final class CardmodelFeedBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by ID: bind assigns the root itself, so it is the same object getRoot returns.
     */
    @NonNull
    public final CardView cardviewId;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ImageView ppImage;

    @NonNull
    public final TextView profilename;

    @NonNull
    public final ImageView shareImg;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView statusPlayImage;

    /**
     * Arguments arrive in the same order bind resolves them, and only after every lookup has
     * succeeded.
     */
    private CardmodelFeedBinding(@NonNull CardView rootView, @NonNull CardView cardviewId,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView ppImage,
            @NonNull TextView profilename, @NonNull ImageView shareImg, @NonNull ImageView statusImage,
            @NonNull ImageView statusPlayImage) {
        this.rootView = rootView;
        this.cardviewId = cardviewId;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.ppImage = ppImage;
        this.profilename = profilename;
        this.shareImg = shareImg;
        this.statusImage = statusImage;
        this.statusPlayImage = statusPlayImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardmodelFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardmodelFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent for layout params only; attaching happens below when requested, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.cardmodel_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardmodelFeedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        CardView cardviewId = (CardView) rootView;

        // id is reassigned before each of the seven lookups, so a break leaves it holding the ID
        // that came back null. The cast above runs before any lookup, so a non-CardView root
        // throws ClassCastException even when every child exists.
        int id;
        missingId: {
            // Lookups run top to bottom. If, say, both pp_image and shareImg are absent, the
            // search stops at pp_image and the error names only that one.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.pp_image;
            ImageView ppImage = ViewBindings.findChildViewById(rootView, id);
            if (ppImage == null) {
                break missingId;
            }

            id = R.id.profilename;
            TextView profilename = ViewBindings.findChildViewById(rootView, id);
            if (profilename == null) {
                break missingId;
            }

            id = R.id.shareImg;
            ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
            if (shareImg == null) {
                break missingId;
            }

            id = R.id.status_image;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.status_play_image;
            ImageView statusPlayImage = ViewBindings.findChildViewById(rootView, id);
            if (statusPlayImage == null) {
                break missingId;
            }

            // rootView is cast a second time here, yielding the same object as cardviewId.
            return new CardmodelFeedBinding((CardView) rootView, cardviewId, linearLayout, linearLayout2, ppImage,
                    profilename, shareImg, statusImage, statusPlayImage);
        }
        // Reached only via break; id then holds the resource ID of the first missing view, which
        // is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example: "Missing required view with ID: com.elsano.allinone:id/pp_image".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
