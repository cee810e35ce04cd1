/*
 * Lets the user pick a custom time range with two date pickers and two 24-hour time pickers,
 * starting from twelve hours ago up to now. The chosen range lives only in two DateDef objects
 * captured by the click listeners, so it is rebuilt each time initViews runs. The range is
 * reported to the parent through setFragmentResult under TAG: the subtitle sends it as epoch
 * milliseconds and the title sends an empty bundle.
 */
package app.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.ArrowTextBinding
import app.util.DateUtils
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.model.DateDef

class TrackCustomDateFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; initViews runs afterwards from onActivityCreated and relies on it
     * being set.
     */
    private lateinit var binding: ArrowTextBinding

    companion object {
        val TAG = "TrackCustomDateFragment"

        @JvmStatic
        fun newInstance(): TrackCustomDateFragment {
            return TrackCustomDateFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ArrowTextBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    private fun initViews() {
        if (!isAdded || view == null) {
            return
        }

        // fromDate and toDate each take their own Date(), so the default window ends at the moment
        // the view is set up.
        val fromDate = DateDef(DateUtils.addHours(Date(), -12))
        val toDate = DateDef(Date())
        binding.run {
            firstArrowText.setText(fromDate.toDateString())
            thirdArrowText.setText(toDate.toDateString())
            secondArrowText.setText(fromDate.toTimeString())
            fourthArrowText.setText(toDate.toTimeString())

            firstArrowText.setOnClickListener {
                val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                    if (DateDef(year, month, dayOfMonth).toDateTime() > toDate.toDateTime()) {
                        showAlert(getString(R.string.wrong_date))
                        return@DatePickerDialog
                    }
                    fromDate.year = year
                    fromDate.month = month
                    fromDate.day = dayOfMonth
                    firstArrowText.setText(fromDate.toDateString())
                }, fromDate.year, fromDate.month, fromDate.day)
                datePickerDialog.show()
                // maxDate is applied after show() and limits the picker to today.
                datePickerDialog.datePicker.maxDate = Date().time
            }
            thirdArrowText.setOnClickListener {
                val datePickerDialog2 = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
                    toDate.year = year
                    toDate.month = month
                    toDate.day = dayOfMonth
                    thirdArrowText.setText(toDate.toDateString())
                }, toDate.year, toDate.month, toDate.day)
                datePickerDialog2.show()
                datePickerDialog2.datePicker.maxDate = Date().time
                // minDate stops the end day from being set before the start moment; the start
                // cannot later be moved past it, because of the check above.
                datePickerDialog2.datePicker.minDate = fromDate.toDateTime().time
            }
            secondArrowText.setOnClickListener {
                TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
                    Calendar.getInstance()[Calendar.HOUR_OF_DAY] = hourOfDay
                    Calendar.getInstance()[Calendar.MINUTE] = minute
                    // Only the hour and minute of fromDate change; its date fields stay as picked.
                    fromDate.hour = hourOfDay
                    fromDate.minute = minute
                    secondArrowText.setText(fromDate.toTimeString())
                }, fromDate.hour, fromDate.minute, true).show()
            }
            fourthArrowText.setOnClickListener {
                TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
                    Calendar.getInstance()[Calendar.HOUR_OF_DAY] = hourOfDay
                    Calendar.getInstance()[Calendar.MINUTE] = minute
                    toDate.hour = hourOfDay
                    toDate.minute = minute
                    fourthArrowText.setText(toDate.toTimeString())
                }, toDate.hour, toDate.minute, true).show()
            }

            titleText.setOnClickListener {
                // The empty bundle has no from_date or to_date, which sets it apart from the
                // subtitle result sent under the same key.
                setFragmentResult(TAG, bundleOf())
            }
            subtitleText.setOnClickListener {
                val bundle = Bundle()
                // Both bounds are sent as milliseconds since the epoch, taken from the current
                // date and time fields of each DateDef.
                bundle.putLong("from_date", fromDate.toDateTime().time)
                bundle.putLong("to_date", toDate.toDateTime().time)
                setFragmentResult(TAG, bundle)
            }
        }
    }
}
