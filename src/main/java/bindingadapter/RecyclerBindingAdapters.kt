/*
 * Sets up a RecyclerView from binding values in a fixed order: layout manager, decoration,
 * item-click listener, then adapter.
 */
package bindingadapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kk.android.comvvmhelper.ui.BaseRecyclerViewAdapter
import listener.ChooseListener

/** Binds a list: its adapter, the adapter's item-click listener and, when given, its layout. */
object RecyclerBindingAdapters {
    @JvmStatic
    fun bindRecycler(
        view: RecyclerView,
        adapter: RecyclerView.Adapter<*>?,
        listener: ChooseListener?,
        layoutManager: RecyclerView.LayoutManager?,
        decoration: RecyclerView.ItemDecoration?,
    ) {
        // A given manager always replaces the current one. Without one, a LinearLayoutManager is
        // added only if the view has none, so rebinding keeps an existing manager.
        if (layoutManager != null) view.layoutManager = layoutManager
        else if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
        if (decoration != null) view.addItemDecoration(decoration)
        (adapter as? BaseRecyclerViewAdapter<*>)?.itemClickListener = listener
        // The listener was already handed on, but only to BaseRecyclerViewAdapter instances. The
        // reference check avoids setting the same adapter again, which would discard its current
        // views.
        if (view.adapter !== adapter) view.adapter = adapter
    }
}
