package ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates this layout id into its binding. [parent] only supplies the layout params: the root is
 * not attached, the caller adds it.
 */
fun <T : ViewDataBinding> Int.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): T =
    DataBindingUtil.inflate(inflater, this, parent, false)
