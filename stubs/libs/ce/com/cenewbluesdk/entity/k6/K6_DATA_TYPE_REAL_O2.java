// Stand-in for the ring SDK's K6_DATA_TYPE_REAL_O2 (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_DATA_TYPE_REAL_O2 implements java.io.Serializable {
    private long time;
    private int value;
    private boolean end;

    public K6_DATA_TYPE_REAL_O2(long time, int value, boolean end) {
        this.time = time;
        this.value = value;
        this.end = end;
    }

    /** Reading time in s. */
    public long getTime() { return time; }

    public int getValue() { return value; }

    public boolean isEnd() { return end; }
}
