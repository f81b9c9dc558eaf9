/*
 * Shows a settings screen of eight scroll pickers, each filled with a fixed list of strings. It
 * sends the user's picks to the presenter and shows the values the presenter reports back.
 * onCreate binds the views, injects the presenter through a setting component built on the
 * application's component, and fills the pickers. onResume attaches this view to the presenter and
 * onPause detaches it. The pickers get no listener until the presenter calls setListener, so picks
 * made before the first device reply or failure send nothing.
 */
package com.braralor.controller.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.forward.androids.views.ScrollPickerView;
import cn.forward.androids.views.StringScrollPicker;

import com.braralor.controller.BaseActivity;
import com.braralor.controller.R;
import com.braralor.controller.app.App;
import com.braralor.controller.app.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingActivity extends BaseActivity implements ScrollPickerView.OnSelectedListener, SettingContract.View {
    private static final String TAG = SettingActivity.class.getSimpleName();


    /**
     * Filled by the injector inside onCreate and null before that, so the first use of it is in
     * onResume.
     */
    @Inject
    SettingContract.Presenter presenter;
    @BindView(R.id.btn_one)
    ImageView btnOne;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_two)
    ImageView btnTwo;
    @BindView(R.id.temperature)
    StringScrollPicker temperature;
    @BindView(R.id.timing)
    StringScrollPicker timing;
    @BindView(R.id.humidity)
    StringScrollPicker humidity;
    @BindView(R.id.salt_bath)
    StringScrollPicker saltBath;
    @BindView(R.id.aromatherapy)
    StringScrollPicker aromatherapy;
    @BindView(R.id.sweep)
    StringScrollPicker sweep;
    @BindView(R.id.lamp)
    StringScrollPicker lamp;
    @BindView(R.id.fan)
    StringScrollPicker fan;

    /**
     * The lists are kept as fields because onSelected maps a picker position back to a string and
     * the show methods map a string back to a position. Each list must stay the same instance, in
     * the same order, as the one given to its picker.
     */
    private List<CharSequence> temperatureData;
    /**
     * Shared by the timing and salt bath pickers: "1" to "60" at indexes 0 to 59, then "CH" at
     * index 60.
     */
    private List<CharSequence> timingAndSaltBathData;
    private List<CharSequence> humidityData;
    private List<CharSequence> aromatherapyData;
    private List<CharSequence> fanData;
    private List<CharSequence> sweepData;
    private List<CharSequence> lampData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // The setting component depends on the App's AppComponent, so the application must already
        // hold it. Injecting here fills presenter before onResume calls takeView.
        AppComponent appComponent = ((App) getApplication()).getAppComponent();
        DaggerSettingComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        btnOne.setImageResource(R.mipmap.ic_back);
        title.setText(R.string.setting);
        // Only the back button is used. INVISIBLE hides the second button but keeps its space in
        // the layout.
        btnTwo.setVisibility(View.INVISIBLE);

        temperatureData = new ArrayList<>();

        // The upper bound is exclusive, giving 81 strings from "-20" to "60". The presenter parses
        // them with Byte.valueOf, and every entry fits in a byte.
        for (int i = -20; i < 61; i++) {
            temperatureData.add("" + i);
        }
        temperature.setData(temperatureData);

        humidityData = new ArrayList<>();

        // Gives 40 entries, "60" to "99".
        for (int i = 60; i < 100; i++) {
            humidityData.add("" + i);
        }
        humidity.setData(humidityData);

        timingAndSaltBathData = new ArrayList<>();
        for (int i = 1; i < 61; i++) {
            timingAndSaltBathData.add("" + i);
        }
        // The presenter never parses "CH" as a number; it sends a special byte for it.
        timingAndSaltBathData.add("CH");
        timing.setData(timingAndSaltBathData);
        saltBath.setData(timingAndSaltBathData);

        aromatherapyData = new ArrayList<>();
        aromatherapyData.add("A");
        aromatherapyData.add("B");
        aromatherapy.setData(aromatherapyData);

        sweepData = new ArrayList<>();
        // Nine entries, "0" to "8".
        for (int i = 0; i < 9; i++) {
            sweepData.add("" + i);
        }
        sweep.setData(sweepData);

        lampData = new ArrayList<>();
        lampData.add("Manual");
        lampData.add("Automatic");
        lamp.setData(lampData);

        // Same contents as the timing list but a separate instance. The presenter encodes CH
        // differently here: 61 for fan, -1 for timing.
        fanData = new ArrayList<>();
        for (int i = 1; i < 61; i++) {
            fanData.add("" + i);
        }
        fanData.add("CH");

        fan.setData(fanData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // takeView registers the data callback, shows loading and queues the initial command. It
        // runs on every resume, so returning to the screen asks the device again.
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        // The view is detached before super so that replies arriving later find a null view in the
        // presenter and are dropped.
        presenter.dropView();
        super.onPause();
    }

    @OnClick(R.id.btn_one)
    public void onViewClicked(View view) {
        // The binding wires only the back button to this handler.
        switch (view.getId()) {
            case R.id.btn_one:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSelected(ScrollPickerView scrollPickerView, int position) {
        switch (scrollPickerView.getId()) {
            case R.id.temperature:
                presenter.setTemperature(temperatureData.get(position).toString());
                break;
            case R.id.humidity:
                presenter.setHumidity(humidityData.get(position).toString());
                break;
            case R.id.timing:
                presenter.setTiming(timingAndSaltBathData.get(position).toString());
                break;
            case R.id.salt_bath:
                presenter.setSaltBath(timingAndSaltBathData.get(position).toString());
                break;
            case R.id.aromatherapy:
                presenter.setAromatherapy(aromatherapyData.get(position).toString());
                break;
            case R.id.sweep:
                presenter.setSweep(sweepData.get(position).toString());
                break;
            case R.id.lamp:
                presenter.setLamp(lampData.get(position).toString());
                break;
            case R.id.fan:
                presenter.setFan(fanData.get(position).toString());
                break;
        }
    }


    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    public void showTemperature(String temperature) {
        // indexOf matches the stored strings with equals. A value outside the list, such as "70"
        // for temperature, leaves the current selection unchanged, but the picker is still made
        // visible.
        int pos = temperatureData.indexOf(temperature);
        if (pos != -1) {
            this.temperature.setSelectedPosition(pos);
        }
        this.temperature.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHumidity(String humidity) {
        int pos = humidityData.indexOf(humidity);
        if (pos != -1) {
            this.humidity.setSelectedPosition(pos);
        }
        this.humidity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTiming(String timing) {
        // Timing and salt bath search the same shared list, so "CH" maps to index 60 for either
        // one.
        int pos = timingAndSaltBathData.indexOf(timing);
        if (pos != -1) {
            this.timing.setSelectedPosition(pos);
        }
        this.timing.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaltBath(String saltBath) {
        int pos = timingAndSaltBathData.indexOf(saltBath);
        if (pos != -1) {
            this.saltBath.setSelectedPosition(pos);
        }
        this.saltBath.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAromatherapy(String aromatherapy) {
        int pos = aromatherapyData.indexOf(aromatherapy);
        if (pos != -1) {
            this.aromatherapy.setSelectedPosition(pos);
        }
        this.aromatherapy.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSweep(String sweep) {
        int pos = sweepData.indexOf(sweep);
        if (pos != -1) {
            this.sweep.setSelectedPosition(pos);
        }
        this.sweep.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLamp(String lamp) {
        int pos = lampData.indexOf(lamp);
        if (pos != -1) {
            this.lamp.setSelectedPosition(pos);
        }
        this.lamp.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFan(String fan) {
        int pos = fanData.indexOf(fan);
        if (pos != -1) {
            this.fan.setSelectedPosition(pos);
        }
        this.fan.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
    }

    @Override
    public void setListener() {
        temperature.setOnSelectedListener(this);
        timing.setOnSelectedListener(this);
        humidity.setOnSelectedListener(this);
        saltBath.setOnSelectedListener(this);
        aromatherapy.setOnSelectedListener(this);
        sweep.setOnSelectedListener(this);
        lamp.setOnSelectedListener(this);
        fan.setOnSelectedListener(this);


    }
}
