// Stand-in for Capacitor's com.getcapacitor.PermissionState.
package com.getcapacitor;

import java.util.Locale;

/** The state of a permission alias; its string is the lowercase word ("prompt-with-rationale"). */
public enum PermissionState {
    GRANTED, DENIED, PROMPT, PROMPT_WITH_RATIONALE;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT).replace('_', '-');
    }
}
