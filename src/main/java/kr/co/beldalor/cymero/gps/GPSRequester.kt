/*
 * Holds one shared requester that checks location permission and device location settings for an
 * Activity, binds to LocationUpdatesService, and passes on the locations that service broadcasts.
 * Construction through getInstanceWithContext runs in a fixed order: build the LocationRequest,
 * wrap it in a LocationSettingsRequest, request any missing permissions, then start the
 * asynchronous settings check. The bound service reference is filled in only by the
 * ServiceConnection. Until binding completes, calls made through ?. do nothing, and calls made
 * through !! throw. Location fixes travel from the service as a local broadcast to
 * LocationReceiver, which hands them to GPSProvider.
 */
package kr.co.beldalor.cymero.gps

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import gps.GPSProvider
import gps.LocationPreferences
import app.country.Logger2
import java.util.ArrayList

/** GPS Ï†úÍ≥µÌïòÎäî ÌÅ¥ÎûòÏä§ */
class GPSRequester {
    /**
     * Most methods need this to be an Activity. The settings client, task listeners, toast,
     * permission checks and registerReceiver all cast it with as Activity, which throws
     * ClassCastException for any other Context.
     */
    private var context: Context? = null

    private val tag = GPSRequester::class.java.simpleName
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest

    var locationReceiver = LocationReceiver()
    /**
     * Set only in onServiceConnected and cleared in onServiceDisconnected, so it stays null until
     * the bind started by bindLocationService completes.
     */
    private var service: LocationUpdatesService? = null
    /**
     * Guards unbindLocationService so unbindService is called at most once per completed
     * connection.
     */
    private var bound = false

    private val updateIntervalMs: Long = 1000
    /**
     * Half of the 1000 ms update interval gives 500 ms as the fastest accepted update rate.
     */
    private val fastestIntervalMs = updateIntervalMs / 2

    /**
     * Null until checkLocationSettings runs. It is set to true as soon as the check is started,
     * and becomes false only if the failure handler sees SETTINGS_CHANGE_UNAVAILABLE.
     */
    var settingsCheckResult: Boolean? = null
    /**
     * Becomes true only when the settings check succeeds and a location permission is held;
     * nothing in this class resets it.
     */
    var locationSettingsOk = false


    companion object {
        private var instance: GPSRequester? = null
        fun getInstance() : GPSRequester {
            if (instance == null) {
                instance = GPSRequester(instance!!.context)

            }
            return instance!!
        }

        /**
         * Creates the shared instance on the first call. Later calls keep the existing instance
         * and only swap its context, so the constructor's permission request and settings check
         * run once.
         */
        fun getInstanceWithContext(context: Context) : GPSRequester {
            if (instance == null) {
                instance = GPSRequester(context)
            }
            else {
                instance!!.context = context
            }
            return instance!!
        }

        var requestState = -1

        /**
         * Request codes passed to requestPermissions and startResolutionForResult.
         * onRequestPermissionsResult below matches only REQUEST_PERMISSIONS and
         * REQUEST_PERMISSION_CHECK.
         */
        const val REQUEST_PERMISSIONS = 10
        const val REQUEST_PERMISSION_CHECK = 11
        const val REQUEST_RESOLUTION = 12


    }

    /**
     * Order matters here. createLocationSettingsRequest reads the lateinit locationRequest built
     * just before it, and checkLocationSettings reads both lateinit fields, so reordering throws
     * UninitializedPropertyAccessException.
     */
    private constructor(context: Context?) {
        Log.d(tag, "+ init")
        this.context = context
        settingsClient = LocationServices.getSettingsClient(context as Activity)
        createLocationRequest()
        createLocationSettingsRequest()
        initLocationPermission()
        checkLocationSettings()

        // No service has been bound at construction time, so this ?. call finds null and does
        // nothing.
        service?.getLastLocation()

    }

    /**
     * Results arrive later on the main thread through listeners scoped to the Activity. Success
     * goes to onSettingsSatisfied and failure goes to onSettingsFailure.
     */
    fun checkLocationSettings() {
        val locationSettingsRequest = locationSettingsRequest
        val settingsClient = settingsClient
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)

