/*
 * Shows the splash layout for three seconds, then opens MainActivity and finishes itself, so
 * pressing back does not return to the splash. The delayed Runnable is posted on a main-thread
 * Handler and removed in onDestroy, so leaving the screen early cancels the navigation.
 */
package kr.co.beldalor.cymero.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.RootBinding
import kr.co.beldalor.cymero.R

class SplashActivity : AppCompatActivity() {

    val binding: RootBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_splash)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val navigateRunnable = Runnable { navigateToMain(this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)



        handler.postDelayed(navigateRunnable, 3000)

    }

    override fun onDestroy() {
        handler.removeCallbacks(navigateRunnable)
        super.onDestroy()
    }

    private fun navigateToMain(activity: SplashActivity) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()

    }
}
