package kr.co.beldalor.cymero.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import ais.AppContext
import ais.ChartView
import ais.DisplaySettings
import ais.MapLayout
import ais.PointD
import ais.TouchLayer
import app.binding.MapBinding
import app.chart.ShipOverlayRenderer
import app.event.RxBus
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.feature.WfsRequest
import app.layers.LabelLayer
import app.map.GridLayer
import app.map2.AreaLayer
import app.map2.PolygonLayer
import app.overlay.PlaceOverlay
import geo.tiles.DirectTileProvider
import markers.MarkerOverlay
import nav.route.RouteOverlay
import rendalix.MarkFile
import sections.SectionLayer
import ui.cursor.CursorTool
import app.fragment.ShipListFragment
import app.fragment.TrackCustomDateFragment
import app.fragment.TrackDateFragment
import app.fragment.TargetSelectFragment
import app.target.RequestManager
import app.track2.TrackRequest
import app.track2.TrackListener
import app.track2.Vessel
import app.typhoon.TyphoonFinder
import app.projection.Projections
import app.layout.ThumbnailCache
import app.map5.Coordinate
import app.model.CacheDuration
import app.map5.Config
import app.country.FormatUtils
import drawer.AppPreferences
import drawer.MapState
import geodesy.Location2
import geodesy.LocationManager2
import gps.GPSProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kr.co.beldalor.cymero.DataManager
import kr.co.beldalor.cymero.R
import kr.co.beldalor.cymero.gps.GPSRequester
import kr.co.beldalor.cymero.model.SimpleTarget
import kr.co.beldalor.cymero.room.AppDatabase
import kr.co.beldalor.cymero.model.ToolViewModel
import theme.ChartConstants

/**
 * The map screen: the WMS chart with own ship and the vessels of the target server, and the ship
 * list, detail, track and typhoon pages over it.
 */
class VMSActivity : BaseDrawerActivity() {

    companion object COMPANION {
        fun start(context: Context) {
            context.startActivity(Intent(context, VMSActivity::class.java))
        }
    }

    private val binding by lazy { inflateContent<MapBinding>(R.layout.map) }

    /** The chart drawn in the map view. */
    lateinit var chart: app.map4.MapView

    /** The vessels drawn over the chart. */
    val vessels = ThumbnailCache(true)

    val ships by lazy {
        ShipOverlayRenderer().apply {
            chartState = ChartConstants()
            vesselSource = vessels
        }
    }

    private val subscriptions = CompositeDisposable()

    /** Polls the target server for the vessels in view. */
    val targets = RequestManager()

    lateinit var tracks: TrackRequest

    lateinit var typhoons: TyphoonFinder

    /** The vessel whose detail is shown; the detail pages read its identifiers. */
    var selectedTarget: SimpleTarget? = null

