package kr.co.beldalor.cymero.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import app.binding.ActivityMainBinding

import app.event.RxBus
import io.reactivex.disposables.Disposable

import app.fragment.VmsFragment

import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.api.apiModel.OneListResult

import login.LoginHelper

import drawer.DrawerMenuManager

import app.model.UserRole

import app.cymero.net.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.adapter.UserTypeHelper

import app.country.FormatUtils
import app.country.Logger2

import app.webview2.JsWebViewClient.PageCallback

class MainActivity :
	BaseDrawerActivity(),
	PageCallback {

	companion object {
		fun start(context: Context) {
			val mainIntent = Intent(context, MainActivity::class.java)
				.apply {
					// CLEAR_TOP with SINGLE_TOP reuses an existing instance, which then receives
					// onNewIntent instead of onCreate.
					addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
				}
			context.startActivity(mainIntent)
		}
	}


	private val logTag = MainActivity::class.java.simpleName

	/**
	 * 뒤로 가기 버튼을 연속으로 두 번 누를 때의 처리를 위한 변수.
	 * - [handleBackPress] 메서드에서 참조.
	 */
	private var lastBackPressTime = 0L

	private var loginSubscription: Disposable? = null

	private val binding
		by lazy {
			inflateContent(R.layout.activity_main) as ActivityMainBinding
		}

	val viewModel: VmsFragment by lazy { VmsFragment() }


	/**
	 * 액티비티의 화면 구성을 위한 작업을 처리하는 코드
	 */
	private fun setupViews() {
		// footer 바인딩
		var footerBinding = binding.footer
		bindFooter(footerBinding)

		binding.backButton.setOnClickListener {
			onHomeFooterClick(it)
		}

		binding.sixthButton.setOnClickListener {
			onPointButtonClick(it)
		}

		binding.secondButton.setOnClickListener {
			onMenuButtonClick(it)
		}

		binding.fourthButton.setOnClickListener {
			onAlarmButtonClick(it)
		}

		binding.fifthButton.setOnClickListener {
			onFamilyButtonClick(it)
		}

		binding.firstButton.setOnClickListener {
			onNoticeButtonClick(it)
		}

		binding.thirdButton.setOnClickListener {
			onQnaButtonClick(it)
		}

		// 로그인 이벤트 수신 시 프로그레스 숨김
		loginSubscription = RxBus.INSTANCE.getSubject("LOGIN")
			.subscribe({
					   hideProgress()
				   }, {
					   it.printStackTrace()
				   })
	}

	/**
	 * 가족 관련 버튼 클릭 시 호출.
	 * - [setupViews] 참조.
	 */
	fun onFamilyButtonClick(view: View) {
		if (DataManager.user.isLogin) {
			// 회원 타입 체크
			if (UserTypeHelper.fetchUserType(DataManager) == UserRole.MANAGER) {
				showAlert(getString(R.string.message_no_authority))
				return
			}
			FamilyShipActivity.start(this)
		} else {
			showAlert(getString(R.string.message_need_login))
		}
	}

	/**
	 * 공지사항 전용 페이지로 이동할 때 호출.
	 * - [setupViews] 참조.
	 */
	fun onNoticeButtonClick(view: View) {
		DrawerMenuManager.openNotice(this)
	}

	/**
	 * Q/A 전용 페이지로 이동할 때 호출.
	 * - [setupViews] 참조.
	 */
	fun onQnaButtonClick(view: View) {
		DrawerMenuManager.openQna(this)
	}

	/**
	 * 강제 업데이트 팝업이 보여질 때 호출되며, [확인] 버튼의 클릭 처리를 설정.
	 */
	private fun onDialogShown(dialog: AlertDialog, di: DialogInterface) {
		// getButton returns the button only once the dialog is shown, which is why this runs from
		// the show listener.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
			openMarketPage(it)
		}
	}

	/**
	 * 강제 업데이트 팝업에서 [확인] 버튼 클릭 시 호출되며, 마켓으로 이동하기 위한 메서드.
	 */
	private fun openMarketPage(view: View) {
		val marketIntent =
			Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}"))
		startActivity(marketIntent)
	}

	/**
	 * 루팅 감지 팝업에서 [확인] 버튼 클릭 시 호출.
	 * - 앱을 종료하도록 구현됨.
	 */
	private fun onRestartConfirmed(di: DialogInterface, i: Int) {
		ActivityCompat.finishAffinity(this)
	}

	private fun onEmptyCallback() {}

	/**
	 * 홈 버튼 클릭에 대한 처리 메서드.
	 * - [setupViews] 참조.
	 */
	fun onHomeFooterClick(view: View) {
		openDrawerMenu()
	}

	/**
	 * 포인트 버튼이 클릭 시 실행하기 위한 메서드
	 */
	fun onPointButtonClick(view: View) {
		if (DataManager.user.isLogin) {
			DrawerMenuManager.openPoint(this)
		} else {
			showAlert(getString(R.string.message_need_login))
		}
	}

	/**
	 * 메뉴 버튼 클릭 시 호출.
	 * - [setupViews] 참조.
	 */
	fun onMenuButtonClick(view: View) {
		DrawerMenuManager.openMenu(this)
	}

	/**
	 * 알람 버튼 클릭 시 호출.
	 * - [setupViews] 참조.
	 */
	fun onAlarmButtonClick(view: View) {
		DrawerMenuManager.openAlarm(this)
	}

	private fun setupWebViewCallbacks() {
		DataManager.dataService?.let { ref ->

			ref.externalListener = object : PageCallback {

				override fun notifyPageFinished(url: String?) {
					if (supportFragmentManager.findFragmentByTag("WebFragment") != null) {
						// The refresh runs only when a fragment is registered under the
						// "WebFragment" tag and the finished URL contains "Login"
						// (case-sensitive). It is posted to the main looper so the transaction
						// runs on the main thread.
						if (!url.isNullOrEmpty() && url.contains("Login")) {
							Handler(mainLooper).post {
								refreshWebFragment(this@MainActivity)
							}
						}
					}
				}

				override fun notifyPageStarted(url: String?) {

				}

				override fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean? {
					return null
				}

				private fun refreshWebFragment(activity: MainActivity) {
					// No transaction is started once the activity is finishing or destroyed.
					if (!activity.isFinishing && !activity.isDestroyed) {
						val transaction = activity.supportFragmentManager.beginTransaction()
						val fragment = DataManager.dataService!!
						transaction.remove(fragment).commit()
					}
				}
			}
		}
	}

	/**
	 * 강제 업데이트가 필요한 버전일 경우 실행되는 팝업.
	 * - [isVersionOutdated] 참조.
	 */
	private fun showUpdateDialog() {
		val builder = AlertDialog.Builder(this).apply {
			setTitle("")
			setCancelable(false)
			setMessage(getString(R.string.message_update_required))
		}
		val createDialog = with(builder) {
			// The null listener is replaced in onDialogShown. The positive button then opens the
			// market without dismissing the dialog, so together with setCancelable(false) the
			// popup stays until the app is updated.
			setPositiveButton(R.string.update, null)
				.create()
		}
		// 다이얼로그 버튼 클릭해서 이동하고 그런 케이스 처리
		createDialog.setOnShowListener {
			onDialogShown(createDialog, it)
		}
		createDialog.show()
	}

	/**
	 * 루팅된 기기일 경우 앱 종료 안내 팝업을 띄움.
	 */
	private fun checkForcedUpdate() {
		if (FormatUtils.INSTANCE.isDeviceRooted()) {
			val builder = AlertDialog.Builder(this).apply {
				setTitle("")
				setMessage(getString(R.string.message_rooted_device))
			}
			with(builder) {
				setPositiveButton(android.R.string.ok) { dialog, which ->
					onRestartConfirmed(dialog, which)
				}
				setCancelable(false)
					.create()
					.show()
			}
		}
	}

	override fun shouldInterceptUrl(view: WebView?, request: WebResourceRequest?): Boolean? {
		Logger2.log(logTag, "Banner_shouldOverrideUrlLoading , url : " + request?.url.toString())

		return null
	}

	override fun notifyPageStarted(url: String?) {
		Logger2.log(logTag, "Banner_onPageStarted , url : " + url)
	}

	override fun notifyPageFinished(url: String?) {
		Logger2.log(logTag, "Banner_onPageFinished , url : " + url)
	}

	fun handleFragmentBack(): Boolean {
		return supportFragmentManager.popBackStackImmediate()
	}

	override fun onBackPressed() {

		// Back is offered first to the web content, then to fragments, and only then to the
		// double-press exit.
		if (DataManager.dataService!!.isAdded) {
			if (DataManager.dataService!!.goBackIfPossible()) { // WebView 백키 처리
				return
			}
		}

		// Fragment가 있고, 처리된 경우
		if (handleFragmentBack())
			return
		handleBackPress()
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		if (intent?.getBooleanExtra("afterLogin", false) == true) {
			// The progress shown here is hidden when a "LOGIN" event arrives on RxBus.
			showProgress()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The rooted-device check runs before any view setup, and its popup cannot be cancelled.
		checkForcedUpdate()
		setupViews()
		initialize()
	}

	override fun onPause() {
	   super.onPause()
	}

	override fun onDestroy() {
		loginSubscription?.dispose()
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()

		if(DataManager.user.isLogin){
			// The label is set in onResume because the login state can change while another screen
			// is on top.
			binding.footer.thirdButton.setButtonText(getString(R.string.mypage))
		}else {
			binding.footer.thirdButton.setButtonText(getString(R.string.login))
		}
	}

	/**
	 * 현재 앱의 버전이 서버의 버전보다 낮은지 판단.
	 * - [showUpdateDialog] 참조.
	 */
	private fun isVersionOutdated(cVersion: String, sVersion: String) = try {
		val crr = cVersion.split(".")
		val svr = sVersion.split(".")
		// Each part is weighted into one number, so "1.2.3" gives 100000 + 2000 + 3 = 102003 and
		// "1.10.0" gives 110000, which counts as newer. The ordering holds only while the middle
		// part stays below 100 and the last part below 1000. A version with fewer than three parts
		// or a non-numeric part throws and yields false, so no update popup is shown.
		val c =crr[0].toInt()   * 100000 + crr[1].toInt() * 1000 + crr[2].toInt()
		val s = svr[0].toInt()   * 100000 + svr[1].toInt() * 1000 + svr[2].toInt()
		c < s
	} catch (e: Exception) {
		false
	}

	private fun loadWebFragment() {
		if (supportFragmentManager.findFragmentByTag("WebFragment") == null) {
			// The tag "WebFragment" must match the lookups in notifyPageFinished and here, or the
			// fragment would be added again.
			supportFragmentManager.beginTransaction()
				.add(R.id.fragment_container, DataManager.dataService!!, "WebFragment")
				.hide(DataManager.dataService!!)
				.commit()
		}

		DataManager.dataService!!.loadUrl("${LoginHelper.LOGIN_URL}?verSion=1")
	}

	/**
	 * 서버로부터 버전 정보 조회.
	 */
	private fun requestVersionInfo() {
		val call = ApiClient.apiService.queryList("0")
		Logger2.log(
			"CallApi",
			"url : " + call.request().url()
		)
		val cVersion = getAppVersionName(this)
		call.enqueue(object : Callback<OneListResult?> {
			override fun onFailure(call: Call<OneListResult?>, t: Throwable) {
				val throwable = t.cause
				val throwableElements = throwable?.stackTrace

				Logger2.warn(
					"TargetDetailBaseFragment",
					t.message ?: ""
				)
			}

			override fun onResponse(
				call: Call<OneListResult?>,
				response: Response<OneListResult?>
			) {
				if (response.isSuccessful) {
					val responseData = response.body()
					responseData?.let {
						val data = responseData.result?.firstOrNull()?.data
						// Empty or missing data skips the comparison.
						if ((data?.size ?: 0) > 0) {
							val version = data!![0]
							// 현재앱 버전과 api 버전 비교
							if (isVersionOutdated(cVersion, version)) {
								showUpdateDialog()
							}
						}
					}
				}
			}

		})
	}

	/**
	 * fragment 백스텍에서 pop 하는 부분
	 */
	private fun popFragmentBackStack() {
		supportFragmentManager.popBackStack(null, 1)
	}

	/**
	 * 초기화 함수
	 */
	private fun initialize() {
		setupWebViewCallbacks()
		requestVersionInfo()
		if (DataManager.user.autoLogin) {
			showProgress()
			loadWebFragment()
		}
	}


	/**
	 * 뒤로 가기 버튼을 한 번 눌렀을 때 호출.
	 * - 연속으로 두 번 눌렸을 때는 앱을 종료한다.
	 * - [onBackPressed] 참조.
	 */
	fun handleBackPress() {
		val toast = Toast.makeText(
			this,
			"'뒤로가기' 버튼을 한번 더 누르시면 종료됩니다.",
			Toast.LENGTH_SHORT
		)

		// 마지막 눌린 시간으로부터 2초 이상 경과했을 경우, 토스트 메시지를 보여주기만 함.
		// 그렇지 않을 때는 완전히 종료.
		if (System.currentTimeMillis() > lastBackPressTime + 2000) {
			lastBackPressTime = System.currentTimeMillis()
			toast.show()
		} else if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
			toast.cancel()

			DataManager.favorites.clear()
			ActivityCompat.finishAffinity(this)
		}
	}

	/**
	 * 버전명을 알아내기 위해 사용하는 메서드.
	 */
	private fun getAppVersionName(context: Context): String {
		var mainVersion = ""
		try {
			val info =
				context.packageManager.getPackageInfo(context.packageName, 0)
			mainVersion = info.versionName ?: ""
		} catch (e: PackageManager.NameNotFoundException) {
			Logger2.logException("getApkAppVersion", e)
		}
		// Returns "" when the package is not found; isVersionOutdated then yields false.
		return mainVersion
	}

}
