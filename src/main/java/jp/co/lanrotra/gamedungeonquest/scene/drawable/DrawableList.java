package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.factory.DrawableScrollList;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * Base of the lists: rows (pParts) built from the row template dPartsCache and scrolled by drag
 * inside rect. pList is null while the list is hidden.
 */
public abstract class DrawableList extends Drawable {
    private static final float BTN_JUMP_POWER = -2;

    protected RectF rect;
    protected SurfaceViewController ctr;
    protected SceneMgrController mgr;
    protected List<DrawableParts> pParts = null;
    protected DrawableScrollList pList = null;
    /**
     * The list a drag scrolls, taken from pList on the first drag after pList is rebuilt.
     */
    protected DrawableScrollList pVScroll = null;
    protected DrawableParts dPartsCache;
    protected boolean disableTap = false;

    protected DrawableList(RectF rect, SurfaceViewController ctr, SceneMgrController mgr) {
        super(rect);
        this.rect = new RectF(rect);
        this.ctr = ctr;
        this.mgr = mgr;
        dPartsCache = new DrawableParts(SignalImage.LIST, ctr.System());
        dPartsCache.P(new PointF(rect.left, rect.top));
    }

    public boolean isShow() {
        return pList != null;
    }

    public abstract void hideList();

    /**
     * Presses btn; taps stay off until l.onMotionEnd, where the action runs.
     */
    protected void tapOnBtn(Drawable btn, DrawableListener l) {
        disableTap = true;
        ctr.playSound(SignalSound.SE_BUTTON);
        btn.setMotion(new DrawableJumpMotion(btn.P(), btn.P(), BTN_JUMP_POWER));
        btn.setListener(l);
    }

    /**
     * Taps on rows and buttons are the subclasses' own; the base consumes none.
     */
    public boolean tap(PointF p) {
        return false;
    }

    public void drag(PointF from, PointF to, boolean start, boolean end) {
        if (pList == null || disableTap) {
            return;
        }
        if (pVScroll == null) {
            pVScroll = pList;
        }
        pVScroll.drag(from, to, start, end);
    }

    @Override
    public void clear() {
        super.clear();
        if (pParts != null) {
            for (DrawableParts part : pParts) {
                part.clear();
            }
        }
        dPartsCache.clear();
    }
}
