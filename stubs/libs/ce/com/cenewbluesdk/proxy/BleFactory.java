// Stand-in for the ring SDK's proxy factory (ce.com.cenewbluesdk.proxy.BleFactory).
package ce.com.cenewbluesdk.proxy;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;

public class BleFactory {
    private static final BleFactory INSTANCE = new BleFactory();
    private final K6Proxy k6Proxy = new K6Proxy();

    public static BleFactory getInstance() { return INSTANCE; }

    public K6Proxy getK6Proxy() { return k6Proxy; }

    public static class K6Proxy {
        /** Address of the connected ring, "" when none is. */
        public String getBlueAddress() {
            return BluetoothHelper.getInstance().isConnectOk() ? CEBlueSharedPreference.getDevAddress() : "";
        }
    }
}
