/*
 * Robolectric test that DataBindingUtil, inflating the list_handler layout, returns a
 * ListHandlerBinding, so the app's data binding mapper knows that layout.
 */
package com.dorratia.base;

import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import com.dorratia.base.databinding.ListHandlerBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test
    public void dataBindingUtilBindsListHandlerThroughTheAppsMapper() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // With no parent and attach false, only the binding type is checked.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.list_handler, null, false) instanceof ListHandlerBinding);
    }
}
