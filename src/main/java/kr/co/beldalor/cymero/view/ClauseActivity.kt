/*
 * Shows three clause texts with collapsible detail sections, plus agree and disagree actions,
 * inside the drawer layout supplied by BaseDrawerActivity. onCreate fills the texts, then wires
 * the clicks. The first read of binding inflates the content. Agreeing stores the agreement flag
 * and finishes with RESULT_OK, and disagreeing finishes with RESULT_CANCELED. The result reaches a
 * caller only when the screen was launched for a result, for example through
 * BaseActivity.resultLauncher, which then opens VMSActivity.
 */
package kr.co.beldalor.cymero.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View

import app.binding.MainContentBinding
import app.country.SensorStatus as ContentHelper

import drawer.AppPreferences

import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R

class ClauseActivity : BaseDrawerActivity() {

    val binding: MainContentBinding by lazy { inflateContent<MainContentBinding>(R.layout.activity_clause) }

    private fun setupListeners() {
        val footer = binding.footer
        bindFooter(footer)

        // Lets each clause text scroll inside its own view.
        binding.nameText.movementMethod = ScrollingMovementMethod()
        binding.phoneText.movementMethod = ScrollingMovementMethod()
        binding.emailText.movementMethod = ScrollingMovementMethod()

        // Each label toggles its own detail column: address opens the first, memo the second and
        // age the third.
        binding.addressText.setOnClickListener { toggleFirstClause() }
        binding.memoText.setOnClickListener { toggleSecondClause() }
        binding.ageText.setOnClickListener { toggleThirdClause() }

        binding.titleText.setOnClickListener { onAgreeClick() }
        binding.subtitleText.setOnClickListener { onDisagreeClick() }
    }

    /**
     * Works as an accordion, so at most one column is open. Tapping while the first column is open
     * hides all three and leaves it GONE. Tapping while it is closed hides the others and shows
     * it.
     */
    private fun toggleFirstClause() {
        val wasVisible = binding.firstColumn.visibility == View.VISIBLE
        hideClauseDetails()
        binding.firstColumn.visibility = if (wasVisible) View.GONE else View.VISIBLE
    }

    private fun toggleSecondClause() {
        val wasVisible = binding.secondColumn.visibility == View.VISIBLE
        hideClauseDetails()
        binding.secondColumn.visibility = if (wasVisible) View.GONE else View.VISIBLE
    }

    private fun toggleThirdClause() {
        val wasVisible = binding.thirdColumn.visibility == View.VISIBLE
        hideClauseDetails()
        binding.thirdColumn.visibility = if (wasVisible) View.GONE else View.VISIBLE
    }

    fun hideClauseDetails() {
        binding.firstColumn.visibility = View.GONE
        binding.secondColumn.visibility = View.GONE
        binding.thirdColumn.visibility = View.GONE
    }

    fun loadClauseTexts() {
        // Each view gets the text that ContentHelper.readAssetText returns for the matching clause
        // file name below.
        binding.nameText.text = ContentHelper.readAssetText(this, CLAUSE_FILE_1)
        binding.phoneText.text = ContentHelper.readAssetText(this, CLAUSE_FILE_2)
        binding.emailText.text = ContentHelper.readAssetText(this, CLAUSE_FILE_3)
    }

    private fun onAgreeClick() {
        // The flag is stored before the result is set, so a caller reacting to RESULT_OK can
        // already read it.
        AppPreferences.clauseAgreement.set(true)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onDisagreeClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadClauseTexts()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // The footer's login button follows the login, as on the main screen.
        binding.footer.thirdButton.setButtonText(getString(if (DataManager.user.isLogin) R.string.mypage else R.string.login))
    }

    companion object {
        const val CLAUSE_FILE_1 = "clause_1.txt"
        const val CLAUSE_FILE_2 = "clause_2.txt"
        const val CLAUSE_FILE_3 = "clause_3.txt"

        fun start(context: Context) {
            val intent = Intent(context, ClauseActivity::class.java)
            // With SINGLE_TOP, an existing instance already on top of the task is reused rather
            // than a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