        task.addOnSuccessListener(context as Activity, OnSuccessListener<LocationSettingsResponse?> { response: LocationSettingsResponse? ->
            // All location settings are satisfied. The client can initialize
            // location requests here.
            onSettingsSatisfied(response)
        }).addOnFailureListener(context as Activity, OnFailureListener { e: Exception ->
            // Location settings are not satisfied; try to resolve the failure.
            onSettingsFailure(e)
        })
        // Set right after the task is started and before either listener runs, so true here means
        // the check was issued, not that it passed.
        settingsCheckResult = true
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The service reference becomes usable only
     * once onServiceConnected fires.
     */
    fun bindLocationService(c: Context)
    {
        Log.d(tag, "+ bindLocationService")

        // Bind to the service to get updates on the current location.
        val serviceIntent = Intent(c, LocationUpdatesService::class.java)
        c.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    // Monitors the state of the connection to the service.
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The cast holds only because the service runs in this process and returns its
            // LocalBinder from onBind.
            val binder = binder as LocationUpdatesService.LocalBinder
            service = binder.service
            bound = true
            // Because updates start on connect, binding alone begins location delivery without
            // waiting for the settings check.
            service?.requestLocationUpdates()

        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
            bound = false
        }
    }

    /**
     * Without a fine or coarse permission it returns early, leaving locationSettingsOk false.
     */
    private fun onSettingsSatisfied(response: LocationSettingsResponse?) {
        if (!hasLocationPermission()) {
            return
        }
        else {
            // All location settings are satisfied. The client can initialize
            locationSettingsOk = true
            service?.requestLocationUpdates()
        }

    }

    private fun onSettingsFailure(e: Exception) {

        // The cast assumes the settings task fails with an ApiException. Status codes other than
        // the two handled here fall through the when and are ignored.
        when ((e as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                // Location settings are not satisfied. But could be fixed by showing the
                // user a dialog.
                try {
                    // Cast to a resolvable exception.
                    val rae = e as ResolvableApiException
                    // Show the dialog by calling startResolutionForResult().
                    rae.startResolutionForResult(context as Activity, REQUEST_RESOLUTION)
                } catch (sie: IntentSender.SendIntentException) {
                    Log.i("debug", "PendingIntent unable to execute request.")
                }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage = "Location settings are inadequate, " +
                        "and cannot be fixed here. Fix in Settings."
                Toast.makeText(context as Activity, errorMessage, Toast.LENGTH_LONG).show()
                settingsCheckResult = false
            }
        }
    }

    private  fun createLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        locationSettingsRequest = builder.build()

    }

    fun unregisterReceiver() {
        Log.d(tag, "unregisterReceiver")
        if (locationReceiver != null) {
            // LocalBroadcastManager.getInstance resolves to the application context, so this
            // reaches the same manager even if the context was swapped after registerReceiver.
            context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(locationReceiver) }
        }
    }

    fun unbindLocationService() {
        Log.d(tag, "+ unBindLocationService")
        // Skips unbindService when no connection has completed, since unbinding an unregistered
        // connection throws IllegalArgumentException.
        if (bound) {
            context?.unbindService(serviceConnection)
            bound = false
        }
    }

    private fun createLocationRequest() {

        // This is the same 1000 ms / 500 ms high-accuracy request the service builds. Here it is
        // used only to ask the settings client whether the device can satisfy it.
        locationRequest = LocationRequest().apply {
            interval = updateIntervalMs
            fastestInterval = fastestIntervalMs
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    }

    /**gps ÌÜµÏã† Í∂åÌïú ÌôïÏù∏**/
    fun hasLocationPermission(): Boolean {
        // True if either permission is granted, so coarse-only access counts as enough.
        return  (ContextCompat.checkSelfPermission(
            context as Activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
            context as Activity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun refreshLastLocation()
    {
        service?.getLastLocation()
    }

    fun initLocationPermission() {
        val permissions = ArrayList<String>()

        // When coarse access is granted, it restarts updates on the bound service, if there is
        // one. During construction the service is still null, so both calls do nothing.
        if (context?.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            Log.d(tag, "+initLocationPermission , 1")

            service?.removeLocationUpdates()
            service?.requestLocationUpdates()

        } else {
            Log.d(tag, "+initLocationPermission , 2")
            ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }

        if (context?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.d(tag, "+initLocationPermission , 3")
        } else {
            Log.d(tag, "+initLocationPermission , 4")
            ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // If neither permission is granted, count is 2 and one request covers both. If only fine
        // is missing, count is 1.
        val count = permissions.size
        val permissionsArray = permissions.toTypedArray()

        if (count > 0) {
            Log.d(tag, "Requset 수 : $count")
            // The user's answer comes back through the Activity's onRequestPermissionsResult,
            // which has to forward it here with REQUEST_PERMISSIONS.
            ActivityCompat.requestPermissions(context as Activity, permissionsArray, REQUEST_PERMISSIONS)
        }


    }

    /** to check location service(GPS, Network provider) enable
     */
    fun isLocationEnabled(): Boolean {

        //Î°úÏºÄÏù¥ÏÖò Í¥ÄÎ¶¨ÏûêÍ∞ù
        val locationManager =
            context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        //GPS ÏÇ¨Ïö©Í∞ÄÎä•ÌïúÏßÄ
        val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        //ÎÑ§Ìä∏ÏõåÌÅ¨ ÏÇ¨Ïö©Í∞ÄÎä•ÌïúÏßÄ
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Either provider being on counts as enabled, so network-only location returns true.
        return (isGPSEnabled || isNetworkEnabled)
    }

    /**gps ÌóàÏö© Í∂åÌïú ÌôïÏù∏ Ï≤òÎ¶¨**/
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var message = "Permission denied."

        when (requestCode) {
            REQUEST_PERMISSION_CHECK -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(tag, "Permission: " + permissions[0] + "was " + grantResults[0])
                }
            }

            REQUEST_PERMISSIONS -> {
                if (grantResults.isEmpty()) {
                    // If user interaction was interrupted, the permission request is cancelled
                    // and you receive empty arrays.
                    message = "User interaction was cancelled."
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only index 0 decides. When both permissions were requested it is the coarse
                    // one, since initLocationPermission adds coarse first. The !! requires a bound
                    // service and throws NullPointerException otherwise.
                    service!!.removeLocationUpdates()
                    service!!.requestLocationUpdates()
                    for (i in grantResults.indices) {
                        Logger2.log(tag, "grantResults[$i] : ${grantResults[i]}")

                    }
                    message = "User interaction was granted."
                }
                Logger2.log(tag, message)
            }
        }
    }

    fun registerReceiver() {
        Log.d(tag, "+ registerReceiver")
        if (locationReceiver != null) {
            val activity : Activity = context as Activity
            // Receives only ACTION_BROADCAST intents sent through LocalBroadcastManager by
            // LocationUpdatesService. Pair this with unregisterReceiver.
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                locationReceiver,
                IntentFilter(LocationUpdatesService.ACTION_BROADCAST)
            )

        }
    }

    /**
     * Removes and then immediately re-requests updates, so delivery continues with a fresh
     * request. It requires a bound service.
     */
    fun removeLocationUpdates() {
        Log.d(tag, "+ removeLocationUpdates")
        service!!.removeLocationUpdates()
        service!!.requestLocationUpdates()
    }

    inner class LocationReceiver: BroadcastReceiver() {
        val tag = LocationReceiver::class.java.simpleName
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without a Location extra are ignored.
            val location = intent.getParcelableExtra<Location>(LocationUpdatesService.EXTRA_LOCATION)

            if (location != null) {
                GPSProvider.INSTANCE.updateLocation(location)
            }

        }
    }

    /**
     * Scans running services by class name for LocationUpdatesService and reports whether it is in
     * the foreground. On newer Android versions getRunningServices lists only the caller's own
     * services.
     */
    fun isServiceRunningInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationUpdatesService::class.java.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    interface OnResultListener {
        fun onResult(result: Boolean)
    }

}
