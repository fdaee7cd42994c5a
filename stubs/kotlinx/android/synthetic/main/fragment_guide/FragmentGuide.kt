// Stand-in for Kotlin Android Extensions' synthetic views of layout fragment_guide.
package kotlinx.android.synthetic.main.fragment_guide

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gturedi.views.StatefulLayout
import ground.series.R

/**
 * Throws when the fragment has no view, unlike Kotlin Android Extensions, whose accessor gives
 * null.
 */
val Fragment.rvItems: RecyclerView get() = view!!.findViewById(R.id.rvItems)
val Fragment.stateful: StatefulLayout get() = view!!.findViewById(R.id.stateful)
