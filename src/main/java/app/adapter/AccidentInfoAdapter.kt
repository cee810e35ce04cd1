/*
 * Supplies AccidentInfo records to an Android list or spinner, labeling each row with the record's
 * date. setItems replaces the backing list and notifies observers, after which getCount and
 * getItem read from it. getView fills the closed row from a ConstraintTextBinding, and
 * getDropDownView fills the open-menu row from a LinearTextBinding.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ConstraintTextBinding
import app.binding.LinearTextBinding
import kr.co.beldalor.cymero.model.AccidentInfo

class AccidentInfoAdapter(context: Context): BaseAdapter() {
    var context : Context = context

    var inflater: LayoutInflater
    private var listBinding: ConstraintTextBinding? = null
    private var dropdownBinding: LinearTextBinding? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private var items: List<AccidentInfo> = ArrayList()


    /**
     * Keeps the caller's list itself rather than a copy, then notifies so that attached views
     * requery the count and rows.
     */
    fun setItems(dataList: List<AccidentInfo>) {
        this.items = dataList
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): AccidentInfo {
        return items[position]
    }

    /**
     * The id is just the position, so it follows the slot and not the record.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new binding, with no parent, on each call; the field keeps only the latest one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        listBinding = ConstraintTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        listBinding!!.titleText.text = item.date

        return listBinding!!.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        dropdownBinding = LinearTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        dropdownBinding!!.titleText.text = item.date

        return dropdownBinding!!.root
    }

}
