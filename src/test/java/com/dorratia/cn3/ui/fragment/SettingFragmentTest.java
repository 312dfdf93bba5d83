/*
 * Inflates the setting and mine layouts through data binding and checks that each binding accepts
 * its own fragment under the variable ids 28 and 20. setVariable returns false when an id is not a
 * variable of that layout, so each assertion fails if its layout does not take that variable.
 */
package com.dorratia.cn3.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.torrebex.antivirus.supercleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** fragment_setting and fragment_mine each take the variable their own fragment sets. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @Test
    public void settingAndMineBindingsTakeTheirOwnFragment() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null root with attach false only inflates the binding; it is never added to a parent.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false).setVariable(28, new SettingFragment()));
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false).setVariable(20, new MineFragment()));
    }
}
