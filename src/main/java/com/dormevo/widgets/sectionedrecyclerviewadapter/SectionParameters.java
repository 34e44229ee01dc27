/*
 * Holds the row layouts of a section, built through Builder.
 */
package com.dormevo.widgets.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/**
 * The layouts of a section's rows: one for its items and, optionally, one for its header.
 */
public final class SectionParameters {

    /**
     * Package-private, so the sectioned adapter code can read it without getters.
     */
    @LayoutRes
    final int itemResourceId;
    /**
     * Null unless the builder was given a header layout.
     */
    @LayoutRes
    final Integer headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static class Builder {
        private final int itemResourceId;
        private Integer headerResourceId;

        public Builder(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
        }

        /**
         * Optional. Calling it again replaces the earlier id.
         */
        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
