/*
 * Immutable snapshot of network readings, set once in the constructor and read through public
 * final fields.
 */
package app.common;

/** The device's network state. */
public final class NetworkSignal {
    public final String networkOperator;
    /**
     * The int fields are stored exactly as they are passed in; nothing here checks their range.
     */
    public final int networkType;
    public final int connectionValue;
    public final int phoneType;
    public final boolean activeNetworkMetered;
    public final int detailedState;

    public NetworkSignal(String networkOperator, int networkType, int connectionValue, int phoneType,
                         boolean activeNetworkMetered, int detailedState) {
        this.networkOperator = networkOperator;
        this.networkType = networkType;
        this.connectionValue = connectionValue;
        this.phoneType = phoneType;
        this.activeNetworkMetered = activeNetworkMetered;
        this.detailedState = detailedState;
    }
}
