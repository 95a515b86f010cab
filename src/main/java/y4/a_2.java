/*
 * Interface extending n4.c_2 with one method, c, that returns an Object.
 */
package y4;

public interface a_2 extends n4.c_2 {
    Object c();
}
