package app.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/** 서명 / 사인 / 그리기 / 드로잉 */
public class SignatureView extends View {

    /**
     * Context used for resources; dpToPx and the pen icon decode both read it.
     */
    public Context appContext;  // 자원 사용을 위한 컨텍스트
    public String placeholderText = "(서명)";  // 플레이스홀더 텍스트 초기값 설정
    public float fontSize;  // 플레이스홀더 텍스트 크기
    public float strokeWidth;  // 펜 두께
    /**
     * Shared by onDraw and exportBase64; both are set right before every drawBitmap, so reuse
     * needs no reset.
     */
    public Rect srcRect = new Rect();  // 비트맵 소스 사각형 (속도 향상을 위해 재사용 권장)
    public Rect dstRect = new Rect();  // 비트맵 대상 사각형 (속도 향상을 위해 재사용 권장)
    /**
     * One Paint is shared by drawStrokes, drawPlaceholder and drawBackground; each sets style and
     * color before drawing, so a new drawing step must set every attribute it relies on.
     */
    public Paint paint = new Paint();  // 서명 그리기에 사용할 페인트
    public Rect textBounds = new Rect();  // 텍스트 실제 크기 계산용 사각형 (속도 향상을 위해 재사용 권장)

    public Canvas compositeCanvas;  // 캔버스(최종적으로 화면에 그릴 비트맵)
    public Bitmap compositeBitmap;  // 컴포지트 비트맵(최종적으로 화면에 그릴 비트맵)

    public Canvas textCanvas;  // 텍스트 캔버스
    public Bitmap textBitmap;  // 텍스트 비트맵

    public Canvas strokeCanvas;  // 펜 스트로크 캔버스
    public Bitmap strokeBitmap;  // 펜 스트로크 비트맵

    /**
     * Keys are "1", "2", ... taken from the map size when a stroke ends; HashMap iteration does
     * not follow key order.
     */
    public HashMap<String, ArrayList<PointF>> savedStrokes = new HashMap<>();  // 저장된 펜 스트로크 포인트 리스트
    /**
     * Points of the stroke in progress; they reach savedStrokes only on ACTION_UP, so exportBase64
     * does not count them.
     */
    public ArrayList<PointF> currentStroke = new ArrayList<>();  // 현재 펜 스트로크 포인트 리스트

    public int backgroundColor = Color.WHITE;  // 서명 뷰의 배경 색상
    public int textColor = Color.LTGRAY;  // 플레이스홀더 텍스트 색상
    public int strokeColor = Color.BLACK;  // 펜 색상
    public int signpenImageRes = -1;  // 서명펜 이미지 res id

    public SignatureView(Context context) {
        super(context);
        appContext = context;
        // At density 2.0, 26 dp gives 52 px and 5 dp gives 10 px.
        fontSize = dpToPx(26);
        strokeWidth = dpToPx(5);
    }

