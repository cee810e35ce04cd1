/*
 * Adapts a list of InspectInfo records for an Android list or spinner, showing each record's date.
 * Data comes in through setItems, which stores the list and notifies observers. The framework then
 * calls getCount, getItem and the two view methods, which build closed rows from
 * ConstraintTextBinding and menu rows from LinearTextBinding.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ConstraintTextBinding
import app.binding.LinearTextBinding
import kr.co.beldalor.cymero.model.InspectInfo

class InspectInfoAdapter(context: Context): BaseAdapter() {
    var context : Context = context

    var inflater: LayoutInflater
    private var listBinding: ConstraintTextBinding? = null
    private var dropdownBinding: LinearTextBinding? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private var items: List<InspectInfo> = ArrayList()


    /**
     * Stores the reference as given, with no copy or filtering, so duplicate entries show as
     * separate rows.
     */
    fun setItems(dataList: List<InspectInfo>) {
        this.items = dataList
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): InspectInfo {
        return items[position]
    }

    /**
     * Returns the position, so ids stay stable only while the list is unchanged.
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

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        dropdownBinding = LinearTextBinding.inflate(LayoutInflater.from(context))
        val item = getItem(position)
        dropdownBinding!!.titleText.text = item.date

        return dropdownBinding!!.root
    }

}
