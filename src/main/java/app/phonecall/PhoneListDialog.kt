/*
 * Shows a dimmed, centered dialog that lists phone numbers and calls the one the user confirms.
 * onCreate builds the view, sizes the window and hands the numbers to PhoneNumberAdapter, which
 * keeps its own copy. Tapping a row opens a confirmation alert. On OK, makeCall either requests
 * CALL_PHONE or starts an ACTION_CALL intent for that row's number.
 */
package app.phonecall

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderBinding
import app.binding.ListBinding
import kr.co.beldalor.cymero.AppResources

class PhoneListDialog(context: Context, phoneNumbers: ArrayList<String>) :
  Dialog(context, AppResources.Style.dialogTheme) {

  private val binding by lazy { ListBinding.inflate(layoutInflater) }
  private var phoneNumbers: ArrayList<String> = phoneNumbers
  private lateinit var context: Context
  private lateinit var adapter: PhoneNumberAdapter

  init {
    this.context = context
    setCanceledOnTouchOutside(true)
    setCancelable(true)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    adapter = PhoneNumberAdapter(context)

    val displayMetrics = context.resources.displayMetrics
    val width = displayMetrics.widthPixels

    // New LayoutParams replace the window's attributes, so size and gravity are set afterwards.
    // dimAmount 0.8 darkens what lies behind the dialog.
    val lpWindow = WindowManager.LayoutParams()
    lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
    lpWindow.dimAmount = 0.8f
    window!!.attributes = lpWindow

    setContentView(binding.rootLayout)
    // A 1080-pixel-wide screen gives a 756-pixel-wide dialog, and the height follows the content.
    window?.setLayout((width * (0.7)).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    window?.setGravity(Gravity.CENTER)

    val colorDrawable = ContextCompat.getColor(context, android.R.color.darker_gray)
    val dividerItemDecoration = DividerItemDecoration(
      colorDrawable,
      2
    )

    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = LinearLayoutManager(context)
    binding.recyclerView.addItemDecoration(dividerItemDecoration)

    adapter.replaceItems(phoneNumbers)
  }

  class PhoneNumberAdapter(private val context: Context) :
      RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder>() {
    private val phoneNumbers = ArrayList<String>()

    /**
     * The alert is built on the row view's context. OK passes the position captured at bind time
     * to makeCall, and Cancel only cancels the alert.
     */
    private fun showCallConfirm(holder: PhoneNumberViewHolder, adapter: PhoneNumberAdapter, position: Int, view: View) {
      val builder = AlertDialog.Builder(holder.rootView.context)
      builder.setTitle("")
        .setMessage("해당 선박으로 통화를 연결하시겠습니까?")
        .setPositiveButton(android.R.string.ok) { dialog, which -> makeCall(adapter, position, dialog, which) }
        .setNegativeButton(android.R.string.cancel) { dialog, which -> cancelDialog(dialog, which) }
        .create()
        .show()
    }

    private fun cancelDialog(dialog: DialogInterface, which: Int) {
          dialog.cancel()
        }

    /**
     * The listener captures position at bind time. The list changes only through replaceItems,
     * which rebinds every row, so the captured index matches the list.
     */
    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
      holder.iconView.text = "\uD83D\uDCDE"
      holder.phoneNumberView.text = phoneNumbers[position]
      holder.phoneNumberView.setOnClickListener { showCallConfirm(holder, this, position, it) }
    }

    /**
     * HeaderBinding is reused here: its title view holds the icon and its subtitle view holds the
     * number.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder = PhoneNumberViewHolder(HeaderBinding.inflate(
      LayoutInflater.from(parent.context), parent, false))

    /**
     * The permission branch casts context to Activity, so the adapter must be created with an
     * Activity. When permission is missing, no call is placed, and the user has to tap again after
     * granting it.
     */
    private fun makeCall(adapter: PhoneNumberAdapter, position: Int, dialog: DialogInterface, which: Int) {
      if (ActivityCompat.checkSelfPermission(adapter.context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(adapter.context as Activity, arrayOf(android.Manifest.permission.CALL_PHONE), 1)
      } else {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:${adapter.phoneNumbers[position]}")
        adapter.context.startActivity(intent)
      }
    }

    /**
     * Clearing and refilling means the adapter never shares the caller's list.
     * notifyDataSetChanged then redraws all rows.
     */
    fun replaceItems(list: List<String>) {
      phoneNumbers.clear()
      phoneNumbers.addAll(list)
      notifyDataSetChanged()
    }

    override fun getItemCount(): Int = phoneNumbers.size

    class PhoneNumberViewHolder(private val binding: HeaderBinding) :
      RecyclerView.ViewHolder(binding.root) {

      val phoneNumberView: TextView = binding.subtitleView
      val iconView: TextView = binding.titleView
      val rootView: LinearLayout = binding.rootLayout
    }
  }
}
