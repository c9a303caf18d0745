/*
 * Immutable pair of a menu name and an int image value, both set in the constructor and read
 * through two getters.
 */
package com.elsano.allinone.models;

public class StatusMenu {

    private final String mCatName;
    private final int mcatImage;

    public StatusMenu(String categoryName, int catImage) {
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
