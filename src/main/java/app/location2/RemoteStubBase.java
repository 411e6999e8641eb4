/*
 * Binder base for the callback stubs. It registers itself as the local interface under the given
 * descriptor and routes incoming calls. onTransact lets the Binder superclass handle system codes
 * above LAST_CALL_TRANSACTION, and checks the interface token on application codes. Anything left
 * unhandled goes to dispatchTransaction, which subclasses override.
 */
package app.location2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBase extends Binder implements IInterface {
   protected RemoteStubBase(String desc) {
      // Attaching the interface is what lets queryLocalInterface return this stub to callers in
      // the same process.
      this.attachInterface(this, desc);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      try {
         boolean handled = false;
         // codes above LAST_CALL_TRANSACTION are handled by the system binder
         if(code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
         } else {
            // enforceInterface throws SecurityException when the caller's interface token differs
            // from this descriptor, so mismatched calls never reach dispatchTransaction.
            data.enforceInterface(this.getInterfaceDescriptor());
         }

         if(handled) {
            return true;
         } else {
            handled = this.dispatchTransaction(code, data, reply, flags);
            return handled;
         }
      } catch (TransactionException e) {
         // A TransactionException from a subclass makes the call report unhandled.
         return false;
      }
   }
}
