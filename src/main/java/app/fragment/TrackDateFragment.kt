/*
 * Offers a set of clickable choices and reports the chosen one through the Fragment Result API
 * under the key TAG, with an Int stored as "result". Listeners are attached in onActivityCreated,
 * after onCreateView has inflated the binding. Only a tap on rootLayout also pops the activity's
 * back stack; the other choices post a result and leave the fragment on screen.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.binding.ItemSummaryBinding2

class TrackDateFragment : BaseFragment() {

    companion object {

        /**
         * Result codes: -1 is the cancel code, 0 through 5 are single choices, and 99 is the value
         * posted from rootLayout.
         */
        val RESULT_ZERO = 0
        val RESULT_CANCEL = -1
        val RESULT_ONE = 1
        val RESULT_TWO = 2
        val RESULT_THREE = 3
        val RESULT_FOUR = 4
        val RESULT_FIVE = 5
        val RESULT_ALL = 99

        val TAG = "TrackDateFragment"

        @JvmStatic
        fun newInstance(): TrackDateFragment {
            return TrackDateFragment()
        }
    }

    private lateinit var binding: ItemSummaryBinding2

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ItemSummaryBinding2.inflateWithParent(inflater, container, false)
        return binding.root
    }

    fun onRefresh() {

    }

    private fun setupClickListeners() {

        // The view-to-code mapping does not follow view order: for example thirdText sends 0,
        // firstText sends 3 and seventhText sends 5.
        binding.rootLayout.setOnClickListener { returnResultAll(it) }

        binding.sixthText.setOnClickListener { returnResultCancel(it) }
        binding.thirdText.setOnClickListener { returnResultZero(it) }
        binding.fourthText.setOnClickListener { returnResultOne(it) }
        binding.fifthText.setOnClickListener { returnResultTwo(it) }
        binding.firstText.setOnClickListener { returnResultThree(it) }
        binding.secondText.setOnClickListener { returnResultFour(it) }
        binding.seventhText.setOnClickListener { returnResultFive(it) }
    }

    private fun returnResultAll(v: View) {

        val result = RESULT_ALL
        // setFragmentResult posts to the parent fragment manager; a listener registered there for
        // TAG receives the bundle, and an earlier undelivered result with the same key is
        // replaced.
        setFragmentResult(TAG, bundleOf("result" to result))

        val fm = requireActivity().supportFragmentManager
        fm.popBackStack()
    }

    private fun returnResultCancel(v: View) {

        val result = RESULT_CANCEL
        // Unlike the rootLayout path, no pop follows, so several taps can each post a result while
        // the fragment stays visible.
        setFragmentResult(TAG, bundleOf("result" to result))
    }

    private fun returnResultZero(v: View) {

        val result = RESULT_ZERO
        setFragmentResult(TAG, bundleOf("result" to result))
    }

    private fun returnResultOne(v: View) {

        val result = RESULT_ONE
        setFragmentResult(TAG, bundleOf("result" to result))
    }

    private fun returnResultTwo(v: View) {

        val result = RESULT_TWO
        setFragmentResult(TAG, bundleOf("result" to result))
    }

    private fun returnResultThree(v: View) {

        val result = RESULT_THREE
        setFragmentResult(TAG, bundleOf("result" to result))
    }

    private fun returnResultFour(v: View) {

        val result = RESULT_FOUR
        setFragmentResult(TAG, bundleOf("result" to result))
    }

    private fun returnResultFive(v: View) {

        val result = RESULT_FIVE
        setFragmentResult(TAG, bundleOf("result" to result))
    }
}
