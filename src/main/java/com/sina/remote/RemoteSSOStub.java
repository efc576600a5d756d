/*
 * Server side and entry point of the same Binder interface. Subclasses implement the three
 * getters, onTransact decodes incoming calls into them, and asInterface gives callers either the
 * local object or a RemoteSSOProxy. The descriptor string and the transaction codes must match the
 * ones the proxy writes.
 */
package com.sina.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteSSOStub extends Binder  implements RemoteSSO {

   /**
    * Returns null for a null binder and the object itself when it lives in this process. Any other
    * binder is wrapped in a proxy so that calls cross the process boundary.
    */
   public static RemoteSSO asInterface(IBinder obj){
      if ((obj==null)) {
         return null;
      }
      IInterface iin = obj.queryLocalInterface("com.sina.sso.RemoteSSO");
      if (((iin!=null)&&(iin instanceof RemoteSSO))) {
         return ((RemoteSSO)iin);
      }
      return new RemoteSSOProxy(obj);
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code)
      {
         // Answers descriptor queries with the interface name.
         case INTERFACE_TRANSACTION:
         {
            reply.writeString("com.sina.sso.RemoteSSO");
            return true;
         }
         case TRANSACTION_getToken:
         {
            // Throws SecurityException when the caller's descriptor token differs, so a mismatched
            // client is rejected before the getter runs.
            data.enforceInterface("com.sina.sso.RemoteSSO");
            String _result = this.getToken();
            reply.writeNoException();
            reply.writeString(_result);
            return true;
         }
         case TRANSACTION_getUserId:
         {
            data.enforceInterface("com.sina.sso.RemoteSSO");
            String _result = this.getUserId();
            reply.writeNoException();
            reply.writeString(_result);
            return true;
         }
         case TRANSACTION_getSignature:
         {
            data.enforceInterface("com.sina.sso.RemoteSSO");
            String _result = this.getSignature();
            reply.writeNoException();
            reply.writeString(_result);
            return true;
         }
      }
      // Unknown codes go to Binder, which handles the system transactions and returns false for
      // the rest.
      return super.onTransact(code, data, reply, flags);
   }

   /**
    * Codes are assigned in order from FIRST_CALL_TRANSACTION, and both sides use these constants.
    * Reordering them changes the protocol for any peer built separately.
    */
   static final int TRANSACTION_getToken = (IBinder.FIRST_CALL_TRANSACTION + 0);
   static final int TRANSACTION_getUserId = (IBinder.FIRST_CALL_TRANSACTION + 1);
   static final int TRANSACTION_getSignature = (IBinder.FIRST_CALL_TRANSACTION + 2);
}
