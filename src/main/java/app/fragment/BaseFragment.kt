/*
 * Provides shared UI helpers that other fragments inherit: a message dialog, two short toasts, a
 * lookup of the last fragment held by the activity, and wiring for a header back button. Each
 * dialog and toast helper first checks that the fragment is still attached and still has a view.
 * This lets callers such as network callbacks invoke them after the screen has gone away.
 */
package app.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.binding.FragmentHeaderBinding as ImageButtonBinding
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.model.AppStatus

open class BaseFragment : Fragment() {

    protected fun showAlert(msg: String) {
        // Returns silently when the fragment is detached or its view is destroyed, since
        // requireContext would throw once the fragment is no longer added.
        if (!isAdded || view == null) {
            return
        }

        AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok, ::ignoreDialogClick)
            .show()
    }

    protected fun showSearchError() {
        if (!isAdded || view == null) {
            return
        }

        val message = getString(R.string.failed_to_search_data)
        showAlert(message)
    }

    protected fun showMessageToast() {

        try {
            // Toasts appear only while the app is in the foreground and the fragment is attached,
            // has a view and is resumed; any exception from these checks or from Toast is printed
            // and swallowed rather than thrown to the caller.
            if (!AppStatus.isForeground()) {
                return
            }

            if (!isAdded || view == null) {
                return
            }

            if (isResumed) {
                val message = getString(R.string.toast_message)
                val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                toast.show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun showErrorToast() {

        try {
            if (!AppStatus.isForeground()) {
                return
            }
            if (!isAdded || view == null) {
                return
            }

            if (isResumed) {

                val message = getString(R.string.load_error)
                val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                toast.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun findTopFragment(): Fragment? {
        val fm = requireActivity().supportFragmentManager
        val fragmentList = fm.fragments
        // Returns the last entry in the activity fragment manager's list, or null when it holds no
        // fragments.
        return fragmentList.lastOrNull()
    }

    private fun ignoreDialogClick(d: DialogInterface, w: Int) {
    }

    private fun ignoreDialogCancel(d: DialogInterface, w: Int) {
    }

    protected fun initHeader(headerBinding: ImageButtonBinding, titleText: String? = null) {
        titleText?.let { headerBinding.setText(it) }
        // The header button acts as the activity's back: it pops the activity's back stack, or
        // leaves the screen when that stack is empty.
        headerBinding.imageButton.setOnClickListener(::navigateBack)
    }

    private fun navigateBack(v: View) {
        requireActivity().onBackPressed()
    }

}
