// Stand-in for the ring SDK's K6_HeartStruct (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_HeartStruct implements java.io.Serializable {
    private long time;
    private int heartNums;

    public K6_HeartStruct(long time, int heartNums) {
        this.time = time;
        this.heartNums = heartNums;
    }

    /** Sample time in ms. */
    public long getTime() { return time; }

    public int getHeartNums() { return heartNums; }
}
