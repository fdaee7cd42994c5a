/*
 * Shows every movie of one category in a single list, fetched once through
 * SeriesRepository.fetchAllMovies, and lets a search view in the options menu filter that list.
 * The category arrives as a serializable argument that newInstance stores under itemKey.
 * onActivityCreated reads it, turns on the options menu and starts the load. Tapping a movie opens
 * SeriesDetailActivity for it, and onStop resets the search view.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import ground.series.R
import kotlinx.android.synthetic.main.fragment_guide.*
import robust.dev.ui.SeriesDetailActivity
import robust.shared.Consumer
import robust.shared.MovieModel
import robust.shared.model.MoviesResponse
import robust.shared.model.QPair
import java.net.UnknownHostException

class CategoryListFragment : BaseFragment() {

    private lateinit var category: QPair
    private lateinit var searchView: SearchView

    override val layoutId: Int
        get() = R.layout.fragment_guide

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires the argument set by newInstance; without it the cast of null to the non-null
        // QPair throws.
        category = arguments?.getSerializable(itemKey) as QPair
        activity?.setTitle(category.name)
        // Needed so that onCreateOptionsMenu is called and the search view gets created.
        setHasOptionsMenu(true)

        loadMovies()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.search, menu)

        val myActionMenuItem = menu.findItem(R.id.mnSearch)
        // The search item's action view must be a SearchView, or this cast throws.
        searchView = myActionMenuItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun b(s: String): Boolean {
                Logger.log("onQueryTextSubmit:$s")
                return false
            }

            // Each text change filters the adapter currently attached to rvItems by s; none is
            // attached while the list loads or after an error.
            override fun a(s: String): Boolean {
                Logger.log("onQueryTextChange:$s")
                (rvItems.adapter as MovieAdapter?)?.filter(s)
                return false
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The fragment can stop before its options menu, and with it the search view, is made.
        if (!this::searchView.isInitialized) return
        // Clear and collapse the search and hide the keyboard, so the fragment does not come back
        // with a stale filter.
        searchView.setQuery("", false)
        searchView.isIconified = true
        AppHelper.hideKeyboard(searchView)
    }

    private fun loadMovies() {
        stateful.b(R.string.loading)
        SeriesRepository.instance.fetchAllMovies(object : ApiCallback<MoviesResponse> {
            override fun onResult(err: Exception?, data: MoviesResponse?) {
                // The view is gone when the user left before the answer came.
                if (view == null) return
                if (err != null) {
                    // A cause of UnknownHostException is taken as a connection problem and gets
                    // the connection message; anything else gets the general message. Both offer a
                    // retry that calls loadMovies again.
                    val rId = if (err.cause is UnknownHostException) R.string.msgNetConnErr else R.string.msgGenErr
                    stateful.a(rId, View.OnClickListener { loadMovies() })
                } else if (!AppHelper.isListEmpty(data!!.items)) {
                    stateful.b()
                    rvItems.setHasFixedSize(true)
                    rvItems.adapter = MovieAdapter(data.items, Consumer<MovieModel> {
                        val intent = SeriesDetailActivity.createIntent(activity, it)
                        startActivity(intent)
                    })
                } else
                    stateful.a(R.string.msgGenErr, View.OnClickListener { loadMovies() })
            }
        })
    }

    companion object {

        /**
         * Shared key under which newInstance stores the category and onActivityCreated reads it
         * back.
         */
        private var itemKey = "KEY_ITEM"

        @JvmStatic
        fun newInstance(category: QPair): CategoryListFragment {
            val fragment = CategoryListFragment()
            val args = Bundle()
            args.putSerializable(itemKey, category)
            fragment.arguments = args
            return fragment
        }
    }

}
