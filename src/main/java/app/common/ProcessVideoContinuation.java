/*
 * Suspension state for processVideo: on resumption it stores the incoming value and calls
 * processVideo again with itself. invokeSuspend sets only result and label, leaving the other
 * public fields for processVideo to read and write.
 */
package app.common;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

@ContinuationMetadata(c = "io.ionic.libs.ioncameralib.processor.IONCAMRMediaProcessor", f = "IONCAMRMediaProcessor.kt", l = {309}, m = "processVideo")
public final class ProcessVideoContinuation extends SuspendContinuation {
   public Object result;
   public IONCAMRMediaProcessor currentProcessor;
   public VideoProcessingContext processingContext;
   public VideoProcessingState state;
   public Activity activity;
   public String name;
   public Uri uri;
   public boolean firstOption;
   public boolean secondOption;
   public File file;
   public int label;
   public final IONCAMRMediaProcessor processor;

   // completion is handed to the superclass; processor is fixed, so every resumption calls back
   // into the same instance.
   public ProcessVideoContinuation(IONCAMRMediaProcessor processor, SuspendContinuation completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit tells processVideo that it is resuming this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.processor.processVideo(null, null, null, false, false, null, null, this);
   }
}
