/*
 * A presenter works for its view between takeView and dropView.
 */
package com.braralor.controller;

public interface BasePresenter<T> {
    void takeView(T view);

    void dropView();
}
