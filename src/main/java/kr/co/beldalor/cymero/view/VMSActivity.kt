package kr.co.beldalor.cymero.view

import android.content.Context
import android.content.Intent

/** The map screen. */
class VMSActivity : BaseDrawerActivity() {

    companion object COMPANION {
        fun start(context: Context) {
            context.startActivity(Intent(context, VMSActivity::class.java))
        }
    }
}
