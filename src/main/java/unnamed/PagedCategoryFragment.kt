/*
 * Shows a category's movies as an endless list. It fetches pages from
 * SeriesRepository.fetchLastMovies as the user scrolls down and appends each page to one
 * MovieAdapter. The loading flag stops the scroll listener from requesting a page while another is
 * in flight. page holds the last page requested, and a failed load steps it back. Tapping an item
 * opens WebPlayerActivity with its position and the whole loaded list.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ground.series.R
import kotlinx.android.synthetic.main.fragment_guide.*
import robust.dev.ui.WebPlayerActivity
import robust.shared.Consumer
import robust.shared.MovieModel
import robust.shared.model.MoviesResponse
import robust.shared.model.QPair
import java.net.UnknownHostException

class PagedCategoryFragment : BaseFragment() {

    private lateinit var category: QPair
    private var loading: Boolean = false
    private var page: Int = 1
    private val pageSize : Int = 5

    override val layoutId: Int
        get() = R.layout.fragment_guide

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        category = arguments?.getSerializable(itemKey) as QPair
        activity?.setTitle(category.name)

        // The adapter starts empty so that later pages can be appended. indexOf returns the first
        // equal item's position, so duplicate items map to the first one.
        rvItems.adapter = MovieAdapter(ArrayList(), Consumer<MovieModel> { item ->
            val items = (rvItems.adapter as MovieAdapter).items
            val idx = items.indexOf(item)
            startActivity(WebPlayerActivity.createIntent(activity, idx, items))
        })

        stateful.b(R.string.loading)
        loadPage()

        rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = rvItems.layoutManager as LinearLayoutManager
                if (!loading && dy > 0) {
                    if (layoutManager.j() - layoutManager.e() <= pageSize + layoutManager.H()) {
                        // page is advanced before loadPage, so the request uses the new number; a
                        // failure moves it back.
                        page++
                        loadPage()
                    }
                }
            }
        })
    }

    private fun loadPage() {
        loading = true
        // Page 1 shows the loading string passed to stateful.b before the first call, so only
        // later pages show a toast.
        if (page > 1)
            AppHelper.toastResource(R.string.loading)
        SeriesRepository.instance.fetchLastMovies(page, object : ApiCallback<MoviesResponse> {
            override fun onResult(err: Exception?, data: MoviesResponse?) {
                // Cleared before the view check, so a later scroll can still start a load.
                loading = false
                // The view is gone when the user left before the answer came.
                if (view == null) return
                // An empty page also reports the general error. A full-screen retry appears only
                // while nothing has been loaded; otherwise a toast is shown.
                var rId = R.string.msgGenErr
                if (err != null) {
                    // Scrolling asks for the failed page again.
                    if (page > 1) page--
                    if (err.cause is UnknownHostException)
                        rId = R.string.msgNetConnErr
                    if (rvItems.adapter?.itemCount == 0)
                        stateful.a(rId, View.OnClickListener { loadPage() })
                    else
                        AppHelper.toastResource(rId)
                } else if (AppHelper.isListEmpty(data!!.items))
                    if (rvItems.adapter?.itemCount == 0)
                        stateful.a(rId, View.OnClickListener { loadPage() })
                    else
                        AppHelper.toastResource(rId)
                else {
                    stateful.b()
                    (rvItems.adapter as MovieAdapter).addItems(data.items)
                }
            }
        })
    }

    companion object {

        private var itemKey = "KEY_ITEM"

        @JvmStatic
        fun newInstance(category: QPair): PagedCategoryFragment {
            val fragment = PagedCategoryFragment()
            val args = Bundle()
            args.putSerializable(itemKey, category)
            fragment.arguments = args
            return fragment
        }
    }

}
