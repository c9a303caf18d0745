/*
 * Room entity for the web_apps table holding a thumbnail number, a title, a URL and an added flag;
 * the constructors build rows with or without the flag or the id.
 */
package com.elsano.allinone.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "web_apps")
class Apps {

    /**
     * Room ignores this field, so category is never stored and is null on rows read back.
     */
    @Ignore
    var category: Category? = null

    var thumbnail = 0
    var title: String? = null
    var appUrl: String? = null
    var isAdded: Boolean? = null

    /**
     * A null id on insert lets Room generate one; the five-argument constructor sets it for
     * existing rows.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    constructor(thumbnail: Int, title: String?, appUri: String?) {
        this.thumbnail = thumbnail
        this.title = title
        appUrl = appUri
    }

    constructor(thumbnail: Int, title: String?, appUri: String?, isAdded: Boolean?) {
        this.thumbnail = thumbnail
        this.title = title
        appUrl = appUri
        this.isAdded = isAdded
    }

    constructor(id: Int?, thumbnail: Int, title: String?, appurl: String?, isadded: Boolean?) {
        this.thumbnail = thumbnail
        this.title = title
        appUrl = appurl
        isAdded = isadded
        this.id = id
    }

    constructor()
}
