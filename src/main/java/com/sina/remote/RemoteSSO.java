/*
 * Binder interface with three string getters: token, user id and signature; each call can throw
 * RemoteException across the process boundary.
 */
package com.sina.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSSO extends IInterface {

   java.lang.String getToken() throws RemoteException;

   java.lang.String getUserId() throws RemoteException;

   java.lang.String getSignature() throws RemoteException;
}
