/*
 * RecyclerView adapter that shows movie rows with title, imdb text and image, and supports
 * appended items and title search. items is the visible list, while originalItems keeps every
 * movie the adapter was given, so addItems grows both and filter rebuilds items from
 * originalItems. Row clicks go to the optional consumer.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ground.series.R

import robust.shared.Consumer
import robust.shared.MovieModel

class MovieAdapter(
    var items: ArrayList<MovieModel>,
    private val onItemClick: Consumer<MovieModel>?
) : RecyclerView.Adapter<MovieAdapter.MovieViewHolder>() {


    /**
     * Unfiltered copy taken at construction that filter searches.
     */
    private val originalItems = ArrayList<MovieModel>(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        return MovieViewHolder(parent.inflate(R.layout.row_guide))
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)

    }

    override fun getItemCount() = items.size

    class MovieViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), ViewContainer {

        fun bind(item: MovieModel, onItemClick: Consumer<MovieModel>?) {
            containerView.findViewById<TextView>(R.id.tvTitle).text =
                item.title
            containerView.findViewById<TextView>(R.id.tvImdb).text =
                item.imdb
            // Missing or blank URLs show the launcher icon instead of loading an image.
            if (item.imageUrl.isNullOrEmpty() || StringUtils.isBlank(item.imageUrl)) {
                containerView.findViewById<ImageView>(R.id.ivLogo).setImageResource(R.drawable.ic_launcher)
            } else {
                item.apply {
                    AppHelper.loadImage(containerView.findViewById<ImageView>(R.id.ivLogo), imageUrl)
                }
            }
            // Reset on every bind, so a recycled holder reports the item it now shows.
            containerView.setOnClickListener {
                onItemClick?.accept(item)
            }

        }

    }

    fun addItems(listItems: List<MovieModel>) {
        val prevSize = items.size
        items.addAll(listItems)
        originalItems.addAll(listItems)
        a(prevSize, items.size)
    }

    fun filter(query: String) {
        val searchString = query.trim().toLowerCase()
        val searched = ArrayList<MovieModel>().apply {
            // Queries shorter than three characters after trimming restore every movie; e.g. "ab"
            // shows all, while "abc" keeps titles containing it, ignoring case.
            if (searchString.length < 3) {
                addAll(originalItems)
            } else {
                val list = originalItems.filter {
                    it.title.toLowerCase().contains(searchString)
                }.toMutableList()
                clear()
                addAll(list)
            }
        }


        // Refilled in place, so the list object the adapter reads stays the same.
        items.clear()
        items.addAll(searched)
        e()
    }


}
