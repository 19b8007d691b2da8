/*
 * Recovery handler that turns a failure into a FutureValues.immediateFuture of an ErrorCodeResult:
 * code string "17" for a TimeoutException, a null code otherwise, with 0 in both cases.
 */
package app.common;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

public final class TimeoutFallback implements AsyncFallback {
   public static final TimeoutFallback INSTANCE = new TimeoutFallback();

   @Override
   public final ListenableFuture recover(Object throwable) {
      if (throwable instanceof TimeoutException) {
         return FutureValues.immediateFuture(new ErrorCodeResult(Integer.toString(17), 0));
      } else {
         return FutureValues.immediateFuture(new ErrorCodeResult(null, 0));
      }
   }
}
