/*
 * Holds one recently used app entry as an int thumbnail, a title and a URL, with getters and
 * setters for each.
 */
package com.elsano.allinone;

public class RecentlyUsedAppsModel {
    
    /**
     * Fields are public, so callers can change them directly without the setters, which only
     * assign.
     */
    public int Thumbnail;
    public String Title;
    public String url;


    public RecentlyUsedAppsModel(int Thumbnail,String Title,String url) {
        this.Thumbnail = Thumbnail;
        this.Title = Title;
        this.url= url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnail(int thumbnail) {
        this.Thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public int getThumbnail() {
        return Thumbnail;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return url;
    }
  
}
