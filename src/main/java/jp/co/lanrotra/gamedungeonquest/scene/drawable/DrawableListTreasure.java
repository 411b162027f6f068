/*
 * Builds a scrolling list of the enemy treasures the player holds, with a close button, and turns
 * a tap on a row into a new SceneGame. showList reads each enemy's treasure count from shared
 * preferences, makes one row per enemy with a count above zero and hands the rows to
 * DrawableListFactory, while hideList drops the list, rows, scroller and button. pList doubles as
 * the shown flag: tap and draw do nothing while it is null, so showList must run first. Rows are
 * drawn clipped to rect; the close button is drawn outside that clip.
 */
package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.factory.DrawableListFactory;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * The kimera list: the treasure monsters the player holds. Picking one saves it as the kimera
 * enemy and starts the kimera quest.
 */
public class DrawableListTreasure extends DrawableList {
    private static final int NAME_TEXT_SIZE = 22;
    private static final int BTN_TEXT_CLOSE_SIZE = 28;
    /**
     * Filled with the treasure name and the held count, so a name X held 3 times reads " X 3こ";
     * the leading space keeps the text off the row's left edge.
     */
    private static final String PART_TEXT_STR = " %s %dこ";
    private static final String BTN_TEXT_CLOSE_STR = "とじる";

    /**
     * Null while the list is hidden; made anew by each showList.
     */
    private DrawableText dBtnClose = null;
    /**
     * The quest handed to the SceneGame started by a row tap; set by the latest showList.
     */
    private GameSignalQuest quest = null;

    public DrawableListTreasure(RectF rect, SurfaceViewController ctr, SceneMgrController mgr) {
        super(rect, ctr, mgr);
    }

    public void showList(GameSignalQuest quest) {
        // Clears any close button left from an earlier showList before a new one replaces it.
        hideList();
        this.quest = quest;

        pParts = new ArrayList<>();
        for (GameSignalEnemy enemy : GameSignalEnemy.values()) {
            int num = GameSharedPreferences.loadItemTreasure(enemy.Signal(), ctr.Context());
            // A count of zero or less gives no row; if no enemy is held, pParts is empty and only
            // the close button can be tapped.
            if (num <= 0) {
                continue;
            }
            DrawableParts part = new DrawableParts(dPartsCache);
            // The row's key is the enemy itself, cast back to GameSignalEnemy when the row is
            // tapped.
            part.setKey(enemy);
            DrawableText name = GameTextDrawableGenerator.generate(part.R(), ctr.System());
            // The name text is sized to the row's rect and placed at the row's position, so it
            // moves with the row.
            name.P(part.P());
            name.setText(String.format(PART_TEXT_STR, enemy.TreasureName(), num));
            name.setTextAlign(0, 1);
            name.setTextSize(NAME_TEXT_SIZE);
            part.addPartDrawable(name);
            pParts.add(part);
        }

        dBtnClose = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        // The button is placed one button height lower than MyCalc.centerBottom puts it for rect.
        dBtnClose.P(MyCalc.addY(MyCalc.centerBottom(dBtnClose.R(), rect), dBtnClose.H()));
        dBtnClose.setText(BTN_TEXT_CLOSE_STR);
        dBtnClose.setTextAlign(1, 1);
        dBtnClose.setTextSize(BTN_TEXT_CLOSE_SIZE);

        // Rows go to the factory only after all are built, so the list sees the final count; taps
        // are allowed again for the new list.
        pList = DrawableListFactory.create(pParts, rect, false, true);
        disableTap = false;
    }

    @Override
    public void hideList() {
        if (dBtnClose != null) {
            dBtnClose.clear();
        }
        dBtnClose = null;
        // pVScroll is dropped with the list; pList set to null is what tap and draw test to treat
        // the list as hidden.
        pVScroll = null;
        pParts = null;
        pList = null;
    }

    @Override
    public void clear() {
        super.clear();
        // The base clear does not know this button, so it is cleared here too.
        if (dBtnClose != null) {
            dBtnClose.clear();
        }
    }

    @Override
    public boolean tap(PointF touchPos) {
        // The base class gets the touch first; anything it consumes never reaches the buttons
        // here.
        if (super.tap(touchPos)) {
            return true;
        }
        if (pList == null || disableTap) {
            return false;
        }
        // Checked before the rect test below, since the button is drawn outside the clipped rows.
        if (dBtnClose.collision(touchPos)) {
            // hideList runs only when the button's tap motion ends, through the listener.
            tapOnBtn(dBtnClose, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    hideList();
                }
            });
            return true;
        }
        // A row scrolled outside rect is not shown, so the tap must also be inside rect.
        if (!MyCalc.collision(rect, touchPos)) {
            return false;
        }
        // The first row that contains the point takes the tap; later rows are not checked.
        for (final DrawableParts part : pParts) {
            if (part.collision(touchPos)) {
                tapOnBtn(part, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        // The enemy id is saved and the list hidden before the scene is swapped;
                        // the new SceneGame gets the quest stored by showList.
                        disableTap = false;
                        GameSharedPreferences.saveKimera(((GameSignalEnemy) part.getKey()).Id(), ctr.Context());
                        hideList();
                        mgr.setScene(new SceneGame(ctr, mgr, quest));
                    }
                });
                return true;
            }
        }
        // Inside rect but on no row, such as the empty space below the last row.
        return false;
    }

    @Override
    public void update() {
        // update runs while hidden too, so each part is null-checked.
        if (pList != null) {
            pList.update();
        }
        if (pParts != null) {
            for (DrawableParts part : pParts) {
                part.update();
            }
        }
        if (dBtnClose != null) {
            dBtnClose.update();
        }
        super.update();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Hidden: only the base class draws.
        if (pList == null) {
            return;
        }
        // save and restore keep the clip from reaching the button or anything drawn later.
        canvas.save();
        canvas.clipRect(rect);
        pList.draw(canvas);
        for (DrawableParts part : pParts) {
            part.draw(canvas);
        }
        canvas.restore();
        // Drawn after restore, so the clip to rect does not cut it off.
        dBtnClose.draw(canvas);
    }
}
