/*
 * Adapts TargetCheck records for an Android list or spinner, with each row labeled by the record's
 * date. setItems sets the backing list and notifies observers, and getCount and getItem read it.
 * getView and getDropDownView each inflate a new ConstraintTextBinding or LinearTextBinding
 * respectively and set its titleText.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ConstraintTextBinding
import app.binding.LinearTextBinding
import kr.co.beldalor.cymero.model.TargetCheck

class TargetCheckAdapter(context: Context): BaseAdapter() {
    var context : Context = context

    var inflater: LayoutInflater
    private var listBinding: ConstraintTextBinding? = null
    private var dropdownBinding: LinearTextBinding? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private var items: List<TargetCheck> = ArrayList()


    fun setItems(dataList: List<TargetCheck>) {
        this.items = dataList
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): TargetCheck {
        return items[position]
    }

    /**
     * Position doubles as the id, so after setItems the same id can name a different record.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        listBinding = ConstraintTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        listBinding!!.titleText.text = item.date

        return listBinding!!.root
    }

    /**
     * The dropdown row uses LinearTextBinding, a different layout from the closed row's, but shows
     * the same date.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        dropdownBinding = LinearTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        dropdownBinding!!.titleText.text = item.date

        return dropdownBinding!!.root
    }

}
