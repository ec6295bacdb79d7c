// Stand-in for the ring SDK's K6_DATA_TYPE_FUNCTION_CONTROL (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_DATA_TYPE_FUNCTION_CONTROL implements java.io.Serializable {
    private boolean hasGestureSupported;

    public K6_DATA_TYPE_FUNCTION_CONTROL(boolean hasGestureSupported) {
        this.hasGestureSupported = hasGestureSupported;
    }

    public boolean isHasGestureSupported() { return hasGestureSupported; }
}
