/*
 * Immutable pair of a category name and an int image value, both set in the constructor and read
 * back through two getters.
 */
package com.elsano.allinone.models;

public class AppCategory {

    private final String mCatName;
    private final int mcatImage;

    public AppCategory(String categoryName, int catImage) {
        this.mCatName = categoryName;
        this.mcatImage = catImage;
    }

    public String getmCatName() {
        return mCatName;
    }

    public int getMcatImage() {
        return mcatImage;
    }
}
