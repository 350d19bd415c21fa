/*
 * Shows the provinces and then the tapped province's cities in the same ListView, swapping the
 * adapter, click handler and title instead of the views. The province list and the current pick
 * travel in the arguments bundle. A pick reaches the listener as a new Province built from the
 * listed one, and the dialog then closes.
 */
package org.devio.hi.ui.cityselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Picks a province, then one of its cities, from the list given to newInstance. The listener gets a
 * copy of the province with selectCity set; a province without cities is delivered as it is.
 */
class CitySelectorDialogFragment : AppCompatDialogFragment() {

    /**
     * The listener is held only on this instance, not in the arguments; when it is null a pick is
     * dropped but the dialog still closes.
     */
    private var listener: onCitySelectListener? = null

    interface onCitySelectListener {
        fun onCitySelect(province: Province)
    }

    fun setCitySelectListener(listener: onCitySelectListener) {
        this.listener = listener
    }

    companion object {
        private const val KEY_SELECTED = "selected_province"
        private const val KEY_PROVINCES = "provinces"

        /** The current pick, if any, opens the dialog on that province's cities. */
        fun newInstance(selected: Province?, provinces: List<Province>): CitySelectorDialogFragment {
            val args = Bundle()
            args.putSerializable(KEY_SELECTED, selected)
            // The list is copied into an ArrayList, which is Serializable, so any List can be
            // passed in.
            args.putSerializable(KEY_PROVINCES, ArrayList(provinces))
            return CitySelectorDialogFragment().also { it.arguments = args }
        }
    }

    private lateinit var title: TextView
    private lateinit var listView: ListView

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // This is 16 dp in pixels, for example 32 at density 2.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        title = TextView(context).apply { setPadding(pad, pad, pad, pad); textSize = 18f }
        listView = ListView(context)
        // Missing arguments give an empty list and no pick.
        val provinces = arguments?.getSerializable(KEY_PROVINCES) as? List<Province> ?: emptyList()
        val selected = arguments?.getSerializable(KEY_SELECTED) as? Province
        // The pick is matched by name, and only a province with cities opens on its cities;
        // otherwise the provinces show.
        val current = provinces.firstOrNull { it.name == selected?.name && it.cities.isNotEmpty() }
        if (current != null) showCities(current, provinces) else showProvinces(provinces)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            // A height of 0 with weight 1 lets the list fill the space below the title.
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun showProvinces(provinces: List<Province>) {
        title.text = ""
        // This clears the back handler that showCities set on the title.
        title.setOnClickListener(null)
        listView.adapter = ArrayAdapter(listView.context, android.R.layout.simple_list_item_1, provinces.map { it.name })
        listView.setOnItemClickListener { _, _, position, _ ->
            val province = provinces[position]
            if (province.cities.isEmpty()) select(Province(province.name, province.cities)) else showCities(province, provinces)
        }
    }

    // Tapping the title (the province name) goes back to the provinces.
    private fun showCities(province: Province, provinces: List<Province>) {
        title.text = "< " + province.name
        title.setOnClickListener { showProvinces(provinces) }
        listView.adapter = ArrayAdapter(listView.context, android.R.layout.simple_list_item_1, province.cities)
        listView.setOnItemClickListener { _, _, position, _ ->
            select(Province(province.name, province.cities).also { it.selectCity = province.cities[position] })
        }
    }

    private fun select(province: Province) {
        listener?.onCitySelect(province)
        dismiss()
    }
}
