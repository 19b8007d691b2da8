package app.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
   public final Set listeners;
   public final CleanupCallback cleanupAction;

   public CleanupReference(TrackedResource frameworkReference, ReferenceQueue referenceQueue, Set listenerSet, CleanupCallback cleanupCallback) {
      super(frameworkReference, referenceQueue);
       this.listeners = listenerSet;
       this.cleanupAction = cleanupCallback;
   }
}
