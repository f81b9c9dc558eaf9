/*
 * Looks up MainActivity's views under the decor view, stores them in its fields, and wires
 * btn_one, btn_two and lamp_model to onViewClicked; unbind undoes this.
 */
package com.braralor.controller.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braralor.controller.R;

/**
 * Every field it writes is assigned from here, so MainActivity's bound fields must be at least
 * package-visible; renaming one, or its R id, means changing this class to match.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View viewBtnOne;
    private View viewBtnTwo;
    private View viewLampModel;

    /**
     * Uses the window's decor view as the root for all lookups, so setContentView must have run
     * first.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // One debouncing listener, made first, is shared by btn_one, btn_two and lamp_model; it
        // drops further clicks until a queued re-enable runs on the main thread, and passes the
        // clicked View, so onViewClicked must tell the three apart by id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // Each findRequiredViewAsType throws IllegalStateException if the id is missing from the
        // layout or the view has another type, naming the field, so a layout change that drops or
        // retypes a view fails here at startup rather than later.
        target.aromatherapyUtils = Utils.findRequiredViewAsType(source, R.id.aromatherapy_utils, "field 'aromatherapyUtils'", TextView.class);
        target.humidityUtils = Utils.findRequiredViewAsType(source, R.id.humidity_utils, "field 'humidityUtils'", TextView.class);
        target.descalingUtils = Utils.findRequiredViewAsType(source, R.id.descaling_utils, "field 'descalingUtils'", TextView.class);
        target.saltSprayUtils = Utils.findRequiredViewAsType(source, R.id.salt_spray_utils, "field 'saltSprayUtils'", TextView.class);
        target.fanTimerUtils = Utils.findRequiredViewAsType(source, R.id.fan_timer_utils, "field 'fanTimerUtils'", TextView.class);
        target.steamTimerUtils = Utils.findRequiredViewAsType(source, R.id.steam_timer_utils, "field 'steamTimerUtils'", TextView.class);
        // Clickable views are looked up once as plain Views, kept in fields for unbind, then cast
        // for MainActivity; castView throws if the type is wrong.
        viewBtnOne = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
        target.btnOne = Utils.castView(viewBtnOne, R.id.btn_one, "field 'btnOne'", ImageView.class);
        viewBtnOne.setOnClickListener(listener);
        viewBtnTwo = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
        target.btnTwo = Utils.castView(viewBtnTwo, R.id.btn_two, "field 'btnTwo'", ImageView.class);
        viewBtnTwo.setOnClickListener(listener);
        // The pager and tips container are only stored here; nothing in this class touches their
        // content.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'tipsContent'", LinearLayout.class);
        target.tankTemperature = Utils.findRequiredViewAsType(source, R.id.tank_temperature, "field 'tankTemperature'", TextView.class);
        target.tankTemperatureUtils = Utils.findRequiredViewAsType(source, R.id.tank_temperature_utils, "field 'tankTemperatureUtils'", TextView.class);
        // lamp_model is bound the same way as the two buttons; the order of the lookups has no
        // effect on the result.
        viewLampModel = Utils.findRequiredView(source, R.id.lamp_model, "field 'lampModel' and method 'onViewClicked'");
        target.lampModel = Utils.castView(viewLampModel, R.id.lamp_model, "field 'lampModel'", ImageView.class);
        viewLampModel.setOnClickListener(listener);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
        target.outflow = Utils.findRequiredViewAsType(source, R.id.outflow, "field 'outflow'", ImageView.class);
        target.inflow = Utils.findRequiredViewAsType(source, R.id.inflow, "field 'inflow'", ImageView.class);
        target.waterLevel = Utils.findRequiredViewAsType(source, R.id.water_level, "field 'waterLevel'", ImageView.class);
        target.calefaction = Utils.findRequiredViewAsType(source, R.id.calefaction, "field 'calefaction'", ImageView.class);
        target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
        target.steamTimer = Utils.findRequiredViewAsType(source, R.id.steam_timer, "field 'steamTimer'", TextView.class);
        target.saltSpray = Utils.findRequiredViewAsType(source, R.id.salt_spray, "field 'saltSpray'", TextView.class);
        target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", TextView.class);
        target.descaling = Utils.findRequiredViewAsType(source, R.id.descaling, "field 'descaling'", TextView.class);
        target.fanTimer = Utils.findRequiredViewAsType(source, R.id.fan_timer, "field 'fanTimer'", TextView.class);
        target.aromatherapy = Utils.findRequiredViewAsType(source, R.id.aromatherapy, "field 'aromatherapy'", TextView.class);
    }

    /**
     * Must run at most once on the UI thread; the target is copied and this.target cleared first,
     * so a repeated call throws IllegalStateException before touching anything.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound above is nulled here; a field added to the binding needs its line here
        // too, or it keeps its view after unbind.
        target.aromatherapyUtils = null;
        target.humidityUtils = null;
        target.descalingUtils = null;
        target.saltSprayUtils = null;
        target.fanTimerUtils = null;
        target.steamTimerUtils = null;
        target.btnOne = null;
        target.btnTwo = null;
        target.vp = null;
        target.tipsContent = null;
        target.tankTemperature = null;
        target.tankTemperatureUtils = null;
        target.lampModel = null;
        target.temperature = null;
        target.outflow = null;
        target.inflow = null;
        target.waterLevel = null;
        target.calefaction = null;
        target.model = null;
        target.steamTimer = null;
        target.saltSpray = null;
        target.humidity = null;
        target.descaling = null;
        target.fanTimer = null;
        target.aromatherapy = null;

        // The shared listener captures the activity, so removing it from each clickable View drops
        // the views' references back to it.
        viewBtnOne.setOnClickListener(null);
        viewBtnOne = null;
        viewBtnTwo.setOnClickListener(null);
        viewBtnTwo = null;
        viewLampModel.setOnClickListener(null);
        viewLampModel = null;
    }
}
