// Stands in for a Fabric kit handed to Fabric.a (Fabric.with).
package unnamed;

public class ServiceModule {
}
