/*
 * Lists the entries of a JSON object passed as the "result" extra, one Scan per key-value pair,
 * under the toolbar title taken from the "title" extra. Each pair becomes a row in a vertical
 * RecyclerView via VirusInfoAdapter.
 */
package com.dorratia.cn3.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.torrebex.antivirus.supercleaner.R;
import com.dorratia.antivirus.bean.Scan;
import com.dorratia.base.ActivityStack;
import com.dorratia.base.activity.BaseActivity;
import com.dorratia.cn3.databinding.VirusListBaseBinding;
import com.dorratia.cn3.ui.adapter.VirusInfoAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VirusInfoActivity extends BaseActivity<VirusListBaseBinding> {

    private ActionBar actionBar;
    private String resultJson;
    private VirusInfoAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.setVariable(33, this);
        resultJson = getIntent().getStringExtra("result");
        String title = getIntent().getStringExtra("title");
        setSupportActionBar(binding.toolbar);

        actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        // The adapter is attached before parsing, so a parse failure leaves an empty list on
        // screen.
        adapter = new VirusInfoAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        try {
            // Malformed JSON throws JSONException, which is only printed, and no data is set.
            JSONObject result = new JSONObject(resultJson);
            List<Scan> virusInfos = new ArrayList<>();
            // Rows follow the order in which JSONObject iterates its keys.
            for (Iterator<String> it = result.keys(); it.hasNext();) {
                String key = it.next();
                // optString turns non-string values into their string form. For example,
                // {"a.apk":"x"} yields a Scan made from "a.apk" and "x".
                Scan virusInfo = new Scan(key, result.optString(key));
                virusInfos.add(virusInfo);
            }
            adapter.setData(virusInfos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virus_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up removes this activity through ActivityStack; true is returned for every item, so no
        // item reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            ActivityStack.remove(this);
        }
        return true;
    }
}
