package app.common;

import com.google.android.gms.tasks.OnFailureListener;

/** A Task failure listener of the app's own, so a FailureCallback can be handed to a Task. */
public interface FailureListener extends OnFailureListener {
}
