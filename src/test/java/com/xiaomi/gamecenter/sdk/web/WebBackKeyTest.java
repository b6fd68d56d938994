/*
 * Robolectric tests that press back on each fragment's WebView by calling its key listener
 * directly. This class acts as the WebCallback and counts cancels, and a null dialog afterwards
 * shows the fragment was dismissed.
 */
package com.xiaomi.gamecenter.sdk.web;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.*;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebBackKeyTest implements WebCallback {
    /**
     * JUnit makes a new instance for each test, so this starts at zero every time.
     */
    int cancels;

    public void onError() { }

    public void onCancel() { cancels++; }

    WebView show(DialogFragment fragment) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        fragment.show(activity.getFragmentManager(), "web");
        // Commits the show transaction now, so getView returns the WebView.
        activity.getFragmentManager().executePendingTransactions();
        return (WebView) fragment.getView();
    }

    boolean press(View view, int action) {
        // View has no public getter for its key listener, so it is read from the private
        // ListenerInfo by reflection.
        View.OnKeyListener listener = getField(getField(view, "mListenerInfo"), "mOnKeyListener");
        return listener.onKey(view, KEYCODE_BACK, new KeyEvent(action, KEYCODE_BACK));
    }

    @Test
    public void loginBackStepsThroughHistoryThenCancels() {
        LoginWebFragment fragment = LoginWebFragment.newInstance("http://a/", this);
        WebView webView = show(fragment);
        shadowOf(webView).pushEntryToHistory("http://a/1");
        shadowOf(webView).pushEntryToHistory("http://a/2");
        // The down event must go unconsumed; only the up event acts.
        assertFalse(press(webView, ACTION_DOWN));
        assertTrue(press(webView, ACTION_UP));
        assertEquals("http://a/1", webView.getUrl());
        // From a/1 the test expects this up press to cancel once and dismiss instead of going back
        // again.
        assertTrue(press(webView, ACTION_UP));
        assertEquals(1, cancels);
        assertNull(fragment.getDialog());
    }

    @Test
    public void verifyBackToSamePageReportsAndCancels() {
        VerifyIDWebFragment fragment = VerifyIDWebFragment.newInstance("http://a/", this);
        // canGoBack is forced true although no history entry is pushed.
        shadowOf(show(fragment)).setCanGoBack(true);
        assertTrue(press(fragment.getView(), ACTION_UP));
        assertTrue(press(fragment.getView(), ACTION_UP));
        assertEquals(1, cancels);
        // The first log line under the ReporterUtils tag must hold this event code.
        assertEquals("2024", ShadowLog.getLogsForTag("ReporterUtils").get(0).msg);
        assertNull(fragment.getDialog());
    }
}
