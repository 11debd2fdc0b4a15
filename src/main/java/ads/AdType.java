/*
 * Integer codes for three ad types, held as public constants.
 */
package ads;

public class AdType {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
}
