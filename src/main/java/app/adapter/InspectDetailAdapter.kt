/*
 * Supplies InspectDetail records to an Android list or spinner, using each record's num as the row
 * text. setItems swaps in the list and notifies observers, and getCount and getItem then index
 * that list. getView builds the closed row from a ConstraintTextBinding, and getDropDownView
 * builds the menu row from a LinearTextBinding.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ConstraintTextBinding
import app.binding.LinearTextBinding
import kr.co.beldalor.cymero.model.InspectDetail

class InspectDetailAdapter(context: Context): BaseAdapter() {
    var context : Context = context

    var inflater: LayoutInflater
    private var listBinding: ConstraintTextBinding? = null
    private var dropdownBinding: LinearTextBinding? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Empty at start, so getCount is zero until setItems is called.
     */
    private var items: List<InspectDetail> = ArrayList()


    fun setItems(dataList: List<InspectDetail>) {
        this.items = dataList
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return items.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getCount.
     */
    override fun getItem(position: Int): InspectDetail {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        listBinding = ConstraintTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        listBinding!!.titleText.text = item.num

        return listBinding!!.root
    }

    /**
     * Each call inflates a fresh binding with no parent and overwrites the field with it.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        dropdownBinding = LinearTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        dropdownBinding!!.titleText.text = item.num

        return dropdownBinding!!.root
    }

}
