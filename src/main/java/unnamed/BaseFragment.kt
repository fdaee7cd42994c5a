/*
 * Fragment base class that inflates the layout a subclass names, logs pause and view teardown, and
 * then calls an overridable cleanup hook.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {


    /**
     * Layout resource inflated by onCreateView; every subclass must supply it.
     */
    abstract val layoutId: Int
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onPause() {
        super.onPause()
        Logger.log("onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.log("onDestroyView")
        // Runs after the view is destroyed, so overrides can drop view references here.
        clearBindings()
    }

    open fun clearBindings() {}
}
