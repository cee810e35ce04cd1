/*
 * Restores map brightness, map style, GPS use and popup transparency from MapState into the radio
 * groups, toggle and seek bar, and writes user changes to AppPreferences.mapConfig through
 * companion handlers that take the activity as an argument. Ship target settings are listed in a
 * RecyclerView, and its adapter callbacks write each change straight to the TargetSetting rows
 * through the DAO. onCreate attaches listeners, then binds values, then builds the adapter; the
 * adapter needs the database that bindSettings opens. Turning GPS on without location permission
 * goes through startLocationTracking, and the permission result decides the saved value.
 */
package kr.co.beldalor.cymero.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ColorPickerAdapter
import app.binding.SettingsLayoutBinding
import app.country.Logger2
import config.LoginConfig
import app.obvovel.TargetSetting
import ais.DisplaySettings
import drawer.AppPreferences
import drawer.MapState
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.custom.JButton
import kr.co.beldalor.cymero.gps.GPSRequester
import kr.co.beldalor.cymero.room.AppDatabase
import text.StringJoiner

/**
 * 설정 화면. 지도 밝기/지도 스타일/GPS 사용/팝업 투명도를 설정하고, 선박 타겟 설정을
 * [ColorPickerAdapter] 를 통해 [TargetSetting] 행에 저장한다.
 */
class SettingActivity : BaseDrawerActivity() {

    /**
     * Holds the latest seek bar value; it is saved as popup alpha only when the drag ends, not on
     * every step.
     */
    private var progress = 0

    /**
     * Assigned only in startLocationTracking and null until then, so checkLocationSettings calls
     * made through it are skipped before that.
     */
    private var gpsManager: GPSRequester? = null
    /**
     * Opened in bindSettings; the DAO calls use safe calls and do nothing while it is null.
     */
    private var database: AppDatabase? = null
    val binding: SettingsLayoutBinding by lazy { inflateContent(R.layout.setting_layout) as SettingsLayoutBinding }

    private lateinit var adapter: ColorPickerAdapter

    companion object {
        const val TAG: String = "SettingActivity"

        /**
         * SINGLE_TOP together with CLEAR_TOP reuses an existing SettingActivity in the task and
         * closes the activities above it, instead of stacking a second copy.
         */
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        fun onDayNightChanged(
            activity: SettingActivity,
            group: RadioGroup,
            i: Int
        ) {
            // Any id other than the two day/night buttons, such as -1 when the group is cleared,
            // returns without saving.
            val brightness = when (i) {
                activity.binding.radioOne.id -> DisplaySettings.MapBrightness.DAY
                activity.binding.radioTwo.id -> DisplaySettings.MapBrightness.NIGHT
                else -> return
            }
            AppPreferences.mapConfig.setMapBrightness(brightness)
        }

        fun onBaseLevelChanged(
            activity: SettingActivity,
            group: RadioGroup,
            i: Int
        ) {
            // radioFive maps to STANDARD; ids outside the three buttons return without saving.
            val style = when (i) {
                activity.binding.radioFive.id -> DisplaySettings.MapStyle.STANDARD
                activity.binding.radioThree.id -> DisplaySettings.MapStyle.BASE
                activity.binding.radioFour.id -> DisplaySettings.MapStyle.OTHER
                else -> return
            }
            AppPreferences.mapConfig.setMapStyle(style)
        }


        fun onLocationToggled(
            activity: SettingActivity,
            button: CompoundButton,
            b: Boolean
        ) {
            // Without permission an on value is not saved here. useGps is set later in
            // onRequestPermissionsResult.
            if (activity.hasLocationPermission() || !b) {
                // Off is saved whatever the permission state; on is saved here only when both fine
                // and coarse location are granted.
                AppPreferences.mapConfig.setUseGps(b)
            } else {
                activity.startLocationTracking()
            }
        }

        fun onCaptureMapClicked(
            view: View
        ) {
        }

        fun getProgress(
            activity: SettingActivity
        ): Int {
            return activity.progress
        }

        fun setProgress(
            activity: SettingActivity, progress: Int
        ) {
            activity.progress = progress
        }

        fun getBindingFrom(
            activity: SettingActivity
        ): SettingsLayoutBinding {
            return activity.binding
        }

        fun onPubDataClicked(
            activity: SettingActivity,
            view: View
        ) {
            // For example, userId abc appends ?userId=abc to PUB_DATA_URL.
            val url = StringJoiner.join(LoginConfig.PUB_DATA_URL, "?userId=", DataManager.user.userId)
            WebActivity.open(activity, activity.getString(R.string.pub_data), url, true)
        }


        fun onEmptyClick(
            view: View
        ) {
        }

        fun getDatabase(
            activity: SettingActivity
        ): AppDatabase? {
            return activity.database
        }
    }

    /** RecyclerView + [ColorPickerAdapter] 를 설정하고 시딩된 설정 행을 표시한다. */
    fun setupAdapter() {
        // Each callback writes one field of the row keyed by shipType as soon as the user changes
        // it; nothing is batched or saved later.
        this@SettingActivity.adapter = ColorPickerAdapter(this@SettingActivity, object : ColorPickerAdapter.ColorSelectedListener {
            override fun onShapeSelected(shipType: String, shape: Int) {
                getDatabase(this@SettingActivity)?.targetSettingDao?.updateShape(shipType, shape)

            }

            override fun onShowChanged(shipType: String, show: Int) {
                getDatabase(this@SettingActivity)?.targetSettingDao?.updateViewFlag(shipType, show)
            }

            override fun onFillColorChanged(shipType: String, colorHex: String) {
                getDatabase(this@SettingActivity)?.targetSettingDao?.updateFill(shipType, colorHex)
            }

            override fun onLineColorChanged(shipType: String, colorHex: String) {
                getDatabase(this@SettingActivity)?.targetSettingDao?.updateLine(shipType, colorHex)
            }

        })

        // Null while the database is not open, and the list then stays empty, so bindSettings must
        // run before this.
        val list: kotlin.collections.List<TargetSetting>? = database?.targetSettingDao?.getAllSeeded()
        binding.recyclerList.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerList.setAdapter(adapter)

        list?.let { adapter.setItems(it) }
    }

