// Stand-in for the ring SDK's K6_DATA_TYPE_GESTURE_CONFIG (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_DATA_TYPE_GESTURE_CONFIG implements java.io.Serializable {
    private int gesture;

    /** 0 off, otherwise the chosen gesture id. */
    public K6_DATA_TYPE_GESTURE_CONFIG(int gesture) {
        this.gesture = gesture;
    }

    public int getGesture() { return gesture; }
}
