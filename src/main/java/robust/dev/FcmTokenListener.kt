/*
 * Handles the push token request: on success it logs the token and passes two fixed strings to the
 * messaging instance's a method; on failure it logs the exception.
 */
package robust.dev

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import unnamed.Logger
import unnamed.PushToken

object FcmTokenListener : OnCompleteListener<PushToken> {
    override fun onComplete(task: Task<PushToken>) {
        if (task.isSuccessful) {
            // Throws if a successful task carries a null result.
            Logger.log("fcmToken:" + task.result!!.token)
            FirebaseMessaging.getInstance().a("ground.series")
            FirebaseMessaging.getInstance().a("ground.series-8")
        } else {
            Logger.log(task.exception)
        }
    }
}
