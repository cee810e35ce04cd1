package app.country;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * [SwipeActionCallback]
 * - ItemTouchHelper.Callback()
 *
 * 기능
 * - 아이템 Swipe 기능 사용하여 삭제
 */
public final class SwipeActionCallback extends ItemTouchHelper.Callback{
	/**
	 * Swipe distance in pixels that opens the button. The drawn button is 10 px narrower.
	 */
	public final float actionWidth = 200;// 스와이프 처리 넓이
	public SwipeActionListener actionListener;
	public boolean swiping;
	@NotNull public SwipeState swipeState = SwipeState.GONE;
	@Nullable public RecyclerView.ViewHolder lastViewHolder = null;
	@Nullable public RectF actionBounds = null;
	
	
	public SwipeActionCallback(@NotNull final SwipeActionListener listener) {
		super();
		
		actionListener = listener;
	}
	
	
	/**
	 * [onMove]
	 * - 위 아래로 이동하는 드래그 동작
	 */
	@Override public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
		return actionListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
	}

	/**
	 * [onSwiped]
	 * - 좌우 스와이프 하는 동작
	 */
	@Override public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
		actionListener.onItemSwiped(viewHolder.getAdapterPosition(), viewHolder);
	}
	
	/**
	 * [getMovementFlags]
	 * - 드래그는 위/아래, 스와이프는 시작/끝 방향을 허용한다.
	 */
	@Override
	public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
		return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
	}

	/**
	 * After the finger lifts with a button open, this returns 0 once, so the swipe does not finish
	 * and the row stays open. The flag then resets and later calls behave normally.
	 */
	@Override
	public int convertToAbsoluteDirection (int flags, int layoutDirection) {
		if (swiping) {
			swiping = false;
			return 0;
		}
		return super.convertToAbsoluteDirection(flags, layoutDirection);
	}
	
	
	/**
	 * 아이템을 드래그할 때 할 일을 정의함
	 */
	@Override
	public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			if (swipeState != SwipeState.GONE) {// 스와이프 각각 방향에 따라 처리
				if (swipeState == SwipeState.RIGHT_VISIBLE) { // Right
					// Keeps the row pushed at least 200 px left while the button shows: dX -50
					// becomes -200, and dX -300 stays -300.
					dX = dX > -actionWidth ? -actionWidth : dX;// 최소한 버튼 넓이만큼 밀린 상태로 유지한다
				}
				super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			} else {
				// Replaces the RecyclerView touch listener on every frame, so it keeps this
				// frame's dX.
				attachUpListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);// 스와이프 터치 이벤트로 얻기 위해서!
			}
	
			if (swipeState == SwipeState.GONE) {// 버튼이 보이지 않는 상태면 기본 동작으로 그린다
				super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			}
		}
		// Records the last row drawn, whatever the action state.
		lastViewHolder = viewHolder;
		drawAction(c, viewHolder);// 백그라운드 부분에 그리기 처리
	}
	
	public final void drawAction(Canvas c, RecyclerView.ViewHolder viewHolder) {
		final float padding = 10;
		final float buttonWidth = actionWidth - padding;
		final View view = viewHolder.itemView;
		Paint p = new Paint();
		actionBounds = null;
	
		if (swipeState == SwipeState.RIGHT_VISIBLE) {
			// With padding 10 and buttonWidth 190, the rect runs from right-190 to right-10, which
			// is 180 px wide, inset 10 px top and bottom.
			RectF backGroundBounds = new RectF(view.getRight() - buttonWidth, view.getTop() + padding, view.getRight() - padding, view.getBottom() - padding);
			p.setColor(Color.parseColor("#F43A2F"));
			c.drawRoundRect(backGroundBounds, 5, 5, p);
			drawLabel("삭제", c, backGroundBounds, p);
			// Taps are tested against this rect, so it must be the one last drawn.
			actionBounds = backGroundBounds;// 터치 이벤트를 위해 actionBounds 를 갱신
		}
	}
	
	// 액션 백그라운드에 Action String 그리기
	public final void drawLabel(String text, Canvas c, RectF labelBoundary, Paint p) {
		p.setColor(Color.WHITE);// 색갈 지정
		p.setAntiAlias(true);// 안티 앨리어스
		p.setTextSize(45);// 텍스트 사이즈
	
		// 텍스트를 가운데로 중앙 정렬한다.
		float width = p.measureText(text);
		// Adding half the text size (22.5) to centerY roughly centers the baseline vertically.
		c.drawText(text, labelBoundary.centerX() - (width / 2), labelBoundary.centerY() + (45f / 2), p);
	}
	
	
	/**
	 * Only rows attached now are changed; rows bound later keep their own clickable state.
	 */
	public final void setChildrenClickable(RecyclerView rv, boolean clickable) {
		for (int index = 0; index < rv.getChildCount(); index++) {
			final View childAt = rv.getChildAt(index);
			childAt.setClickable(clickable);
		}
	}
	
	/** 버튼이 보이는 동안 다음 터치가 눌리면 탭 처리 리스너로 바꾼다. */
	@SuppressLint("ClickableViewAccessibility")
	public final void attachDownListener(Canvas c, RecyclerView rv, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		rv.setOnTouchListener((view, event) -> {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The next touch after the button opened switches to the tap listener, which
				// handles the following events.
				attachTapListener(c, rv, viewHolder, dX, dY, actionState, isCurrentlyActive);
				break;
			}
			return false;
		});
	}
	
	/** 손을 떼거나 취소될 때 스와이프 거리에 따라 버튼 노출 상태를 정한다. */
	@SuppressLint("ClickableViewAccessibility")
	public final void attachUpListener(Canvas c, RecyclerView rv, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		rv.setOnTouchListener((view, event) -> {
			// Set on UP or CANCEL and cleared by the next convertToAbsoluteDirection call.
			swiping = (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP);
			if (swiping) {
				// Needs a drag past 200 px; dX -250 opens the right button, and dX -150 leaves the
				// state GONE.
				if (dX < -actionWidth) swipeState = SwipeState.RIGHT_VISIBLE;
				else if (dX > actionWidth) swipeState = SwipeState.LEFT_VISIBLE;
				if (swipeState != SwipeState.GONE) {
					attachDownListener(c, rv, viewHolder, dX, dY, actionState, isCurrentlyActive);
					setChildrenClickable(rv, false);// 버튼이 보이는 동안 아이템 클릭을 막는다
				}
			}
			return false;
		});
	}
	
	/**
	 * 아이템을 원래 위치로 돌리고, 버튼 영역을 눌렀다면 리스너에 알린다.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public final void attachTapListener(Canvas c, RecyclerView rv, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		rv.setOnTouchListener((view, event) -> {
			// Redraws the row with dX 0 so it slides back.
			super.onChildDraw(c, rv, viewHolder, 0, dY, actionState, isCurrentlyActive);
			rv.setOnTouchListener(SwipeActionCallback::ignoreTouch);// 터치 처리를 원래대로 되돌린다
			setChildrenClickable(rv, true);// 아이템 클릭 복원
			swiping = false;
			// The state resets whether or not the tap hit the button.
			if (actionBounds != null && actionBounds.contains(event.getX(), event.getY())) {
				if (swipeState == SwipeState.LEFT_VISIBLE) {
					actionListener.onItemSelectedChanged(viewHolder.getAdapterPosition(), viewHolder);
				} else if (swipeState == SwipeState.RIGHT_VISIBLE) {
					actionListener.onItemSwiped(viewHolder.getAdapterPosition(), viewHolder);
				}
			}
			swipeState = SwipeState.GONE;
			lastViewHolder = null;
			// Returning false leaves normal touch handling to the RecyclerView.
			return false;
		});
	}
	
	/** 터치 이벤트를 소비하지 않는다. */
	public static boolean ignoreTouch(final View rv, final MotionEvent event) {
		return false;
	}
	
	public static final boolean ignoreTouchEvent(final View rv, final MotionEvent event) {
		return false;
	}
}
