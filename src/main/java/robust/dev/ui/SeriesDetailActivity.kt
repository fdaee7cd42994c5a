/*
 * Shows one series passed in through the intent: it fetches its details, fills a text and cover,
 * and lists its seasons in a spinner. Choosing a season fetches its episodes into a list. Tapping
 * an episode opens the player with every episode of that season and the tapped index. Both fetches
 * go through `SeriesRepository` callbacks, which sort network failures from other errors before
 * updating their own stateful container.
 */
package robust.dev.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner

import androidx.appcompat.widget.Toolbar

import com.gturedi.views.StatefulLayout

import ground.series.R

import java.net.UnknownHostException

import robust.dev.BaseActivity
import robust.shared.EpisodesModel
import robust.shared.MovieModel
import robust.shared.SeasonModel
import robust.shared.SeriesDetailModel

import uk.co.deanwild.flowtextview.FlowTextView

import unnamed.Analytics
import unnamed.AppHelper
import unnamed.HtmlHelper
import unnamed.ApiCallback
import unnamed.SeriesRepository
import unnamed.str

class SeriesDetailActivity : BaseActivity() {

    /**
     * Read on first use, which is `title` in `onCreate`. The cast throws if the extra is missing
     * or not a `MovieModel`.
     */
    val item: MovieModel by lazy {
        intent.getSerializableExtra(itemKey) as MovieModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_series_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = item.title
        Analytics.logEvent("detail", item.title)
        findViewById<FlowTextView>(R.id.ftv).setTextSize(AppHelper.dpToPx(12f))
        findViewById<FlowTextView>(R.id.ftv).text = str(R.string.loading)
        loadDetail()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The retry lambda passed to `a` calls this method again, so each retry is a fresh fetch.
     */
    private fun loadDetail() {
        SeriesRepository.instance.fetchSeriesDetail(item.id, object : ApiCallback<SeriesDetailModel> {
            override fun onResult(error: Exception?, result: SeriesDetailModel?) {
                if (error != null) {
                    val genStringId: Int
                    // Only the wrapped cause is checked; an `UnknownHostException` thrown directly
                    // gets the general message.
                    if (error.cause is UnknownHostException)
                        genStringId = R.string.msgNetConnErr
                    else
                        genStringId = R.string.msgGenErr

                    findViewById<StatefulLayout>(R.id.stateful).a(genStringId) { loadDetail() }
                } else {
                    findViewById<StatefulLayout>(R.id.stateful).b()

                    // The result is shown about 100 ms later on the layout's message queue.
                    // `result!!` assumes a null error always comes with a result.
                    findViewById<StatefulLayout>(R.id.stateful).postDelayed(Runnable {
                        showDetail(result!!)
                    }, 100)
                }
            }
        })
    }

    private fun showDetail(result: SeriesDetailModel) {
        findViewById<StatefulLayout>(R.id.stateful).b()

        findViewById<FlowTextView>(R.id.ftv).setText(HtmlHelper.fromHtml(result.content, Html.FROM_HTML_MODE_LEGACY))

        AppHelper.loadImage(findViewById<ImageView>(R.id.cover), result.imageUrl)

        val seasonAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item, result.seasons
        )
        seasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // The listener is set before the adapter, so the spinner's first selection after
        // `setAdapter` already reaches `showSeason`.
        findViewById<Spinner>(R.id.seasons).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                showSeason(findViewById<Spinner>(R.id.seasons).selectedItem as SeasonModel)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        findViewById<Spinner>(R.id.seasons).setAdapter(seasonAdapter)
    }

    private fun showSeason(season: SeasonModel) {
        findViewById<StatefulLayout>(R.id.stateful2).c()

        SeriesRepository.instance.fetchEpisodes(season.id, object : ApiCallback<EpisodesModel> {
            override fun onResult(error: Exception?, result: EpisodesModel?) {
                if (error != null) {
                    val genStringId = if (error.cause is UnknownHostException)
                        R.string.msgNetConnErr
                    else
                        R.string.msgGenErr

                    // Passes no retry action, unlike `loadDetail`.
                    findViewById<StatefulLayout>(R.id.stateful2).a(genStringId, null)
                } else {
                    findViewById<StatefulLayout>(R.id.stateful2).b()
                    findViewById<ListView>(R.id.episodes).setAdapter(ArrayAdapter(ctx,
                        android.R.layout.simple_list_item_1, result!!.items)
                    )

                    // Every episode becomes a `MovieModel` carrying the series title, with `name`
                    // as `imdb` and `value` as `id`. The player gets the whole season and the
                    // tapped index, for example position 2 for the third row.
                    findViewById<ListView>(R.id.episodes).setOnItemClickListener({ _, viewClicked, position, _ ->
                        val items =
                            result.items.map({ pair ->
                                MovieModel().apply {
                                    title = this@SeriesDetailActivity.item.title
                                    imdb = pair.name
                                    id = pair.value
                                }
                            }).toList()
                        startActivity(WebPlayerActivity.createIntent(ctx, position, items))
                    })
                }
            }
        })
    }

    companion object {

        /**
         * Read-only from outside, so senders and this screen always use the same extra key.
         */
        var itemKey = "KEY_ITEM"
            private set

        fun createIntent(context: Context?, item: MovieModel): Intent {
            val intent = Intent(context, SeriesDetailActivity::class.java)
            intent.putExtra(itemKey, item)
            return intent
        }
    }
}
