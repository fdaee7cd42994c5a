/*
 * Takes one value and acts on it, returning nothing.
 */
package robust.shared;

public interface Consumer<T> {
    void accept(T t);
}
