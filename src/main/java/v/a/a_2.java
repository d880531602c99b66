/*
 * Declares one cancel operation that takes nothing and returns nothing.
 */
package v.a;

public interface a_2 {
    void cancel();
}
