/*
 * Checks that RemoteSSOStub.asInterface wraps a binder in RemoteSSOProxy, whose calls go through
 * transact to the stub and return the stub's own values, and that a null binder gives null.
 */
package com.sina.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteSSOStubTest {

    @Test
    public void proxyReachesTheStubThroughTransact() throws Exception {
        RemoteSSOStub stub = new RemoteSSOStub() {
            public String getToken() { return "token-1"; }
            public String getUserId() { return "user-2"; }
            public String getSignature() { return "sig-3"; }
            // Returns itself, so the object passed to asInterface is both the binder and the
            // implementation.
            public android.os.IBinder asBinder() { return this; }
        };
        RemoteSSO sso = RemoteSSOStub.asInterface(stub);
        // Getting the proxy class rather than the stub shows that each call below goes through
        // transact instead of reaching the stub directly.
        assertEquals(RemoteSSOProxy.class, sso.getClass());
        assertEquals("token-1", sso.getToken());
        assertEquals("user-2", sso.getUserId());
        assertEquals("sig-3", sso.getSignature());
        assertNull(RemoteSSOStub.asInterface(null));
    }
}
