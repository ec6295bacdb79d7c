// Stand-in for the ring SDK's K6_Sleep (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_Sleep implements java.io.Serializable {
    private int sleepType, sleepTime;

    /** Type 1 start, 2 deep, 3 light, 4 end, 5 REM (eye movement); time in s. */
    public K6_Sleep(int sleepType, int sleepTime) {
        this.sleepType = sleepType;
        this.sleepTime = sleepTime;
    }

    public int getSleepType() { return sleepType; }

    public int getSleepTime() { return sleepTime; }
}
