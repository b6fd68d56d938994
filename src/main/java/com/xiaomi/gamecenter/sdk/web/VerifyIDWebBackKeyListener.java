/*
 * Handles back-key releases on the ID-verification web page by stepping back through the web view
 * history and recording the URL it leaves in the fragment's lastBackUrl; when no step is possible
 * or the URL is unchanged, it reports an event and cancels the verification.
 */
package com.xiaomi.gamecenter.sdk.web;

import android.view.KeyEvent;
import android.view.View;

import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

final class VerifyIDWebBackKeyListener implements View.OnKeyListener {
    final VerifyIDWebFragment webFragment;

    VerifyIDWebBackKeyListener(VerifyIDWebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the release of the back key is handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // With no callback the fragment closes without notifying anyone.
            if (webFragment.verifyCallback == null) {
                webFragment.closeFragment();
            } else if (webFragment.webViewHolder == null) {
                // A missing web view holder is reported as an error and the fragment stays open.
                webFragment.verifyCallback.onError();
            } else {
                String url = webFragment.webViewHolder.getUrl();
                // Leave the page when there is no history or this page was already the target of a back step
                if (!webFragment.webViewHolder.getWebView().canGoBack() || webFragment.lastBackUrl.equals(url)) {
                    ReporterUtils.getInstance().xmsdkReport(2024);
                    webFragment.cancelVerify();
                } else {
                    // A null URL is not recorded, so the earlier value stays for the next
                    // comparison.
                    if (url != null) {
                        webFragment.lastBackUrl = url;
                    }
                    webFragment.webViewHolder.getWebView().goBack();
                }
            }
            // Every back release is consumed, whichever branch ran.
            return true;
        }
        return false;
    }
}
