/*
 * Declares an empty public class with no fields or methods.
 */
package robust.dev.model;

public class Test {

}
