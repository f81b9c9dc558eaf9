/*
 * Shows messages as a Toast and loading as a progress dialog for the screens' presenters.
 */
package com.braralor.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
    private ProgressDialog loading;

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("Loading");
        }
        loading.show();
    }

    public void cancelLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
