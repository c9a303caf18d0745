/*
 * A view model that supplies web-app lists to its observers. The user's own saved apps come from
 * the local database, and the category lists come from the repository. Each getter starts work
 * through Coroutines and publishes its result with postValue into a matching LiveData field, so
 * observers receive every later result. addToMyApps and removeFromFavorites each return a new
 * LiveData that receives true only when the database reports success. appId keeps the row id of
 * the latest successful insert.
 */
package com.elsano.allinone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsano.allinone.database.MyWebAppsDatabase
import com.elsano.allinone.models.AppCategory
import com.elsano.allinone.models.Apps
import com.elsano.allinone.repository.WebAppsRepository
import com.elsano.allinone.utils.Coroutines
import javax.inject.Inject

class WebAppsFragmentViewModel @Inject constructor(
        private val db: MyWebAppsDatabase,
        private val repository: WebAppsRepository
)
    : ViewModel() {

    val shopAppsList = MutableLiveData< ArrayList<Apps>>()
    val myWebAppList = MutableLiveData< ArrayList<Apps>>()
    val socialAppsList = MutableLiveData< ArrayList<Apps>>()
    val appCategoryList = MutableLiveData< ArrayList<AppCategory>>()
    val foodAppsList = MutableLiveData< ArrayList<Apps>>()
    val educationAppsList = MutableLiveData< ArrayList<Apps>>()
    val entertainAppsList = MutableLiveData< ArrayList<Apps>>()
    val travelAppsList = MutableLiveData< ArrayList<Apps>>()
    val sportsAppsList = MutableLiveData< ArrayList<Apps>>()
    val toolsAppsList = MutableLiveData< ArrayList<Apps>>()
    val newsAppsList = MutableLiveData< ArrayList<Apps>>()
    val rechargeAppsList = MutableLiveData< ArrayList<Apps>>()
    /**
     * Stays null until an insert succeeds, and only addToMyApps writes it.
     */
    var appId: Int? = null

    /**
     * Reads the saved apps through the DAO inside an io block, and postValue delivers the list to
     * observers of myWebAppList.
     */
    fun getWebApps() {
        Coroutines.main {
            Coroutines.io {
                myWebAppList.postValue(db.myWebAppsDao().getWebApps() as ArrayList<Apps>)
            }
        }
    }

    fun addToMyApps(url: String?, name: String?, thumbnail: Int?, isAdded: Boolean): MutableLiveData<Boolean> {
        // A new LiveData is made for each call, so the caller must observe this returned object
        // and not a shared field; it never receives false.
        val data = MutableLiveData<Boolean>()
        Coroutines.main {
            Coroutines.io {
                val apps = Apps()
                apps.appUrl = url
                apps.isAdded = isAdded
                // When thumbnail is null, the thumbnail set by the Apps constructor is kept.
                if (thumbnail != null) {
                    apps.thumbnail = thumbnail
                }
                apps.title = name

                // insert returns the new row id
                val appId = db.myWebAppsDao().insert(apps).toInt()
                // Example: if insert returns 7, true is posted and appId becomes 7. A result of 0
                // or less posts nothing and keeps the earlier appId.
                if(appId > 0){
                    data.postValue(true)
                    this.appId = appId
                }
            }
        }
        return data
    }

    fun removeFromFavorites(id: Int?): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        Coroutines.main {
            Coroutines.io {
                // delete returns the number of rows removed.
                val deletedRows = db.myWebAppsDao().delete(id).toInt()
                // When no row matched the id, the count is 0, nothing is posted, and observers of
                // the returned LiveData never fire.
                if(deletedRows > 0){
                    data.postValue(true)
                }
            }
        }

        return data
    }

    /**
     * This method and each getter below follow the same pattern: call one repository method and
     * post its result, which replaces the field's last value.
     */
    fun getShopApps(){
        Coroutines.main {
            shopAppsList.postValue(repository.getShopApps())
        }
    }

    fun getRechargeApps(){
        Coroutines.main{
            rechargeAppsList.postValue(repository.getRechargeApps())
        }
    }

    fun getEntertainApps(){
        Coroutines.main {
            entertainAppsList.postValue(repository.getEntertainmentApps())
        }
    }

    fun getNewsApps(){
        Coroutines.main{
            newsAppsList.postValue(repository.getNewsApps())
        }
    }

    fun getEducationApps(){
        Coroutines.main{
            educationAppsList.postValue(repository.getEducationApps())
        }
    }

    fun getToolsApps(){
        Coroutines.main{
            toolsAppsList.postValue(repository.getToolApps())
        }
    }

    fun getTravelApps(){
        Coroutines.main{
            travelAppsList.postValue(repository.getTravelApps())
        }
    }

    fun getFoodApps(){
        Coroutines.main{
            foodAppsList.postValue(repository.getFoodApps())
        }
    }

    fun getSportsApps(){
        Coroutines.main{
            sportsAppsList.postValue(repository.getSportsApps())
        }
    }

    fun getSocialApps(){
        Coroutines.main {
            socialAppsList.postValue(repository.getSocialApps())
        }
    }

    fun getAppCategory(){
        Coroutines.main {
            appCategoryList.postValue(repository.getAppCategories())
        }
    }
}
