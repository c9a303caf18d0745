// Stand-in for com.google.firebase.dynamiclinks.DynamicLink (the Dynamic Links service was shut
// down in 2025): the builder of the stand-in FirebaseDynamicLinks' links.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class AndroidParameters {

        final String packageName;
        final int minimumVersion;

        private AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {

            private final String packageName;
            private int minimumVersion;

            /** packageName: the app that opens the link. */
            public Builder(@NonNull String packageName) {
                this.packageName = packageName;
            }

            @NonNull
            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class Builder {

        private final FirebaseDynamicLinks links;
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        @NonNull
        public Builder setLink(@NonNull Uri link) {
            this.link = link;
            return this;
        }

        @NonNull
        public Builder setDomainUriPrefix(@NonNull String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /**
         * The long link is prefix/?link=..&apn=..&amv=..; its short link is prefix/ and a code
         * taken from the long link's bytes, so the same long link always gets the same short link.
         */
        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            String prefix = domainUriPrefix.endsWith("/")
                    ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
            Uri.Builder longLink = Uri.parse(prefix + "/").buildUpon()
                    .appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                longLink.appendQueryParameter("apn", androidParameters.packageName)
                        .appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
            }
            Uri longUri = longLink.build();
            // Here the short link is made on the device with no network call, and the returned
            // task is already complete. The real builder gets its short link from the Dynamic
            // Links service, while a link made here resolves only through this device's
            // FirebaseDynamicLinks.
            String code = UUID.nameUUIDFromBytes(longUri.toString().getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "").substring(0, 10);
            Uri shortUri = Uri.parse(prefix + "/" + code);
            links.remember(shortUri, longUri);
            return Tasks.forResult(new ShortDynamicLink(shortUri));
        }
    }
}
