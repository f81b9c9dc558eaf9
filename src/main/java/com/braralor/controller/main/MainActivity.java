/*
 * Shows the main dashboard: readings and toggle states pushed by MainContract.Presenter are drawn
 * into bound views, while clicks on a two-page ViewPager of buttons and on the header buttons go
 * back to the presenter or open other screens. The presenter is injected in onCreate, attached in
 * onResume and detached in onPause, so view updates arrive only while the activity is in the
 * foreground. The pager pages are inflated once and reused by the adapter, and a row of indicator
 * dots tracks the selected page.
 */
package com.braralor.controller.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braralor.controller.BaseActivity;
import com.braralor.controller.R;
import com.braralor.controller.app.App;
import com.braralor.controller.app.AppComponent;
import com.braralor.controller.device.DeviceActivity;
import com.braralor.controller.setting.SettingActivity;
import com.braralor.controller.utils.RETool;
import com.zhiorange.utils.SizeCalculator;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainContract.View, View.OnClickListener {
    /**
     * Unit labels that sit beside readings; each is shown only while its reading passes the
     * integer check in needUtils.
     */
    @BindView(R.id.aromatherapy_utils)
    TextView aromatherapyUtils;
    @BindView(R.id.humidity_utils)
    TextView humidityUtils;
    @BindView(R.id.descaling_utils)
    TextView descalingUtils;
    @BindView(R.id.salt_spray_utils)
    TextView saltSprayUtils;
    @BindView(R.id.fan_timer_utils)
    TextView fanTimerUtils;
    @BindView(R.id.steam_timer_utils)
    TextView steamTimerUtils;
    @BindView(R.id.btn_one)
    ImageView btnOne;
    @BindView(R.id.btn_two)
    ImageView btnTwo;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tips_content)
    LinearLayout tipsContent;
    @BindView(R.id.tank_temperature)
    TextView tankTemperature;
    @BindView(R.id.tank_temperature_utils)
    TextView tankTemperatureUtils;

    @BindView(R.id.lamp_model)
    ImageView lampModel;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.outflow)
    ImageView outflow;
    @BindView(R.id.inflow)
    ImageView inflow;
    @BindView(R.id.water_level)
    ImageView waterLevel;
    @BindView(R.id.calefaction)
    ImageView calefaction;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.steam_timer)
    TextView steamTimer;
    @BindView(R.id.salt_spray)
    TextView saltSpray;
    @BindView(R.id.humidity)
    TextView humidity;
    @BindView(R.id.descaling)
    TextView descaling;
    @BindView(R.id.fan_timer)
    TextView fanTimer;
    @BindView(R.id.aromatherapy)
    TextView aromatherapy;
    /**
     * Filled by DaggerMainComponent in onCreate and null before that.
     */
    @Inject
    MainContract.Presenter presenter;
    /**
     * These live on the pager pages rather than the main layout, so they are looked up from the
     * inflated items instead of being bound by ButterKnife.
     */
    private ImageButton btnFan, btnAromatherapy, btnLamp, btnSweep, btnSaltBath, btnPower;
    private TextView tvPowerState;
    /**
     * views holds the two pager pages and tips holds the matching indicator dots, index for index.
     */
    private View[] views;
    private ImageView[] tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fields are bound first, then injection sets presenter, so both are ready before onResume
        // calls takeView.
        ButterKnife.bind(this);

        AppComponent appComponent = ((App) getApplication()).getAppComponent();
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);

        // Inflated with a null parent because the pager adapter adds and removes these pages
        // itself.
        View item1 = LayoutInflater.from(this).inflate(R.layout.item_1, null);
        View item2 = LayoutInflater.from(this).inflate(R.layout.item_2, null);
        views = new View[]{item1, item2};

        btnFan = item1.findViewById(R.id.fan);
        btnAromatherapy = item1.findViewById(R.id.aromatherapy);
        btnLamp = item1.findViewById(R.id.lamp);
        btnSweep = item1.findViewById(R.id.sweep);
        btnSaltBath = item1.findViewById(R.id.salt_bath);
        btnPower = item2.findViewById(R.id.power);
        tvPowerState = item2.findViewById(R.id.state);

        btnFan.setOnClickListener(this);
        btnAromatherapy.setOnClickListener(this);
        btnLamp.setOnClickListener(this);
        btnSweep.setOnClickListener(this);
        btnSaltBath.setOnClickListener(this);
        btnPower.setOnClickListener(this);
        // The adapter reads views, so it must be set after views is filled; setTips likewise sizes
        // tips from views.
        vp.setAdapter(new Adapter());
        setTips();

        // Opens DeviceActivity immediately on every creation of this screen.
        startActivity(new Intent(this, DeviceActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Each page button id maps to one presenter action; any other id is ignored.
        switch (v.getId()) {
            case R.id.fan:
                presenter.onFanClick();
                break;
            case R.id.aromatherapy:
                presenter.onAromatherapyClick();
                break;
            case R.id.lamp:
                presenter.onLampClick();
                break;
            case R.id.sweep:
                presenter.onSweepClick();
                break;
            case R.id.salt_bath:
                presenter.onSaltBathClick();
                break;
            case R.id.power:
                presenter.onPowerClick();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause keeps presenter callbacks from touching the
        // views while the activity is hidden.
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause so no update lands while pausing.
        presenter.dropView();
        super.onPause();
    }

    /**
     * Calls the application's release before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        ((App) getApplication()).release();
        super.onDestroy();
    }

    private void setTips() {
        // One dot per page, the first dark and the rest light, each with 2 dp side margins
        // converted to pixels.
        tips = new ImageView[views.length];
        for (int i = 0; i < views.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tips[i] = imageView;
            if (i == 0) {
                tips[i].setImageResource(R.drawable.ic_tip_dark);
            } else {
                tips[i].setImageResource(R.drawable.ic_tip_light);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = SizeCalculator.dp2px(this, 2);
            layoutParams.rightMargin = SizeCalculator.dp2px(this, 2);
            tipsContent.addView(imageView, layoutParams);
        }

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes tips[0] and tips[1] directly, so this relies on exactly two pages;
                // selecting page 1 darkens dot 1 and lightens dot 0.
                if (position == 0) {
                    tips[0].setImageResource(R.drawable.ic_tip_dark);
                    tips[1].setImageResource(R.drawable.ic_tip_light);
                } else {
                    tips[1].setImageResource(R.drawable.ic_tip_dark);
                    tips[0].setImageResource(R.drawable.ic_tip_light);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Message and loading display are delegated unchanged to BaseActivity.
     */
    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
    }

    /**
     * id is a drawable resource; -1 hides the icon while keeping its space, and any other value
     * sets and shows it.
     */
    @Override
    public void showCalefactionState(int id) {
        if (id == -1) {
            calefaction.setVisibility(View.INVISIBLE);
        } else {
            calefaction.setImageResource(id);
            calefaction.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same -1 convention as showCalefactionState, here making the view visible before setting its
     * image.
     */
    @Override
    public void setWaterLevelResources(int id) {
        if (id == -1) {
            waterLevel.setVisibility(View.INVISIBLE);
        } else {
            waterLevel.setVisibility(View.VISIBLE);
            waterLevel.setImageResource(id);
        }
    }

    /**
     * INVISIBLE rather than GONE, so neighbouring views keep their positions when the arrow hides.
     */
    @Override
    public void showInflow(boolean isShow) {
        if (isShow) {
            inflow.setVisibility(View.VISIBLE);
        } else {
            inflow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showOutflow(boolean isShow) {
        if (isShow) {
            outflow.setVisibility(View.VISIBLE);
        } else {
            outflow.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showModel(String msg) {
        model.setText(msg);
    }

    /**
     * Shows the unit label only when RETool.isInteger accepts the text, so the unit is hidden
     * beside any reading it rejects.
     */
    private void needUtils(String data, View view) {
        if (RETool.isInteger(data)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each reading setter writes the text and then updates its unit label from the same string.
     */
    @Override
    public void showSteamTimer(String msg) {
        steamTimer.setText(msg);
        needUtils(msg, steamTimerUtils);
    }

    @Override
    public void showSaltSpray(String msg) {
        saltSpray.setText(msg);
        needUtils(msg, saltSprayUtils);
    }

    @Override
    public void showHumidity(String msg) {
        humidity.setText(msg);
        needUtils(msg, humidityUtils);
    }

    @Override
    public void showDescaling(String msg) {
        descaling.setText(msg);
        needUtils(msg, descalingUtils);
    }

    @Override
    public void showFanTimer(String msg) {
        fanTimer.setText(msg);
        needUtils(msg, fanTimerUtils);
    }

    @Override
    public void showAromatherapy(String msg) {
        aromatherapy.setText(msg);
        needUtils(msg, aromatherapyUtils);
    }

    @Override
    public void showTankTemperature(String msg) {
        tankTemperature.setText(msg);
        needUtils(msg, tankTemperatureUtils);
    }

    /**
     * Each button-state setter swaps between an on and an off icon; the button stays clickable
     * either way.
     */
    @Override
    public void showFanBtnState(boolean isOn) {
        if (isOn) {
            btnFan.setImageResource(R.mipmap.ic_fan_on);
        } else {
            btnFan.setImageResource(R.mipmap.ic_fan_off);
        }
    }

    @Override
    public void showAromatherapyBtnState(boolean isOn) {
        if (isOn) {
            btnAromatherapy.setImageResource(R.mipmap.ic_aromatherapy_on);
        } else {
            btnAromatherapy.setImageResource(R.mipmap.ic_aromatherapy_off);
        }
    }

    @Override
    public void showLampBtnState(boolean isOn) {
        if (isOn) {
            btnLamp.setImageResource(R.mipmap.ic_lamp_on);
        } else {
            btnLamp.setImageResource(R.mipmap.ic_lamp_off);
        }
    }

    @Override
    public void showSweepBtnState(boolean isOn) {
        if (isOn) {
            btnSweep.setImageResource(R.mipmap.ic_sweep_on);
        } else {
            btnSweep.setImageResource(R.mipmap.ic_sweep_off);
        }
    }

    @Override
    public void showSaltBathBtnState(boolean isOn) {
        if (isOn) {
            btnSaltBath.setImageResource(R.mipmap.ic_salt_bath_on);
        } else {
            btnSaltBath.setImageResource(R.mipmap.ic_salt_bath_off);
        }
    }

    @Override
    public void showPowerState(String msg) {
        tvPowerState.setText(msg);
    }

    /**
     * The mode button is clickable only in manual mode, so changeLampColor can be reached from it
     * only while isAuto is false.
     */
    @Override
    public void showLampModel(boolean isAuto) {
        if (isAuto) {
            lampModel.setImageResource(R.mipmap.ic_automatic);
        } else {
            lampModel.setImageResource(R.mipmap.ic_manual);
        }
        lampModel.setClickable(!isAuto);
    }

    @Override
    public void showTemperature(String msg) {
        temperature.setText(msg);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
    }


    /**
     * btn_one reopens DeviceActivity, btn_two opens SettingActivity, and lamp_model asks the
     * presenter to change the lamp color.
     */
    @OnClick({R.id.btn_one, R.id.btn_two, R.id.lamp_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
                startActivity(new Intent(this, DeviceActivity.class));
                break;
            case R.id.btn_two:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.lamp_model:
                presenter.changeLampColor();
                break;
        }
    }

    /**
     * Serves the two prebuilt pages; the page object is the View itself, so isViewFromObject
     * compares identity.
     */
    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the cached page to the container; destroyItem removes that same instance so it can
         * be added again later.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views[position];
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = views[position];
            container.removeView(view);
        }
    }
}
