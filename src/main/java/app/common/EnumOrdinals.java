/*
 * An identity mapping: method 3 yields case 3, so request numbers and switch cases must stay the
 * same.
 */
package app.common;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The case of the messages' dynamicMethod switch for a method number: the numbers are the cases. */
    public static int ordinalOf(int method) {
        return method;
    }
}
