/*
 * Writes each advertising ID it receives to the log.
 */
package robust.dev

import robust.shared.Consumer
import unnamed.Logger

object AaidListener : Consumer<String> {
  override fun accept(aaid: String) {
    Logger.log("aaid:$aaid")
  }
}
