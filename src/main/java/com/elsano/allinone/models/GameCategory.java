/*
 * Groups a category name with a list of GameResponse items; both are fixed when the object is
 * constructed.
 */
package com.elsano.allinone.models;

import java.util.ArrayList;

public class GameCategory {

    private final String mCatName;
    private final ArrayList<GameResponse> arrayList;

    public GameCategory(String categoryName, ArrayList<GameResponse> arrayList) {
        this.mCatName = categoryName;
        this.arrayList = arrayList;
    }

    public String getmCatName() {
        return mCatName;
    }

    /**
     * Returns the same list object that was passed in, so changes made through it also show in
     * this category.
     */
    public ArrayList<GameResponse> getArrayList() {
        return arrayList;
    }
}
