/*
 * Shows a tabbed, searchable list of ships. The data comes from a TargetListViewModel shared at
 * activity scope, a local database of recently viewed ships and several server calls. onCreateView
 * picks the layout variant from the user role and must run before onActivityCreated, which builds
 * the adapter, the tab and click listeners and the LiveData observers, then starts the first load.
 * Each tab picks a loader, and all results go into the one adapter, with observers checking the
 * selected tab before writing. Scrolling to the last row pages further through pageNumber and the
 * loadingMore flag, which are shared by the scroll listener and the paging callbacks.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.adapter.TargetListAdapter
import app.adapter.UserTypeHelper
import app.binding.FragmentTabsBinding
import app.country.Logger2
import app.country.SwipeActionCallback
import app.event.PhoneDirectoryView
import app.event.ShipView
import app.event.TrackLoadListener
import app.cymero.net.ApiClient
import app.model.UserRole
import app.obvovel.RecentShipData
import app.util.DateUtils
import kotlinx.coroutines.launch
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.api.apiModel.DoubleListResult
import kr.co.beldalor.cymero.model.ResPhoneDirectory
import kr.co.beldalor.cymero.model.ResShip
import kr.co.beldalor.cymero.model.StringViewModel
import kr.co.beldalor.cymero.model.TargetListViewModel
import kr.co.beldalor.cymero.room.AppDatabase
import measure3.DoubleListResultParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * ShipListFragment 클래스는 Android 애플리케이션에서 선박 목록을 관리하고 표시하는 복잡한 로직을 처리합니다.
 *
 * 주요 기능 및 동작:
 * 1. 선박 목록 관리:
 *    - 선박 목록을 초기화하고 필터링하며, 검색 기능을 제공합니다.
 *    - 선박 데이터를 로컬 및 원격 소스로부터 로드하고 표시합니다.
 *
 * 2. UI 초기화 및 관리:
 *    - RecyclerView를 설정하고 선박 목록을 표시합니다.
 *    - 스크롤 이벤트를 통해 추가 데이터 로드를 처리합니다.
 *    - 탭 레이아웃을 설정하여 다양한 보기 모드를 제공합니다.
 *
 * 3. 사용자 인터랙션 처리:
 *    - 검색 및 필터링 기능을 통해 사용자가 선박 정보를 쉽게 찾을 수 있도록 지원합니다.
 *    - 사용자 타입에 따라 UI 요소를 동적으로 설정하고 조정합니다.
 *
 * 4. 데이터 관리:
 *    - 최근 본 선박, 즐겨찾기, 최근 수신 정보 등의 데이터를 관리합니다.
 *    - 데이터베이스와의 상호작용을 통해 사용자 데이터를 저장하고 업데이트합니다.
 *
 * 연관된 클래스 및 파일:
 *    - TargetListAdapter: 선박 목록을 표시하기 위한 어댑터 클래스로, RecyclerView와 연결됩니다.
 *    - TargetListViewModel: 선박 목록 데이터를 관리하는 뷰모델로, LiveData를 통해 데이터 변화를 감지합니다.
 *    - TargetDetailFragment: 선박의 상세 정보를 표시하는 프래그먼트로, ShipListFragment에서 전환됩니다.
 *    - AppDatabase: 선박 데이터를 저장하고 관리하는 데 사용되는 데이터베이스 클래스입니다.
 *    - SwipeActionCallback: RecyclerView 항목에 대한 스와이프 동작을 처리하는 콜백 클래스입니다.
 */
class ShipListFragment : BaseFragment() {
    private lateinit var binding: FragmentTabsBinding
    private lateinit var viewModel: TargetListViewModel

    /**
     * Sent to the view model as "0" or "1" through toString(). Only the favorites tab sets 1;
     * every other tab sets 0.
     */
    private var searchType = 0			// 조회타입(0: 전체, 1: 즐겨찾기)
    /**
     * True while a next-page request is in flight. It stops onScrolled from starting another one
     * until showLoading or a load error clears it.
     */
    private var loadingMore = false		// 추가로딩여부
    private var deleteAllVisible = false	// 전체삭제텍스트 표시여부
    /**
     * Set in onActivityCreated. Every use goes through ?., so a call made while it is null does
     * nothing.
     */
    private var database: AppDatabase? = null		// 데이터베이스

