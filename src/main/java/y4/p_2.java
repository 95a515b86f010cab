/*
 * Interface extending n4.c_2 with one method, h, taking two Objects.
 */
package y4;

public interface p_2 extends n4.c_2 {
    Object h(Object p0, Object p1);
}
