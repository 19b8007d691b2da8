/*
 * Groups the ads flags as constants; the private constructor means the class is never
 * instantiated.
 */
package app.common;

/** The ads flags. */
public final class AdFlags {
    private AdFlags() {
    }

    /** Comma-separated default-preference keys to report: the IAB consent values. */
    public static final AdFlag PREFERENCE_KEYS = new AdFlag("IABTCF_gdprApplies,IABTCF_TCString");
}
