/*
 * Shows a titled list of per-platform scan results taken from the fragment arguments. The info
 * argument is read as a JSON object whose keys become platforms and whose values become results,
 * and the finished list goes to the injected adapter.
 */
package com.torrebex.clean3v2.ui.antivirus

import android.os.Bundle
import android.view.View
import com.torrebex.antivirus.supercleaner.R
import com.torrebex.clean3v2.databinding.FragmentVirusInfoBinding
import com.torrebex.clean3v2.entity.Scan
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VirusInfoFragment : Hilt_VirusInfoFragment<FragmentVirusInfoBinding>() {

    override fun initBinding() {
        binding.title = arguments?.getString("title") ?: ""
        binding.adapter = infoAdapter
    }

    override fun initView(view:View,savedInstanceState:Bundle?) {
        hostActivity.setSupportActionBar(binding.toolbar)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        parseScanInfo()
    }

    override fun getLayoutId(): Int = R.layout.fragment_virus_info


    @Inject
    lateinit var infoAdapter: VirusInfoAdapter

    /**
     * A missing info argument becomes an empty string, which JSONObject rejects, so it ends up as
     * a single raw row.
     */
    private val info by lazy {
        arguments?.getString("info") ?: ""
    }

    private fun parseScanInfo() {
        val scans = mutableListOf<Scan>()
       try{
           val scanInfo = JSONObject(info)
           val keys = scanInfo.keys()
           // Rows follow the order in which keys() yields them.
           while (keys.hasNext()){
               val key = keys.next()
               // optString turns values that are not strings, such as numbers or nested objects,
               // into their text form.
               val value = scanInfo.optString(key)
               scans += Scan(key,value)
           }
       }catch (exc:JSONException){
           // Info that is not JSON is shown as a single raw result
           scans += Scan("Trustlook",info)
       }
       infoAdapter.setItems(scans)
    }
}
