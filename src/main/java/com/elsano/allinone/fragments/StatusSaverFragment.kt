/*
 * Lists the image and video statuses found in a fixed folder under external storage as a
 * two-column grid, newest first, above a horizontal row of category entries. On view creation the
 * fragment builds the category row and asks for permissions. Once storage access is granted, it
 * calls loadStatusList, which reads the folder through the data getter, rebuilds
 * statusSaverArrayList and binds a new adapter. A popup menu switches statusDirectory between two
 * folders and reloads, while pull-to-refresh runs the permission check again and reloads when it
 * succeeds. statusDirectory is the shared state that ties the menu, the getter and each saved item
 * together.
 */
package com.elsano.allinone.fragments

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.elsano.allinone.R
import com.elsano.allinone.adapters.StatusMenuAdapter
import com.elsano.allinone.adapters.StatusSaverAdapter
import com.elsano.allinone.models.StatusMenu
import com.elsano.allinone.models.StatusSaver
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * Acts as the click listener for both the status grid and the category row. Grid clicks do
 * nothing, and category clicks show a toast.
 */
class StatusSaverFragment : Fragment(),StatusSaverAdapter.OnItemClickListener, StatusMenuAdapter.OnItemClickListener {
    /**
     * Replaced with a new list on each read of data, so any reference kept from an earlier load no
     * longer tracks the displayed items.
     */
    var statusSaverArrayList: ArrayList<StatusSaver> = ArrayList()
    private var myAdapter: StatusSaverAdapter? = null
    private var myRV: RecyclerView? = null
    private var animation: LayoutAnimationController? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var linearLayoutNoStatus: LinearLayout? = null
    private var textViewNoStatus: TextView? = null
    private var imageButton: ImageButton? = null
    var menuList = ArrayList<StatusMenu>()
    /**
     * The path is relative to the external storage root. The popup menu swaps it, and each loaded
     * item records the current value in directoryName.
     */
    private var statusDirectory =
        "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means the layout root gets no layout params from the
        // container.
        return inflater.inflate(R.layout.fragment_status_saver, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setHasOptionsMenu(true)
        animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.fall_down)
        imageButton = view.findViewById(R.id.menu_status)
        swipeRefreshLayout = view.findViewById(R.id.swipe)
        linearLayoutNoStatus = view.findViewById(R.id.layoutNoStatusFound)
        // Hidden until a load finds no matching files.
        linearLayoutNoStatus?.visibility = View.GONE
        textViewNoStatus = view.findViewById(R.id.tv_nostatus)
        // A swipe re-runs the permission check rather than the load itself, so the reload goes
        // through the same granted and denied handling as the first load.
        swipeRefreshLayout?.setOnRefreshListener { checkPermissions() }
        myRV = view.findViewById(R.id.rv_status_saver)
        Menu(view)
        // Must come after the views above are looked up, because the permission callbacks reach
        // swipeRefreshLayout, textViewNoStatus and myRV through !!.
        checkPermissions()
        // The popup is built again on each tap, and its item listener returns false for every
        // item.
        imageButton?.setOnClickListener { v: View? ->
            val popup = PopupMenu(activity, v)
            popup.menuInflater.inflate(R.menu.status_saver_menu, popup.menu)
            popup.show()
            popup.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.wp_normal -> {
                        // Each choice only changes the folder and reloads. statusDirectory is
                        // never reset, so a later pull-to-refresh keeps the chosen folder.
                        statusDirectory =
                            "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
                        loadStatusList()
                    }
                    R.id.wp_business -> {
                        statusDirectory =
                            "/Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses/"
                        loadStatusList()
                    }
                }
                false
            }
        }
    }

    /**
     * Requests storage, both location permissions and camera in one call, and the same rationale
     * message is shown for all four.
     */
    private fun checkPermissions() {
        Permissions.check(activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
        ), "Storage Permission is required to Download Statuses", Permissions.Options().setSettingsDialogTitle("Information")
                .setRationaleDialogTitle("Permission Required"), object : PermissionHandler() {
            override fun onGranted() {
                loadStatusList()
                // The spinner is stopped only when the new adapter reports as many items as
                // statusSaverArrayList holds; otherwise it keeps spinning.
                if (myAdapter!!.itemCount == statusSaverArrayList.size) {
                    swipeRefreshLayout!!.isRefreshing = false
                }
            }

            override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                swipeRefreshLayout!!.isRefreshing = false
                // Storage is all the list needs; a declined permission it does not use leaves it
                // loading.
                if (!deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    loadStatusList()
                }
                // The base handler runs last, after the spinner and list have been handled.
                super.onDenied(context, deniedPermissions)
            }
        })
    }

    private fun loadStatusList() {
        // Reading data here rebuilds statusSaverArrayList from disk before the adapter is built,
        // so the empty check below sees the fresh list.
        myAdapter = StatusSaverAdapter(activity, data)
        // For example, a folder holding only .txt files gives size 0 and shows the message, while
        // one .jpg file gives size 1 and hides it.
        if (statusSaverArrayList.size == 0) {
            textViewNoStatus!!.text = "No Status found \n1.Open WhatsApp and watch status. \n2.Now Open soShell to download status"
            linearLayoutNoStatus!!.visibility = View.VISIBLE
        } else {
            linearLayoutNoStatus!!.visibility = View.GONE
        }
        //Descending Order Of Date
        statusSaverArrayList.sortWith { o1: StatusSaver, o2: StatusSaver -> o2.date.compareTo(o1.date) }
        // The loaded layout animation plays when the new adapter's items are laid out.
        myRV!!.layoutAnimation = animation
        myAdapter!!.setOnItemClickListener(this)
        myRV!!.layoutManager = GridLayoutManager(activity, 2)
        // Halts any scroll still running over the previous list before its adapter is replaced.
        myRV!!.stopScroll()
        myRV!!.adapter = myAdapter
    }

    /**
     * Each read has side effects: it replaces statusSaverArrayList and rescans the folder, so
     * reading it twice scans the folder twice.
     */
    private val data: java.util.ArrayList<StatusSaver>
    get() {
        statusSaverArrayList = ArrayList()
        val directory = File(Environment.getExternalStorageDirectory(), statusDirectory)
        // A missing folder, or one that cannot be listed, leaves the list empty, which shows the
        // no-status message.
        if (directory.exists()) {
            var imgName: String
            var statusDate: Date
            var filePath: String
            // listFiles returns null when the path is not a readable directory, and orEmpty then
            // yields no items.
            val files = directory.listFiles()
            for (file: File in files.orEmpty()) {
                val statusSaver = StatusSaver()
                filePath = file.path
                imgName = file.name
                statusDate = Date(file.lastModified())
                // The suffix checks are case-sensitive, so a name ending in .JPG or .MP4 is
                // skipped, and a file matching neither suffix is dropped. Images and videos are
                // stored the same way, except that videos also get the play-button drawable.
                if (filePath.endsWith(".jpg")) {
                    statusSaver.thumbnail = Uri.fromFile(file)
                    statusSaver.imgName = imgName
                    statusSaver.directoryName = statusDirectory
                    statusSaver.date = statusDate
                    statusSaverArrayList.add(statusSaver)
                }
                if (filePath.endsWith(".mp4")) {
                    statusSaver.playbutton = R.drawable.playbt
                    statusSaver.imgName = imgName
                    statusSaver.directoryName = statusDirectory
                    statusSaver.thumbnail = Uri.fromFile(file)
                    statusSaver.date = statusDate
                    statusSaverArrayList.add(statusSaver)
                }
            }
        }
        return statusSaverArrayList
    }

    /**
     * Taps on status items arrive here and are ignored.
     */
    override fun onItemClick(position: Int) {

    }

    /**
     * Builds four fixed category entries into a horizontal list. A tap on any of them only reaches
     * the toast in onItemClickC.
     */
    private fun Menu(view: View) {
        menuList = ArrayList()
        menuList.add(StatusMenu("Saved", R.drawable.ic_round_favorite_24px))
        menuList.add(StatusMenu("Sent", R.drawable.ic_round_send_24px))
        menuList.add(StatusMenu("Received", R.drawable.ic_round_photo_24px))
        menuList.add(StatusMenu("Videos", R.drawable.ic_round_movie_24px))
        val recyclerView: RecyclerView = view.findViewById(R.id.wallpaper_categories)
        val adapter = StatusMenuAdapter(requireActivity(), menuList)
        adapter.setOnItemClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Nested scrolling is turned off, so the row does not pass its scrolling to an enclosing
        // scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.stopScroll()
        recyclerView.adapter = adapter
    }

    /**
     * Called for any category position, and the position is not used.
     */
    override fun onItemClickC(position: Int) {
        Toast.makeText(activity, "Clicked  cAT", Toast.LENGTH_SHORT).show()
    }
}
