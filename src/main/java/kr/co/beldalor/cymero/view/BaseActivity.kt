/*
 * Base activity that runs initViews from onCreate and offers alert, toast and lazy data-binding
 * helpers. It also registers, at construction, a result launcher that opens VMSActivity when a
 * launched activity ends with RESULT_OK.
 */
package kr.co.beldalor.cymero.view

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseActivity : AppCompatActivity() {

    /**
     * The layout is inflated and set as the content view on the first read of the returned Lazy,
     * not when this is called.
     */
    fun <T : ViewDataBinding> lazyBinding(@LayoutRes layoutId: Int): Lazy<T> {
        return lazy {
            DataBindingUtil.setContentView<T>(this, layoutId)
        }
    }

    fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    fun showAlert(msg: String) {
        AlertDialog.Builder(this)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok) { _, _ ->
            }
            .show()
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun onDialogCancel(dialog: DialogInterface, which: Int) {
    }


    /**
     * Registering in a property initializer runs at construction, before the activity is started,
     * which is when the Activity Result API requires registration.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK)
            VMSActivity.start(this)
    }
}