    public SignatureView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        fontSize = dpToPx(26);
        strokeWidth = dpToPx(5);
    }

    // DP -> PX 변환 메서드
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }

    // (캔버스 영역을) 모두 지움
    public void clear() {
        // Emptying savedStrokes also restarts stroke keys at "1".
        savedStrokes.clear();
        currentStroke.clear();
        invalidate();  // 뷰 다시 그리기
    }

    /** Canvas, Bitmap 버퍼 생성
    textCanvas: 텍스트 캔버스(Text/Composite/Bitmap)
    textBitmap: 텍스트 비트맵
    strokeCanvas: 스트로크 캔버스(Stroke/Composite/Bitmap)
    strokeBitmap: 스트로크 비트맵
    compositeCanvas: 최종 캔버스(Composite/Bitmap)
    compositeBitmap: 최종 비트맵 */
    public final void createBuffers(int w, int h) {
        // 컴포지트 캔버스 정의
        compositeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // All three buffers are ARGB_8888 at 4 bytes per pixel: a 1080x600 view takes 2,592,000
        // bytes each, about 7.8 MB together. w and h must be positive, since createBitmap throws
        // on zero.
        compositeCanvas = new Canvas();
        compositeCanvas.setBitmap(compositeBitmap);
        // 텍스트 캔버스 정의
        textBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);  // 텍스트 비트맵 정의
        textCanvas = new Canvas();
        textCanvas.setBitmap(textBitmap);
        // 서명펜 스트로크 캔버스 정의
        strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);  // 스트로크 비트맵 정의
        strokeCanvas = new Canvas();
        strokeCanvas.setBitmap(strokeBitmap);
    }

    // (서명펜 스트로크용) 버퍼에 펜으로 드로잉
    public final void drawStrokes(Canvas canvas) {
        // Set on every call because drawPlaceholder and drawBackground switch the shared paint to
        // FILL.
        paint.setStyle(Paint.Style.STROKE);  // 선만 그리기
        paint.setStrokeWidth(strokeWidth);  // 펜 두께 설정
        paint.setColor(strokeColor);  // 펜 색상 설정
        // 현재 펜 데이터 그리기
        Path thisPath = new Path();
        // A one-point stroke adds only moveTo, which draws nothing, so a tap without movement
        // leaves no mark.
        for (int i = 0; i < currentStroke.size(); i++) {
            float x = currentStroke.get(i).x;
            float y = currentStroke.get(i).y;
            if (i == 0) {
                thisPath.moveTo(x, y);
            } else {
                thisPath.lineTo(x, y);
            }
        }
        canvas.drawPath(thisPath, paint);
        // 서명 스트로크들(경로) 그리기
        for (ArrayList<PointF> stroke : savedStrokes.values()) {
            // Reusing one Path needs reset; without it each saved stroke would also redraw every
            // earlier stroke and the current one.
            thisPath.reset();  // Path 초기화
            for (int i = 0; i < stroke.size(); i++) {
                float x = stroke.get(i).x;
                float y = stroke.get(i).y;
                // 각 좌표를 경로에 추가
                if (i == 0) {
                    thisPath.moveTo(x, y);
                } else {
                    thisPath.lineTo(x, y);
                }
            }
            canvas.drawPath(thisPath, paint);
        }
    }

    // (텍스트용) 버퍼에 안내문 그리기
    public final void drawPlaceholder(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);  // 채우기
        paint.setColor(textColor);  // 텍스트 색상 설정
        paint.setTextSize(fontSize);  // 텍스트 크기 설정
        paint.setTextAlign(Paint.Align.CENTER);  // 텍스트 정렬 설정
        // The measured bounds give the vertical offset below.
        paint.getTextBounds(placeholderText, 0, placeholderText.length(), textBounds);  // 텍스트 경계 계산
        // 텍스트
        String text = placeholderText;
        int textX = canvas.getWidth() / 2;  // 가로줄에서 중앙에 오도록 정렬
        int textY = canvas.getHeight() / 2;  // 세로줄에서 중앙에 오도록 정렬
        // drawText's y is the baseline; adding half the glyph height lowers it so the text looks
        // centered. On a 600 px canvas with bounds 40 px high, the baseline lands at 300 + 20 =
        // 320.
        canvas.drawText(text, textX, textY + textBounds.height() / 2, paint);  // 수직 위치 조정
    }

    // 버퍼에 배경색 채우기
    public final void drawBackground(Canvas canvas, boolean isTransparentBg) {
        // true fills a plain rectangle with no icon, as export uses; false draws corners of radius
        // 10 px and the pen icon, leaving the corners transparent in onDraw.
        if (isTransparentBg) {  // 사각형 배경 그리기
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);  // 채우기
            // Size comes from compositeCanvas rather than canvas, so createBuffers must have run;
            // export canvases have the same size.
            RectF backgroundRect = new RectF(0, 0, compositeCanvas.getWidth(), compositeCanvas.getHeight());
            canvas.drawRect(backgroundRect, paint);  // 사각형을 그리기
        } else {  // 라운드박스 그리기 (서명펜 이미지 포함)
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);  // 채우기
            RectF backgroundRect = new RectF(0, 0, compositeCanvas.getWidth(), compositeCanvas.getHeight());
            canvas.drawRoundRect(backgroundRect, 10, 10, paint);  // 라운드 사각형 그리기
            // 서명펜 이미지 그리기
            if (signpenImageRes != -1) {
                // Decoded on every call, which means on every onDraw.
                Bitmap findIconBitmap = BitmapFactory.decodeResource(appContext.getResources(), signpenImageRes);
                Bitmap changeBitmap = Bitmap.createScaledBitmap(findIconBitmap, findIconBitmap.getWidth(), findIconBitmap.getHeight(), true);
                // 이미지 변형을 위한 Matrix 객체 생성
                Matrix matrix = new Matrix();
                // 이미지 크기 조정
                matrix.setScale(1.0f, 1.0f);
                // 이미지 이동
                float sx = -(changeBitmap.getWidth() * 1.0f) / 2;
                // Shifting by half the icon size first makes the rotation turn it about its
                // center.
                float sy = -(changeBitmap.getHeight() * 1.0f) / 2;
                matrix.postTranslate(sx, sy);
                // 이미지 회전 설정
                float angle = 0.0f;  // 회전하지 않음
                matrix.postRotate(angle);
                // 이미지 위치 설정
                float xPos = canvas.getWidth() - changeBitmap.getWidth() - 15;  // 오른쪽으로 15픽셀 떨어진 위치
                float yPos = canvas.getHeight() - changeBitmap.getHeight() - 24;  // 아래로 24픽셀 떨어진 위치
                // Net top-left is (canvasW - 1.5*iconW - 15, canvasH - 1.5*iconH - 24): a 64x64
                // icon on 1080x600 sits at (969, 480).
                matrix.postTranslate(xPos, yPos);
                // 이미지 그리기
                canvas.drawBitmap(changeBitmap, matrix, null);
            }
        }
    }

    // Base64 변환(@return)
    public final String toBase64Png(Bitmap bitmap) throws IOException{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        baos.close();
        // NO_WRAP yields one line with no newline characters.
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    // 비트맵을 다운로드 폴더에 PNG 파일로 저장
    public boolean saveToDownloads(Bitmap canvas, String downloadNm) {
        // Failures are printed and return false.
        FileOutputStream fos = null;
        try {
            String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            // 디렉토리가 없는 경우 생성
            File downloadDir = new File(downloadsPath);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            // An existing file with this name is overwritten.
            File imageFile = new File(downloadsPath, downloadNm + ".png");
            fos = new FileOutputStream(imageFile);
            canvas.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 텍스트, 서명 Base64 반환(텍스트 포함/미포함)
    public String exportBase64(boolean withText) {
        String base64Img = "";
        // 서명 존재 여부 체크
        if (savedStrokes.size() <= 0) return base64Img;
        try {
            // Stroke pixels come from strokeBitmap as last rendered by onDraw, so points added
            // since that draw are not in the export.
            Bitmap exportBitmap = null;
            if (withText) {
                // drawBackground is passed true here, giving a plain rectangle without the pen
                // icon.
                exportBitmap = Bitmap.createBitmap(compositeCanvas.getWidth(), compositeCanvas.getHeight(), Bitmap.Config.ARGB_8888);  // 컴포지트 비트맵 정의
                Canvas exportCanvas = new Canvas(exportBitmap);
                // 배경색 채우기
                SignatureView.this.drawBackground(exportCanvas, true);
                // 텍스트 데이터 하위에 배치(merge)
                srcRect.set(0, 0, textCanvas.getWidth(), textCanvas.getHeight()); // 소스 비트맵의 픽셀 저장 사각형 설정 (따로 정의한 경우)
                dstRect.set(0, 0, exportCanvas.getWidth(), exportCanvas.getHeight()); // 대상 비트맵의 픽셀 저장 사각형 설정
                // Text goes first so the strokes drawn after it cover it.
                exportCanvas.drawBitmap(textBitmap, srcRect, dstRect, null);
                // 서명펜 스트로크 상위에 배치(merge)
                srcRect.set(0, 0, strokeCanvas.getWidth(), strokeCanvas.getHeight()); // 소스 비트맵의 픽셀 저장 사각형 설정 (따로 정의한 경우)
                dstRect.set(0, 0, exportCanvas.getWidth(), exportCanvas.getHeight()); // 대상 비트맵의 픽셀 저장 사각형 설정
                exportCanvas.drawBitmap(strokeBitmap, srcRect, dstRect, null);
            } else {
                // 서명펜 스트로크 버퍼만 사용
                exportBitmap = Bitmap.createBitmap(compositeCanvas.getWidth(), compositeCanvas.getHeight(), Bitmap.Config.ARGB_8888);  // 컴포지트 비트맵 정의
                Canvas exportCanvas = new Canvas(exportBitmap);
                // 배경색 채우기
                SignatureView.this.drawBackground(exportCanvas, true);
                // 서명펜 스트로크 버퍼 배치(merge)
                srcRect.set(0, 0, strokeCanvas.getWidth(), strokeCanvas.getHeight());  // 소스 비트맵의 픽셀 저장 사각형 설정 (따로 정의한 경우)
                dstRect.set(0, 0, exportCanvas.getWidth(), exportCanvas.getHeight());  // 대상 비트맵의 픽셀 저장 사각형 설정
                exportCanvas.drawBitmap(strokeBitmap, srcRect, dstRect, null);
            }
            base64Img = toBase64Png(exportBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Img;
    }

    // 그리기 메서드 : 드로잉 동작
    @Override
    public void onDraw(Canvas canvas) {
        // compositeCanvas stays null until the first onSizeChanged, so nothing is drawn before
        // that.
        super.onDraw(canvas);
        // 버퍼(캔버스) 정의 유무
        if (compositeCanvas != null) {
            // 컴포지트 데이터 초기화(캔버스 초기화)
            compositeBitmap.eraseColor(Color.TRANSPARENT);
            // 컴포지트 배경색 채우기
            SignatureView.this.drawBackground(compositeCanvas, false);
            // 텍스트 데이터 배치(merge)
            if (textCanvas != null) {
                // Text and stroke layers are erased and rebuilt on every frame, so each MOVE
                // redraws all strokes from their points.
                textBitmap.eraseColor(Color.TRANSPARENT); // 비트맵 및 캔버스 초기화
                drawPlaceholder(textCanvas);
                // 텍스트 데이터 하위에 배치(merge)
                srcRect.set(0, 0, textCanvas.getWidth(), textCanvas.getHeight()); // 소스 비트맵의 픽셀 저장 사각형 설정 (따로 정의한 경우)
                dstRect.set(0, 0, compositeCanvas.getWidth(), compositeCanvas.getHeight()); // 대상 비트맵의 픽셀 저장 사각형 설정
                compositeCanvas.drawBitmap(textBitmap, srcRect, dstRect, null);
            }
            // 스트로크 데이터 배치(merge)
            if (strokeCanvas != null) {
                strokeBitmap.eraseColor(Color.TRANSPARENT);  // 비트맵 및 캔버스 초기화
                drawStrokes(strokeCanvas);  // Stroke 그리기
                // 서명펜 스트로크 상위에 배치(merge)
                srcRect.set(0, 0, strokeCanvas.getWidth(), strokeCanvas.getHeight());  // 소스 비트맵의 픽셀 저장 사각형 설정 (따로 정의한 경우)
                dstRect.set(0, 0, compositeCanvas.getWidth(), compositeCanvas.getHeight());  // 대상 비트맵의 픽셀 저장 사각형 설정
                // Drawn after the text so ink covers the placeholder.
                compositeCanvas.drawBitmap(strokeBitmap, srcRect, dstRect, null);
            }
            // 컴포지트 데이터 화면에 그리기
            srcRect.set(0, 0, compositeCanvas.getWidth(), compositeCanvas.getHeight());  // 소스 비트맵의 픽셀 저장 사각형 설정 (따로 정의한 경우)
            // Scales the composite if the view canvas size differs from the buffers.
            dstRect.set(0, 0, canvas.getWidth(), canvas.getHeight());  // 대상 비트맵의 픽셀 저장 사각형 설정 (기본적으로 화면 Canvas)
            canvas.drawBitmap(compositeBitmap, srcRect, dstRect, null);  // 화면에 컴포지트 비트맵 그리기
        }
    }

    // 그리기 메서드 : 캔버스 정의 동작
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Buffers are replaced on every size change; drawings come back on the next onDraw because
        // they are rebuilt from stored points.
        createBuffers(w, h);
    }

    // 그리기 메서드 : 터치 동작 핸들러
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction carries pointer index bits, so secondary pointer down/up events match no case
        // and fall to default.
        int action = event.getAction();
        // Computed before the switch; on ACTION_UP it becomes the next key, e.g. "3" when two
        // strokes are stored.
        String strokeNo = String.valueOf(savedStrokes.size() + 1);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 좌표 저장
                PointF point = new PointF(event.getX(), event.getY());
                // DOWN and MOVE both append, so DOWN supplies the stroke's first point.
                currentStroke.add(point);
                invalidate(); // 다시 그리기
                break;
            case MotionEvent.ACTION_UP:
                // A copy is needed because currentStroke is cleared next; storing it directly
                // would leave an empty list.
                savedStrokes.put(strokeNo, new ArrayList<>(currentStroke)); // 현재 획(스트로크) 저장
                currentStroke.clear(); // 현재 획(스트로크) 초기화
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                currentStroke.clear(); // 현재 획(스트로크) 초기화
                invalidate();
                break;
            default:
                // Other actions only redraw; their points stay and are
                // saved with the next ACTION_UP.
                invalidate();
                break;
        }
        // Returning true keeps the gesture's MOVE and UP events coming to this view.
        return true;
    }

    // (버퍼) 배경색 변경
    @Override
    public void setBackgroundColor(int color) {
        // Only stores the color for the buffers; the view's own background is unchanged and the
        // color shows at the next redraw.
        this.backgroundColor = color;  // 버퍼에 칠할 배경색 저장
    }

    // (메모리) 텍스트 크기 설정
    public void setFontSize(float size) {
        // Input is in dp and is converted here; it applies at the next redraw.
        this.fontSize = dpToPx(size);
    }

    // (메모리) 이미지ID 저장
    public void setImgSignpen(int imgRes) {
        signpenImageRes = imgRes;
    }

}
