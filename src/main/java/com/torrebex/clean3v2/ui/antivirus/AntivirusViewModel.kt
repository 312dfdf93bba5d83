/*
 * Keeps a keyword and an observable list of virus-check results; the list holds no value until
 * set.
 */
package com.torrebex.clean3v2.ui.antivirus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrebex.clean3v2.entity.VirusCheckEntity

class AntivirusViewModel : ViewModel(){
    var keyword:String = ""
    val virusResults:MutableLiveData<List<VirusCheckEntity>> = MutableLiveData<List<VirusCheckEntity>>()

}
