// Stand-in for the ring SDK's K6_DATA_TYPE_HEART_AUTO_SWITCH (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_DATA_TYPE_HEART_AUTO_SWITCH implements java.io.Serializable {
    private int autoHROnoff;

    public K6_DATA_TYPE_HEART_AUTO_SWITCH(int autoHROnoff) {
        this.autoHROnoff = autoHROnoff;
    }

    /** 1 on, 0 off. */
    public int getAutoHROnoff() { return autoHROnoff; }
}
