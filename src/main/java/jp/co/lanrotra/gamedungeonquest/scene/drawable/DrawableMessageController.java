package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * Holds the one message a scene shows, and routes taps, updates and drawing to it.
 */
public interface DrawableMessageController {
    boolean isShowMsg();

    void showMsg(DrawableMessage msg, DrawableMessageListener listener);

    void hideMsg();

    void tapOnMsg(PointF pos);

    void updateMsg();

    void drawMsg(Canvas canvas);
}
