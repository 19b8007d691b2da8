/*
 * Reports a failure to a waiting plugin call. Kind 0 hands the exception to
 * BarcodeScannerPlugin.rejectDetectionError. Any other kind prints the stack trace and rejects the
 * call with a review-flow failure message.
 */
package app.common;

import com.getcapacitor.PluginCall;
import com.dorletec.template.plugins.BarcodeScannerPlugin;

public final class FailureCallback implements FailureListener {
    public final int kind;

    public FailureCallback(PluginCall pluginCall, int kind) {
        this.kind = kind;
        this.pluginCall = pluginCall;
    }

    @Override
    public final void onFailure(Exception e) {
        switch(this.kind) {
            case 0:
                BarcodeScannerPlugin.rejectDetectionError(this.pluginCall, e);
                return;
            default:
                e.printStackTrace();
                this.pluginCall.reject("Request review flow Failed", e);
                return;
        }
    }

    public final PluginCall pluginCall;
}
