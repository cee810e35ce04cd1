/*
 * Feeds a RecyclerView with ship rows built from three data kinds (ResShip, RecentShipData,
 * ResPhoneDirectory), shows a progress row for any other item, and handles the taps and swipes on
 * those rows. Each bind reads the user role from UserTypeHelper: non-NORMAL users get favorite
 * stars, a selectable initial VMS target and row selection, while NORMAL users get an AIS lookup
 * button on thirdText. A favorite tap flips the star at once, and the Retrofit callbacks then keep
 * or undo the flip and update favoriteMmsis. Target selection writes AppPreferences and
 * DataManager. AIS and location lookups end by posting an mmsi and Coordinate bundle on RxBus
 * under SELECT_TARGET.
 */
package app.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBinding
import app.binding.StatusBinding
import app.country.FormatUtils
import app.country.Logger2
import app.country.SwipeActionListener
import app.event.RxBus
import app.cymero.net.ApiClient
import app.cymero.net.TargetApiClient
import app.map5.Coordinate
import app.model.UserRole
import app.phonecall.PhoneListDialog
import drawer.AppPreferences
import app.util.DateUtils
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.api.apiModel.Dynamic
import kr.co.beldalor.cymero.api.apiModel.OneListResult
import kr.co.beldalor.cymero.api.apiModel.ResAisInfo
import kr.co.beldalor.cymero.api.apiModel.StringResult
import kr.co.beldalor.cymero.model.ResPhoneDirectory
import kr.co.beldalor.cymero.model.ResShip
import app.obvovel.RecentShipData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.regex.Pattern

/**
 * Of the SwipeActionListener callbacks, only swipe removal does anything; move, clear and
 * selection changes are empty. The context passed in is handed to every TargetViewHolder and used
 * for dialogs and calls, so onCallConfirmed needs it to be an Activity.
 */
