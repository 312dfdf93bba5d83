/*
 * Builds the main screen: three injected fragments sit in a view pager that is linked to a tab
 * layout, and each tab gets a custom view made from the icon and text at the same index. Back
 * presses are taken over to show an exit dialog. That dialog loads a native ad into its container
 * once the container has been measured. Confirming it runs the SDK exit hook and then ends the
 * process.
 */
package com.torrebex.clean3v2.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.TooltipCompat
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentMainBinding
import com.torrebex.clean3v2.ui.home.HomeFragment
import com.torrebex.clean3v2.ui.settings.SettingsFragment
import com.torrebex.clean3v2.ui.tools.ToolsFragment
import com.kk.android.comvvmhelper.ui.BaseFragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import ads.AdManager
import ads.SdkInitializer
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>() {

    /**
     * Index i here matches the fragment at index i in the pager list and entry i of the main_tab
     * string array, so the three must keep the same order. If the string array has fewer than
     * three entries, reading tabTexts fails.
     */
    val tabIcons = arrayOf(R.drawable.tab_home,R.drawable.tab_tools,R.drawable.tab_me)
    @Inject
    lateinit var homeFragment: HomeFragment

    @Inject
    lateinit var toolsFragment: ToolsFragment

    @Inject
    lateinit var settingsFragment: SettingsFragment


    /**
     * Lazy, so the string array is read from the host activity's resources only on first use in
     * initView, not when the fragment is built.
     */
    private val tabTexts by lazy { 
        hostActivity.resources.getStringArray(R.array.main_tab)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        binding.pages.apply {

            val fragments = listOf(homeFragment,toolsFragment,settingsFragment)

            val viewPagerAdapter = object : BaseFragmentPagerAdapter(childFragmentManager, fragments){}
            adapter = viewPagerAdapter
            // With three pages, a limit of 3 keeps every fragment alive once it is created, so
            // switching tabs never recreates them.
            offscreenPageLimit = 3
        }


        binding.tabs.apply {

            // This call creates the tabs from the adapter, so getTabAt only returns tabs after it.
            // Indices past the tab count give null and are skipped by the safe calls.
            setupWithViewPager(binding.pages)

            for (index in tabIcons.indices){
                getTabAt(index)?.apply {
                    val icon = tabIcons[index]
                    val text = tabTexts[index]
                    customView = createTabView(icon,text)
                }

                getTabAt(index)?.view?.apply {
                    // Clearing the tooltip stops a long press on a tab from showing a popup with
                    // its title.
                    TooltipCompat.setTooltipText(this, null)
                }

            }
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun interceptsBackPress(): Boolean = true

    override fun onBackIntercepted() {
        // A new dialog instance is created on each back press.
        ExitDialog(hostActivity).show()
    }


    /**
     * Inflated without a parent because the tab takes the view as its custom view; the lint
     * warning about a null root is suppressed for this reason.
     */
    @SuppressLint("InflateParams")
    private fun createTabView(iconRes:Int, text:String):View{
        return layoutInflater.inflate(R.layout.main_tab,null).apply {
            findViewById<ImageView>(R.id.tab_icon).setImageResource(iconRes)
            findViewById<TextView>(R.id.tab_text).text = text
        }
    }


    private class ExitDialog(ctx:Activity)
        : AlertDialog(ctx){

        private val activity = ctx

        lateinit var container:FrameLayout

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_exit)

            // The id comes from the Material library's R class. The !! throws at dialog creation
            // if dialog_exit has no view with that id.
            container = findViewById(com.google.android.material.R.id.container)!!

            // Load the native ad once the container has been measured
            container.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first, so the ad is requested only on the first
                    // pre-draw. Returning true lets that frame draw, and container.width is
                    // already measured by then.
                    container.viewTreeObserver.removeOnPreDrawListener(this)
                    AdManager.instance().showNativeAd(activity,container,"exit_dialog_native2.0",container.width)
                    return true
                }

            })

            findViewById<TextView>(R.id.cancel_action)?.setOnClickListener {
                onCancelClick(it)
            }

            findViewById<TextView>(R.id.ensure_action)?.setOnClickListener {
                onEnsureClick(it)
            }

        }

        private fun onCancelClick(view:View){
            dismiss()
        }

        /**
         * The dialog is dismissed and the SDK exit hook is run before exitProcess(0), which stops
         * the process at once, so nothing after it executes.
         */
        private fun onEnsureClick(view: View){
            dismiss()
            SdkInitializer.onExit(activity)
            exitProcess(0)
        }
    }
}
