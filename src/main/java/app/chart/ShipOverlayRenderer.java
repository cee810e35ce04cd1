/*
 * Draws a ship overlay on a chart each frame: `drawLayer` runs only while the view is visible and
 * both `chartState` and `vesselSource` are set. It then rescales label metrics, toggles the blink
 * flags and clears the per-frame lists, draws each qualifying target (ring, hull, vectors,
 * prediction, symbol, label), then the own ship, and finally collision arcs around the own ship.
 * The four `Paint` fields are shared scratch state, so every helper applies its theme style before
 * drawing and leaves the paint changed for the next one. `hitRects` gathers placed label boxes so
 * later labels that would overlap are skipped, and `targets` gathers collision records in
 * `drawTargets` for `drawTargetArcs`, so that call order must be kept. Rotations use heading minus
 * chart bearing, so shapes built bow-up in screen space point along the true heading on a rotated
 * chart.
 */
package app.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import app.util.DisplayUtils;

import ais.ChartView;
import ais.DisplaySettings;
import ais.Obstacle;
import ais.PointD;
import ais.Target2;
import ais.TargetType;
import ais.ThemeSet;
import ais.ToggleView;

import app.layout.LabelLayout;
import app.layout.ThumbnailCache;

import app.map5.Config;
import app.map5.Coordinate;
import app.model.VesselType;
import app.obvovel.TargetSetting;

import geodesy.Location2;
import geodesy.LocationManager2;

