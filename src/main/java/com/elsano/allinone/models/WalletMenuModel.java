package com.elsano.allinone.models;

/**
 * A wallet menu card: its title and a drawable resource id.
 */
public class WalletMenuModel {

    private final String title;
    private final int thumbnail;

    public WalletMenuModel(String title, int thumbnail) {
        this.title = title;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
