/*
 * Shows a selectable list of apps. setData splits its input into user and system apps, and refresh
 * rebuilds the shown list from those two lists. Clicking a row toggles the app's checked flag, and
 * getCheckedItems reads the flags back from the shown list. On Android 13 and later, an app that
 * already has data permission is drawn highlighted and always selected, and it is left out of the
 * checked result.
 */
package com.torrebex.clean3v2.ui.permission

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.entity.AppData
import com.bumptech.glide.Glide

class AppChooseSheetAdapter(private val context:Context):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater:LayoutInflater = LayoutInflater.from(context)

    /**
     * The list that is shown: user apps come first, and system apps follow only when refresh was
     * given true.
     */
    private val appDataList = ArrayList<AppData>()

    private val userApps = ArrayList<AppData>()
    private val systemApps = ArrayList<AppData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(appData:List<AppData>,contains:Boolean){
        appDataList.clear()
        userApps.clear()
        systemApps.clear()
        for (app in appData){
            if (app.isSystem){
                systemApps.add(app)
            }else{
                userApps.add(app)
            }
        }
        refresh(contains)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(contains: Boolean){
        appDataList.clear()
        appDataList += userApps
        if (contains){
            appDataList += systemApps
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = inflater.inflate(R.layout.app_choose_item,parent,false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = appDataList.size

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = appDataList[position]
        with(holder as ViewHolder){
            nameView.text = item.appName
            Glide.with(context).load(item.icon).into(iconView)

            // On Android 13+ an app whose data permission is already granted always shows as selected
            val hasDataPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) item.hasAppDataPermission(context) else false

            if (item.checked || hasDataPermission){
                selectView.visibility = View.VISIBLE
            }else{
                selectView.visibility = View.INVISIBLE
            }

            itemView.setOnClickListener {
                // A row with permission is forced to checked instead of toggled. notifyItemChanged
                // rebinds the row at the position captured when it was bound.
                if (hasDataPermission){
                    item.checked = true
                }else{
                    item.checked = !item.checked
                }
                notifyItemChanged(position)
            }

            // Permission-granted rows get a highlight colour and all other rows a light grey, so
            // granted apps stand out.
            itemMain.setBackgroundColor(Color.parseColor(if (hasDataPermission) "#203BA6FB" else "#f5f5f5"))

        }
    }


    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val iconView:ImageView = itemView.findViewById(R.id.icon_item)
        val nameView:TextView = itemView.findViewById(R.id.name_item)
        val selectView:ImageView = itemView.findViewById(R.id.select_img_item)
        val itemMain:View = itemView.findViewById(R.id.item_main)
    }

    fun getCheckedItems():List<AppData>{
        // Only the shown list is scanned, so a system app checked earlier and then hidden by
        // refresh(false) is not returned.
        val result = mutableListOf<AppData>()
        return when{
            // On Android 13+ apps that already have data permission are left out
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->{
                // map is used only to loop. Example on Android 13+: with A checked and granted and
                // C checked but not granted, the result is [C]; below Android 13 it is [A, C].
                appDataList.map {
                    if (it.checked && !it.hasAppDataPermission(context)){
                        result += it
                    }
                }
                result
            }
            else ->{
                appDataList.map {
                    if (it.checked){
                        result += it
                    }
                }
                result
            }
        }
    }

}
