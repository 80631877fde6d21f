/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.net;

public interface MarkerInterface {
    //标记接口
}
