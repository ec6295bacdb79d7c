// Stand-in for the ring SDK's K6_DevInfoStruct (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_DevInfoStruct implements java.io.Serializable {
    private String softwareVer;
    private int customer_id;

    public K6_DevInfoStruct(String softwareVer, int customer_id) {
        this.softwareVer = softwareVer;
        this.customer_id = customer_id;
    }

    public String getSoftwareVer() { return softwareVer; }

    public int getCustomer_id() { return customer_id; }
}
