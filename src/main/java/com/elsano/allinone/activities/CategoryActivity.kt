/*
 * Shows the media files of one chosen folder as a two-column grid, newest first. The "foldername"
 * intent extra picks a path under external storage. The data getter rebuilds statusSaverArrayList
 * from that folder's .jpg and .mp4 files, and loadStatusList then sorts it, toggles the
 * empty-state card and attaches a fresh adapter. The first load is posted to the main-thread
 * handler, and each swipe-to-refresh repeats the same load.
 */
package com.elsano.allinone.activities

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elsano.allinone.R
import com.elsano.allinone.adapters.StatusSaverAdapter
import com.elsano.allinone.models.StatusSaver
import java.io.File
import java.util.Date

class CategoryActivity : AppCompatActivity(), StatusSaverAdapter.OnItemClickListener {
    private var myRV: RecyclerView? = null
    /**
     * Replaced by a new list each time data is read, so an earlier reference to it no longer
     * reflects later loads.
     */
    private var statusSaverArrayList = ArrayList<StatusSaver>()
    private var myAdapter: StatusSaverAdapter? = null
    private var animation: LayoutAnimationController? = null
    private var statusDirectory = ""
    private var noFilesCard: CardView? = null
    private var tvNoFiles: TextView? = null
    private var folderName: String? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cat)
        myRV = findViewById(R.id.rv_status_saver_cat)
        noFilesCard = findViewById(R.id.cv_noStatus)
        tvNoFiles = findViewById(R.id.tv_nostatus)
        folderName = intent.getStringExtra("foldername")
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = folderName
        // Folder names map to paths relative to external storage; an unmatched name leaves
        // statusDirectory unchanged.
        if (folderName == "Sent") {
            statusDirectory = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent"
        }
        if (folderName == "Saved") {
            statusDirectory = "/1soShellStatus/"
        }
        if (folderName == "Received") {
            statusDirectory = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"
        }
        if (folderName == "Videos") {
            statusDirectory = "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/"
        }
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        animation = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down)
        myRV?.layoutAnimation = animation
        // Handler() with no looper binds to this thread's looper, so the first load runs after
        // onCreate returns, when the refresh listener below is already in place.
        val handler = Handler()
        handler.post { loadStatusList() }
        swipeRefreshLayout = findViewById(R.id.swipe)
        swipeRefreshLayout?.setOnRefreshListener {
            myRV?.layoutAnimation = animation
            loadStatusList()
            // Stops the refresh spinner only when the new adapter reports as many items as the
            // list holds; otherwise the spinner stays on.
            if (myAdapter!!.itemCount == statusSaverArrayList.size) {
                swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    private fun loadStatusList() {
        // Reading data rebuilds statusSaverArrayList from disk, so this call must come before the
        // sort and the empty check below, which both work on that same list.
        myAdapter = StatusSaverAdapter(this@CategoryActivity, data)
        // Compares o2 to o1, so the order is descending by modification date: a file changed at
        // 12:00 comes before one changed at 10:00.
        statusSaverArrayList.sortWith { o1, o2 -> o2.date.compareTo(o1.date) }
        if (statusSaverArrayList.size == 0) {
            tvNoFiles!!.text = "No Files found"
            noFilesCard!!.visibility = View.VISIBLE
        } else {
            noFilesCard!!.visibility = View.GONE
        }
        // Set again on every load so the fall-down animation also plays after a refresh.
        myRV!!.layoutAnimation = animation
        myAdapter!!.setOnItemClickListener(this)
        myRV!!.layoutManager = GridLayoutManager(this@CategoryActivity, 2)
        myRV!!.adapter = myAdapter
    }

    //location ke from data showing
    private val data: ArrayList<StatusSaver>
        get() {
            statusSaverArrayList = ArrayList()
            // statusDirectory starts with a slash but is passed as the child path, so it resolves
            // under the external storage directory.
            val fileRoot = File(Environment.getExternalStorageDirectory(), statusDirectory)
            if (fileRoot.exists()) {
                val files = fileRoot.listFiles()
                // A folder that cannot be listed gives null and is shown as empty.
                for (file in files.orEmpty()) {
                    val filePath = file.path
                    val fileName = file.name
                    // A StatusSaver is built for every file but kept only when its path ends in
                    // .jpg or .mp4; the match is case-sensitive, so "a.JPG" is skipped.
                    val statusSaver = StatusSaver()
                    statusSaver.date = Date(file.lastModified())
                    if (filePath.endsWith(".jpg")) {
                        statusSaver.setThumbnail(Uri.fromFile(file))
                        statusSaver.setImgName(fileName)
                        statusSaver.setDirectoryName(statusDirectory)
                        statusSaverArrayList.add(statusSaver)
                    }
                    if (filePath.endsWith(".mp4")) {
                        // Only videos get the play-button drawable; otherwise images and videos
                        // receive the same name, directory and file URI.
                        statusSaver.setPlaybutton(R.drawable.playbt)
                        statusSaver.setDirectoryName(statusDirectory)
                        statusSaver.setImgName(fileName)
                        statusSaver.setThumbnail(Uri.fromFile(file))
                        statusSaverArrayList.add(statusSaver)
                    }
                }
            }
            return statusSaverArrayList
        }

    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed finishes the activity before the superclass handles up navigation.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onItemClick(position: Int) {

    }
}
