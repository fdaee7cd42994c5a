package unnamed;

import android.content.Context;

/** Holds what an upload needs; no upload backend is part of the app. */
public final class Uploader {
  public final Context context;
  public final SqliteEventStore store;
  public final SchedulingRule rule;
  /**
   * A clock to read, not a reading; UptimeClockFactory's clock counts milliseconds since boot.
   */
  public final ValueProvider<Long> uptimeClock;

  public Uploader(Context context, SqliteEventStore store, SchedulingRule rule, ValueProvider<Long> uptimeClock) {
    this.context = context;
    this.store = store;
    this.rule = rule;
    this.uptimeClock = uptimeClock;
  }
}
