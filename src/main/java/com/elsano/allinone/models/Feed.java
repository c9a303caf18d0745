/*
 * Mutable holder for a feed entry: a thumbnail Uri, a profile name, an image name, a date, a
 * directory name and an int playbutton value. Fields left unset stay null, or 0 for playbutton,
 * until their setters are called.
 */
package com.elsano.allinone.models;

import android.net.Uri;

import java.util.Date;

//POJO Class of Feed
public class Feed {
    private Uri saverThumbnail;
    private int playbutton;
    private String imgName;
    private Date date;
    private String directoryName,profileName;
    /**
     * Sets only the thumbnail and profile name; every other field keeps its default.
     */
    public Feed(Uri saverThumbnail, String profileName) {
        this.saverThumbnail = saverThumbnail;
        this.profileName = profileName;
    }

    /**
     * Creates an entry with every field at its default, to be filled through the setters.
     */
    public Feed() {
    }

    public String getProfileName() {
        return profileName;
    }
    public void setProfileName(String profileName) {
        this.profileName = profileName;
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
     * The thumbnail accessors read and write the saverThumbnail field.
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
