/*
 * Shows a plain list of strings in an Android list or spinner, one string per row. setItems
 * replaces the list and notifies observers. getView reads items directly to fill a
 * ConstraintTextBinding row for the closed view, and getDropDownView does the same with a
 * LinearTextBinding for the opened menu.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ConstraintTextBinding
import app.binding.LinearTextBinding

class StringListAdapter(context: Context): BaseAdapter() {

    var context : Context = context

    var inflater: LayoutInflater
    private var listBinding: ConstraintTextBinding? = null
    private var dropdownBinding: LinearTextBinding? = null

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    private var items: List<String> = ArrayList()


    /**
     * The given list is kept as it is, so an empty list yields zero rows.
     */
    fun setItems(dataList: List<String>) {
        this.items = dataList
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Here parent may be null, and it is not passed to inflate in either case.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        listBinding = ConstraintTextBinding.inflate(LayoutInflater.from(context))

        listBinding!!.titleText.text = items[position]

        return listBinding!!.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        dropdownBinding = LinearTextBinding.inflate(LayoutInflater.from(context))

        dropdownBinding!!.titleText.text = items[position]

        return dropdownBinding!!.root
    }
}
