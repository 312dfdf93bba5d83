/*
 * Answers binding look-ups by chaining mappers. Only an instance of this exact class builds the
 * list: two module mappers and, recursively, their dependencies, each class kept once. Every
 * look-up then asks the mappers in that order and returns the first non-null or non-zero answer.
 * Subclasses inherit these methods, but since dispatches() is false for them, any look-up they
 * don't override answers null or 0 without touching a list.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's data-binding mapper, which the app's build would have generated: DataBindingUtil (1.3.1)
 * instantiates this class and it asks each module's mapper in turn (com.dorratia.cn3 and
 * com.dorratia.base DataBinderMapperImpl, which extend it and override the look-ups, plus their
 * dependencies).
 */
public class DataBinderMapper {
    /** The manifest's minSdkVersion; ViewDataBinding reads it. */
    final static int TARGET_MIN_SDK = 21;

    /**
     * Null until the first look-up; mappers() fills it once under this object's lock.
     */
    private List<DataBinderMapper> mappers;

    private synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            add(new com.dorratia.cn3.DataBinderMapperImpl());
            add(new com.dorratia.base.DataBinderMapperImpl());
        }
        return mappers;
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            // Matching by exact class keeps a mapper that is reached twice, directly and as a
            // dependency, only once and ends dependency cycles. The first instance added is the
            // one asked.
            if (known.getClass() == mapper.getClass()) return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    /** Only the app's own mapper dispatches; a module mapper that does not override a look-up answers nothing. */
    private boolean dispatches() {
        return getClass() == DataBinderMapper.class;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Without this check, a subclass running the inherited method would build its own list and
        // ask itself again, recursing without end.
        if (!dispatches()) return null;
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (!dispatches()) return null;
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (!dispatches()) return 0;
        for (DataBinderMapper mapper : mappers()) {
            int id = mapper.getLayoutId(tag);
            if (id != 0) return id;
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        if (!dispatches()) return null;
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) return name;
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