    private lateinit var adapter: TargetListAdapter
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * Zero-based page index sent with paging requests. loadShipList, selecting the all or
     * received-info tab, and a received-info search all put it back to 0.
     */
    private var pageNumber = 0		// 페이지

    /**
     * Bound to the looper of the thread that creates the fragment. Its callbacks recheck isAdded
     * and view because they can run after the view is gone.
     */
    private val handler = Handler()		// 핸들러
    /**
     * Scoped to this fragment and holds the current query. The observer in initData copies each
     * new value into the search box.
     */
    private val searchViewModel : StringViewModel by lazy {							// 검색뷰모델
        ViewModelProvider(this).get(StringViewModel::class.java)
    }

    /**
     * True for two hard-coded user ids. It is set in onCreateView, so it is known by the time
     * onActivityCreated picks the first load.
     */
    private var isSpecialUser = false

    /**
     * MMSI values for COMPANY users, filled asynchronously by getMmsiList in initData. A
     * recent-ship emission handled before that response arrives is filtered down to an empty list.
     */
    private val mmsiList = ArrayList<String>()

    /**
     * 리사이클러뷰 스크롤리스너
     */
    private fun addScrollListener() {
        if (!isAdded || view == null) return
        // Added once, after the delay in onActivityCreated; calling this again would register a
        // second listener.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The view model's loadable flag gates paging, and loadShipList turns it back on
                // for each new query.
                if (loadingMore || !viewModel.loadable || !isAdded || view == null) return
                // 추가로딩을 처리한다.
                val mgr = recyclerView.layoutManager as LinearLayoutManager
                // Checked on every scroll, so it also fires while the progress row is last. For
                // example, with 30 rows, last visible position 29 equals itemCount - 1 and paging
                // starts.
                if (mgr.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    Logger2.log("ListFragment - scrollerListener", "Loadmore")
                    // The page is advanced before the request, so the request asks for the next
                    // page. Each new list load and searches on the received-info tab reset it to 0.
                    pageNumber++
                    // Only the all-ships and received-info tabs page, and only they set
                    // loadingMore.
                    when (binding.tabLayout.selectedTabPosition) {
                        tabAllIndex -> {
                            loadingMore = true
                            postLoadMoreTasks()
                        }
                        tabDeleteIndex -> {
                            loadingMore = true
                            loadRecentShips(false)
                        }
                    }
                }
            }
        })
    }

    // 초기화 작업 수행
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if(!isAdded || context == null) return

        // The adapter must exist before initTabs and initData, because their listeners and
        // observers write into it.
        adapter = TargetListAdapter(requireActivity(), object : TargetListAdapter.OnItemClickListener {
            override fun onTargetSelected(
                mmsi: String,
                name: String,
                imo: String,
                callSign: String
            ) {
                if(!isAdded) return

                // A 14-digit local timestamp stored as the view time of the recent-ship row.
                val date = DateUtils.format(Date(), "yyyyMMddHHmmss")
                val target = RecentShipData(mmsi, name, callSign, imo, date)
                // Records the ship as recently viewed before leaving for the detail screen; the
                // back stack entry returns here.
                database?.shipDao?.insert(target)
                // 선박정보서 화면으로 이동
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.replace(R.id.main_content_frag_container, TargetDetailFragment.create(mmsi, imo))
                    ?.addToBackStack("TargetDetailFragment")
                    ?.commit()
            }

            // Deletes the matching recent row by MMSI and name, then re-queries. The
            // recentShipList observer redraws only while the recent tab is selected.
            override fun onTargetRemoved(mmsi: String, name: String) {
                database?.shipDao?.deleteByMmsiAndName(mmsi, name)
                if (isAdded) {
                    viewModel.getRecentShipList(database?.shipDao)
                }
            }
        })
        // Built here but attached to the list only on the recent tab; the other tabs detach it by
        // passing null.
        touchHelper = (ItemTouchHelper(SwipeActionCallback(adapter)))

        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext())

        database = AppDatabase.getDatabase(requireContext())

        initTabs()
        initClickListeners()
        // initData registers the observers before the first load below, so that load's results are
        // seen.
        initData()

        // The two special user ids start on received-info data; everyone else starts with the full
        // ship list.
        if (isSpecialUser) {
            loadRecentShips(false)
        } else {
            loadShipList()
        }

        // The scroll listener is attached 3.5 seconds later, so scrolls before then never trigger
        // paging.
        handler.postDelayed({
            if (!isAdded || view == null) return@postDelayed
            addScrollListener()
        }, 3500)
    }

    /**
     * 프로그래스를 숨긴다.
     */
    private fun hideProgress() {
        if (!isAdded || view == null) return
        // rootLayout is the progress overlay: showProgress makes it visible and this hides it.
        binding.rootLayout.visibility = View.GONE
    }


    /**
     * 데이터 초기화
     */
    private fun initData() {
        if(!isAdded || context == null) return

        // 즐겨찾기목록 조회
        loadFavoritesList()

        // 검색설정 관찰자 추가
        searchViewModel.observe(this) {
            // Because of this, tab handlers that set the value to an empty string also clear the
            // box.
            if (view != null && !isDetached) {
                binding.searchEdit.setText(it)
            }
        }

        // 조회면 검색로드
        viewModel.resShipList.observe(viewLifecycleOwner) {
            if (isAdded && view != null) {
                // Full-list results are dropped while the recent or received-info tab is selected,
                // so they cannot replace that tab's rows.
                if (binding.tabLayout.selectedTabPosition != tabRecentIndex && binding.tabLayout.selectedTabPosition != tabDeleteIndex) { // 최근본선박, 수신정보
                    adapter.setList(it)
                    // An empty result leaves the overlay up; the listener passed in loadShipList
                    // hides it when the request ends.
                    if (it.size > 0) {
                        hideProgress()
                    }
                }
            }
        }

        // 로딩실패
        viewModel.loadError.observe(viewLifecycleOwner) {
            if (isAdded && view != null) {
                // Drops the last row, which is the progress row when the error follows
                // postLoadMoreTasks. It then reopens paging.
                if (adapter.getItemCount() > 0) {
                    adapter.removeItem(adapter.getItemCount() - 1)
                }
                loadingMore = false
                hideProgress()
            }
        }

        // 최근본선박
        viewModel.recentShipList.observe(viewLifecycleOwner) {
            if(!isAdded || view == null) return@observe

            if (binding.tabLayout.selectedTabPosition == tabRecentIndex) { // 최근본선박
                // COMPANY users see only recent ships whose MMSI is in mmsiList. For example,
                // recent A, B and C with mmsiList holding only B shows just B.
                when (UserTypeHelper.fetchUserType(DataManager)) {
                    UserRole.COMPANY -> {
                        val filterData = ArrayList<RecentShipData>()
                        it.forEach { ship ->
                            if (mmsiList.contains(ship.mmsi)) {
                                filterData.add(ship)
                            }
                        }
                        adapter.setList(filterData)
                    }
                    else -> {
                        adapter.setList(it)
                    }
                }
                hideProgress()
            }
        }

        // 즐겨찾기선박
        viewModel.favoriteShipList.observe(viewLifecycleOwner) {
            if(!isAdded || view == null) return@observe

            // Applied on every tab except the recent one, including the favorites and company
            // tabs.
            if (binding.tabLayout.selectedTabPosition != tabRecentIndex) { // 즐겨찾기선박
                adapter.setList(it)
                if (it.size > 0) {
                    hideProgress()
                }
            }
        }

        // Only COMPANY users fetch the MMSI list; for other roles mmsiList stays empty and is
        // never read.
        if (UserTypeHelper.fetchUserType(DataManager) == UserRole.COMPANY) {
            val date: Call<DoubleListResult> = ApiClient.apiService.getMmsiList(DataManager.user.userId)
            Logger2.log("CallApi", "url : ${date.request().url()} ")

            date.enqueue(object : Callback<DoubleListResult> {
                override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                    if (isAdded && view != null) {
                        val msg = getString(R.string.failed_to_search_data)
                        showAlert(msg)
                    }

                    Logger2.log(LOG_TAG, "mmsiList Load Fail")
                }

                override fun onResponse(
                    call: Call<DoubleListResult>,
                    response: Response<DoubleListResult>
                ) {
                    if(!isAdded) return
                    // The first column of each parsed row is taken as an MMSI, and a row without
                    // one is skipped through the catch. A null item or null data returns from the
                    // callback, leaving later items unread.
                    val body = response.body()
                    if(body != null) {
                        val resultIterator = DoubleListResultParser.parse(body)
                        while (resultIterator.hasNext()) {
                            val item = resultIterator.next()
                            val cntRes = item?.data?.size
                            if (item == null) return
                            if (item.data == null) return
                            item.data?.forEach {
                                try {
                                    mmsiList.add(it[0])
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        if (mmsiList.size == 0) {
                            Logger2.log(LOG_TAG, "mmsiList size : ${mmsiList.size}")
                        }
                    }
                }
            })
        }
    }

    /**
     * 클릭리스너 초기화하기
     */
    private fun initClickListeners() {
        if(!isAdded || context == null) return

        // 백버튼
        binding.backButton.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        // 검색 아이콘 클릭
        binding.menuButton.setOnClickListener {
            if (!isAdded) return@setOnClickListener

            // On the received-info tab, a search restarts at page 0 and reads the new text; the
            // other tabs use loadShipList, which resets the page itself.
            if (binding.tabLayout.selectedTabPosition == tabDeleteIndex) { // 수신정보
                pageNumber = 0
                loadRecentShips(true)
            } else {
                loadShipList()
            }
        }

        // 엔터커맨드추가
        binding.searchEdit.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (isAdded && context != null) {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the keyboard before the search starts.
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    if (binding.tabLayout.selectedTabPosition == tabDeleteIndex) { // 수신정보
                        pageNumber = 0
                        loadRecentShips(true)
                    } else {
                        loadShipList()
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the edit text still receives it.
            false
        }

        // 전체삭제 클릭
        binding.topBar.setOnClickListener {
            if(!isAdded) return@setOnClickListener

            // The top bar is shown only on the recent tab; it clears every recent-ship row and
            // reloads the now empty list.
            database?.shipDao?.deleteAll()
            viewModel.getRecentShipList(database?.shipDao)
        }
    }

    // 최상위 뷰 생성
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = FragmentTabsBinding.inflateWithParent(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        // Activity-scoped, so the list state and the loadable flag are shared with other fragments
        // of the same activity and outlive this view.
        viewModel = ViewModelProvider(requireActivity())[TargetListViewModel::class.java]

        var topBarTopResId: Int

        // NORMAL users get no tabs and keep the bottom bar. Every other role gets the tabs, loses
        // the bottom bar and anchors the top bar to the header.
        when (UserTypeHelper.fetchUserType(DataManager)) {
            UserRole.NORMAL -> {
                binding.tabLayout.visibility = View.GONE

                topBarTopResId = R.id.title_bar
            }
            else -> {
                binding.bottomBar.visibility = View.GONE

                topBarTopResId = R.id.header_view

                // Compared by exact user id; only these two ids get the fifth tab removed rather
                // than hidden.
                isSpecialUser = DataManager.user.userId == "ssims" || DataManager.user.userId == "vms-9903"

                if (isSpecialUser) {
                    binding.tabLayout.removeTab(binding.tabLayout.getTabAt(4)!!)
                } else {
                    // The tab stays in the layout, so index 4 keeps its meaning; only its view is
                    // hidden.
                    binding.tabLayout.getTabAt(4)?.view?.visibility = View.GONE
                }
            }
        }

        val safeEquipmentAlertContainerID = topBarTopResId

        // New params replace the ones from the layout, so the top bar keeps only this top
        // constraint and wraps its content.
        var lParam = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        lParam.topToTop = safeEquipmentAlertContainerID

        binding.topBar.layoutParams = lParam

        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
    }

    /**
     * 탭바 초기화하기
     */
    private fun initTabs() {
        if(!isAdded || context == null) return

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if(!isAdded || context == null) return
                // A null tab is treated as the first tab.
                val position = tab?.position ?: 0
                // Reselecting reruns the tab's load; only the all and recent tabs respond.
                when (position) {
                    tabAllIndex -> { // 전체선박
                        searchViewModel.value = ""
                        searchType = 0
                        setDeleteAllVisible(false)

                        loadShipList()
                    }
                    tabRecentIndex -> { // 최근본선박
                        if(!isAdded) return
                        if (view == null) return

                        lifecycleScope.launch {
                            if(!isAdded) return@launch
                            setDeleteAllVisible(true)
                            viewModel.getRecentShipList(database?.shipDao)
                        }
                    }
                }
            }

            // Each branch sets searchType, the delete-all bar, swipe support and favorite editing
            // for its tab before starting that tab's load.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!isAdded || context == null) return
                val position = tab?.position ?: 0
                when (position) {
                    tabAllIndex -> { // 전체선박
                        searchViewModel.value = ""
                        pageNumber = 0
                        searchType = 0
                        setDeleteAllVisible(false)

                        touchHelper.attachToRecyclerView(null)
                        adapter.setFavoriteEditable(false)

                        loadShipList()
                    }
                    tabRecentIndex -> { // 최근본선박
                        if(!isAdded) return
                        if (view == null) return

                        lifecycleScope.launch {
                            if(!isAdded) return@launch
                            setDeleteAllVisible(true)

                            // Swipe support is attached only on the recent tab.
                            touchHelper.attachToRecyclerView(binding.listView)
                            adapter.setFavoriteEditable(false)

                            viewModel.getRecentShipList(database?.shipDao)
                        }
                    }
                    tabFavoriteIndex -> { // 즐겨찾기선박
                        searchViewModel.value = ""
                        searchType = 1
                        setDeleteAllVisible(false)

                        touchHelper.attachToRecyclerView(null)
                        adapter.setFavoriteEditable(false)

                        loadShipList()
                    }
                    tabCompanyIndex -> {
                        searchViewModel.value = ""
                        searchType = 0
                        setDeleteAllVisible(false)

                        touchHelper.attachToRecyclerView(null)
                        // Only this tab makes favorites editable, and it loads through
                        // getFavoriteShipList instead of the paged list.
                        adapter.setFavoriteEditable(true)

                        loadFavoriteShipList()
                    }
                    tabDeleteIndex -> { // 수신정보
                        searchViewModel.value = ""
                        pageNumber = 0
                        searchType = 0
                        setDeleteAllVisible(false)

                        touchHelper.attachToRecyclerView(null)
                        adapter.setFavoriteEditable(false)

                        // Page 0 was set just above, so the received rows replace the list instead
                        // of being appended.
                        loadRecentShips(false)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * 표시할 선박리스트를 로드한다.
     */
    private fun loadShipList() {
        if(!isAdded || view == null) return

        showProgress()

        // Paging is re-enabled, from the first page, for each new query.
        viewModel.loadable = true
        pageNumber = 0
        Logger2.log("ListFragment", "loadData cnt : 30")

        // The query comes from the edit text, which is copied into searchViewModel before the
        // request.
        if (binding.searchEdit.text != null) {
            searchViewModel.value = binding.searchEdit.text.toString()
        }

        // Asks for 30 ships. This listener does not touch the adapter; it only hides the overlay
        // and alerts when success is false.
        viewModel.getShipList(
            30,
            searchViewModel.value,
            searchType.toString(),
            object : TrackLoadListener {
                override fun onResult(success: Boolean) {
                    if (isAdded && view != null) {
                        hideProgress()

                        if (!success) {
                            showAlert(getString(R.string.recent_search_cnt))
                        }
                    }
                }
            }
        )
    }

    /**
     * 즐겨찾기 선박아이디를 최신으로 갱신
     */
    private fun loadFavoritesList() {
        if (!isAdded || view == null) return

        // Built fresh on each call and handed to the adapter as one list.
        val favoritesMmsis = ArrayList<String>()

        val delete: Call<DoubleListResult> = ApiClient.apiService.getFavoritesList(DataManager.user.userId)
        val url = delete.request().url()
        Logger2.log("getFavoritesList", "url : $url")

        delete.enqueue(object : Callback<DoubleListResult> {
            override fun onResponse(
                call: Call<DoubleListResult>,
                response: Response<DoubleListResult>
            ) {
                if (!isAdded || view == null) return

                val body = response.body()
                if(body != null) {
                    val resultIterator = DoubleListResultParser.parse(body)
                    while (resultIterator.hasNext()) {
                        val item = resultIterator.next()
                        // These returns skip setFavoriteMmsis, so the adapter keeps its previous
                        // favorites.
                        if(item == null) return
                        if(item.data == null) return
                        item.data?.forEach {
                            try {
                                favoritesMmsis.add(it[0])
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Also reached when the body is null, in which case an empty list is passed.
                adapter.setFavoriteMmsis(favoritesMmsis)
            }

            override fun onFailure(call: Call<DoubleListResult>, t: Throwable) {
                // Failure only logs the cause; no alert is shown.
                Logger2.logError("getFavoritesList", t.cause)
            }
        })
    }

    /**
     * 즐겨찾기 선박을 로드한다.
     */
    private fun loadFavoriteShipList() {
        if (!isAdded || view == null) return

        showProgress()
        Logger2.log("ListFragment", "loadFavorite cnt : 30")

        if (binding.searchEdit.text != null) {
            searchViewModel.value = binding.searchEdit.text.toString()
        }

        // Asks for 30 favorites with searchType 0 as set by the company tab. This listener does
        // not touch the adapter.
        viewModel.getFavoriteShipList(30, searchViewModel.value, searchType.toString(), object : TrackLoadListener {
            override fun onResult(success: Boolean) {

                // Runs before the isAdded check; hideProgress does its own check.
                hideProgress()

                if(!isAdded) return

                if (!success) {
                    if (view != null) {
                        showAlert(getString(R.string.recent_search_cnt))
                    }
                }
            }
        })
    }

    /**
     * 추가 목록을 처리한다.
     */
    private fun postLoadMoreTasks() {
        if (!isAdded || view == null) return

        // The progress row is appended right away, while the request waits 2.5 seconds; showShips
        // removes it again.
        handler.post {
            if(!isAdded || view == null) return@post
            adapter.addProgress()
        }

        handler.postDelayed({
            if(!isAdded || view == null) return@postDelayed
            // Requests the page onScrolled already advanced, with the same query and searchType as
            // the first page.
            viewModel.loadShipListMore(pageNumber, 30, searchViewModel.value, searchType.toString(), object : ShipView {
                override fun showLoading() {
                    // Clearing loadingMore here is what lets the next scroll request another page.
                    loadingMore = false
                }

                override fun showShips(datas: ArrayList<ResShip>) {
                    if (isAdded && view != null) {
                        // An empty page only removes the progress row, if any rows exist.
                        if (datas.size == 0) {
                            if (adapter.getItemCount() > 0) {
                                adapter.removeItem(adapter.getItemCount() - 1)
                            }
                        } else {
                            // For example, 30 ships plus the progress row make 31 rows; a page of
                            // 30 removes row 30 and appends, reaching 60.
                            adapter.removeItem(adapter.getItemCount() - 1)
                            for (ship in datas) {
                                adapter.addItem(ship)
                            }
                        }
                    }
                }
            })
        }, 2500)
    }

    /**
     * 마지막 수신정보를 로드한다.
     *
     * @param initialLoad
     */
    private fun loadRecentShips(initialLoad: Boolean) {
        if (!isAdded || view == null) return

        showProgress()

        // Only explicit searches read the edit text; paging and tab selection reuse the stored
        // query, which tab selection has just cleared.
        if (initialLoad) {
            if (binding.searchEdit.text != null) {
                searchViewModel.value = binding.searchEdit.text.toString()
            }
        }

        // Delayed 2.5 seconds like postLoadMoreTasks, but no progress row is added here; only the
        // overlay is shown.
        handler.postDelayed({
            if(!isAdded || view == null) return@postDelayed

            viewModel.loadPhoneDirectory(pageNumber, 30, searchViewModel.value, object : PhoneDirectoryView {
                override fun showLoading() {
                    if (isAdded && view != null) {
                        hideProgress()
                    }
                    // Cleared whether or not the view still exists, so paging can resume.
                    loadingMore = false
                }

                override fun showPhoneDirectory(datas: ArrayList<ResPhoneDirectory>) {
                    if (isAdded && view != null) {
                        // Page 0 replaces the adapter contents and later pages append, so
                        // pageNumber must be reset before a new query.
                        if (pageNumber == 0) {
                            adapter.setList(datas)
                        } else {
                            for (directory in datas) {
                                adapter.addItem(directory)
                            }
                        }
                    }
                }
            })
        }, 2500)
    }

    /**
     * 선박목록 로딩을 보여준다.
     */
    private fun showProgress() {
        if(!isAdded || view == null) return

        binding.rootLayout.visibility = View.VISIBLE
    }

    /**
     * 즐겨찾기 전체목록창을 보여주거나 숨긴다.
     *
     * @param visible
     */
    private fun setDeleteAllVisible(visible: Boolean) {
        if (!isAdded || view == null) return

        deleteAllVisible = visible
        // The top bar is the delete-all control for recent ships.
        binding.topBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        val LOG_TAG = "ListFragment"

        /**
         * Positions in the tab layout; tabDeleteIndex is the received-info tab.
         */
        private const val tabAllIndex = 0
        private const val tabRecentIndex = 1
        private const val tabFavoriteIndex = 2
        private const val tabCompanyIndex = 3
        private const val tabDeleteIndex = 4

        @JvmStatic
        fun newInstance(): ShipListFragment = ShipListFragment()

    }
}
