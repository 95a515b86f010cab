/*
 * Declares handle, which takes a class and a TypeCallback.
 */
package app.listeners;

public interface TypeHandler {

   void handle(Class type, TypeCallback callback);
}
