package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * A vertical menu of rows centred in area, in addValue order. A tap on a row calls that row's
 * listener; a row without one (a grey, disabled row) does nothing. The selector never hides itself.
 */
public class DrawableSelector {
    private static final float ROW_HEIGHT = 56;
    private static final float MARGIN = 16;
    private static final int TEXT_SIZE = 20;

    private final RectF area;
    private final AppSystem system;
    private final List<Row> rows = new ArrayList<>();
    private final Paint paint = new Paint();
    private RectF panel = null;

    private static class Row {
        String text;
        int color;
        boolean clip;
        DrawableSelectorListener listener;
        RectF rect;
        DrawableText dText;
    }

    public DrawableSelector(RectF area, AppSystem system) {
        this.area = new RectF(area);
        this.system = system;
    }

    public void addValue(String text, DrawableSelectorListener listener) {
        addValue(text, Color.WHITE, false, listener);
    }

    /**
     * clip marks a long row, whose text runs from the left and is clipped to the row.
     */
    public void addValue(String text, int color, boolean clip, DrawableSelectorListener listener) {
        Row row = new Row();
        row.text = text;
        row.color = color;
        row.clip = clip;
        row.listener = listener;
        rows.add(row);
    }

    /**
     * Rows are laid out on first use, since they are added after the constructor.
     */
    private void layout() {
        if (panel != null) {
            return;
        }
        float h = Math.min(ROW_HEIGHT, (area.height() - MARGIN * 2) / Math.max(1, rows.size()));
        float top = area.centerY() - h * rows.size() / 2;
        panel = new RectF(area.left + MARGIN, top - MARGIN / 2, area.right - MARGIN, top + h * rows.size() + MARGIN / 2);
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            row.rect = new RectF(panel.left, top + h * i, panel.right, top + h * (i + 1));
            row.dText = GameTextDrawableGenerator.generate(row.rect, system);
            row.dText.P(new PointF(row.rect.left, row.rect.top));
            row.dText.setText(row.text);
            row.dText.setTextAlign(row.clip ? 0 : 1, 1);
            row.dText.setTextSize(TEXT_SIZE);
            row.dText.setTextColor(row.color);
            row.dText.setTextClipFor(row.clip, 0);
        }
    }

    /**
     * The row's listener is called last: it may hide (clear) this selector and show another one.
     */
    public void tap(PointF pos) {
        layout();
        for (Row row : rows) {
            if (row.rect.contains(pos.x, pos.y)) {
                if (row.listener != null) {
                    row.listener.onTap();
                }
                return;
            }
        }
    }

    public void update() {
        layout();
        for (Row row : rows) {
            row.dText.update();
        }
    }

    public void draw(Canvas canvas) {
        layout();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xe0000030);
        canvas.drawRect(panel, paint);
        paint.setStyle(Paint.Style.STROKE);
        for (Row row : rows) {
            paint.setColor(row.listener != null ? Color.WHITE : Color.DKGRAY);
            canvas.drawRect(row.rect, paint);
            row.dText.draw(canvas);
        }
    }

    public void clear() {
        for (Row row : rows) {
            if (row.dText != null) {
                row.dText.clear();
            }
        }
    }
}
