// Stand-in for the ring SDK's K6_DATA_TYPE_BATTERY_INFO (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_DATA_TYPE_BATTERY_INFO implements java.io.Serializable {
    private int battery;
    private boolean chargerStatus;

    public K6_DATA_TYPE_BATTERY_INFO(int battery, boolean chargerStatus) {
        this.battery = battery;
        this.chargerStatus = chargerStatus;
    }

    public int getBattery() { return battery; }

    public boolean isChargerStatus() { return chargerStatus; }
}