    /** Each call brings the identifiers it knows; the others keep theirs until another vessel comes. */
    fun setSimpleTarget(mmsi: String?, imo: String?, shipId: String?) {
        val same = selectedTarget?.takeIf { mmsi == null || mmsi == it.mmsi }
        selectedTarget = (same ?: SimpleTarget()).apply {
            mmsi?.let { setMmsi(it) }
            imo?.let { setImo(it) }
            shipId?.let { setShipId(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContext.setContext(applicationContext)
        bindFooter(binding.footer)
        setupMap()
        setupButtons()
        subscribe()
        DataManager.sessionStore.vessels = vessels
        setupLayers()
        if (MapState.useGps) startGps()

        // callShipLocation: the page asks for a vessel at its position
        val lon = intent.getStringExtra("lon")?.toDoubleOrNull()
        val lat = intent.getStringExtra("lat")?.toDoubleOrNull()
        if (lon != null && lat != null) {
            moveTo(lon, lat, null)
            selectVessel(intent.getStringExtra("mmsi"))
        }
    }

    private fun setupMap() {
        chart = app.map4.MapView("")
        // the first tiles are asked for in the style in force
        chart.setUsername(FormatUtils.INSTANCE.themeString)
        binding.mapView.setMap(chart)
        chart.setTransformMatrix(Coordinate(MapState.lastLon.toDouble(), MapState.lastLat.toDouble()))
        chart.setCenter(PointD(chart.transform.X, chart.transform.Y))
        chart.setZoom(MapState.lastScale)
        binding.mapView.setOnViewListener(object : MapLayout.DrawListener {
            override fun drawMap(layout: MapLayout, canvas: Canvas) {}
            override fun drawTool(layout: MapLayout, canvas: Canvas) {
                val map = layout.map
                if (binding.button11.isActivated) {
                    // the step that keeps the cells some 120-390 px wide at each level
                    grid.gridStep = when (map.zoom) {
                        in 0..5 -> grid.maxStep
                        6 -> grid.midStep
                        7, 8 -> grid.unitStep
                        9 -> grid.halfStep
                        10 -> grid.quarterStep
                        else -> grid.tenthStep
                    }
                    grid.mapLevel = map.zoom.toString()
                    grid.drawGrid(map, canvas)
                }
                if (binding.button12.isActivated) {
                    areas.draw(map, canvas)
                    polygons.draw(map, canvas)
                    sections.draw(map, canvas)
                    places.draw(map, canvas)
                }
                if (binding.button9.isActivated) marks.drawClusters(map, canvas)
                tools.value?.drawContent(map, canvas)
            }
            override fun drawAction(layout: MapLayout, canvas: Canvas) {
                tools.value?.drawForeground(layout.map, canvas)
                tools.value?.drawDragMarker(layout.map, canvas)
            }
            override fun drawOverlay(layout: MapLayout, canvas: Canvas) {
                tools.value?.drawOverlay(layout.map, canvas)
                cursor.draw(layout.map, canvas)
            }
            override fun drawTarget(layout: MapLayout, canvas: Canvas) {
                // INVALIDATE_MAP redraws this layer, so the track and typhoon images go here too
                tracks.draw(canvas)
                typhoons.draw(canvas)
                // each answer brings new vessel objects: the mark follows the chosen MMSI
                ships.selectedTarget = vessels.selectedKey?.let { vessels.get(it) }
                ships.drawLayer(layout.map, canvas)
            }
        })
        binding.mapView.setOnTouchListener(object : MapLayout.TouchListener {
            override fun preTouch(layout: MapLayout, motionEvent: MotionEvent) {}
            override fun onTouch(layout: MapLayout, motionEvent: MotionEvent) = onMapTouch(layout, motionEvent)
            override fun onMapReady(chartView: ChartView) {}
        })
        chart.onReady()
    }

    /** One finger pans the chart, two fingers zoom it. */
    fun onMapTouch(layout: MapLayout, e: MotionEvent): Boolean {
        if (routeToTools(layout, e)) return true
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> layout.startMove(e.x, e.y)
            MotionEvent.ACTION_MOVE ->
                if (e.pointerCount > 1) layout.updateZoom(span(e)) else layout.onMoveDrag(e.x, e.y)
            MotionEvent.ACTION_UP -> {
                // a tap (shorter than the move range) on a vessel chooses it
                if (!layout.endMove(e.x, e.y)) vesselAt(e.x, e.y)?.let { showTarget(it.targetId) }
                saveMapState()
            }
            MotionEvent.ACTION_POINTER_DOWN -> layout.startZoom(span(e))
            MotionEvent.ACTION_POINTER_UP -> {
                layout.endZoom(span(e))
                saveMapState()
            }
        }
        return true
    }

    /** The vessel drawn nearest a screen point, within a symbol's reach. */
    private fun vesselAt(x: Float, y: Float): ais.Target2? {
        val r = ships.markerRadius
        val a = chart.screenToGeo(x - r, y - r)
        val b = chart.screenToGeo(x + r, y + r)
        return vessels.iteratorInBounds(a.Y, a.X, b.Y, b.X).asSequence().filter { (ships.typeSetting(it)?.viewFlag ?: 1) == 1 }
            .minByOrNull { chart.projectPoint(it.dynamicInfo.longitude, it.dynamicInfo.latitude).let { p -> Math.hypot((p.x - x).toDouble(), (p.y - y).toDouble()) } }
    }

    /** Marks a vessel and offers its detail and its track. */
    fun showTarget(mmsi: String) {
        selectVessel(mmsi)
        showPage(TargetSelectFragment.newInstance().setMmsi(mmsi), TargetSelectFragment.TAG)
    }

    private fun span(e: MotionEvent) =
        Math.hypot((e.getX(0) - e.getX(1)).toDouble(), (e.getY(0) - e.getY(1)).toDouble()).toFloat()

    private fun saveMapState() {
        requestTargets()
        val center = chart.transformMatrix
        AppPreferences.mapConfig.setLastLon(center.X.toFloat())
        AppPreferences.mapConfig.setLastLat(center.Y.toFloat())
        AppPreferences.mapConfig.setLastScale(chart.zoom)
    }

    private fun setupButtons() {
        binding.button1.setOnClickListener { showSearchFragment() }
        binding.button2.setOnClickListener {
            binding.mapView.zoomIn()
            saveMapState()
        }
        binding.button3.setOnClickListener {
            binding.mapView.zoomOut()
            saveMapState()
        }
        binding.button4.setOnClickListener { showPage(app.fragment.TrackSearchFragment.newInstance(), "TrackSearchFragment") }
        binding.button5.setOnClickListener { showPage(app.fragment.TyphoonFragment.newInstance(), "TyphoonFragment") }
        // the map tools: each button switches its tool or layer on and off
        binding.button8.setOnClickListener { useTool(measure) }
        binding.button7.setOnClickListener { useTool(route) }
        binding.button6.setOnClickListener {
            // the crosshair in the middle of the map sets the destination, then adds waypoints
            val c = crosshair()
            if (route.editEndPoint == null) route.setEditEndPoint(c) else route.insertWaypoint(chart, c)
        }
        tools.observe(this, Observer<TouchLayer?> { tool ->
            binding.button8.isActivated = tool === measure
            binding.button7.isActivated = tool === route
            (binding.button6.parent as View).visibility = if (tool === route) View.VISIBLE else View.GONE
            binding.mapView.setVisibleLayers(java.util.EnumSet.of(MapLayout.LayerType.TOOL, MapLayout.LayerType.ACTION))
        })
        // the layers read their asset files once; they are drawn while their button is on
        areas.loadFromAssets(this, "areas.xml")
        polygons.loadFromAssets(this, "polygons.xml")
        sections.loadAsset(this, "sections.xml")
        // the same place names at every level of the layer
        places.loadStreams(Array(6) { assets.open("place.xml") })
        for (button in arrayOf(binding.button9, binding.button11, binding.button12)) button.setOnClickListener {
            it.isActivated = !it.isActivated
            binding.mapView.showLayer(MapLayout.LayerType.TOOL)
        }
        binding.button10.setOnClickListener {
            it.isActivated = !it.isActivated
            if (it.isActivated) chart.addLayer(seamarks) else chart.removeLayer(seamarks)
            chart.canZoom()
            binding.mapView.showLayer(MapLayout.LayerType.MAP)
        }
        binding.button13.setOnClickListener {
            it.isActivated = !it.isActivated
            cursor.visible = it.isActivated
            if (cursor.visible) {
                // switched on, it starts in the middle of the chart
                val c = chart.transformMatrix
                cursor.setDefaultPoint(PointD(c.X, c.Y))
                cursor.setCursorPoint(PointD(c.X, c.Y))
            }
            binding.mapView.invalidate()
        }
    }

    /** The touch tool that takes the chart's touches; without one the chart pans and zooms. */
    val tools by lazy { ViewModelProvider(this)[ToolViewModel::class.java] }

    /** Distance and bearing: a tap sets the start, the next tap measures to it. */
    val measure = measure3.MeasureTool()

    /** A route edited on the map: its waypoints are dragged, the crosshair adds new ones up to its limit. */
    val route = RouteOverlay().apply { setOnLimitListener { showAlert(getString(R.string.route_point_limit, maxWaypoints)) } }

    /** Marks, added and removed by a tap while the marks are on; kept in the mark file between visits. */
    val marks by lazy {
        MarkerOverlay(this).apply {
            addBitmap(BitmapFactory.decodeResource(resources, R.drawable.map_mark_icon))
            addBitmapId(Color.RED)
            // the file keeps no ids: each mark read back takes a new one
            MarkFile.readMarks(markFile)?.forEach { it.markerId = idGenerator.nextText(); addMarker(it) }
        }
    }

    /** The marks' file in the app's files folder, written when the map pauses. */
    private val markFile by lazy { java.io.File(filesDir, "marks" + MarkFile.EXTENSION).path }

    val grid = GridLayer()

    val areas = AreaLayer()
    val polygons = PolygonLayer()
    val sections = SectionLayer()
    val places = PlaceOverlay()

    /** Sea-mark labels from the chart server's WFS, beside its WMS. */
    val seamarks by lazy {
        val wms = chart.wmsUrl
        val wfs = WfsRequest().setBaseUrl(wms.substring(0, wms.indexOf("/geoserver/") + "/geoserver/".length))
            .addParam("featurePrefix", "martime").addParam("featureType", "seamark")
        LabelLayer(DirectTileProvider(wfs).apply { setGrid(chart.mapContext) }, chart.mapContext)
    }

    /** The keypad cursor, stepped by the arrow keys. */
    val cursor = CursorTool().apply { visible = false }

    /** The button of a touch tool switches it on, or off when it is the active one. */
    private fun useTool(tool: TouchLayer) {
        val on = tools.value !== tool
        if (tools.value === route) route.finishEditing()
        if (on && tool === route) {
            if (route.routes.isEmpty()) route.editRangeStart(crosshair(), null) else route.editRoute(route.routes.last)
        }
        tool.setTouchCallback(toolCallback)
        tools.value = if (on) tool else null
    }

    /** The position under the crosshair in the middle of the map. */
    private fun crosshair() = chart.screenToGeo(binding.mapView.width / 2f, binding.mapView.height / 2f)

    /** What the tools ask of the map: redraw layers, pan and zoom. */
    private val toolCallback = object : TouchLayer.TouchCallback {
        override fun onClear() = binding.mapView.showLayer(MapLayout.LayerType.TOOL)
        override fun onSelectionChange(layers: java.util.EnumSet<MapLayout.LayerType>) = binding.mapView.setVisibleLayers(layers)
        override fun onFontSizeChange(layerType: MapLayout.LayerType) = binding.mapView.showLayer(layerType)
        override fun onScroll(dx: Float, dy: Float) { binding.mapView.startMove(dx, dy) }
        override fun onMove(dx: Float, dy: Float) { binding.mapView.onMoveDrag(dx, dy) }
        override fun onDrag(dx: Float, dy: Float) {
            binding.mapView.endMove(dx, dy)
            saveMapState()
        }
        override fun onPinch(length: Float) = binding.mapView.updateZoom(length)
        override fun onPinchStart(length: Float) = binding.mapView.startZoom(length)
        override fun onPinchEnd(length: Float) {
            binding.mapView.endZoom(length)
            saveMapState()
        }
    }

    private var markDown = PointF()

    /** The active tool takes the chart's touches; with the marks on, a tap toggles the mark under it. */
    private fun routeToTools(layout: MapLayout, e: MotionEvent): Boolean {
        tools.value?.let {
            TouchLayer.gestureDetectorOf(it).handleTouch(layout.map, e)
            it.dispatchTouchEvent(layout.map, e)
            return true
        }
        if (binding.button9.isActivated) when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> markDown = PointF(e.x, e.y)
            MotionEvent.ACTION_UP -> if (Math.hypot((e.x - markDown.x).toDouble(), (e.y - markDown.y).toDouble()) < layout.moveRange) {
                marks.toggleMarker(layout.map, layout.map.screenToGeo(e.x, e.y), 0, 0)
                layout.showLayer(MapLayout.LayerType.TOOL)
            }
        }
        return false
    }

    /** With the cursor on, the arrow keys step it; a step out of the view recentres the chart. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!cursor.visible) return super.onKeyDown(keyCode, event)
        val recentred = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> cursor.moveUp(chart, CursorTool.StepSize.DEFAULT)
            KeyEvent.KEYCODE_DPAD_DOWN -> cursor.moveDown(chart, CursorTool.StepSize.DEFAULT)
            KeyEvent.KEYCODE_DPAD_LEFT -> cursor.moveLeft(chart, CursorTool.StepSize.DEFAULT)
            KeyEvent.KEYCODE_DPAD_RIGHT -> cursor.moveRight(chart, CursorTool.StepSize.DEFAULT)
            else -> return super.onKeyDown(keyCode, event)
        }
        if (recentred) moveTo(chart.transformMatrix.X, chart.transformMatrix.Y, null) else binding.mapView.invalidate()
        return true
    }

    /** Tracks, typhoons and vessels over the chart, for the logged-in user. */
    private fun setupLayers() {
        val user = DataManager.user
        tracks = TrackRequest(binding.mapView)
        tracks.setUserId(user.userId)
        tracks.setSessionKey(user.key)
        tracks.setListener(object : TrackListener {
            override fun onLoadImage(x: Double, y: Double, w: Int, h: Int, t: java.util.Date, b: android.graphics.Bitmap?) {}
            override suspend fun onRefresh() = binding.mapView.showLayer(MapLayout.LayerType.TARGET)
            override fun onLoadTrack(mmsi: String) {}
            override suspend fun onFinish() = binding.mapView.showLayer(MapLayout.LayerType.TARGET)
        })
        DataManager.mapController = tracks
        typhoons = TyphoonFinder(chart)
        // the finder's own image callback redraws the path; no position listener is needed here
        typhoons.setListener(null)
        typhoons.setBaseKey(user.userId)
        typhoons.setYearKey(user.key)
        targets.setZoomText(user.userId)
        targets.setResolutionText(user.key)
        targets.setListener(DataManager.sessionStore)
        binding.mapView.post { requestTargets() }
    }

    /** Asks the servers for the vessels, tracks and typhoons in the view. */
    fun requestTargets() {
        val view = binding.mapView
        if (view.width == 0 || view.height == 0) return
        val c = chart.transformMatrix
        val b = viewBox()
        // Resolution is metres per view pixel (chart.resolution is per map-bitmap pixel)
        targets.addRequest(view.width, view.height, (chart.resolution * Config.minScale).toFloat(), c.X, c.Y, chart.zoom)
        tracks.addRequest(view.width, view.height, 1f, c.X, c.Y, chart.zoom, b[0], b[1], b[2], b[3], false)
        typhoons.submitRequest(view.width, view.height, 1f, c.X, c.Y, chart.zoom, b[0], b[1], b[2], b[3], false)
    }

    override fun onResume() {
        super.onResume()
        // the footer's login button follows the login, as on the main screen
        binding.footer.thirdButton.setButtonText(getString(if (DataManager.user.isLogin) R.string.mypage else R.string.login))
        // the settings screen may have changed the map style and the ship-type symbols
        FormatUtils.INSTANCE.themeString.let { if (it != chart.username) chart.setUsername(it) }
        DisplaySettings.getInstance().mapBrightness = MapState.brightness
        AppDatabase.getDatabase(this)?.targetSettingDao?.getAllSeeded()?.let { list -> ships.typeSettings = list.associateBy { it.shipType } }
        binding.mapView.showLayer(MapLayout.LayerType.TARGET)
        tracks.start()
        targets.start()
        typhoons.start()
    }

    override fun onPause() {
        MarkFile.writeMarks(markFile, ArrayList(marks.markers.values), false)
        tracks.stop()
        targets.stop()
        typhoons.stop()
        super.onPause()
    }

    /** The view's box in map units: min lon, min lat, max lon, max lat. */
    private fun viewBox(): DoubleArray {
        val a = chart.screenToGeo(0f, 0f)
        val b = chart.screenToGeo(binding.mapView.width.toFloat(), binding.mapView.height.toFloat())
        val p = Coordinate()
        val q = Coordinate()
        Projections.addInverseTransform(Coordinate(a.X, a.Y), p)
        Projections.addInverseTransform(Coordinate(b.X, b.Y), q)
        return doubleArrayOf(minOf(p.X, q.X), minOf(p.Y, q.Y), maxOf(p.X, q.X), maxOf(p.Y, q.Y))
    }

    /** Moves the chart to a position, at a zoom level when one is given. */
    fun moveTo(lon: Double, lat: Double, zoom: Int?) {
        chart.setTransformMatrix(Coordinate(lon, lat))
        chart.setCenter(PointD(chart.transform.X, chart.transform.Y))
        zoom?.let { chart.setZoom(it) }
        chart.canZoom()
        binding.mapView.setVisibleLayers(java.util.EnumSet.allOf(MapLayout.LayerType::class.java))
        saveMapState()
    }

    /** Marks a vessel of the store as the chosen one. */
    fun selectVessel(mmsi: String?) {
        ships.selectedTarget = mmsi?.let { vessels.get(it) }
        vessels.setSelectedKey(mmsi)
        binding.mapView.showLayer(MapLayout.LayerType.TARGET)
    }

    private fun subscribe() {
        subscriptions.add(RxBus.INSTANCE.getSubject("SELECT_TARGET").subscribe({
            val bundle = it as Bundle
            bundle.getParcelable<Coordinate>("location")?.let { c -> moveTo(c.X, c.Y, null) }
            selectVessel(bundle.getString("mmsi"))
            // the list or detail over the map closes, so the marked vessel shows
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }, { it.printStackTrace() }))
        subscriptions.add(RxBus.INSTANCE.getSubject("GO_LOCATION_MAP").subscribe({
            val bundle = it as Bundle
            bundle.getParcelable<Coordinate>("location")?.let { c ->
                moveTo(c.X, c.Y, if (bundle.containsKey("zoom")) bundle.getInt("zoom") else null)
            }
        }, { it.printStackTrace() }))
        subscriptions.add(RxBus.INSTANCE.getSubject("LOAD_TYPHOON").subscribe({
            val bundle = it as Bundle
            typhoons.loadData(bundle.getString("year") ?: "", bundle.getString("seq") ?: "", binding.mapView, TyphoonSearchListener(this))
        }, { it.printStackTrace() }))
        subscriptions.add(RxBus.INSTANCE.getSubject("INVALIDATE_MAP").observeOn(AndroidSchedulers.mainThread()).subscribe({
            binding.mapView.showLayer(it as MapLayout.LayerType)
        }, { it.printStackTrace() }))
    }

    /** Own ship from the phone's GPS: fixes go through GPSProvider's filter to LocationManager2. */
    @SuppressLint("MissingPermission")
    private fun startGps() {
        gpsStarted = true
        GPSProvider.INSTANCE.setListener { location ->
            if (location != null) {
                LocationManager2.getInstance().updateLocation(
                    Location2(location.longitude, location.latitude, Location2.Provider.INTERNAL_GPS).apply {
                        speed = location.speed
                        course = location.bearing
                        time = java.util.Date(location.time)
                    })
                binding.mapView.showLayer(MapLayout.LayerType.TARGET)
            }
        }
        GPSRequester.getInstanceWithContext(this).run {
            if (hasLocationPermission()) {
                registerReceiver()
                bindLocationService(this@VMSActivity)
            }
        }
    }

    private var gpsStarted = false

    /** Undoes startGps: no more fixes reach this screen, and the location service is unbound. */
    private fun stopGps() {
        GPSProvider.INSTANCE.setListener(null)
        GPSRequester.getInstanceWithContext(this).run {
            unregisterReceiver()
            unbindLocationService()
        }
    }

    /** The vessel whose track is asked for, and its position when the page that asks knows it. */
    private var trackMmsi: String? = null
    private var trackLocation: Coordinate? = null

    /** Asks the track period for a vessel: a fixed period searches, Custom asks the dates. */
    fun showTrackTermPicker(mmsi: String?, location: Coordinate? = null) {
        trackMmsi = mmsi
        trackLocation = location
        supportFragmentManager.setFragmentResultListener(TrackDateFragment.TAG, this) { _, result ->
            val code = result.getInt("result", TrackDateFragment.RESULT_CANCEL)
            // the background (ALL) closes the picker itself
            if (code != TrackDateFragment.RESULT_ALL) {
                supportFragmentManager.popBackStack(TrackDateFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            when (code) {
                TrackDateFragment.RESULT_CANCEL, TrackDateFragment.RESULT_ALL -> {}
                else -> CacheDuration.values().getOrNull(code)?.let {
                    if (it == CacheDuration.Custom) showCustomTermPicker() else searchTrackByTerm(it)
                }
            }
        }
        showPage(TrackDateFragment.newInstance(), TrackDateFragment.TAG)
    }

    private fun showCustomTermPicker() {
        supportFragmentManager.setFragmentResultListener(TrackCustomDateFragment.TAG, this) { _, result ->
            supportFragmentManager.popBackStack(TrackCustomDateFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            if (result.containsKey("from_date")) {
                loadTrack(CacheDuration.Custom, java.util.Date(result.getLong("from_date")), java.util.Date(result.getLong("to_date")))
            }
        }
        showPage(TrackCustomDateFragment.newInstance(), TrackCustomDateFragment.TAG)
    }

    private fun showPage(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_content_frag_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Shows the ship list over the map. */
    fun showSearchFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_content_frag_container, ShipListFragment.newInstance())
            .addToBackStack("ShipListFragment")
            .commit()
    }

    /** Loads the track of the chosen vessel over the period up to now. */
    fun searchTrackByTerm(duration: CacheDuration) {
        val now = java.util.Date()
        loadTrack(duration, java.util.Date(now.time - duration.hours() * 3_600_000L), now)
    }

    private fun loadTrack(duration: CacheDuration, from: java.util.Date, to: java.util.Date) {
        val mmsi = trackMmsi ?: selectedTarget?.mmsi ?: return
        val box = viewBox()
        val vessel = Vessel().apply {
            this.mmsi = mmsi
            track = duration
            timestamp = from
            staleTime = to
            heading = binding.mapView.width.toFloat()
            speed = binding.mapView.height.toFloat()
            longitude = chart.transformMatrix.X
            latitude = chart.transformMatrix.Y
            navStatus = chart.zoom
            rateOfTurn = box[0]
            draught = box[1]
            length = box[2]
            width = box[3]
        }
        vessel.scale = 1f
        tracks.loadTrack(vessel) { success ->
            if (!success) runOnUiThread { showAlert(getString(R.string.failed_to_search_data)) }
            // the image request has taken the chart's centre: until its track answers, the ship stands at its own position
            else (vessels.get(mmsi)?.dynamicInfo?.let { Coordinate(it.longitude, it.latitude) } ?: trackLocation)?.let { vessel.longitude = it.X; vessel.latitude = it.Y }
        }
    }

    override fun onDestroy() {
        targets.stop()
        vessels.shutdown()
        subscriptions.clear()
        if (gpsStarted) stopGps()
        super.onDestroy()
    }
}
