/*
 * Final class with no fields that overrides equals and hashCode.
 */
package app.common;

public final class EqualityGuard  {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
