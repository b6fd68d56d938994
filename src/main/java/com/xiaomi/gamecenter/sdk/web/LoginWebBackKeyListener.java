/*
 * Turns each back-key release on the login web page into a history step back or, when none is
 * possible, a cancelled login and a dismissed fragment; it shares lastBackUrl with the fragment to
 * stop repeating a back step that leaves the URL unchanged.
 */
package com.xiaomi.gamecenter.sdk.web;

import android.view.KeyEvent;
import android.view.View;

final class LoginWebBackKeyListener implements View.OnKeyListener {
    final LoginWebFragment webFragment;
    LoginWebBackKeyListener(LoginWebFragment webFragment) {
        this.webFragment = webFragment;
    }
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Without a callback nobody is told; the fragment just closes.
            if (this.webFragment.loginCallback == null) {
                this.webFragment.dismiss();
                return true;
            }
            if (this.webFragment.webView == null) {
                // Reports an error but leaves the fragment open.
                this.webFragment.loginCallback.onError();
                return true;
            }
            // lastBackUrl must be non-null before the first back press, since equals is called on
            // it.
            String url = this.webFragment.webView.getUrl();
            // Go back in the web history unless this page was already the target of a back step
            if (this.webFragment.webView.canGoBack() && !this.webFragment.lastBackUrl.equals(url)) {
                if (url != null) {
                    this.webFragment.lastBackUrl = url;
                }
                this.webFragment.webView.goBack();
                return true;
            }
            if (this.webFragment.loginCallback != null) {
                this.webFragment.loginCallback.onCancel();
            }
            this.webFragment.dismiss();
            return true;
        }
        return false;
    }
}
