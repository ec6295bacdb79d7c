// Stand-in for the ring SDK's record listener (ce.com.cenewbluesdk.proxy.interfaces.K6BleDataResult).
package ce.com.cenewbluesdk.proxy.interfaces;

public interface K6BleDataResult<T> {
    /** Takes one record the ring sent under the listener's key. */
    boolean bleDataResult(T data);
}
