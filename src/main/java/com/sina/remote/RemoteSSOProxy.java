/*
 * Client side of a Binder interface that fetches a token, a user id and a signature from another
 * process. Each getter writes the interface descriptor into a request Parcel and sends it with the
 * matching transaction code from RemoteSSOStub. It then rethrows any exception the remote side
 * wrote and reads one string from the reply. Instances come from RemoteSSOStub.asInterface when
 * the binder is not local.
 */
package com.sina.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RemoteSSOProxy implements RemoteSSO {
	
   private IBinder remote;
   RemoteSSOProxy(IBinder remote){
      this.remote = remote;
   }

   @Override
   public IBinder asBinder(){
      return remote;
   }

   @Override
   public java.lang.String getToken() throws RemoteException {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      java.lang.String _result;
      try {
         _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
         // A flags value of 0 makes this a blocking two-way call, so the calling thread waits for
         // the remote reply.
         remote.transact(RemoteSSOStub.TRANSACTION_getToken, _data, _reply, 0);
         // Turns an exception written by the remote onTransact into a local one before the result
         // string is read.
         _reply.readException();
         _result = _reply.readString();
      }
      finally {
         // Both parcels go back to the pool even when transact or readException throws.
         _reply.recycle();
         _data.recycle();
      }
      return _result;
   }

   @Override
   public java.lang.String getUserId() throws RemoteException {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      java.lang.String _result;
      try {
         _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
         remote.transact(RemoteSSOStub.TRANSACTION_getUserId, _data, _reply, 0);
         _reply.readException();
         _result = _reply.readString();
      }
      finally {
         _reply.recycle();
         _data.recycle();
      }
      return _result;
   }

   @Override
   public java.lang.String getSignature() throws RemoteException {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      java.lang.String _result;
      try {
         _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
         remote.transact(RemoteSSOStub.TRANSACTION_getSignature, _data, _reply, 0);
         _reply.readException();
         _result = _reply.readString();
      }
      finally {
         _reply.recycle();
         _data.recycle();
      }
      return _result;
   }
}
