// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
// (SectionedRecyclerViewAdapter library, not served here): the layouts of a Section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SectionParameters {

    @LayoutRes
    final int itemResourceId;
    @Nullable
    @LayoutRes
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private int itemResourceId;
        private Integer headerResourceId;

        private Builder() {
        }

        /** Layout of each item. */
        @NonNull
        public Builder itemResourceId(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        /** Layout of the header; a section without one has no header. */
        @NonNull
        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        @NonNull
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
