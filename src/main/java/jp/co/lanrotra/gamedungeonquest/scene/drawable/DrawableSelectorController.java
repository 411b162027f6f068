package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * Holds the one selector a scene shows, and routes taps, updates and drawing to it.
 */
public interface DrawableSelectorController {
    boolean isShowSelector();

    void showSelector(DrawableSelector selector);

    void hideSelector();

    void tapOnSelector(PointF pos);

    void updateSelector();

    void drawSelector(Canvas canvas);
}