import theme.ChartConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class ShipOverlayRenderer extends ToggleView {
	public static final String TAG = "b";
	/**
	 * Outer and inner ring radii of the standard own-ship symbol; `centerDotRadius` is the radius
	 * of the point symbol.
	 */
	public final float outerRadius   = DisplayUtils.mmToPixels(3.0f)  ;
	public final float innerRadius   = DisplayUtils.mmToPixels(1.5f)  ;
	public final float centerDotRadius    = DisplayUtils.mmToPixels(0.5f);
	/**
	 * Extra length added past the hull dimension at the end of the bow and beam lines, so the
	 * lines stay visible beyond a small hull.
	 */
	public final float arrowGap      = DisplayUtils.mmToPixels(5.0f)  ;
	public final float courseArcSpan = 30;
	/**
	 * Added on each side of the collision-arc ring in `drawTargetArcs`, so the ring sits this far
	 * outside its scale-based radius.
	 */
	public final float labelOffset  = 19 * Config.maxScale                     ;
	/**
	 * Gates own-ship drawing in `drawLayer`; `setVisible` writes this flag, not the inherited
	 * `visible` that gates the whole layer.
	 */
	public       boolean     visible2        = true                  ;
	/**
	 * Used by `drawAtonSymbol`; `drawShapeByCode` markers are anchored at the diamond's top
	 * vertex, `diamondHalf` above the point.
	 */
	public final float diamondHalf =                   DisplayUtils.mmToPixels(2.12f);  // 다이아몬드 반길이
	public final float crossHalf =                    DisplayUtils.mmToPixels(0.8f);  // 십자 반길이
	public final float markerRadius  =                   DisplayUtils.mmToPixels(3.0f);
	public final int         blinkPeriod    = 1000                     ;
	public final float       nauticalMileMeters = 1852.0f               ;
	/**
	 * Scratch rectangle filled by each `getTextBounds` call in `drawLabels`, so the name box must
	 * be copied out before the speed text is measured.
	 */
	public final Rect                   textBounds     = new Rect();
	/**
	 * The selection ring is drawn at twice this radius, 3 mm on screen.
	 */
	public final float                   dotRadius    = DisplayUtils.mmToPixels(1.5f) ;
	/**
	 * Height and base width of the triangle whose incircle sizes the SART symbol.
	 */
	public final float                   triangleHeight = DisplayUtils.mmToPixels(4.0f);
	public final float                   triangleWidth = DisplayUtils.mmToPixels(4.0f);
	/**
	 * Vertical space between the name line and the speed line of a label.
	 */
	public final float                   labelGap    = DisplayUtils.mmToPixels(0.2f) ;
	public final List<PointF>            points       = new ArrayList<>();
	/**
	 * Label boxes placed so far in the current frame; `updateFlashState` empties it before targets
	 * are drawn.
	 */
	public final List<RectF>             hitRects        = new LinkedList<>();
	/**
	 * Collision records of the targets passed to `drawTargets` this frame, consumed by
	 * `drawTargetArcs` and cleared by `updateFlashState`.
	 */
	public final List<Obstacle>          targets         = new LinkedList<>();
	/**
	 * Reused for every icon draw and rebuilt from identity each time.
	 */
	public final Matrix                  bitmapMatrix = new Matrix();
	/**
	 * Shared paints: each drawing helper overwrites their style or colour, so no helper may rely
	 * on what a previous one left, except where noted.
	 */
	public final Paint                   fillPaint         = new Paint();
	public final Paint                   strokePaint         = new Paint();
	public final Paint                   accentPaint       = new Paint();
	public final Paint                   textPaint       = new Paint();
	public final Paint                   textHaloPaint = new Paint();
	/**
	 * `drawLayer` draws nothing while this or `chartState` is null; every helper reads its theme
	 * styles through `chartState`.
	 */
	public ThumbnailCache vesselSource       = null;
	public LabelLayout    shipDimensions      = null;
	public ChartConstants chartState          = null;
	/**
	 * Drawn with corner brackets after all targets by `drawSelectionBrackets`.
	 */
	public Target2        selectedTarget  = null;
	/**
	 * When null, the image own-ship symbol falls back to the standard ring symbol.
	 */
	public Bitmap        icon               ;
	/**
	 * Adds a white rounded box with a blue outline behind each target label.
	 */
	public boolean             outlined = false;
	/**
	 * Combined with the global speed-label setting: speed text is measured when the global flag is
	 * on but only drawn when this flag is also set.
	 */
	public boolean             showSpeedLabel = true;
	public long                flashATimestamp           = 0;
	public boolean             flashA                  = false;
	public long                flashBTimestamp           = 0;
	public boolean             flashB                  = false;
	/**
	 * `pulse` decides whether the selection ring uses the pulse-on or pulse-off stroke, so pinned
	 * targets blink at about one second per phase.
	 */
	public long                pulseTimestamp            = 0;
	public boolean             pulse                   = false;
	/**
	 * Recomputed from `Config.minScale` at the start of every `drawLayer`, so these initial values
	 * only hold before the first frame.
	 */
	public float strokeWidth = 2.0f;
	public float cornerRadius = 8.0f;
	public float labelPadding = 5.0f;
	/**
	 * When on, VPASS targets that are not pinned are drawn only within `rangeMeters` of the own
	 * ship and at or above `minSpeed` over ground.
	 */
	public boolean                rangeRingEnabled = false;
	public float   minSpeed      = 3.0f;
	public float   rangeMeters      = 300;
	// The ship-type settings (show, fill, line, shape) by type label; a type with no row keeps the theme.
	public Map<String, TargetSetting> typeSettings = new HashMap<>();

	public ShipOverlayRenderer() {
		super();
	}

	/**
	 * Draws two stacked V shapes 10 px apart with the apex at `center`, built pointing up and
	 * rotated by heading minus bearing. For example, heading 90 on a chart with bearing 30 turns
	 * them 60 degrees clockwise. The `finally` restore keeps the rotation from leaking into later
	 * draws even if drawing throws.
	 */
	public void drawHeadingChevron(ChartView chart, Canvas canvas, Paint paint, PointF center, float trueHeading) {
		canvas.save();
		try {
			Path path  = new Path();
			path.moveTo(center.x - 10.0f, center.y + 10.0f);
			path.lineTo(center.x, center.y);
			path.lineTo(center.x + 10.0f, center.y + 10.0f);
			path.moveTo(center.x - 10.0f, center.y + 20.0f);
			path.lineTo(center.x, center.y + 10.0f);
			path.lineTo(center.x + 10.0f, center.y + 20.0f);
			canvas.rotate(trueHeading - chart.getBearing(), center.x, center.y);
			canvas.drawPath(path, paint);
		} finally {
			canvas.restore();
		}
	}

	/**
	 * Splits the segment into `tickCount` equal steps per axis and draws a 10 px dash at each of
	 * the `tickCount - 1` interior points. Each dash is rotated by heading minus bearing, which
	 * makes it cross the line. Example: `tickCount` 4 from (0,0) to (120,-60) gives steps of 30
	 * and 15 and ticks at (30,-15), (60,-30) and (90,-45). A count of 1 or less draws nothing.
	 */
	public void drawDistanceTicks(ChartView chart, Canvas canvas, Paint paint, PointF referencePoint, PointF endpoint, float orientation) {
		Path   tick = new Path();
		double xAxisDivisions = Math.abs(endpoint.x - referencePoint.x) / DisplaySettings.getInstance().tickCount;
		double yAxisDivisions = Math.abs(endpoint.y - referencePoint.y) / DisplaySettings.getInstance().tickCount;
		tick.moveTo(referencePoint.x, referencePoint.y);
		for (int i = 1; i < DisplaySettings.getInstance().tickCount; i++) {
			float xCoordinate;
			float yCoordinate;
			// Steps are kept as absolute values and the sign is chosen per axis, so the ticks walk
			// from the reference point toward the endpoint in any direction.
			if (referencePoint.x < endpoint.x) {
				xCoordinate = (float) (referencePoint.x + xAxisDivisions * i);
			} else {
				xCoordinate = (float) (referencePoint.x - xAxisDivisions * i);
			}

			if (referencePoint.y < endpoint.y) {
				yCoordinate = (float) (referencePoint.y + yAxisDivisions * i);
			} else {
				yCoordinate = (float) (referencePoint.y - yAxisDivisions * i);
			}
			// The path holds one dash at a time; reset discards the previous dash and the initial
			// `moveTo`, so each dash gets its own rotation.
			tick.reset();
			tick.moveTo(xCoordinate - 5f, yCoordinate);
			tick.lineTo(xCoordinate + 5f, yCoordinate);
			canvas.save();
			try {
				canvas.rotate(orientation - chart.getBearing(), xCoordinate, yCoordinate);
				canvas.drawPath(tick, paint);
			} finally {
				canvas.restore();
			}
		}
	}

	/**
	 * Strokes the same circle twice: first with the stroke that follows the `pulse` phase, then
	 * with the pulse-on colour in `accentPaint`. The ring therefore alternates with
	 * `updateFlashState`.
	 */
	public void drawSelectionRing(ChartView chart, Canvas canvas, PointF center) {
		(pulse ? chartState.targetTheme().pulseOn() : chartState.targetTheme().pulseOff()).
				getCurrentStroke().applyTo(strokePaint);
		chartState.targetTheme().pulseOn().getColors().getCurrent().applyTo(accentPaint);
		canvas.drawCircle(center.x, center.y, dotRadius * 2.0f, strokePaint);
		canvas.drawCircle(center.x, center.y, dotRadius * 2.0f, accentPaint);
	}

	/**
	 * Picks the own-ship symbol from the global setting; `TRIANGLE` falls through into the empty
	 * default, and any other value draws nothing.
	 */
	public void drawSymbol(ChartView chart, Canvas canvas, Location2 ownLoc, PointF center, float course) {
		switch (DisplaySettings.getInstance().shipSymbol) {
			case STANDARD:
				drawStandardSymbol(canvas, center);
				return;
			case POINT:
				drawPointSymbol(canvas, center);
				return;
			case IMAGE:
				drawTargetIcon(chart, canvas, center, course);
				return;
			case TRIANGLE:
				drawTriangleSymbol(chart, canvas, center, course);
			default:
		}
	}

	public void drawTarget(ChartView chart, Canvas canvas, Target2 target, PointF projectedPos) {
		// Values above 360 mean the angle is unavailable: heading is used when valid, else COG,
		// else 0. For example, heading 511 and COG 45 give 45.
		float heading = target.dynamicInfo.getHeading() > 360.0 ?
				(target.dynamicInfo.getCog() <= 360.0 ? (float) target.dynamicInfo.getCog() : 0.0f) :
				(float) target.dynamicInfo.getHeading();

		boolean hullDrawn = false;
		// Hull and beam/bow lines need all four AIS dimensions nonzero and a type other than AtoN.
		// The stroke is the unknown style only when both COG and heading are unavailable.
		if (target.staticInfo.getDimensionBow() != 0
				&& target.staticInfo.getDimensionStern() != 0
				&& target.staticInfo.getDimensionPort() != 0
				&& target.staticInfo.getDimensionStarboard() != 0
				&& target.getShipType() != Target2.ShipType2.ATON) {
			(target.dynamicInfo.getCog() > 360.0 && target.dynamicInfo.getHeading() > 360.0 ?
					chartState.targetTheme().unknownStyle() : chartState.targetTheme().knownStyle())
					.getCurrentStroke().applyTo(strokePaint);
			if (DisplaySettings.getInstance().showTargetHull) {
				drawTargetHull(chart, canvas, target, projectedPos, heading, strokePaint);
			}
			if (DisplaySettings.getInstance().showVectors) {
				// Set only when the dimension lines are drawn; it is passed inverted to
				// `drawVesselSymbol`, so the symbol's own heading line is left out whenever these
				// lines exist.
				hullDrawn = true;
				drawVerticalVector(chart, canvas, projectedPos, heading, target.staticInfo.dimensionBow, strokePaint);
				drawHorizontalVector(chart, canvas, projectedPos, heading, target.staticInfo.dimensionPort, target.staticInfo.dimensionStarboard, strokePaint);
				if (DisplaySettings.getInstance().showTargetVector) {
				}
			}
		}
		if (DisplaySettings.getInstance().showTargetPrediction) {
			// The prediction follows the raw COG, not the heading fallback computed above.
			drawTargetPrediction(chart, canvas, target, projectedPos, (float) target.dynamicInfo.getCog());
		}

		// AtoN and SART targets get their own symbols; every other type gets the vessel triangle
		// or circle.
		switch (target.getShipType()) {
			case ATON -> drawAtonSymbol(chart, canvas, target, projectedPos);
			case SART -> drawSartSymbol(chart, canvas, target, projectedPos, heading);
			default ->  drawVesselSymbol(chart, canvas, target, projectedPos, heading, !hullDrawn);
		}
	}

	/**
	 * Draws the own-ship predicted track: a line from the ship to where it will be after
	 * `vectorMinutes` at its current speed, optionally with ticks and a chevron at the end.
	 */
	public void drawOwnShipPrediction(ChartView chart, Canvas canvas, Location2 ownLoc, PointF center, float heading) {
		float speed = ownLoc.getSpeed()              ;
		// Speeds below 2 or at or above 102.3 draw no prediction.
		if (speed < 2.0f   ||
				speed >= 102.3   ) {
			return;
		}
		// Distance covered in `vectorMinutes` at `speed` per hour, converted by `kmPerNm` before
		// `destinationPoint`. For example, speed 12 over 6 minutes gives 1.2, which is then
		// multiplied by `kmPerNm`.
		double travel = speed / 60.0f * DisplaySettings.getInstance().vectorMinutes;
		PointD clusterLoc = GeoUtils.destinationPoint(ownLoc.getLongitude(), ownLoc.getLatitude(), travel * GeoUtils.kmPerNm, heading);

		PointF geoX = chart.projectPoint(clusterLoc.X, clusterLoc.Y);
		chartState.targetTheme().safeTheme().getCurrentStroke().applyTo(strokePaint);
		drawLine(chart, canvas, strokePaint, center, geoX);
		// The line keeps the safe style; ticks and the chevron switch `strokePaint` to the
		// selection style.
		chartState.targetTheme().selectionTheme().getCurrentStroke().applyTo(strokePaint);
		if (DisplaySettings.getInstance().showRangeTicks) {
			drawDistanceTicks(chart, canvas, strokePaint, center, geoX, heading);
		}
		if (DisplaySettings.getInstance().showHeadingChevron) {
			drawHeadingChevron(chart, canvas, strokePaint, geoX, heading);
		}
	}

	/**
	 * Same projection as the own-ship prediction but from the target's SOG and position. The line
	 * colour follows the collision severity, and a target with no collision record uses the safe
	 * style.
	 */
	public void drawTargetPrediction(ChartView chart, Canvas canvas, Target2 target, PointF targetPoint, float heading) {
		float speed = (float) target.dynamicInfo.getSog();
		if (speed < 2.0f  || speed >= 102.3  ) {
			return;
		}
		double distance = speed / 60.0f * DisplaySettings.getInstance().vectorMinutes;
		PointD predictedTarget = GeoUtils.destinationPoint(target.dynamicInfo.getLongitude(), target.dynamicInfo.getLatitude(),
				distance * GeoUtils.kmPerNm , heading);
		PointF pointPredicted = chart.projectPoint(predictedTarget.X, predictedTarget.Y);
		Obstacle.Severity getRisk = Obstacle.Severity.NONE;
		if (target.dynamicInfo.getCollisionInfo() != null) {
			getRisk = target.dynamicInfo.getCollisionInfo().getSeverity();
		}

		ThemeSet style;
		style = switch (getRisk) {
			case DANGER -> this.chartState.targetTheme().dangerLabel();
			case CONCERN -> this.chartState.targetTheme().concernLabel();
			case CAUTION -> this.chartState.targetTheme().cautionLabel();
			default -> this.chartState.targetTheme().safeTheme();
		};
		style.getCurrentStroke().applyTo(strokePaint);
		drawLine(chart, canvas, strokePaint, targetPoint, pointPredicted);
		this.chartState.targetTheme().selectionTheme().getCurrentStroke().applyTo(strokePaint);
		if (DisplaySettings.getInstance().showTargetRangeTicks) {
			drawDistanceTicks(chart, canvas, strokePaint, targetPoint, pointPredicted, heading);
		}
		if (DisplaySettings.getInstance().showTargetHeading) {
			drawHeadingChevron(chart, canvas, strokePaint, pointPredicted, heading);
		}
	}

	public ThumbnailCache getVesselSource() {
		return this.vesselSource;
	}

	public boolean isVisible2() {
		return this.visible2;
	}

	public LabelLayout getShipDimensions() {
		return this.shipDimensions;
	}

	public Bitmap getIcon() {
		return this.icon;
	}

	public ChartConstants getSymbols() {
		return this.chartState;
	}

	public Target2 getSelectedTarget() {
		return this.selectedTarget;
	}

	public float getRangeMeters() {
		return this.rangeMeters;
	}

	public float getMinSpeed() {
		return this.minSpeed;
	}

	public boolean isOutlined() {
		return this.outlined;
	}

	/** The settings row of a target's AIS type: 30 fishing, 5x special craft, 6x passenger, 7x cargo, 8x tanker. */
	public TargetSetting typeSetting(Target2 target) {
		int code = target.staticInfo.typeCode;
		VesselType type = code == 0 ? VesselType.NON : code == 30 ? VesselType.FISHING : switch (code / 10) {
			case 5 -> VesselType.PUB;
			case 6 -> VesselType.PASSENGER;
			case 7 -> VesselType.CARGO;
			case 8 -> VesselType.OILTANKER;
			default -> VesselType.ETC;
		};
		return typeSettings.get(type.label());
	}

	/**
	 * True hides the target; only the AIS, VPASS and LTEM sources can be hidden, each by its own
	 * global setting.
	 */
	public boolean isFiltered(Target2 target) {
        return switch (target.getFishingType()) {
            case AIS -> DisplaySettings.getInstance().hideAis;
            case VPASS -> DisplaySettings.getInstance().hideVpass;
            case LTEM -> DisplaySettings.getInstance().hideLtem;
            default -> false;
        };
	}

	/**
	 * Linear scan over the labels already placed this frame; the first label drawn keeps its
	 * place.
	 */
	public boolean overlapsLabel(RectF labelRect) {
		for (RectF rect : this.hitRects) {
			if (RectF.intersects(rect, labelRect)) {
				return true;
			}
		}

		return false;
	}

	public boolean isRangeRingEnabled() {
		return this.rangeRingEnabled;
	}

	/**
	 * Called once per frame before any target is drawn, so the label and collision lists start
	 * empty. Each flag flips on the first frame at least one second after its last flip, so the
	 * blink rate depends on how often frames are drawn. `pulse` needs strictly more than 1000 ms.
	 */
	public void updateFlashState() {
		this.hitRects.clear();
		this.targets.clear();
		long now = System.currentTimeMillis();

		if (now - this.flashBTimestamp >= 1000) {
			this.flashB = !this.flashB;
			this.flashBTimestamp = now;
		}

		if (now - this.flashATimestamp >= 1000) {
			this.flashA = !this.flashA;
			this.flashATimestamp = now;
		}
		if (now - this.pulseTimestamp > 1000) {
			this.pulse = !this.pulse;
			this.pulseTimestamp = now;
		}

	}

	/**
	 * Entry point for one frame. The order matters: `updateFlashState` clears the lists,
	 * `drawTargets` refills them and places labels, the own ship is drawn over the targets, and
	 * the collision arcs come last.
	 */
	public void drawLayer(ChartView chart, Canvas canvas) {
		if (this.visible  && this.chartState != null && this.vesselSource != null) {
			this.strokeWidth = Config.minScale * 2.0f;
			this.cornerRadius = Config.minScale * 8.0f;
			this.labelPadding = Config.minScale * 5.0f;
			Iterator<Target2> it = this.vesselSource.iterator3();
			// A value of -1 stands for "no range limit" and is only read when `rangeRingEnabled`
			// is set. Otherwise 300 m becomes about 0.162 NM.
			float rangeNM = -1.0f;
			if (this.rangeRingEnabled) {
				rangeNM = this.rangeMeters / 1852.0f;
			}
			this.updateFlashState();
			this.drawTargets(chart, canvas, it, rangeNM);
			if (this.visible2) {
				this.drawOwnShip(chart, canvas);
			}

			this.drawTargetArcs(chart, canvas);
		}
	}

	/**
	 * Draws the own ship in a fixed order: range ring, hull and lines, course line, prediction,
	 * then the symbol last so it sits on top. Nothing is drawn without a current location.
	 */
	public void drawOwnShip(ChartView chart, Canvas canvas) {
		Location2 loc = LocationManager2.getInstance().getCurrentLocation();
		if (loc == null) {
			return;
		}
		PointF center = chart.projectPoint(loc.getLongitude(), loc.getLatitude());
		// The heading is taken from `getAccuracy()` when it is at most 360, else from the course
		// when at most 360, else 0.
		float heading = loc.getAccuracy() > 360.0f ? (loc.getCourse() <= 360.0f ? loc.getCourse() : 0.0f) : loc.getAccuracy();
		if (DisplaySettings.getInstance().showOwnRing) {
			drawOwnShipRing(chart, canvas, loc, center);
		}

		// Hull and lines need all four `LabelLayout` sides nonzero: left is the bow length, right
		// the stern, top the port beam and bottom the starboard beam.
		if (this.shipDimensions != null && this.shipDimensions.getLeft() != 0.0F && this.shipDimensions.getRight() != 0.0F && this.shipDimensions.getTop() != 0.0F && this.shipDimensions.getBottom() != 0.0F) {
			this.chartState.ownShipTheme().ownShipBody().getCurrentStroke().applyTo(this.strokePaint);
			if (DisplaySettings.getInstance().showOwnHull) {
				this.drawShipHull(chart, canvas, loc, center, heading, this.strokePaint);
			}
			if (DisplaySettings.getInstance().showOwnVectors) {
				this.drawVerticalVector(chart, canvas, center, heading, (int) this.shipDimensions.getLeft(), this.strokePaint);
				this.drawHorizontalVector(chart, canvas, center, heading, (int) this.shipDimensions.getTop(), (int) this.shipDimensions.getBottom(), this.strokePaint);
			}
		}

		if (DisplaySettings.getInstance().showCourseLine) {
			this.drawCourseLine(chart, canvas, loc, center);
		}

		if (DisplaySettings.getInstance().showOwnPrediction) {
			this.drawOwnShipPrediction(chart, canvas, loc, center, heading);
		}

		this.drawSymbol(chart, canvas, loc, center, heading);
	}

	/**
	 * Iterates the vessel source once and draws each target that passes the checks, then draws the
	 * selection brackets on top of everything.
	 */
	public void drawTargets(ChartView chart, Canvas canvas, Iterator<Target2> iterator, float rangeNM) {
		while (iterator.hasNext()) {
			Target2 target = iterator.next();
			TargetSetting setting = typeSetting(target);
			// Hidden targets are skipped, as are types whose settings row has `viewFlag` other
			// than 1. Types without a row are shown.
			if (!target.isView() || setting != null && setting.viewFlag != 1) {
				continue;
			}
			// Collision records are collected before the on-screen and filter checks, so arcs
			// still warn about targets that are off-screen or hidden by source.
			if (target.dynamicInfo.getCollisionInfo() != null) {
				this.targets.add(target.dynamicInfo.getCollisionInfo());
			}

			if (target.dynamicInfo.getReceivedTime() != null && (!this.isFiltered(target)) && chart.containsPoint(target.dynamicInfo.getLongitude(), target.dynamicInfo.getLatitude())) {
				// The range check applies to VPASS targets that are not pinned. With a 0.162 NM
				// range, a target 0.2 NM away, or one slower than `minSpeed`, is skipped. Pinned
				// targets always pass.
				if (target.getFishingType() == TargetType.VPASS && !target.isPinned() && this.rangeRingEnabled) {
					Location2 ownShipLoc = LocationManager2.getInstance().getCurrentLocation();
					if (ownShipLoc == null) {
						continue;
					}
					double distanceToTarget = GeoUtils.distanceNm(ownShipLoc.getLongitude()
							, ownShipLoc.getLatitude()
							, target.dynamicInfo.getLongitude()
							, target.dynamicInfo.getLatitude());

					if (rangeNM < distanceToTarget || target.dynamicInfo.getSog() < this.minSpeed) {
						continue;
					}
				}

				PointF point = chart.projectPoint(target.dynamicInfo.getLongitude(), target.dynamicInfo.getLatitude());
				// The ring is drawn before the symbol so the symbol sits over it; the label comes
				// after so it can avoid earlier labels.
				if (target.isPinned()) {
					this.drawSelectionRing(chart, canvas, point);
				}
				this.drawTarget(chart, canvas, target, point);
				this.drawLabels(chart, canvas, target, point);
			}

		}

		this.drawSelectionBrackets(chart, canvas);
	}

	public void setVesselSource(ThumbnailCache vesselSource) {
		this.vesselSource = vesselSource;
	}

	public void setOutlined(boolean outlined) {
		this.outlined = outlined;
	}

	public void setVisible(boolean visible2) {
		this.visible2 = visible2;
	}

	public void setShowSpeedLabel(boolean showSpeedLabel) {
		this.showSpeedLabel = showSpeedLabel;
	}

	public void addLabelBounds(RectF rect) {
		this.hitRects.add(rect);
	}

	/**
	 * Does nothing if either end is null; the line uses the leader-line stroke, which stays
	 * applied to `strokePaint` afterwards.
	 */
	public void drawLeaderLine(Canvas canvas, PointF from, PointF to) {
		if (from != null && to != null) {
			Path line = new Path();
			line.moveTo(from.x, from.y);
			line.lineTo(to.x, to.y);
			this.chartState.ownShipTheme().leaderLine().getCurrentStroke().applyTo(this.strokePaint);
			canvas.drawPath(line, this.strokePaint);
		}
	}

	public void setShipDimensions(LabelLayout dimensions) {
		this.shipDimensions = dimensions;
	}

	/**
	 * Fixed 2.2 mm filled dot in the centre-dot colour.
	 */
	public void drawCenterDot(Canvas canvas, PointF center) {
		this.chartState.ownShipTheme().centerDot().getCurrentColor().applyTo(this.accentPaint);
		canvas.drawCircle(center.x, center.y, DisplayUtils.mmToPixels(2.2f), this.accentPaint);
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	/**
	 * Position accuracy 0 draws the diamond and cross in the fill style plus the status marker.
	 * Accuracy 1 draws them in the stroke style and falls through to the default, which adds the
	 * marker. Any other value draws only the marker above the point.
	 */
	public void drawAtonSymbol(ChartView chart, Canvas canvas, Target2 target, PointF point) {
		Path path = new Path();
		canvas.save();
		try {
			switch (target.staticInfo.getPositionAccuracy()) {
				case 0:
					this.chartState.atonTheme().atonFill().getCurrentStroke()
							.applyTo(this.strokePaint);
					this.chartState.atonTheme().atonFill().getCurrentColor()
							.applyTo(this.accentPaint);

					path.moveTo(point.x, point.y - this.diamondHalf);
					path.lineTo(point.x - this.diamondHalf, point.y);
					path.lineTo(point.x, point.y + this.diamondHalf);
					path.lineTo(point.x + this.diamondHalf, point.y);
					path.close();

					canvas.drawPath(path, this.strokePaint);
					canvas.drawPath(path, this.accentPaint);

					// The cross segments are appended to the same path, so this second draw
					// strokes the diamond outline again together with the cross.
					path.moveTo(point.x - this.crossHalf, point.y);
					path.lineTo(point.x + this.crossHalf, point.y);
					path.moveTo(point.x, point.y - this.crossHalf);
					path.lineTo(point.x, point.y + this.crossHalf);

					canvas.drawPath(path, this.strokePaint);
					this.drawShapeByCode(chart, canvas, new PointF(point.x, point.y - this.diamondHalf), target.staticInfo.getNavigationStatus());
					break;
				case 1:
					this.chartState.atonTheme().atonStroke().getCurrentStroke().applyTo(this.strokePaint);
					this.chartState.atonTheme().atonStroke().getCurrentColor().applyTo(this.accentPaint);

					path.moveTo(point.x, point.y - this.diamondHalf);
					path.lineTo(point.x - this.diamondHalf, point.y);
					path.lineTo(point.x, point.y + this.diamondHalf);
					path.lineTo(point.x + this.diamondHalf, point.y);
					path.close();

					canvas.drawPath(path, this.strokePaint);
					canvas.drawPath(path, this.accentPaint);

					path.moveTo(point.x - this.crossHalf, point.y);
					path.lineTo(point.x + this.crossHalf, point.y);
					path.moveTo(point.x, point.y - this.crossHalf);
					path.lineTo(point.x, point.y + this.crossHalf);
					canvas.drawPath(path, this.strokePaint);

				default:
					PointF markerCenter = new PointF(point.x, point.y - this.diamondHalf);
					int navCode = target.staticInfo.getNavigationStatus();
					this.drawShapeByCode(chart, canvas, markerCenter, navCode);
			}
		} finally {
			canvas.restore();
		}
	}

	public void setSelectedTarget(Target2 target) {
		this.selectedTarget = target;
	}

	/**
	 * Draws a small topmark about 1 mm tall above `point` with `fillPaint`, chosen by navigation
	 * status code. Colour and style come from the last user of `fillPaint`, except in case 2,
	 * which sets FILL then STROKE and leaves `fillPaint` in STROKE style. Codes not listed leave
	 * only a `moveTo` in the path, so nothing visible is drawn; case 2 draws only its circles.
	 */
	public final void drawShapeByCode(ChartView chart, Canvas canvas, PointF point, int navCode) {
		float size = DisplayUtils.mmToPixels(1.0f)  ;
		float   halfSize = DisplayUtils.mmToPixels(0.5f)  ;
		float   barHalf = DisplayUtils.mmToPixels(0.2f)  ;
		Path dst   = new Path();
		canvas.save();
		try {
			dst.moveTo(point.x, point.y - size);
			switch (navCode) {
				// Code 20 traces an upward triangle and a downward triangle that meet at the
				// middle point one `size` above `point`.
				case 20:
					dst.lineTo(point.x - size , point.y - size )                                ;
					dst.lineTo(point.x , point.y - size*2 );
					dst.lineTo(point.x + size , point.y - size )                                ;
					dst.lineTo(point.x         , point.y- size );
					dst.lineTo(point.x - size , point.y)                                ;
					dst.lineTo(point.x + size , point.y)                                ;
					dst.lineTo(point.x           , point.y - size);
					break;
				case 4:
					dst.moveTo   (point.x - barHalf , point.y);
					dst.lineTo   (point.x - barHalf , point.y - size + barHalf);
					dst.lineTo   (point.x - size , point.y - size + barHalf);
					dst.lineTo   (point.x - size , point.y - size - barHalf);
					dst.lineTo   (point.x - barHalf , point.y - size - barHalf);
					dst.lineTo   (point.x - barHalf , point.y - size*2);
					dst.lineTo   (point.x + barHalf , point.y - size*2);
					dst.lineTo   (point.x + barHalf , point.y - size - barHalf);
					dst.lineTo   (point.x + size , point.y - size - barHalf);
					dst.lineTo   (point.x + size , point.y - size + barHalf);
					dst.lineTo   (point.x + barHalf , point.y - size + barHalf);
					dst.lineTo   (point.x + barHalf , point.y);
					dst.close    ();
					break;
				case 2:
					fillPaint.setStyle(Paint.Style.FILL  );
					canvas.drawCircle(point.x           , point.y - size , halfSize, fillPaint);
					fillPaint.setStyle(Paint.Style.STROKE);
					canvas.drawCircle(point.x           , point.y - size , size, fillPaint);
					break;
				case 21:
					dst.moveTo(point.x - size           , point.y - size)                         ;
					dst.lineTo(point.x                 , point.y - size * 2)           ;
					dst.lineTo(point.x + size           , point.y - size)              ;
					dst.lineTo(point.x - size           , point.y - size)              ;
					dst.lineTo(point.x               , point.y        )              ;
					dst.lineTo(point.x + size           , point.y - size);
					break;
				case 22:
					dst.lineTo(point.x - size           , point.y - size * 2)           ;
					dst.lineTo(point.x + size           , point.y - size * 2)           ;
					dst.lineTo(point.x                 , point.y - size)                         ;
					dst.lineTo(point.x - size           , point.y - size)              ;
					dst.lineTo(point.x               , point.y        )              ;
					dst.lineTo(point.x + size           , point.y - size)              ;
					dst.close();
					break;
				case 23:
					dst.lineTo(point.x - size           , point.y - size * 2)           ;
					dst.lineTo(point.x + size           , point.y - size * 2)           ;
					dst.lineTo(point.x                 , point.y - size)                         ;
					dst.lineTo(point.x - size           , point.y)              ;
					dst.lineTo(point.x + size           , point.y);
					dst.close();
					break;
				case 24:
					dst.moveTo(point.x - halfSize           , point.y - size)        ;
					dst.lineTo(point.x - halfSize           , point.y - size * 2)    ;
					dst.lineTo(point.x + halfSize           , point.y - size * 2)    ;
					dst.lineTo(point.x + halfSize           , point.y)               ;
					dst.lineTo(point.x - halfSize           , point.y)               ;
					dst.close();
					break;
				case 25:
					dst.lineTo(point.x - size           , point.y);
					dst.lineTo(point.x + size           , point.y);
					dst.close();
					break;
				// Code 28 falls through to 29, so 28 draws two stacked circles and 29 draws only
				// the lower one.
				case 28:
					canvas.drawCircle(point.x           , point.y - size - halfSize , halfSize, fillPaint);
				case 29:
					canvas.drawCircle(point.x           , point.y - halfSize         , halfSize, fillPaint);
					break;
				case 30:
					dst.moveTo(point.x - barHalf           , point.y)        ;
					dst.lineTo(point.x - barHalf           , point.y - size + barHalf)      ;
					dst.lineTo(point.x - size           , point.y - size + barHalf)      ;
					dst.lineTo(point.x - size           , point.y - size - barHalf)      ;
					dst.lineTo(point.x - barHalf           , point.y - size - barHalf)      ;
					dst.lineTo(point.x - barHalf           , point.y - size * 2)  ;
					dst.lineTo(point.x + barHalf           , point.y - size * 2)  ;
					dst.lineTo(point.x + barHalf           , point.y - size - barHalf)      ;
					dst.lineTo(point.x + size           , point.y - size - barHalf)      ;
					dst.lineTo(point.x + size           , point.y - size + barHalf)      ;
					dst.lineTo(point.x + barHalf           , point.y - size + barHalf)      ;
					dst.lineTo(point.x + barHalf           , point.y);
					dst.close();
					// Code 30 builds the same plus sign as code 4 and turns it 45 degrees about
					// its centre, giving an X.
					canvas.rotate(45f  , point.x           , point.y - size);
			}
			canvas.drawPath(dst, fillPaint);
		} finally {
			canvas.restore();
		}
	}

	/**
	 * Draws a ring around the own ship and, for each collision record, a 30-degree arc on the
	 * record's bearing coloured by severity. It is skipped at scales at or above `rangeA`, when
	 * there are no records, or without a location.
	 */
	public void drawTargetArcs(ChartView chart, Canvas canvas) {
		if (chart.getScale() >= DisplaySettings.getInstance().rangeA) {
			return;
		}

		if (this.targets.size() <= 0) {
			return;
		}

		Location2 loc = LocationManager2.getInstance().getCurrentLocation();
		if (loc == null) {
			return;
		}
		PointF center = chart.projectPoint(loc.getLongitude(), loc.getLatitude());
		RectF arcRect = new RectF();
		// Ring radius is `mmToPixels(200000 / scale)` plus `labelOffset`; for example, at scale
		// 50000 it is 4 mm plus the offset.
		arcRect.top = center.y - DisplayUtils.mmToPixels(200000.0f / (float) chart.getScale()) - this.labelOffset;
		arcRect.left = center.x - DisplayUtils.mmToPixels(200000.0f / (float) chart.getScale()) - this.labelOffset;
		arcRect.right = center.x + DisplayUtils.mmToPixels(200000.0f / (float) chart.getScale()) + this.labelOffset;
		arcRect.bottom = center.y + DisplayUtils.mmToPixels(200000.0f / (float) chart.getScale()) + this.labelOffset;


		chartState.ownShipTheme().arcTheme().getCurrentStroke().applyTo(strokePaint);
		canvas.drawArc(arcRect, 0.0f, 360.0f, false, strokePaint);

		for (int i = 0; i < this.targets.size(); ++i) {
			Obstacle obstacle = this.targets.get(i);
			// For danger the leader-line stroke set inside `drawDangerLine` is replaced by the
			// danger stroke before the arc is drawn. A record with any other severity keeps
			// whatever stroke was last applied.
			if (obstacle.getSeverity() == Obstacle.Severity.DANGER) {
				PointF topLeft = chart.projectPoint(obstacle.getRight(), obstacle.getBottom());
				PointF bottomRight = chart.projectPoint(obstacle.getLeft(), obstacle.getTop());
				this.drawDangerLine(canvas, chart, center, bottomRight, topLeft);
				this.chartState.ownShipTheme().ownDanger().getCurrentStroke()
						.applyTo(this.strokePaint);
			} else if (obstacle.getSeverity() == Obstacle.Severity.CAUTION) {
				this.chartState.ownShipTheme().ownCaution().getCurrentStroke()
						.applyTo(this.strokePaint);
			} else if (obstacle.getSeverity() == Obstacle.Severity.CONCERN) {
				this.chartState.ownShipTheme().ownConcern().getCurrentStroke()
						.applyTo(this.strokePaint);
			}

			// Canvas angle 0 points east and runs clockwise, so subtracting 90 maps compass north
			// to the top; subtracting the bearing follows the chart rotation. Subtracting 15
			// centres the 30-degree sweep. Example: value 45 with bearing 0 sweeps from -60 to
			// -30, around the northeast.
			canvas.drawArc(arcRect, obstacle.getPriority() - 90.0f - chart.getBearing() - 15.0f, 30.0f
					, false, strokePaint);
		}

	}

	public void setRangeMeters(float rangeMeters) {
		this.rangeMeters = rangeMeters;
	}

	/**
	 * Draws a dot at the point projected from the record's right/bottom pair and a leader line
	 * from the own ship to the point from its left/top pair. It needs both projected points.
	 */
	public void drawDangerLine(Canvas canvas, ChartView chart, PointF start, PointF bottomRight, PointF topLeft) {
		if (topLeft != null && bottomRight != null) {
			this.drawCenterDot(canvas, topLeft);
			this.drawLeaderLine(canvas, start, bottomRight);
		}
	}

	public void setRangeRingEnabled(boolean rangeRingEnabled) {
		this.rangeRingEnabled = rangeRingEnabled;
	}

	/**
	 * Draws the own-ship course line, skipped when the course is above 360.
	 */
	public void drawCourseLine(ChartView chart, Canvas canvas, Location2 loc, PointF center) {
		if (loc.getCourse() > 360.0f) {
			return;
		}
		Coordinate coord = chart.getTransformMatrix();
		// The line length is the distance from the chart's reference coordinate to the own ship
		// plus `getDiagonal()`, so the line can reach past the visible area wherever the ship
		// sits. An exact match skips the distance call.
		boolean sameX = Double.compare(coord.X, loc.getLongitude()) == 0;
		boolean sameY = Double.compare(coord.Y, loc.getLatitude())  == 0;
		double  dist;
		if (sameX && sameY) {
			dist = chart.getDiagonal();
		} else {
			dist = GeoUtils.distanceNm(coord.X, coord.Y, loc.getLongitude(), loc.getLatitude()) + chart.getDiagonal();
		}
		PointD end   = GeoUtils.offsetPoint(loc.getLongitude(), loc.getLatitude(), dist, loc.getCourse());
		PointF line = chart.projectPoint(end.X, end.Y);
		chartState.ownShipTheme().vectorTheme().getCurrentStroke().applyTo(strokePaint);
		canvas.drawLine(center.x, center.y, line.x, line.y, strokePaint);
	}

	public void setMinSpeed(float minSpeed) {
		this.minSpeed = minSpeed;
	}

	/**
	 * Draws four L-shaped corners around the selected target: a square of 3 mm plus 10 px, with
	 * arms one third of 3 mm. With 3 mm at 30 px, the box spans centre ±20 px and each arm is 10
	 * px.
	 */
	public void drawSelectionBrackets(ChartView chart, Canvas canvas) {
		if (selectedTarget == null) {
			return;
		}
		Path   path   = new Path();
		PointF center = chart.projectPoint(selectedTarget.dynamicInfo.getLongitude(), selectedTarget.dynamicInfo.getLatitude());
		if (null != center) {
			int   base   = 3;
			float size = DisplayUtils.mmToPixels(3f) ;
			float arm = size / base   ;
			float left   = center.x - size / 2f-  5f;
			float right  = center.x + size / 2f +  5f;
			float top    = center.y - size / 2f- 5f;
			float bottom = center.y + size / 2f +  5f;
			path.moveTo(left   , top     + arm  )                          ;
			path.lineTo(left   , top                               );
			path.lineTo(left    + arm  , top                          );
			path.moveTo(right   - arm  , top                          );
			path.lineTo(right   , top                                 );
			path.lineTo(right   , top    + arm  )                          ;
			path.moveTo(right   , bottom - arm  )                          ;
			path.lineTo(right   , bottom                               );
			path.lineTo(right   - arm  , bottom                      )   ;
			path.moveTo(left    + arm  , bottom                      )   ;
			path.lineTo(left    , bottom                         )       ;
			path.lineTo(left    , bottom  - arm   )                       ;
			chartState.targetTheme().bracketTheme().getCurrentStroke().applyTo(strokePaint);
			canvas.drawPath(path, strokePaint);
		}
	}

	/**
	 * Draws a ring of fixed 180 px screen radius and labels it with its real-world radius. The
	 * radius is found by converting the screen point 180 px below the ship back to a position and
	 * measuring to the ship, so the label follows zoom.
	 */
	public void drawOwnShipRing(ChartView chart, Canvas canvas, Location2 ownLoc, PointF center) {
		chartState.ownShipTheme().vectorTheme().getCurrentText().applyTo(textPaint);
		chartState.ownShipTheme().vectorTheme().getCurrentSecondaryText().applyTo(textHaloPaint);
		chartState.ownShipTheme().vectorTheme().getCurrentStroke().applyTo(strokePaint);

		PointD key = chart.screenToGeo(center.x, center.y + 180f);
		double radiusNm   = GeoUtils.distanceNm(
				                                               ownLoc.getLongitude(), ownLoc.getLatitude(),
				                                          key.X, key.Y);
		canvas.drawCircle(center.x, center.y, 180f, strokePaint);
		String labelText;

		labelText = switch (DisplaySettings.getInstance().labelPosition) {
			// The unit setting's `toString` is appended to the format as its suffix; units other
			// than KM and NM give an empty label.
			case KM -> String.format("%.2f" + DisplaySettings.getInstance().labelPosition, radiusNm *  GeoUtils.kmPerNm);
			case NM -> String.format("%.2f" + DisplaySettings.getInstance().labelPosition, radiusNm);
			default -> "";
		};
		// The halo paint is drawn first so the main text sits on top of it.
		canvas.drawText(labelText, center.x +  10f ,  center.y -  190f, textHaloPaint);
		canvas.drawText(labelText, center.x +  10f ,  center.y -  190f, textPaint);
	}

	public void drawLabels(ChartView chart, Canvas canvas, Target2 target, PointF point) {
		// AtoN targets get no label
		if (target.getShipType() == Target2.ShipType2.ATON)
			return;
		// Name fallback: the static display name, else the target id. For LTEM ids only the part
		// after the last colon is kept, so "a:b:123" shows "123" and an id with no colon stays
		// whole.
		String displayName   = "";
		if (target.staticInfo.getDisplayName() != null && !target.staticInfo.getDisplayName().isEmpty())
			displayName = target.staticInfo.getDisplayName();
		else if (target.getTargetId() != null && !target.getTargetId().isEmpty()) {
			if (target.getFishingType() == TargetType.LTEM) {
				displayName = target.getTargetId().substring(target.getTargetId().lastIndexOf(":") + 1);
			} else {
				displayName = target.getTargetId();
			}
		}

		chartState.targetTheme().nameLabelTheme().getCurrentText().applyTo(textPaint);
		textPaint.getTextBounds(displayName, 0, displayName.length(), textBounds);
		// Text bounds are measured relative to the baseline; the offset places the name box 20 px
		// right of the symbol and one text height lower.
		RectF nameBounds = new RectF(textBounds);
		nameBounds.offset(point.x + 20f, point.y + textBounds.height());
		RectF speedBounds = null;
		String formattedSpeed = "";
		// Speed text is built only when SOG is below 102.3 and the global speed label is on. A
		// unit style other than the two listed leaves it empty.
		if (target.dynamicInfo.getSog() < 102.3
				&& DisplaySettings.getInstance().showSpeedLabel) {
			switch (DisplaySettings.getInstance().dateFormatStyle) {
				case NMPerHour -> formattedSpeed = String.format("%.1f", target.dynamicInfo.getSog()) + GeoUtils.unitKnot;
				case KMPerHour -> formattedSpeed = String.format("%.1f", target.dynamicInfo.getSog() * GeoUtils.kmPerNm) +  GeoUtils.unitKmh;
			}
			chartState.targetTheme().speedLabelTheme().getCurrentText().applyTo(textPaint);
			textPaint.getTextBounds(formattedSpeed, 0, formattedSpeed.length(), textBounds);
			speedBounds = new RectF(textBounds);
			speedBounds.offset(nameBounds.left, nameBounds.bottom + labelGap + textBounds.height());
		}
		// The collision box is the name, plus the speed box when this renderer also shows speed,
		// padded by 5 px on each side.
		RectF labelRect = new RectF(nameBounds);
		if (speedBounds != null && showSpeedLabel) {
			labelRect.union(speedBounds);
		}
		labelRect.inset(-5f, -5f);
		if (overlapsLabel(labelRect)) {
			return;
		}
		// `textPaint.reset()` wipes the theme text style, which is why the name style is applied
		// again before the text is drawn.
		if (outlined) {
			textPaint.reset();
			textPaint.setColor(Color.WHITE);
			textPaint.setStyle(Paint.Style.FILL);
			canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, textPaint);
			textPaint.setColor(Color.BLUE);
			textPaint.setStyle(Paint.Style.STROKE);
			textPaint.setStrokeWidth(strokeWidth);
			textPaint.setAntiAlias(true);
			canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, textPaint);
		}
		chartState.targetTheme().nameLabelTheme().getCurrentText().applyTo(textPaint);
		canvas.drawText(displayName, nameBounds.left, nameBounds.bottom, textPaint);
		if (speedBounds != null && showSpeedLabel) {
			chartState.targetTheme().speedLabelTheme().getCurrentText().applyTo(textPaint);
			canvas.drawText(formattedSpeed, speedBounds.left, speedBounds.bottom, textPaint);
		}

		// Recorded only after a successful draw, so later labels avoid this one.
		addLabelBounds(labelRect);
	}

	/**
	 * Scales the own ship's dimensions to screen space with `mmToPixels(value * 2500 / scale)`; a
	 * 100 bow at scale 50000 gives 5 mm. The hull is drawn only when bow plus stern reach 3 mm. It
	 * is a bow-up rectangle with both bow corners cut by one third of the beam, rotated to the
	 * heading.
	 */
	public void drawShipHull(ChartView chart, Canvas canvas, Location2 ownLoc, PointF center, float heading, Paint paint) {
		if (this.shipDimensions == null) {
			return;
		}
		float bow = DisplayUtils.mmToPixels((float) (this.shipDimensions.getLeft() * 2500.0f / chart.getScale()));
		float   stern = DisplayUtils.mmToPixels((float) (this.shipDimensions.getRight() * 2500.0f / chart.getScale()));
		float   port = DisplayUtils.mmToPixels((float) (this.shipDimensions.getTop() * 2500.0f / chart.getScale()));
		float   stbd = DisplayUtils.mmToPixels((float) (this.shipDimensions.getBottom() * 2500.0f / chart.getScale()));
		float   inset = (port + stbd) / 3.0f;
		if (bow + stern >= DisplayUtils.mmToPixels(3.0f)) {
			canvas.save();
			try {
				Path path = new Path();
				path.moveTo(center.x + stbd, center.y + stern);
				path.lineTo(center.x + stbd, center.y - (bow - inset));
				path.lineTo(center.x + stbd - inset, center.y - bow);
				path.lineTo(center.x - port + inset, center.y - bow);
				path.lineTo(center.x - port, center.y - (bow - inset));
				path.lineTo(center.x - port, center.y + stern);
				path.close();
				canvas.rotate(heading - chart.getBearing(), center.x, center.y);
				canvas.drawPath(path, paint);
			} finally {
				canvas.restore();
			}

		}
	}

	/**
	 * Same hull shape as `drawShipHull`, built from the target's AIS dimensions. It returns
	 * whether it was drawn, which is false when bow plus stern are under 3 mm on screen.
	 */
	public boolean drawTargetHull(ChartView chart, Canvas canvas, Target2 target,
	                               PointF pos, float trueHeading, Paint paint) {
		float bow   = DisplayUtils.mmToPixels((float)(target.staticInfo.dimensionBow        * 2500 / chart.getScale()));
		float stern = DisplayUtils.mmToPixels((float)(target.staticInfo.dimensionStern       * 2500 / chart.getScale()));
		float port  = DisplayUtils.mmToPixels((float)(target.staticInfo.dimensionPort        * 2500 / chart.getScale()));
		float stbd  = DisplayUtils.mmToPixels((float)(target.staticInfo.dimensionStarboard   * 2500 / chart.getScale()));
		float inset = (port + stbd) / 3f;                                            // bow chamfer (pixel)
		if (!((bow + stern) >= DisplayUtils.mmToPixels(3f))) {
			return false;
		}
		canvas.save();
		try {
			Path path = new Path();
			path.moveTo(pos.x + stbd       , pos.y + stern  );
			path.lineTo(pos.x + stbd       , pos.y - (bow - inset) );
			path.lineTo(pos.x + stbd - inset, pos.y - bow   );
			path.lineTo(pos.x - port + inset, pos.y - bow  );
			path.lineTo(pos.x - port       , pos.y - (bow - inset) );
			path.lineTo(pos.x - port       , pos.y + stern  );
			path.close();
			canvas.rotate(trueHeading - chart.getBearing(), pos.x, pos.y);
			canvas.drawPath(path, paint);
		} finally {
			canvas.restore();
		}
		return true;
	}

	/**
	 * Centres the bitmap on the origin, rotates it by heading minus bearing, then moves it to the
	 * ship position. `SRC_ATOP` tints the opaque pixels with the body colour. The filter stays on
	 * `accentPaint` after this call.
	 */
	public final void drawTargetIcon(ChartView chart, Canvas canvas, PointF center, float heading) {
		if (this.icon == null) {
			this.drawStandardSymbol(canvas, center);
		} else {
			this.chartState.ownShipTheme().ownShipBody().getCurrentColor().applyTo(this.accentPaint);
			float halfWidth = (float) this.icon.getWidth() / 2.0F;
			float halfHeight = (float) this.icon.getHeight() / 2.0F;
			this.bitmapMatrix.reset();
			this.bitmapMatrix.postTranslate(-halfWidth, -halfHeight);
			this.bitmapMatrix.postRotate(heading - chart.getBearing());
			this.bitmapMatrix.postTranslate(center.x, center.y);
			PorterDuffColorFilter filter = new PorterDuffColorFilter(this.accentPaint.getColor(), PorterDuff.Mode.SRC_ATOP);
			this.accentPaint.setColorFilter(filter);
			this.accentPaint.setAntiAlias(true);
			canvas.drawBitmap(this.icon, this.bitmapMatrix, this.accentPaint);
		}
	}

	public final void drawPointSymbol(Canvas canvas, PointF center) {
		this.chartState.ownShipTheme().ownShipBody().getCurrentColor().applyTo(this.accentPaint);
		canvas.drawCircle(center.x, center.y, this.centerDotRadius, this.accentPaint);
	}

	public void drawStandardSymbol(Canvas canvas, PointF center) {
		this.chartState.ownShipTheme().ownShipBody().getCurrentStroke().applyTo(this.strokePaint);
		canvas.drawCircle(center.x, center.y, this.outerRadius, this.strokePaint);
		canvas.drawCircle(center.x, center.y, this.innerRadius, this.strokePaint);
	}

	/**
	 * A filled isosceles triangle, 4 mm base and 5 mm tall, apex up, rotated so the apex follows
	 * the course.
	 */
	public final void drawTriangleSymbol(ChartView chart, Canvas canvas, PointF center, float course) {
		this.chartState.ownShipTheme().ownShipBody().getCurrentColor().applyTo(this.fillPaint);
		canvas.save();
		try {
			Path path = new Path();
			float baseX = DisplayUtils.mmToPixels(4.0f);
			float baseY = DisplayUtils.mmToPixels(5.0f);
			path.moveTo(center.x - baseX / 2.0F, center.y + baseY / 2.0F);
			path.lineTo(center.x + baseX / 2.0F, center.y + baseY / 2.0F);
			path.lineTo(center.x, center.y - baseY / 2.0F);

			path.lineTo(center.x - baseX / 2.0F, center.y + baseY / 2.0F);
			path.close();
			canvas.rotate(course - chart.getBearing(), center.x, center.y);
			canvas.drawPath(path, this.fillPaint);
		} finally {
			canvas.restore();
		}
	}

	/**
	 * Draws an X inside a circle sized to the incircle of the `triangleWidth` × `triangleHeight`
	 * triangle, using `fillPaint` as left by earlier drawing.
	 */
	public void drawSartSymbol(ChartView chart, Canvas canvas, Target2 target, PointF center, float course) {
		canvas.save();
		try {
			// Slanted side of the triangle. The incircle radius is base times height over the
			// perimeter; with 40 px sides this gives about 44.7 px and a radius of 1600 / 129.4 ≈
			// 12.4 px, with the product truncated to an int first.
			double sideLength = Math.sqrt(Math.pow(this.triangleWidth / 2.0f, 2.0) + Math.pow(this.triangleHeight, 2.0));
			// radius of the circle inscribed in the triangle
			float inRadius = (float) ((int) (this.triangleHeight * this.triangleWidth) / (this.triangleWidth + sideLength + sideLength));
			Path path = new Path();
			float centerX = center.x;
			float centerY = center.y + this.triangleHeight / 2.0F - inRadius;
			path.moveTo(centerX - inRadius * 0.7F, centerY - inRadius * 0.7F);
			path.lineTo(centerX + inRadius * 0.7F, centerY + inRadius * 0.7F);
			path.moveTo(centerX + inRadius * 0.7F, centerY - inRadius * 0.7F);
			path.lineTo(centerX - inRadius * 0.7F, centerY + inRadius * 0.7F);
			canvas.rotate(course - chart.getBearing(), center.x, center.y);
			canvas.drawPath(path, this.fillPaint);
			canvas.drawCircle(center.x, centerY, inRadius, this.fillPaint);
		} finally {
			canvas.restore();
		}
	}

	/**
	 * Stroke follows whether course and heading are known. The fill follows collision severity, or
	 * without a collision record the fishing type. A type settings row then overrides the line
	 * colour, and the fill only when no collision colours it. `Color.parseColor` throws on a
	 * colour string it cannot parse.
	 */
	public void drawVesselSymbol(ChartView chart, Canvas canvas, Target2 target
			, PointF center, float course, boolean drawVector) {
		(target.dynamicInfo.getCog() > 360.0 && target.dynamicInfo.getHeading() > 360.0 ?
				this.chartState.targetTheme().unknownStyle() :
				this.chartState.targetTheme().knownStyle())
				.getCurrentStroke().applyTo(this.strokePaint);
		ThemeSet hullStyle;
		if (target.dynamicInfo.getCollisionInfo() == null) {
			if (target.staticInfo.getFishingType() == Target2.FishingType.FISHING) {
				hullStyle = this.chartState.targetTheme().fishingHull();
			} else if (target.staticInfo.getFishingType() == Target2.FishingType.LEISURE_BOAT) {
				hullStyle = this.chartState.targetTheme().leisureHull();
			} else {
				hullStyle = this.chartState.targetTheme().defaultHull();
			}
		} else {
			switch (target.dynamicInfo.getCollisionInfo().getSeverity()) {
				case DANGER:
					hullStyle = this.chartState.targetTheme().dangerHull();
					break;
				case CONCERN:
					hullStyle = this.chartState.targetTheme().concernHull();
					break;
				case CAUTION:
					hullStyle = this.chartState.targetTheme().cautionHull();
					break;
				default:
					hullStyle = this.chartState.targetTheme().defaultHull();
			}
		}
		hullStyle.getCurrentColor().applyTo(this.accentPaint);
		TargetSetting setting = typeSetting(target);
		if (setting != null) {
			// the type's line colour; its fill unless a collision severity colours the hull
			this.strokePaint.setColor(Color.parseColor(setting.line));
			if (target.dynamicInfo.getCollisionInfo() == null) this.accentPaint.setColor(Color.parseColor(setting.fill));
		}
		Path path = new Path();
		canvas.save();
		try {
			// Active targets get a wider triangle, 2 mm against 1.5 mm; the height is always 3 mm.
			float width = target.isActivate() ? DisplayUtils.mmToPixels(2.0f) : DisplayUtils.mmToPixels(1.5f);
			float height = DisplayUtils.mmToPixels(3.0f);
			path.moveTo(center.x - width / 2.0F, center.y + height / 2.0F);
			path.lineTo(center.x + width / 2.0F, center.y + height / 2.0F);
			path.lineTo(center.x, center.y - height / 2.0F);
			path.lineTo(center.x - width / 2.0F, center.y + height / 2.0F);
			if (setting != null && setting.shape == 1) {
				// shape 1 of the settings is a circle in place of the triangle
				path.reset();
				path.addCircle(center.x, center.y, height / 3.0F, Path.Direction.CW);
			}
			// The heading line runs from the apex to 6 mm above centre. It needs an active target,
			// no dimension lines drawn, vectors on, a valid heading and a scale at most `rangeA`.
			if (target.isActivate() && drawVector) {
				if (DisplaySettings.getInstance().showVectors && target.dynamicInfo.getHeading() <= 360.0 && chart.getScale() <= DisplaySettings.getInstance().rangeA) {
					path.moveTo(center.x, center.y - height / 2.0F);
					path.lineTo(center.x, center.y - height / 2.0F * 4.0F);
				}
			}
			path.close();
			canvas.rotate(course - chart.getBearing(), center.x, center.y);
			// Stroke then fill, so the fill colour covers the inside and the outline keeps the
			// stroke style's width.
			canvas.drawPath(path, this.strokePaint);
			canvas.drawPath(path, this.accentPaint);
		} finally {
			canvas.restore();
		}
	}

	/**
	 * Draws the beam line across the ship, reaching the scaled port width plus `arrowGap` to one
	 * side and the starboard width plus `arrowGap` to the other. It is skipped only when both
	 * widths are 0.
	 */
	public void drawHorizontalVector(ChartView chart, Canvas canvas, PointF center, float trueHeading, int port, int stbd, Paint paint) {
		if (port == 0 && stbd == 0) {
			return;
		}
		float pxL = DisplayUtils.mmToPixels((float) (port * 2500 / chart.getScale()));
		float pxR = DisplayUtils.mmToPixels((float) (stbd * 2500 / chart.getScale()));
		canvas.save();
		try {
			Path path = new Path();
			path.moveTo(center.x - pxL - arrowGap, center.y);
			path.lineTo(center.x + pxR + arrowGap, center.y);
			canvas.rotate(trueHeading - chart.getBearing(), center.x, center.y);
			canvas.drawPath(path, paint);
		} finally {
			canvas.restore();
		}
	}

	/**
	 * Draws a line from the ship forward along the heading for the scaled bow length plus
	 * `arrowGap`; a length of 0 draws nothing.
	 */
	public void drawVerticalVector(ChartView chart, Canvas canvas, PointF center, float heading, int length, Paint paint) {
		if (length == 0) {
			return;
		}
		float px = DisplayUtils.mmToPixels((float) (length * 2500 / chart.getScale()));
		canvas.save();
		try {
			Path path = new Path();
			path.moveTo(center.x, center.y);
			path.lineTo(center.x, center.y - px - arrowGap);
			canvas.rotate(heading - chart.getBearing(), center.x, center.y);
			canvas.drawPath(path, paint);
		} finally {
			canvas.restore();
		}
	}

	public void drawLine(ChartView chart, Canvas canvas, Paint paint, PointF from, PointF to) {
		canvas.drawLine(from.x, from.y, to.x, to.y, paint);
	}


}
