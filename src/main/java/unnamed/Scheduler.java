/*
 * Contract for scheduling work for a transport context, given an attempt number.
 */
package unnamed;

public abstract interface Scheduler
{
  public abstract void schedule(TransportContext context, int attempt);
}
