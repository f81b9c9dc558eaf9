/*
 * What every screen offers its presenter: a message and a loading indicator.
 */
package com.braralor.controller;

public interface BaseView<T> {
    void showMessage(String msg);

    void showLoading();

    void cancelLoading();
}
