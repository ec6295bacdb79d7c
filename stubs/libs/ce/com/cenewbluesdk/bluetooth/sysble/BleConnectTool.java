// Stand-in for the ring SDK's connection tool (ce.com.cenewbluesdk.bluetooth.sysble.BleConnectTool): the app only names the type.
package ce.com.cenewbluesdk.bluetooth.sysble;

public class BleConnectTool {
}
