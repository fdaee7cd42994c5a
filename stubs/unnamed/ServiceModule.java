// Stands in for a Fabric kit handed to x10.a (Fabric.with).
package unnamed;

public class ServiceModule {
}
