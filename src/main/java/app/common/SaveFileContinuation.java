/*
 * Suspension state for saveFile that, on resumption, stores the incoming result and calls saveFile
 * again with itself.
 */
package app.common;

@ContinuationMetadata(c = "io.ionic.libs.ionfilesystemlib.IONFILEController", f = "", l = {300, 188}, m = "saveFile-0E7RQCE")
public final class SaveFileContinuation extends SuspendContinuation {
   public Object result;
   public Object source;
   public FileSaveOptions options;
   public int label;
   public final IONFILEController controller;

   public SaveFileContinuation(IONFILEController controller, SuspendContinuation completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit tells saveFile that it is resuming this continuation.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.controller.saveFile(null, null, this);
      // COROUTINE_SUSPENDED passes through unchanged so the caller sees the suspension; any other
      // outcome is wrapped in ResultBox.
      return outcome == CoroutineSignal.COROUTINE_SUSPENDED? outcome : new ResultBox<>(outcome);
   }
}
