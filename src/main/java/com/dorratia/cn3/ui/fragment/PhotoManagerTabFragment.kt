/*
 * Shows a toolbar and a tab strip bound to a view pager, with one page and one tab per key of
 * PhotoManagerFragment.groups(). Each tab has a custom view that shows the key and the size of
 * that key's group. The "header" argument picks which tab starts selected. The fragment joins
 * EventBus only after initViews has built the tabs, and leaves it in onDestroyView. Each
 * PhotoOperationEvent then rewrites the tab counts on the main thread.
 */
package com.dorratia.cn3.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.torrebex.antivirus.supercleaner.R
import com.dorratia.cn3.event.PhotoOperationEvent
import com.dorratia.cn3.ui.adapter.PhotoManagerFragmentAdapter

import kotlinx.android.synthetic.main.fragment_photo_manager_tab.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhotoManagerTabFragment:Fragment() {


    companion object Factory  {
        @JvmStatic
        fun newInstance(header: String): PhotoManagerTabFragment {
            val fragment= PhotoManagerTabFragment()
            val bundle= Bundle()
            bundle.putString("header",header)
            fragment.arguments=bundle
            return fragment
        }
    }

    fun initViews(){

        // A header that is null or matches no key leaves selectedIndex at 0, so the first tab is
        // selected.
        val header=arguments?.getString("header")
        setHasOptionsMenu(true);
        toolbar.title = ""
        val supportActivity=activity as AppCompatActivity
        supportActivity.setSupportActionBar(toolbar)
        supportActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val list= arrayListOf<String>()
        var selectedIndex=0
        PhotoManagerFragment.groups().entries.forEach {
            list.add(it.key)
        }
        val adapter= childFragmentManager.let {PhotoManagerFragmentAdapter(it,list)}
        vp.adapter=adapter
        tab_layout.setupWithViewPager(vp)
        // Setting the limit to the page count keeps every page alive while the user swipes.
        vp.offscreenPageLimit=list.size
        // setupWithViewPager creates its own tabs from the adapter, so they are cleared here and
        // replaced by the custom tabs below.
        tab_layout.removeAllTabs()


        // Tabs are added in entry order, the same order used to build the page list, so tab i is
        // meant to pair with page i.
        for ((index, pair) in PhotoManagerFragment.groups().entries.withIndex()) {
            if(TextUtils.equals(pair.key,header)){
                selectedIndex=index
            }
            val tab= tab_layout.newTab();
            val view=layoutInflater.inflate(R.layout.tab_photo_manager_item,null,false)
            val tvHint=view.findViewById<TextView>(R.id.tv_hint)
            val tvSize=view.findViewById<TextView>(R.id.tv_size)
            tvSize.text=pair.value.size.toString()
            tvHint.text=pair.key
            tab.customView=view
            tab_layout.addTab(tab)
        }

        // getTabAt gives null when there are no groups, so nothing is selected in that case.
        tab_layout.getTabAt(selectedIndex)?.select()

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_manager_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        EventBus.getDefault().register(this)
    }


    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when(item?.itemId){
            android.R.id.home -> {
                // The up arrow closes the hosting activity, and the item still passes on to super.
                activity?.finish();
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * 更新标题数量
     */
    private fun updateTabCounts(){

        // Counts are matched to tabs by index only. Tabs beyond the current tab count return null
        // and are skipped, and no tabs are added or removed here.
        PhotoManagerFragment.groups().entries.forEachIndexed { index, pair ->
            val tab1=tab_layout.getTabAt(index)
            val tvSize2=tab1?.customView?.findViewById<TextView>(R.id.tv_size)
            tvSize2?.text=pair.value.size.toString()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhotoOperationEvent){

        updateTabCounts()


    }


}
