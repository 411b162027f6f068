package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * A message window over area. A text longer than the window is cut into pages: a tap turns the page
 * and calls onTap, the tap on the last page calls onTapToMsgEnd. The message never hides itself.
 */
public class DrawableMessage {
    private static final int TEXT_SIZE = 20;
    private static final float LINE_HEIGHT = 26;
    private static final float MARGIN = 16;

    private final RectF area;
    private final DrawableText dText;
    private final List<String> pages = new ArrayList<>();
    private final Paint paint = new Paint();
    private int page = 0;
    private DrawableMessageListener listener = null;

    public DrawableMessage(String text, RectF area, AppSystem system) {
        this.area = new RectF(area);
        RectF box = new RectF(area.left + MARGIN, area.top + MARGIN, area.right - MARGIN, area.bottom - MARGIN);
        List<String> lines = Arrays.asList(text.split("\n"));
        int per = Math.max(1, (int) (box.height() / LINE_HEIGHT));
        for (int i = 0; i < lines.size(); i += per) {
            pages.add(String.join("\n", lines.subList(i, Math.min(lines.size(), i + per))));
        }
        dText = GameTextDrawableGenerator.generate(box, system);
        dText.P(new PointF(box.left, box.top));
        dText.setTextAlign(0, 0);
        dText.setTextSize(TEXT_SIZE);
        dText.setText(pages.get(0));
    }

    public void setListener(DrawableMessageListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is called last: it may hide (clear) this message and show another one.
     */
    public void tap() {
        DrawableMessageListener l = listener;
        if (page + 1 < pages.size()) {
            dText.setText(pages.get(++page));
            if (l != null) {
                l.onTap();
            }
        } else if (l != null) {
            l.onTapToMsgEnd();
        }
    }

    /**
     * Taps through the pages left, the last one included, as a tap on each would.
     */
    public void tapToEnd() {
        for (int left = pages.size() - page; left > 0; left--) {
            tap();
        }
    }

    public void update() {
        dText.update();
    }

    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xe0000030);
        canvas.drawRect(area, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(area, paint);
        dText.draw(canvas);
    }

    public void clear() {
        dText.clear();
    }
}
