// Stand-in for the ring SDK's K6_DATA_TYPE_WOMAN_STAGE_INFO (ce.com.cenewbluesdk), a value the ring sends or takes.
package ce.com.cenewbluesdk.entity.k6;

public class K6_DATA_TYPE_WOMAN_STAGE_INFO implements java.io.Serializable {

}
