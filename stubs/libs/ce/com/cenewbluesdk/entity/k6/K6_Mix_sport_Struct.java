// Stand-in for the ring SDK's K6_Mix_sport_Struct (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_Mix_sport_Struct implements java.io.Serializable {
    private long startTime, endTime;
    private int sport_type, avgHr, maxHr, calories, distance, step;
    private float avgSpeed, maxSpeed;

    public K6_Mix_sport_Struct(int sport_type, long startTime, long endTime, int avgHr, int maxHr, int calories, int distance, int step, float avgSpeed, float maxSpeed) {
        this.sport_type = sport_type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.avgHr = avgHr;
        this.maxHr = maxHr;
        this.calories = calories;
        this.distance = distance;
        this.step = step;
        this.avgSpeed = avgSpeed;
        this.maxSpeed = maxSpeed;
    }

    /** Start and end in ms. */
    public long getStartTime() { return startTime; }

    public long getEndTime() { return endTime; }

    public int getSport_type() { return sport_type; }

    public int getAvgHr() { return avgHr; }

    public int getMaxHr() { return maxHr; }

    public int getCalories() { return calories; }

    public int getDistance() { return distance; }

    public int getStep() { return step; }

    public float getAvgSpeed() { return avgSpeed; }

    public float getMaxSpeed() { return maxSpeed; }
}