    fun bindSettings() {
        // Opened here so that setupAdapter, which runs after this, can read the seeded rows.
        database = AppDatabase.getDatabase(this)

        // Both views are hidden, so their click handlers run only if something makes the views
        // visible.
        binding.imageButton.visibility = View.GONE
        binding.imageButton.setOnClickListener { view ->
            onCaptureMapClicked(view)
        }

        binding.detailText.visibility = View.GONE
        binding.detailText.setOnClickListener { view ->
            onPubDataClicked(this, view)
        }

        val group = binding.groupOne
        // setupListeners has already attached the listeners, so when this changes the checked
        // button the handler runs and writes the same value back to preferences.
        group.check(
                if (MapState.brightness == DisplaySettings.MapBrightness.NIGHT) {
                    binding.radioTwo.getId()
                } else {
                    binding.radioOne.getId()
                }
        )

        val group2 = binding.groupTwo
        group2.check(
                when (MapState.mapStyle) {
                    DisplaySettings.MapStyle.BASE -> {
                        binding.radioThree.getId()
                    }

                    DisplaySettings.MapStyle.OTHER -> {
                        binding.radioFour.getId()
                    }

                    else -> {
                        binding.radioFive.getId()
                    }
                }
        )

        // If this changes the toggle state, onLocationToggled runs; restoring true without
        // permission leads into startLocationTracking.
        binding.toggleButton.setChecked(MapState.useGps)

        // A changed value here runs onProgressChanged, which already updates the summary text and
        // progress.
        binding.seekBar.setProgress(MapState.popupAlpha)

        // For example, popupAlpha 70 shows "70%".
        binding.summaryText.setText(StringBuilder().append(MapState.popupAlpha).append('%').toString())
        // Keeps progress equal to the restored value, so a touch released without moving the bar
        // saves the same alpha.
        progress = MapState.popupAlpha
    }

    private fun setupListeners() {
        initHeader(binding.headerBinding, null)
        bindFooter(binding.footerBinding)


        binding.groupOne.setOnCheckedChangeListener { group, i -> onDayNightChanged(this, group, i) }
        binding.groupTwo.setOnCheckedChangeListener { group, i -> onBaseLevelChanged(this, group, i) }

        binding.toggleButton.setOnCheckedChangeListener { button, z -> onLocationToggled(this, button, z) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {
                // Runs for user drags and for programmatic setProgress alike, so the label follows
                // every step.
                getBindingFrom(this@SettingActivity).summaryText.setText(StringBuilder().append(i).append('%').toString())
                setProgress(this@SettingActivity, i)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Only the value at release is stored: dragging from 30 to 55 stores 55 once.
                AppPreferences.mapConfig.setPopupAlpha(getProgress(this@SettingActivity))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
        bindSettings()
        setupAdapter()
    }

    override fun onPause() {
        super.onPause()
    }

    fun hasLocationPermission(): Boolean {
        // Both fine and coarse location must be granted; if either is missing, this counts as no
        // permission.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    fun startLocationTracking() {
        // When the service is not running in the foreground, only the instance is kept and no
        // settings check runs here.
        if (!GPSRequester.getInstanceWithContext(this).isServiceRunningInForeground(this)) {
            gpsManager = GPSRequester.getInstanceWithContext(this)
        } else {
            // Reached only when the service is already in the foreground; gpsManager may still be
            // null in this instance, and the safe call then skips the check.
            gpsManager?.checkLocationSettings()
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String?>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.log(TAG, "onRequestPermissionResult, requestCode : $requestCode")
        // Only request code 10 is handled; other codes are only logged.
        if (requestCode == 10) {
            // Empty results mean the request was cancelled; the saved GPS value is left unchanged.
            if (grantResults.size <= 0) {
                Logger2.log(TAG, "User interaction was cancelled.")
                return
            } else if (grantResults[0] != 0) {
                AppPreferences.mapConfig.setUseGps(false)
                return
            } else {
                val length = grantResults.size
                var i = 0
                while (i < length) {
                    val j = grantResults[i]
                    Logger2.log(TAG, "grantResults[$i] : $j")
                    i++
                }

                Logger2.log(TAG, "User interaction was granted.")
                // Saves the on value that onLocationToggled held back while permission was
                // missing.
                AppPreferences.mapConfig.setUseGps(true)
            }

            // Reached only after a grant; the cancelled and denied branches return before this
            // line.
            gpsManager?.checkLocationSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        val jButton: JButton
        val string: String
        // Runs on every resume, so the footer label follows logins or logouts made on other
        // screens: mypage when logged in, login otherwise.
        if (DataManager.user.isLogin) {
            jButton = binding.footerBinding.thirdButton
            string = this.getString(R.string.mypage)
        } else {
            jButton = binding.footerBinding.thirdButton
            string = this.getString(R.string.login)
        }
        jButton.setButtonText(string)
    }



}
