/*
 * Mutable holder for a friend's status item: a thumbnail Uri plus an image name, a date, a
 * directory name and an int playbutton value, each read and written through plain getters and
 * setters.
 */
package com.elsano.allinone.models;

import android.net.Uri;

import java.util.Date;

public class FriendsStatus {

    private Uri saverThumbnail;
    private int playbutton;
    private String imgName;
    private Date date;
    private String directoryName;
    /**
     * Sets only the thumbnail; the other fields stay null, or 0 for playbutton.
     */
    public FriendsStatus(Uri saverThumbnail) {
        this.saverThumbnail = saverThumbnail;
    }

    public FriendsStatus() {
    }
    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getPlaybutton() {
        return playbutton;
    }

    public void setPlaybutton(int playbutton) {
        this.playbutton = playbutton;
    }

    /**
     * getThumbnail and setThumbnail map to the saverThumbnail field.
     */
    public Uri getThumbnail() {
        return saverThumbnail;
    }

    public void setThumbnail(Uri thumbnail) {
        saverThumbnail = thumbnail;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
