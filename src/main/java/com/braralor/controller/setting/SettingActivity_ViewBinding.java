/*
 * Looks up the activity's views under a root view, stores them in the activity's fields, and wires
 * the back button's click to onViewClicked; unbind undoes all of this. The one-argument
 * constructor uses the window's decor view as the root. The content view must therefore already be
 * set when it runs, which onCreate does before binding.
 */
package com.braralor.controller.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.forward.androids.views.StringScrollPicker;

import com.braralor.controller.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Holds the back button so unbind can clear the click listener set on it.
     */
    private View view2131165220;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found. The quoted text names the field and the
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
        target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", ImageView.class);
        view2131165220 = view;
        // The debouncing listener ignores clicks that come before it re-enables itself, so a fast
        // double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", ImageView.class);
        target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", StringScrollPicker.class);
        target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", StringScrollPicker.class);
        target.timing = Utils.findRequiredViewAsType(source, R.id.timing, "field 'timing'", StringScrollPicker.class);
        target.saltBath = Utils.findRequiredViewAsType(source, R.id.salt_bath, "field 'saltBath'", StringScrollPicker.class);
        target.aromatherapy = Utils.findRequiredViewAsType(source, R.id.aromatherapy, "field 'aromatherapy'", StringScrollPicker.class);
        target.sweep = Utils.findRequiredViewAsType(source, R.id.sweep, "field 'sweep'", StringScrollPicker.class);
        target.lamp = Utils.findRequiredViewAsType(source, R.id.lamp, "field 'lamp'", StringScrollPicker.class);
        target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", StringScrollPicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnOne = null;
        target.title = null;
        target.btnTwo = null;
        target.temperature = null;
        target.humidity = null;
        target.timing = null;
        target.saltBath = null;
        target.aromatherapy = null;
        target.sweep = null;
        target.lamp = null;
        target.fan = null;

        // Clearing the listener removes the anonymous listener's reference to the activity.
        view2131165220.setOnClickListener(null);
        view2131165220 = null;
    }
}
