/*
 * Finds the device list and wires the search and last-device buttons to onViewClicked.
 */
package com.braralor.controller.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braralor.controller.R;

public class DeviceActivity_ViewBinding implements Unbinder {
    private DeviceActivity target;
    private View viewSearch;
    private View viewLastDevice;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    @UiThread
    public DeviceActivity_ViewBinding(DeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException if the layout has no list view or it is not a ListView; the
        // message names the field.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        // One debouncing listener serves both buttons; it drops further clicks until a queued
        // re-enable runs on the main thread, and hands the clicked View to onViewClicked, which
        // tells the buttons apart by id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // The button Views are kept in fields so unbind can remove their listeners.
        viewSearch = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        viewSearch.setOnClickListener(listener);
        viewLastDevice = Utils.findRequiredView(source, R.id.last_device, "method 'onViewClicked'");
        viewLastDevice.setOnClickListener(listener);
    }

    /**
     * Clears the list field and both listeners so the views no longer hold the activity; a second
     * call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.list = null;
        target = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewLastDevice.setOnClickListener(null);
        viewLastDevice = null;
    }
}
