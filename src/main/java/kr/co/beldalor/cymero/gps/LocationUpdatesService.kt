/*
 * Runs location updates from the fused location provider and republishes each fix as a local
 * broadcast, which GPSRequester's receiver picks up. Clients bind to get the LocalBinder, then
 * call requestLocationUpdates, getLastLocation or removeLocationUpdates directly on the service
 * object. requestLocationUpdates also starts the service so it outlives unbinding, and
 * removeLocationUpdates stops it. LocationPreferences records whether updates are on. Both live
 * updates and the last known location pass through broadcastLocation, which also stores the latest
 * fix.
 */
package kr.co.beldalor.cymero.gps

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Binder
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import gps.LocationPreferences

internal class LocationUpdatesService : Service() {
    /**
     * Set when the service is unbound because of a configuration change rather than because the
     * bound client went away.
     */
    private var changingConfiguration = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private lateinit var serviceHandler: android.os.Handler
    /**
     * Holds the latest fix from either path: it is written by getLastLocation and again by
     * broadcastLocation.
     */
    private var currentLocation: Location? = null

    private val binder: IBinder = LocalBinder()
    var context : Context? = null

    private var requestingLocationUpdates = false


    companion object {
        private val PACKAGE_NAME =
            "com.google.android.gms.location.sample.locationupdatesforegroundservice"
        private val TAG = LocationUpdatesService::class.java.simpleName
        private const val CHANNEL_ID = "channel_01"
        /**
         * Action and extra key shared with GPSRequester's receiver and intent filter, so both
         * sides must use these same constants.
         */
        val ACTION_BROADCAST = "$PACKAGE_NAME.broadcast"
        val EXTRA_LOCATION = "$PACKAGE_NAME.location"
        private const val UPDATE_INTERVAL_MS: Long = 1000
        /**
         * 1000 / 2 gives 500 ms.
         */
        private const val FASTEST_INTERVAL_MS = UPDATE_INTERVAL_MS / 2
    }

    internal inner class LocalBinder : Binder() {
        val service: LocationUpdatesService
            get() = this@LocationUpdatesService
    }

    override fun onCreate() {
        // Order matters here. The client and callback must exist before getLastLocation runs,
        // because it uses fusedLocationClient immediately.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result without a last location returns early and broadcasts nothing.
                broadcastLocation(locationResult.lastLocation ?: return)
            }
        }

        createLocationRequest()
        getLastLocation()

        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        serviceHandler = android.os.Handler(handlerThread.looper)

    }

    @RequiresApi(28)
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i(TAG, "Service started")
        // If the process is killed, the system does not recreate the service. Updates resume only
        // when a client binds and requests them again.
        return START_NOT_STICKY // 재시작 안함
    }

    override fun onBind(intent: Intent): IBinder? {

        Log.i(TAG, "in onBind()")
        // Drops any foreground state, together with its notification, whenever a client binds.
        stopForeground(true)
        changingConfiguration = false
        return binder
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.i(TAG, "Last client unbound from service")
        if (!changingConfiguration && LocationPreferences.isRequestingUpdates(this)) {
            Log.i(TAG, "Starting foreground service")
        }
        return true // Ensures onRebind() is called when a client re-binds
    }

    override fun onRebind(intent: Intent) {
        Log.i(TAG, "in onRebind()")
        stopForeground(true)
        changingConfiguration = false
        super.onRebind(intent)
    }

    fun requestLocationUpdates() {
        Log.i(TAG, "Requesting location updates")
        LocationPreferences.setRequestingUpdates(this, true)
        // Starting the service as well as binding it keeps it alive after the last client unbinds,
        // until removeLocationUpdates calls stopSelf.
        startService(Intent(applicationContext, LocationUpdatesService::class.java))
        try {
            // Looper.myLooper() delivers callbacks on the caller's thread, so the caller must be
            // on a thread with a looper, such as the main thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.myLooper()
            )
            requestingLocationUpdates = true
        } catch (unlikely: SecurityException) {
            // Rolls the stored flag back so LocationPreferences does not report updates that never
            // started.
            LocationPreferences.setRequestingUpdates(this, false)
            Log.e(TAG, "Lost location permission. Could not request updates. $unlikely")
        }
    }

    fun removeLocationUpdates() {
        Log.i(TAG, "Removing location updates")
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            LocationPreferences.setRequestingUpdates(this, false)
            // stopSelf ends only the started state. While a client is still bound, the service
            // keeps running.
            this.stopSelf()
            requestingLocationUpdates = false
        } catch (unlikely: SecurityException) {
            // On failure the stored flag is restored to true, since the updates are still active.
            LocationPreferences.setRequestingUpdates(this, true)
            Log.e(TAG, "Lost location permission. Could not remove updates. $unlikely")
        }
    }

    fun getLastLocation() {
        try {
            // The result arrives asynchronously. A null result, as when no fix is cached, is
            // logged as a failure and nothing is broadcast.
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    // The fix just fetched is stored and then broadcast to listeners.
                    currentLocation = task.result
                    if (currentLocation != null){
                        broadcastLocation(currentLocation!!)
                    }

                    Log.i(TAG, "getLastLocation loc : " + task.result)
                } else {
                    Log.w(TAG, "Failed to get location.")
                }
            }
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permission.$unlikely")
        }
    }

    private fun broadcastLocation(loc: Location) {

        currentLocation = loc

        // Notify anyone listening for broadcasts about the new location.
        val intent = Intent(ACTION_BROADCAST)
        intent.putExtra(EXTRA_LOCATION, loc)
        // Local broadcasts stay within this app's process. GPSRequester.LocationReceiver gets them
        // only while it is registered.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)

        isServiceRunningInForeground(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets an unbind caused by a configuration change be told apart from a client leaving;
        // onBind and onRebind clear it.
        changingConfiguration = true
    }

    override fun onDestroy() {

        // Clears pending work and quits the handler thread's looper, so the thread ends together
        // with the service.
        serviceHandler.removeCallbacksAndMessages(null)
        serviceHandler.looper.quit()
    }

    private fun createLocationRequest() {
        locationRequest = LocationRequest().apply {
            interval = UPDATE_INTERVAL_MS
            fastestInterval = FASTEST_INTERVAL_MS
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Compares this class's runtime name with each running service's class name.
     */
    fun isServiceRunningInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (javaClass.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }


}
