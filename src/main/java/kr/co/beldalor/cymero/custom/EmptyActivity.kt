/*
 * Activity that only calls the base onCreate and then sets the activityEmpty layout from
 * AppResources, with no other behaviour.
 */
package kr.co.beldalor.cymero.custom

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kr.co.beldalor.cymero.AppResources

class EmptyActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.Layout.activityEmpty)
    }
}
