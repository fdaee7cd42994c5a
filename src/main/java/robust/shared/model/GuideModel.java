/*
 * An empty class that declares no fields, constructors or methods.
 */
package robust.shared.model;

public class GuideModel {
}
