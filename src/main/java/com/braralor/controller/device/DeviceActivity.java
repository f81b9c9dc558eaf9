/*
 * Lists the devices that answer the search. Tapping one chooses it, and the last-device button
 * takes the remembered one; either returns to the main screen. The search button searches again.
 */
package com.braralor.controller.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braralor.controller.BaseActivity;
import com.braralor.controller.R;
import com.braralor.controller.app.App;

import java.util.List;

import javax.inject.Inject;

public class DeviceActivity extends BaseActivity implements DeviceContract.View, AdapterView.OnItemClickListener {
    @Inject
    DeviceContract.Presenter presenter;
    @BindView(R.id.list)
    ListView list;

    private ArrayAdapter<String> adapter;

    /**
     * Order matters: views are bound after setContentView so the list exists, and the presenter is
     * injected here, before onResume hands it this view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        ButterKnife.bind(this);
        // A new component is built on each onCreate, from the AppComponent that App builds in its
        // own onCreate.
        DaggerDeviceComponent.builder()
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    /**
     * The presenter is attached only while the screen is in the foreground: takeView here, and
     * dropView in onPause before the activity's own pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        presenter.dropView();
        super.onPause();
    }

    /**
     * Replaces the whole list with the given devices; the adapter refreshes the ListView itself.
     */
    @Override
    public void showDevices(List<String> devices) {
        adapter.clear();
        adapter.addAll(devices);
    }

    /**
     * The tapped row's text is the device reply as received, handed to the presenter unchanged;
     * finish then returns to the screen below.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.selectDevice(adapter.getItem(position));
        finish();
    }

    /**
     * Only the two ids wired here reach the switch; the last-device button also closes the screen,
     * while the search button leaves it open for new results.
     */
    @OnClick({R.id.search, R.id.last_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                presenter.getDevices();
                break;
            case R.id.last_device:
                presenter.setLastDevice();
                finish();
                break;
        }
    }
}
