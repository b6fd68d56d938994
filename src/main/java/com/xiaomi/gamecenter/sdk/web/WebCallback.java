/*
 * Receives the outcome when a web dialog fails or is cancelled.
 */
package com.xiaomi.gamecenter.sdk.web;

public interface WebCallback {
    void onError();

    void onCancel();
}
