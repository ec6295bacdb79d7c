// Stand-in for the ring SDK's K6_Sport (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_Sport implements java.io.Serializable {
    private long starTime;
    private int walkSteps, distance, calories;

    public K6_Sport(long starTime, int walkSteps, int distance, int calories) {
        this.starTime = starTime;
        this.walkSteps = walkSteps;
        this.distance = distance;
        this.calories = calories;
    }

    /** Start in s. */
    public long getStarTime() { return starTime; }

    public int getWalkSteps() { return walkSteps; }

    /** Metres. */
    public int getDistance() { return distance; }

    public int getCalories() { return calories; }
}
