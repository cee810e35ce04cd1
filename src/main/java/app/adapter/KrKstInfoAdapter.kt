/*
 * Lists KrKstInfo records in an Android list or spinner, each labeled with its agency and date.
 * setItems replaces the backing list and notifies observers, and getCount and getItem read that
 * list. getView and getDropDownView inflate ConstraintTextBinding and LinearTextBinding rows that
 * share one label format.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ConstraintTextBinding
import app.binding.LinearTextBinding
import kr.co.beldalor.cymero.model.KrKstInfo

class KrKstInfoAdapter(context: Context): BaseAdapter() {
    var context : Context = context

    var inflater: LayoutInflater
    private var listBinding: ConstraintTextBinding? = null
    private var dropdownBinding: LinearTextBinding? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private var items: List<KrKstInfo> = ArrayList()


    fun setItems(dataList: List<KrKstInfo>) {
        this.items = dataList
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): KrKstInfo {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new binding is inflated on each call without a parent, and the field keeps only the latest
     * one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        listBinding = ConstraintTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        // Joins the two values with a spaced dash, so an agency X and a date Y read as "X - Y".
        listBinding!!.titleText.text = "${item.agency} - ${item.date}"

        return listBinding!!.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        dropdownBinding = LinearTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        dropdownBinding!!.titleText.text = "${item.agency} - ${item.date}"

        return dropdownBinding!!.root
    }

}
