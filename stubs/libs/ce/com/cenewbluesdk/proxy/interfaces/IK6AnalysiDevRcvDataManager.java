// Stand-in for the ring SDK's receive manager (ce.com.cenewbluesdk.proxy.interfaces.IK6AnalysiDevRcvDataManager).
package ce.com.cenewbluesdk.proxy.interfaces;

public interface IK6AnalysiDevRcvDataManager {
    /** Calls the listener with each record the ring sends under the key (a "RCVD_..." name). */
    <T> void addBleDataResultListener(String key, K6BleDataResult<T> listener);
}
