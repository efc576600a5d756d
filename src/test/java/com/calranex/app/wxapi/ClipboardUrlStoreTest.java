/*
 * Checks that ClipboardUrlStore returns an empty string before anything is saved, and the saved
 * URL afterward, using the application context Robolectric provides for the test.
 */
package com.calranex.app.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardUrlStoreTest {

    @Test
    public void savedUrlIsLoadedAndEmptyBefore() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", ClipboardUrlStore.loadClipboardUrl(context));
        ClipboardUrlStore.saveClipboardUrl(context, "http://a.example/x");
        assertEquals("http://a.example/x", ClipboardUrlStore.loadClipboardUrl(context));
    }
}
