/*
 * Maps one layout id, list_handler, to its generated binding: the single-root lookup checks the
 * root's tag and builds ListHandlerBinding, the array lookup never builds one, and one other
 * mapper is listed as a dependency.
 */
package com.dorratia.base;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
    private static final  android.util.SparseIntArray layoutIds;
    static {
        layoutIds = new  android.util.SparseIntArray(1);
        layoutIds.put(com.dorratia.base.R.layout.list_handler, 1);
    }
    @Override
    public  android.databinding.ViewDataBinding getDataBinder( android.databinding.DataBindingComponent bindingComponent,  android.view.View root, int layoutId) {
        // SparseIntArray.get returns 0 for absent keys, so an unlisted layout skips to return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = root.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string; any other non-null tag throws
                    // IllegalArgumentException.
                    if("layout/list_handler_0".equals(tag)) {
                        return new com.dorratia.base.databinding.ListHandlerBinding(bindingComponent, root);
                    }
                    throw new  IllegalArgumentException("The tag for list_handler is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public  android.databinding.ViewDataBinding getDataBinder( android.databinding.DataBindingComponent bindingComponent,  android.view.View[] roots, int layoutId) {
        // Returns null for empty input, an unlisted layout or a tagged first root; only a listed
        // layout with an untagged first root reaches the throw.
        if(roots == null || roots.length == 0 || layoutIds.get(layoutId) <= 0 || roots[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<android.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<android.databinding.DataBinderMapper> result = new ArrayList<android.databinding.DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
