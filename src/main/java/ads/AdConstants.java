/*
 * Holds a shared string constant for activity flag keys.
 */
package ads;

public class AdConstants {
    public final static String ACTIVITY_TO_FRONT_FLAG = "flag_activity_to_front";
}
