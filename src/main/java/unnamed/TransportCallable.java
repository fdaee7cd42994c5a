/*
 * Packages an EventScheduler, a context and an event so that EventScheduler.scheduleEvent can run
 * later as a SynchronizationGuard critical section; create builds one, and execute passes the
 * three captured fields on and returns the call's result.
 */
package unnamed;

public final class TransportCallable
  implements SynchronizationGuard.CriticalSection
{
  public final EventScheduler backend;
  public final TransportContext context;
  public final TransportEvent payload;
  
  public TransportCallable(EventScheduler backend, TransportContext context, TransportEvent payload)
  {
    this.backend = backend;
    this.context = context;
    this.payload = payload;
  }
  
  public static SynchronizationGuard.CriticalSection create(EventScheduler backend, TransportContext context, TransportEvent payload)
  {
    return new TransportCallable(backend, context, payload);
  }
  
  @Override
  public Object execute()
  {
    return EventScheduler.scheduleEvent(backend, context, payload);
  }
}