@SuppressLint("SetTextI18n")
class TargetListAdapter(
    private val context: Context,
    private val onListItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeActionListener {

    companion object {
        private const val TAG = "TargetListAdapter"
        /**
         * getItemViewType maps every item that is not one of the three ship types to
         * VIEW_TYPE_PROGRESS, such as the "load" string that addProgress appends.
         */
        private const val VIEW_TYPE_SHIP = 0
        private const val VIEW_TYPE_PROGRESS = 1
    }

    /**
     * Mixed list of ship rows of three types and the progress marker string; the adapter's own
     * methods and the swipe callback are the only writers.
     */
    private var items: MutableList<Any> = mutableListOf()
    private var phoneButtonShown = false
    /**
     * Mmsis whose star shows as selected; setFavoriteMmsis replaces it, and the insert and delete
     * callbacks change it only on a "Success" result.
     */
    private var favoriteMmsis = arrayListOf<String>()
    /**
     * When true, non-NORMAL rows show secondText as the initial-target toggle and their fifthText
     * clicks do nothing.
     */
    private var favoriteEditable = false

    /**
     * Receives row taps with the four identifiers, and swipe removals of recent-ship rows.
     */
    interface OnItemClickListener {
        fun onTargetSelected(mmsiId: String, mmsiName: String, mmsiImo: String, mmsiCs: String)
        fun onTargetRemoved(mmsiId: String, mmsiName: String)
    }

    /**
     * Holds the spinner row; onBindViewHolder binds nothing to it.
     */
    inner class ProgressViewHolder(val mBinding: ProgressBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Casts the last item, so the list must end with a ResShip, not with the progress marker or
     * another row type; an empty list gives index -1.
     */
    fun getLastShip(): ResShip {
        return items[itemCount - 1] as ResShip
    }

    /**
     * As an inner class it reads the adapter's favoriteMmsis and favoriteEditable directly. The
     * listener parameter is not stored, so taps reach the listener through the adapter in
     * onItemSelected.
     */
    inner class TargetViewHolder(
        private val context: Context,
        val mBinding: StatusBinding,
        onListItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Puts the name in sixthText, falling back to the mmsi when the name is blank, and
         * collects the four identifiers with nulls turned into empty strings. It then wires clicks
         * by role. Listeners are set again on every bind because holders are reused for other
         * rows.
         */
        fun bind(data: Any) {
            var mmsiId = ""
            var mmsiName = ""
            var mmsiImo = ""
            var mmsiCs = ""
            when (data) {
                is ResShip -> {
                    mBinding.sixthText.text = if (data.name.isNullOrBlank()) data.mmsi else data.name
                    // Non-NORMAL users see mmsi, call sign, IMO and ship type joined by commas;
                    // NORMAL users see only the ship type.
                    mBinding.fourthText.text = if (UserTypeHelper.fetchUserType(DataManager) != UserRole.NORMAL) {
                        "${data.mmsi},${data.callSign},${data.imo},${data.shipType}"
                    } else data.shipType.toString()
                    // An empty or null state hides the label but keeps its space. Any value other
                    // than exactly "Normal" shows the second label.
                    if (data.state.isNullOrEmpty()) {
                        mBinding.fifthText.visibility = View.INVISIBLE
                    } else {
                        mBinding.fifthText.visibility = View.VISIBLE
                        mBinding.fifthText.text = if (data.state == "Normal") "정상수신" else "위치소실"
                    }
                    mmsiId = data.mmsi
                    mmsiName = data.name ?: ""
                    mmsiImo = data.imo ?: ""
                    mmsiCs = data.callSign ?: ""

                    // Sets a no-op so that a listener left by an earlier row bound into this
                    // holder does not fire for this row.
                    mBinding.fifthText.setOnClickListener { onShipRowClickNoop2(it) }
                }

                is RecentShipData -> {
                    mBinding.sixthText.text = if (data.name.isNullOrBlank()) data.mmsi else data.name
                    mBinding.fourthText.text = "${data.mmsi},${data.callSign},${data.imo}"
                    // The stored stamp follows yyyyMMddHHmmss and is shown as month and day only,
                    // so the time of day is dropped.
                    val date = DateUtils.parseWithPattern(data.date, "yyyyMMddHHmmss")
                    mBinding.fifthText.text = DateUtils.format(date,"MM.dd")

                    mmsiId = data.mmsi
                    mmsiName = data.name
                    mmsiImo = data.imo
                    mmsiCs = data.callSign

                    mBinding.fifthText.setOnClickListener { onShipRowClickNoop(it) }
                }
                is ResPhoneDirectory -> {
                    // Directory rows hide thirdText with GONE. onBindViewHolder calls
                    // showPhoneButton before bind, so this hide wins for these rows.
                    mBinding.thirdText.visibility = View.GONE

                    mBinding.sixthText.text =
                        if (data.shipNameKr.isNullOrBlank()) data.mmsi else data.shipNameKr
                    mBinding.fourthText.text = "${data.mmsi},${data.callSign},${data.imo}"

                    // fifthText becomes the call button, and the row's data is passed so the
                    // dialog can collect its numbers.
                    mBinding.fifthText.text = "📞"
                    mBinding.fifthText.setOnClickListener {
                        onPhoneButtonClick(this@TargetListAdapter, data, this@TargetViewHolder, it)
                    }

                    mmsiId = data.mmsi ?: ""
                    mmsiName = data.shipNameKr ?: ""
                    mmsiImo = data.imo ?: ""
                    mmsiCs = data.callSign ?: ""
                }
            }

            // This role check must agree with the one in onBindViewHolder: non-NORMAL rows get
            // favorites and selection, and NORMAL rows get only the AIS button.
            if (UserTypeHelper.fetchUserType(DataManager) != UserRole.NORMAL) {
                // Edit mode replaces the fifthText listener set above with a no-op, which also
                // disables the call button on directory rows.
                if (favoriteEditable) {
                    // 즐겨찾기 선택 모드 ON
                    mBinding.fifthText.setOnClickListener { onEmptyClick(it) }
                    mBinding.secondText.visibility = View.VISIBLE
                    mBinding.secondText.setOnClickListener { onStatusButtonClick(
                        mmsiId,this@TargetViewHolder,
                        this@TargetListAdapter,it)
                    }
                } else {
                    // 즐겨찾기 선택 모드 OFF → 숨김
                    mBinding.secondText.visibility = View.INVISIBLE
                }
                // The whole row reports a selection with the collected identifiers; any null field
                // arrives as an empty string.
                mBinding.root.setOnClickListener { onItemSelected(this@TargetListAdapter,
                    mmsiId, mmsiName, mmsiImo, mmsiCs, it) }
                mBinding.firstText.setOnClickListener { v ->
                    onFavoriteButtonClick(this@TargetViewHolder,this@TargetListAdapter,mmsiId,v)
                }
                // Both toggles are restored from state on every bind: the star from favoriteMmsis
                // and the target mark from the saved selected mmsi.
                mBinding.firstText.isSelected = favoriteMmsis.contains(mmsiId)
                mBinding.secondText.isSelected = (mmsiId == AppPreferences.selectedTargetMmsi)
            } else {
                // NORMAL rows get no row selection here; thirdText starts the AIS lookup for this
                // mmsi.
                mBinding.thirdText.setOnClickListener { v ->
                    onAisInfoButtonClick(this@TargetListAdapter,mmsiId,v)
                }
            }
        }

        /**
         * No-op click handlers that overwrite listeners left from earlier binds.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onEmptyClick(v: View) = Unit

        @Suppress("UNUSED_PARAMETER")
        fun onShipRowClickNoop(v: View) = Unit

        @Suppress("UNUSED_PARAMETER")
        fun onShipRowClickNoop2(v: View) = Unit

        @Suppress("UNUSED_PARAMETER")
        fun onEmptyClickO(v: View) = Unit

        @Suppress("UNUSED_PARAMETER")
        fun onEmptyClickC(v: View) = Unit

        @Suppress("UNUSED_PARAMETER")
        fun onEmptyClickJ(v: View) = Unit

        /**
         * Dialog button handlers that only cancel their dialog.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onAcknowledgeNoContact(d: DialogInterface, w: Int) = d.cancel()

        @Suppress("UNUSED_PARAMETER")
        fun onCancelConnect(d: DialogInterface, w: Int) = d.cancel()

        @Suppress("UNUSED_PARAMETER")
        fun onCancelFavorite(d: DialogInterface, w: Int) = d.cancel()

        @Suppress("UNUSED_PARAMETER")
        fun onDismissDialog(d: DialogInterface, w: Int) = d.cancel()

        /**
         * Chooses which favorite is the initial VMS target. When a different mmsi is already
         * saved, it only asks for confirmation and returns, leaving the switch to
         * onConfirmDeleteFavorite. When none is saved or this row is the saved one, the mark flips
         * here, so tapping the selected row clears it.
         */
        fun onStatusButtonClick(mmsiId:String, holder: TargetViewHolder,
                                adapter: TargetListAdapter,v: View) {
            val previous = AppPreferences.selectedTargetMmsi
            if (previous != "" && previous != mmsiId) {
                AlertDialog.Builder(holder.mBinding.root.context)
                    .setTitle("")
                    .setMessage("VMS 접속 시 최초 위치표출 선박을 변경 하시겠습니까?")
                    .setPositiveButton(android.R.string.ok) { d1, w ->
                        onConfirmDeleteFavorite(mmsiId,adapter,d1,w)
                    }
                    .setNegativeButton(android.R.string.cancel) { d, w ->
                        onCancelFavorite(d, w)
                    }
                    .create()
                    .show()
                return // ← ここで終了
            }

            // The mark flips before anything is written, so its new state picks the branch:
            // selected saves this mmsi, unselected clears the saved one.
            mBinding.secondText.isSelected = !mBinding.secondText.isSelected
            if (mBinding.secondText.isSelected) {
                AppPreferences.selectedTargetMmsi = mmsiId
                DataManager.selectedLocation = DataManager.favorites[mmsiId]
                Toast.makeText(mBinding.root.context,
                    "VMS 최초 위치 표출 선박으로 지정되었습니다.",
                    Toast.LENGTH_SHORT).show()
            } else {
                AppPreferences.selectedTargetMmsi = ""
                // Clearing falls back to the first favorite's value. first() throws on an empty
                // collection, so this branch needs at least one favorite.
                DataManager.selectedLocation = DataManager.favorites.values.first()
                Toast.makeText(mBinding.root.context, "해제 되었습니다.",
                    Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Runs from the confirm dialog. It replaces the saved target with this mmsi and rebinds
         * every row, so the old row's mark turns off and this row's turns on. Unlike the direct
         * path, it shows no toast.
         */
        fun onConfirmDeleteFavorite(mmsiId:String, adapter: TargetListAdapter,
                                    d: DialogInterface, w: Int)
        {
            AppPreferences.selectedTargetMmsi = mmsiId
            DataManager.selectedLocation = DataManager.favorites[mmsiId]
            adapter.notifyDataSetChanged()
        }

        @Suppress("unused")
        fun onDismissCallDialog(d: DialogInterface, w: Int) {
            d.cancel()
        }

        fun onDismissPhoneList(d: DialogInterface, w: Int) {
            d.cancel()
        }

        /**
         * Forwards the tap to the listener held by the adapter; the view is not used.
         */
        fun onItemSelected(adapter: TargetListAdapter,mmsiId: String, mmsiName: String,
                           mmsiImo: String ,mmsiCs: String ,v: View) {
            val listener=adapter.onListItemClickListener
            listener.onTargetSelected(mmsiId,mmsiName,mmsiImo,mmsiCs)
        }

        /**
         * The branch is picked by the star's state before the flip: unselected inserts and
         * selected deletes. The flip happens at once, and the callbacks keep it on success or undo
         * it on failure or an empty body.
         */
        fun onFavoriteButtonClick(holder: TargetViewHolder, adapter: TargetListAdapter,
                                  mmsiId:String, view: View) {
            if (!mBinding.firstText.isSelected) {
                mBinding.firstText.isSelected = !mBinding.firstText.isSelected
                adapter.insertFavoriteShip(DataManager.user.userId,mmsiId,mBinding.firstText)
            } else {
                mBinding.firstText.isSelected = !mBinding.firstText.isSelected
                adapter.deleteFavoriteShip(DataManager.user.userId,mmsiId,mBinding.firstText)
            }
        }

        /**
         * Results arrive on RxBus, not here, through fetchAisInfo and, if needed, fetchLocation.
         */
        fun onAisInfoButtonClick(adapter: TargetListAdapter, mmsiId:String,view: View) {
            adapter.fetchAisInfo(mmsiId)
        }

        /**
         * Collects up to six numbers. Each valid field is added with hyphens and whitespace
         * removed, while macthNum keeps the raw text of the last valid field. Zero numbers show a
         * notice, one number asks to call macthNum, and two or more open PhoneListDialog with the
         * cleaned list. Example: phone1 "051-123 4567" and phone3 "N/A" give one entry
         * "0511234567", with macthNum "051-123 4567".
         */
        private fun onPhoneButtonClick(
            adapter: TargetListAdapter,
            data: ResPhoneDirectory,
            holder: TargetViewHolder,
            view: View
        ) {
            val phoneNumber = arrayListOf<String>()
            var macthNum=""
            if (adapter.isValidPhoneNumber(data.phone1)) {
                macthNum=data.phone1.toString()
                // isValidPhoneNumber returns false for null, so the !! here and on the five checks
                // below cannot throw.
                phoneNumber.add(adapter.removeWhitespace(adapter.removeHyphens(data.phone1!!)))
            }
            if (adapter.isValidPhoneNumber(data.phone2)) {
                macthNum=data.phone2.toString()
                phoneNumber.add(adapter.removeWhitespace(adapter.removeHyphens(data.phone2!!)))
            }
            if (adapter.isValidPhoneNumber(data.phone3)) {
                macthNum=data.phone3.toString()
                phoneNumber.add(adapter.removeWhitespace(adapter.removeHyphens(data.phone3!!)))
            }
            if (adapter.isValidPhoneNumber(data.phone4)) {
                macthNum=data.phone4.toString()
                phoneNumber.add(adapter.removeWhitespace(adapter.removeHyphens(data.phone4!!)))
            }
            if (adapter.isValidPhoneNumber(data.phone5)) {
                macthNum=data.phone5.toString()
                phoneNumber.add(adapter.removeWhitespace(adapter.removeHyphens(data.phone5!!)))
            }
            if (adapter.isValidPhoneNumber(data.phone6)) {
                macthNum=data.phone6.toString()
                phoneNumber.add(adapter.removeWhitespace(adapter.removeHyphens(data.phone6!!)))
            }

            val dialog: Dialog = if (phoneNumber.size==0) {
                AlertDialog.Builder(holder.context)
                    .setTitle("")
                    .setMessage("연락처가 없는 선박입니다.")
                    .setPositiveButton(android.R.string.ok) { d, w ->
                        onAcknowledgeNoContact(d, w) }
                    .setCancelable(true)
                    .create()
            } else {
                if (phoneNumber.size==1) {
                    AlertDialog.Builder(holder.mBinding.root.context)
                        .setTitle("")
                        .setMessage("해당 선박으로 통화를 연결하시겠습니까?")
                        .setPositiveButton(android.R.string.ok) { d, w ->
                            onCallConfirmed(holder, macthNum, d, w)
                        }
                        .setNegativeButton(android.R.string.cancel) { d, w ->
                            onCancelConnect(d, w)
                        }
                        .create()
                } else {
                    PhoneListDialog(holder.context,phoneNumber)
                }
            }
           dialog.show()
        }

        /**
         * Without CALL_PHONE it only requests the permission with request code 1 and places no
         * call, so the user has to confirm again once it is granted; the cast needs holder.context
         * to be an Activity. With the permission it dials macthNum straight away through
         * ACTION_CALL.
         */
        fun onCallConfirmed(holder: TargetViewHolder, macthNum:String, d: DialogInterface, w: Int) {
            if (ContextCompat.checkSelfPermission(
                    holder.context, Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    holder.context as Activity, arrayOf(Manifest.permission.CALL_PHONE), 1
                )
            } else {
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:$macthNum")
                holder.context.startActivity(intent)
            }
        }

        /**
         * onBindViewHolder calls this for NORMAL users before bind. It makes thirdText visible so
         * its AIS listener can be reached.
         */
        fun showPhoneButton() {
            mBinding.thirdText.visibility = View.VISIBLE
            phoneButtonShown=true
        }
    }

    /**
     * Notifies only the new last position, so earlier rows are not rebound.
     */
    fun addItem(item: Any) {
        items.add(item)
        Logger2.d(TAG, "+add , value : $item")
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Appends the string "load", which getItemViewType maps to the progress row; removeItem with
     * its index takes it out again.
     */
    fun addProgress() {
        Logger2.d(TAG, "addProgress")
        items.add("load")
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Every position is gone, so the whole list is refreshed.
     */
    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    // Accepts only non-empty text without Hangul or Latin letters
    fun isValidPhoneNumber(phone: String?): Boolean {
        if (phone != null && phone != "") {
            // Digits, spaces, hyphens, plus signs and other symbols all pass: "+82 51-123" returns
            // true, while "Tel 051" returns false because of its Latin letters.
            val hangulPattern = Pattern.compile("[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3]")
            val alphabetPattern = Pattern.compile("[a-zA-Z]")
            if (!hangulPattern.matcher(phone).find() && !alphabetPattern.matcher(phone).find()) {
                return true
            }
        }
        return false
    }

    fun removeHyphens(text: String): String {
        return text.replace("-", "")
    }

    fun removeWhitespace(text: String): String {
        // \s matches spaces, tabs and line breaks anywhere in the text, not just at the ends.
        return Regex("\\s").replace(text, "")
    }

    override fun onItemMove(oldPos: Int, newPos: Int): Boolean {
        // Returning false leaves drag reordering unsupported.
        return false
    }

    override fun onItemClear(pos: Int) {
    }

    override fun onItemSwiped(position: Int, viewHolder: RecyclerView.ViewHolder?) {
        // The swiped row must hold RecentShipData. Mmsi and name are read before removal so the
        // listener still gets them after the row is gone.
        val removedMmsiId = (items[position] as RecentShipData).mmsi
        val removedMmsiName = (items[position] as RecentShipData).name
        this.items.removeAt(position)
        notifyItemRemoved(position)
        onListItemClickListener.onTargetRemoved(removedMmsiId,removedMmsiName)
    }

    override fun onItemSelectedChanged(position: Int, viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun removeItem(index: Int) {
        // The size check only guards an empty list; index must still lie between 0 and size minus
        // one.
        if (items.size > 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show here; then refreshes every row.
     */
    fun setList(list: List<Any>) {
        this.items.clear()
        this.items.addAll(list)
        Logger2.d(TAG, "+setList , list : ${list.joinToString(",")}")
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so visible stars reflect the new list only after rows are bound again.
     */
    fun setFavoriteMmsis(list:List<String>) {
        favoriteMmsis.clear()
        favoriteMmsis.addAll(list)
    }

    fun setFavoriteEditable(editable:Boolean) {
        // Also does not notify; the edit-mode toggles appear or hide on the next bind.
        favoriteEditable = editable
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ResShip || items[position] is RecentShipData || items[position] is ResPhoneDirectory) VIEW_TYPE_SHIP else VIEW_TYPE_PROGRESS
    }

    /**
     * Both bindings inflate from the parent's context, while TargetViewHolder keeps the adapter's
     * context for dialogs and calls. Any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Logger2.d(TAG, "+onCreateViewHolder , viewType : $viewType")
        return when (viewType) {
            VIEW_TYPE_SHIP -> {
                val context = this.context;
                val binding = StatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val listener = this.onListItemClickListener;
                TargetViewHolder(context, binding, listener)
            }

            VIEW_TYPE_PROGRESS -> {
                val binding = ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Different View Type")
            }
        }
    }

    /**
     * For NORMAL users, thirdText is shown before bind, and bind then hides it again for directory
     * rows. Progress rows and unknown items get nothing bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TargetViewHolder) {
            if (UserTypeHelper.fetchUserType(DataManager) == UserRole.NORMAL) {
                holder.showPhoneButton()
            }
            when (items[position]) {
                is ResShip -> {
                    val data = items[position] as ResShip
                    holder.bind(data)
                }

                is RecentShipData -> {
                    holder.bind(items[position] as RecentShipData)
                }

                is ResPhoneDirectory -> {
                    holder.bind(items[position] as ResPhoneDirectory)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Enqueues the delete with FavoriteDeleteCallback, which gets the star view so it can undo the
     * flip and the adapter so it can update favoriteMmsis.
     */
    private fun deleteFavoriteShip(memberId:String,shipMmsiId:String,view:TextView) {
        val call = ApiClient.apiService.deleteFavorite(
            memberId= memberId, shipMmsiId = shipMmsiId)
        Logger2.d("deleteFavoriteShip", "url : ${call.request().url()}")
        call.enqueue(FavoriteDeleteCallback(view,this,shipMmsiId))
    }

    /**
     * Failure or a null body clears the star. Otherwise the star follows whether the first
     * result's data equals "Success".
     */
    private fun insertFavoriteShip(memberId:String,shipMmsiId:String,view:TextView) {
        val call = ApiClient.apiService.insertFavorite(
            memberId = memberId, shipMmsiId = shipMmsiId)
        Logger2.d("getInsertFavoritesShip", "url : ${call.request().url()}")
        call.enqueue(object : Callback<StringResult> {
            override fun onFailure(call: Call<StringResult>, t: Throwable) {
                view.isSelected = false
                Logger2.e("getInsertFavoritesShip", t.cause)
            }
            override fun onResponse(call: Call<StringResult>, response: Response<StringResult>) {
                if (response.body() == null) view.isSelected = false
                response.body()?.also {
                    // Only the first result entry is checked; a null result list or entry gives
                    // null, which does not equal "Success".
                    var result=it.result?.get(0)?.data
                    var success =result=="Success"
                    view.isSelected = success
                    // The mmsi is added only when the result reads "Success", and the shared
                    // favorite list is then fetched again.
                    if (success) favoriteMmsis.add(shipMmsiId)
                    DataManager.fetchFavoriteShips()
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun fetchAisInfo(userMmsi:String) {
        val call = TargetApiClient.targetApi.getAisInfo(
            DataManager.user.userId, DataManager.user.key, userMmsi)
        Logger2.d("CallApi", "url : ${call.request().url()}")
        call.enqueue(object: Callback<ResAisInfo> {
            override fun onFailure(call: Call<ResAisInfo>, t: Throwable) {
                val err = t.cause?.stackTrace
                Logger2.e(TAG, t.message ?: "")
            }
            override fun onResponse(call: Call<ResAisInfo>, response: Response<ResAisInfo>) {
                val model = response.body()
                if (model?.header!=null) {
                    val dynamic: Dynamic = model.dynamic ?: return
                    if (dynamic.longitude!=null && dynamic.latitude!=null) {
                        val location= Coordinate(dynamic.longitude!!,dynamic.latitude!!)
                        val data = Bundle().apply {
                            putString("mmsi",userMmsi)
                            putParcelable("location",location)
                        }
                        RxBus.INSTANCE.post(data,"SELECT_TARGET")
                    }
                } else {
                    fetchLocation(userMmsi)
                }
                Logger2.d("TargetDetailBaseFragment", "getAisInfo : ${response.body()}")
            }
        })
    }

    private fun fetchLocation(userMmsi:String) {
        val call= ApiClient.apiService.getShipLocation(userMmsi)
        Logger2.d("CallApi", "url : ${call.request().url()}")
        call.enqueue(TargetLocationCallback(userMmsi))
    }

    /**
     * Mirrors the insert callback with the star logic inverted: failure or a null body sets it
     * back to selected, and a body sets it to the opposite of success. Being a nested class, it
     * has no outer instance, so it holds the adapter to reach favoriteMmsis.
     */
    private class FavoriteDeleteCallback constructor(
        private val view:TextView,
        private val adapter:TargetListAdapter,
        private val mmsi:String
    ) : Callback<StringResult> {
        private var success =false
        override fun onFailure(call: Call<StringResult>, t: Throwable) {
            view.isSelected = true
            Logger2.e("deleteFavoriteShip", t.cause)
        }
        override fun onResponse(call: Call<StringResult>, response: Response<StringResult>) {
            if (response.body() == null) view.isSelected = true
            response.body()?.also {
                var result=it.result?.get(0)?.data
                success =result=="Success"
                view.isSelected = !success
                // As with insert, the mmsi leaves favoriteMmsis only when the result reads
                // "Success".
                if (success) adapter.favoriteMmsis.remove(mmsi)
                DataManager.fetchFavoriteShips()
            }
        }
    }

    /**
     * Fallback lookup that posts the same mmsi and Coordinate bundle under SELECT_TARGET as
     * fetchAisInfo. It reads only the first result row, and posts nothing for an unsuccessful
     * response, a null body or an empty row.
     */
    private class TargetLocationCallback constructor(private val mmsi:String) : Callback<OneListResult> {
        override fun onFailure(call: Call<OneListResult>, t: Throwable) {
            val err = t.cause?.stackTrace
            Logger2.e(TAG, t.message ?: "")
        }
        override fun onResponse(call: Call<OneListResult>, response: Response<OneListResult>) {
            if (response.isSuccessful) {
                response.body()?.also { value ->
                    value.result!!.let { data ->
                        data.firstOrNull()?.data?.let { itData ->
                            if (itData.isNotEmpty()) {
                                try {
                                    // Fields 6 and 7 are read as longitude and latitude, and 181.0
                                    // and 91.0 are passed alongside them, both just outside the
                                    // valid longitude and latitude ranges. A row with fewer than
                                    // eight fields throws IndexOutOfBoundsException, which the
                                    // catch absorbs, so nothing is posted.
                                    val lon = FormatUtils.INSTANCE.parseDoubleOr(
                                        itData[6], 181.0
                                    )
                                    val lat = FormatUtils.INSTANCE.parseDoubleOr(
                                        itData[7], 91.0
                                    )
                                    val location = Coordinate(lon, lat)
                                    val data = Bundle().apply {
                                        putString("mmsi", mmsi)
                                        putParcelable("location", location)
                                    }
                                    RxBus.INSTANCE.post(data, "SELECT_TARGET")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
