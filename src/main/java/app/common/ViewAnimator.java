package app.common;

/** A view's running animator, as kept in {@link ViewSupport#animators}. */
public final class ViewAnimator {
}
