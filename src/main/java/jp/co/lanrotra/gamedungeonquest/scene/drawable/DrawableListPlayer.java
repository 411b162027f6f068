/*
 * Lists party members in a scrolled, clipped row list, with buttons drawn beneath it. A tap on a
 * button or row starts a jump motion, and its listener does the work once the motion ends. A row
 * tap opens a selector through ctrSelector. The selector offers skill learning when caller is set,
 * or a step up or class up depending on the current view. Each choice saves the member through
 * GameDatabase. Skill learning hands control back to caller. Step up also spends coins from
 * GameSharedPreferences and updates ctrStatus. The fields caller, saveSkillKey, view, listView and
 * selected are shared by showList, tap and the selector listeners.
 */
package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GameClassStep;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalListView;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.util.GameLevelupCalculator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.factory.DrawableListFactory;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * The party list. Opened from the skill list (caller set), a picked member learns the selected saved
 * skill as its main or sub skill, or a class skill as its class skill. Opened alone (caller null), it
 * offers the class step up, paid in coins, and the class up from GameClassStep's first row to the
 * class at the same place in its second. Either way its rows step through GameSignalListView's views.
 */
public class DrawableListPlayer extends DrawableList {
    /**
     * GameClassStep's two rows, first-row class to second-row class.
     */
    private static final GameSignalPlayer[][] CLASS_UP = {
            {GameSignalPlayer.P6, GameSignalPlayer.P12}, {GameSignalPlayer.P18, GameSignalPlayer.P24},
            {GameSignalPlayer.P30, GameSignalPlayer.P36}, {GameSignalPlayer.P4, GameSignalPlayer.P10},
            {GameSignalPlayer.P17, GameSignalPlayer.P23}, {GameSignalPlayer.P5, GameSignalPlayer.P11},
            {GameSignalPlayer.P28, GameSignalPlayer.P34}, {GameSignalPlayer.P16, GameSignalPlayer.P22},
            {GameSignalPlayer.P29, GameSignalPlayer.P35}, {GameSignalPlayer.P42, GameSignalPlayer.P43},
            {GameSignalPlayer.P44, GameSignalPlayer.P45},
    };
    /**
     * Base price of a class step up, raised per step level by GameClassStep.adjustNeedCoin.
     */
    static final int STEP_UP_COIN = 1000000;
    /**
     * Button i (2 step, 3 class) toggles view i; button 1 steps the list view; button 0 closes.
     */
    private static final int VIEW_LIST = 0, VIEW_STEP = 2, VIEW_CLASS = 3;
    private static final int BTN_TEXT_SIZE = 16;
    private static final String BTN_CLOSE_STR = "とじる";
    private static final String BTN_STEP_STR = "ステップアップ";
    private static final String BTN_CLASS_STR = "クラスアップ";
    private static final String BTN_VIEW_STR = "きりかえ";
    private static final String SELECTOR_MAIN_STR = "メインスキルにする";
    private static final String SELECTOR_SUB_STR = "サブスキルにする";
    private static final String SELECTOR_CLASS_SKILL_STR = "クラススキルにする";
    /**
     * The %d is filled with the price from GameClassStep.adjustNeedCoin.
     */
    private static final String SELECTOR_STEP_STR = "コイン%dまいでステップアップ";
    /**
     * The %s is filled with the Name() of the target class.
     */
    private static final String SELECTOR_CLASS_STR = "%sにクラスアップ";
    private static final String SELECTOR_CANCEL_STR = "やめる";

    private final DrawableSelectorController ctrSelector;
    private final DrawableStatus ctrStatus;
    /**
     * Set by showList. When non-null, the selector offers skill learning and learn hands back to
     * it with reShowList; when null, the step and class buttons exist.
     */
    private DrawableListSaveSkill caller = null;
    /**
     * Indexed by showSelector and learn as [0] the saved row id to delete, [1] the skill id and
     * [2] its level.
     */
    private int[] saveSkillKey = null;
    /**
     * Holds VIEW_LIST, VIEW_STEP or VIEW_CLASS. showRow and showSelector read it to decide what a
     * row shows and what a tap offers.
     */
    private int view = VIEW_LIST;
    private GameSignalListView listView = GameSignalListView.STATUS;
    /**
     * The member last tapped, kept so the next row tap can call listUnselect on it before
     * selecting another.
     */
    private GamePlayer selected = null;
    private final List<DrawableText> dBtns = new ArrayList<>();

    public DrawableListPlayer(RectF rect, SurfaceViewController ctr, SceneMgrController mgr, DrawableSelectorController ctrSelector, DrawableStatus ctrStatus) {
        super(rect, ctr, mgr);
        this.ctrSelector = ctrSelector;
        this.ctrStatus = ctrStatus;
    }

    /**
     * saveSkillKey is {saveId, skillId, lv} of the saved skill to learn; null (with caller null)
     * opens the class list.
     */
    public void showList(List<GamePlayer> players, DrawableListSaveSkill caller, int[] saveSkillKey) {
        // Clears the buttons and rows of any earlier showing, so the button indices added below
        // start again at 0.
        hideList();
        this.caller = caller;
        this.saveSkillKey = saveSkillKey;
        pParts = new ArrayList<>();
        for (GamePlayer player : players) {
            DrawableParts part = new DrawableParts(dPartsCache);
            part.setKey(player);
            pParts.add(part);
        }
        // Each row is a copy of the dPartsCache template, keyed by its GamePlayer; the casts in
        // showRow, tap and update rely on that key.
        pList = DrawableListFactory.create(pParts, rect, false, true);
        setView(VIEW_LIST);

        dBtns.add(createBtn(BTN_CLOSE_STR));
        // The close button is aligned to the rect's right bottom and then moved by one button
        // height. The view button below is moved by two heights, so the two stack rather than
        // overlap.
        dBtns.get(0).P(MyCalc.addY(MyCalc.rightBottom(dBtns.get(0).R(), rect), dBtns.get(0).H()));
        dBtns.add(createBtn(BTN_VIEW_STR));
        dBtns.get(1).P(MyCalc.addY(MyCalc.rightBottom(dBtns.get(1).R(), rect), dBtns.get(1).H() * 2));
        // Only the class list gets buttons 2 and 3. Their indices equal VIEW_STEP and VIEW_CLASS,
        // which lets the button listener pass the index straight to setView.
        if (caller == null) {
            dBtns.add(createBtn(BTN_STEP_STR));
            dBtns.get(2).P(MyCalc.addY(MyCalc.leftBottom(dBtns.get(2).R(), rect), dBtns.get(2).H()));
            dBtns.add(createBtn(BTN_CLASS_STR));
            dBtns.get(3).P(MyCalc.addY(MyCalc.centerBottom(dBtns.get(3).R(), rect), dBtns.get(3).H()));
        }
        // Taps are re-enabled here in case a button or row motion was pending when the list was
        // rebuilt.
        disableTap = false;
    }

    private DrawableText createBtn(String text) {
        DrawableText btn = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        btn.setText(text);
        btn.setTextAlign(1, 1);
        btn.setTextSize(BTN_TEXT_SIZE);
        return btn;
    }

    @Override
    public void hideList() {
        // Each button is cleared before the list drops it.
        for (DrawableText btn : dBtns) {
            btn.clear();
        }
        dBtns.clear();
        // Nulling pVScroll makes the next drag take the new pList, as DrawableList.drag expects.
        pVScroll = null;
        pParts = null;
        pList = null;
    }

    /**
     * Rows show the member, or in the step and class views the preview of what a tap offers.
     */
    private void setView(int view) {
        this.view = view;
        for (DrawableParts part : pParts) {
            showRow(part);
        }
    }

    private void showRow(DrawableParts part) {
        GamePlayer player = (GamePlayer) part.getKey();
        GameSignalPlayer next = classUpOf(player);
        // The step preview needs a step index above 0, and the class preview needs a class-up
        // target. Otherwise the row falls back to the current listView, so a member with nothing
        // to offer still shows normally.
        if (view == VIEW_STEP && GameClassStep.getStepIndex(player) > 0) {
            player.listClassStepUp(part);
        } else if (view == VIEW_CLASS && next != null) {
            player.listClassUp(next, part);
        } else {
            player.list(listView, part);
        }
    }

    private static GameSignalPlayer classUpOf(GamePlayer player) {
        // Scans only the first column. A class that appears only as a second-row target gets null,
        // so it has no further class up.
        for (GameSignalPlayer[] pair : CLASS_UP) {
            if (pair[0] == player.getSignal()) {
                return pair[1];
            }
        }
        return null;
    }

    @Override
    public boolean tap(PointF touchPos) {
        if (super.tap(touchPos)) {
            return true;
        }
        // While a jump motion is pending, disableTap blocks every tap, so a second button or row
        // cannot start until onMotionEnd.
        if (pList == null || disableTap) {
            return false;
        }
        // Buttons are tested before the rect check, so a button tap counts even where the button
        // lies outside rect.
        for (int i = 0; i < dBtns.size(); i++) {
            if (dBtns.get(i).collision(touchPos)) {
                // The index is copied into a final local so the anonymous listener can read it
                // later.
                final int btn = i;
                tapOnBtn(dBtns.get(i), new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        disableTap = false;
                        if (btn == 0) {
                            hideList();
                        } else if (btn == 1) {
                            view = VIEW_LIST;
                            // Cycles to the next GameSignalListView, and the last one wraps to
                            // ordinal 0. The view is forced back to VIEW_LIST, and each row is
                            // changed through listViewChange rather than setView.
                            listView = GameSignalListView.values()[(listView.ordinal() + 1) % GameSignalListView.values().length];
                            for (DrawableParts row : pParts) {
                                ((GamePlayer) row.getKey()).listViewChange(listView);
                            }
                        } else {
                            // Toggles the view. For example, with view 2, button 2 goes back to
                            // VIEW_LIST (0), while button 3 switches to VIEW_CLASS (3).
                            setView(view == btn ? VIEW_LIST : btn);
                        }
                    }
                });
                return true;
            }
        }
        // Rows scrolled past the clipped rect are still tested by position, so only taps inside
        // rect may reach them.
        if (!MyCalc.collision(rect, touchPos)) {
            return false;
        }
        for (final DrawableParts part : pParts) {
            if (part.collision(touchPos)) {
                if (selected != null) {
                    selected.listUnselect();
                }
                selected = (GamePlayer) part.getKey();
                selected.listSelect();
                tapOnBtn(part, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        disableTap = false;
                        showSelector(part);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * The choices for a tapped member; a member with nothing to offer in the current view gets none.
     */
    private void showSelector(final DrawableParts part) {
        final GamePlayer player = (GamePlayer) part.getKey();
        final GameSignalPlayer next = classUpOf(player);
        DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
        // With a caller, the choices are main or sub skill, plus class skill when the id
        // qualifies. The step and class branches apply only when there is no caller.
        if (caller != null) {
            selector.addValue(SELECTOR_MAIN_STR, new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    player.setSkillId(saveSkillKey[1]);
                    player.setSkillLevel(saveSkillKey[2]);
                    learn(player);
                }
            });
            selector.addValue(SELECTOR_SUB_STR, new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    player.setSubSkillId(saveSkillKey[1]);
                    player.setSubSkillLevel(saveSkillKey[2]);
                    learn(player);
                }
            });
            // GameSignalSkill's class skills run from C_BRABE to C_WIND.
            if (saveSkillKey[1] >= GameSignalSkill.C_BRABE.Id() && saveSkillKey[1] <= GameSignalSkill.C_WIND.Id()) {
                selector.addValue(SELECTOR_CLASS_SKILL_STR, new DrawableSelectorListener() {
                    @Override
                    public void onTap() {
                        player.setClassSkillId(saveSkillKey[1]);
                        player.setClassSkillLevel(saveSkillKey[2]);
                        learn(player);
                    }
                });
            }
        } else if (view == VIEW_STEP && GameClassStep.getStepIndex(player) > 0
                && GameClassStep.getStepLevel(player) < player.getClassStepMax()) {
            // The price is fixed when the selector opens, so the label, the colour and stepUp all
            // use the same figure.
            final int price = GameClassStep.adjustNeedCoin(STEP_UP_COIN, player);
            long coin = GameSharedPreferences.loadItemCoin(ctr.Context());
            // When coins are short, the choice is still added, only greyed. Tapping it reaches
            // stepUp, which checks the coins again and does nothing.
            selector.addValue(String.format(SELECTOR_STEP_STR, price), coin >= price ? Color.WHITE : Color.GRAY, false, new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    stepUp(player, price, part);
                }
            });
        } else if (view == VIEW_CLASS && next != null) {
            selector.addValue(String.format(SELECTOR_CLASS_STR, next.Name()), new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    classUp(player, next, part);
                }
            });
        } else {
            // With nothing to offer, the method returns before the cancel choice is added and
            // before any selector is shown.
            return;
        }
        // Cancel is appended after the branch's choices, so it is always last.
        selector.addValue(SELECTOR_CANCEL_STR, new DrawableSelectorListener() {
            @Override
            public void onTap() {
                ctrSelector.hideSelector();
            }
        });
        ctrSelector.showSelector(selector);
    }

    /**
     * The member keeps the skill, the saved row goes, and the skill list shows again.
     */
    private void learn(GamePlayer player) {
        // The member is saved before its saved-skill row is deleted by id saveSkillKey[0].
        GameDatabase.saveGamePlayer(player, ctr.System(), ctr.Context());
        GameDatabase.deleteSaveSkill(saveSkillKey[0], ctr.System(), ctr.Context());
        ctr.playSound(SignalSound.SE_LEVELUP);
        ctrSelector.hideSelector();
        // hideList runs before caller.reShowList, so the skill list reappears with this list
        // already cleared.
        hideList();
        caller.reShowList();
    }

    /**
     * Refused, with the selector left open, while the coins are short of price.
     */
    private void stepUp(GamePlayer player, int price, DrawableParts part) {
        // Coins are read again here instead of trusting the count read when the selector opened.
        // When short, the method returns with the selector still open.
        long coin = GameSharedPreferences.loadItemCoin(ctr.Context());
        if (coin < price) {
            return;
        }
        GameClassStep.stepUpTo(player);
        // Coins are held as a long while price is an int. The new total is stored, then shown by
        // ctrStatus.
        coin -= price;
        GameSharedPreferences.saveItemCoin(coin, ctr.Context());
        ctrStatus.setCoin(coin, ctr.System());
        GameDatabase.saveGamePlayer(player, ctr.System(), ctr.Context());
        ctr.playSound(SignalSound.SE_LEVELUP);
        ctrSelector.hideSelector();
        // Redraws just this row in the current view, so the step preview reflects the new level.
        showRow(part);
    }

    /**
     * The stats move with the class bases, as listClassUp previews them.
     */
    private void classUp(GamePlayer player, GameSignalPlayer next, DrawableParts part) {
        GameSignalPlayer now = player.getSignal();
        // Each stat gains checkStatusUpForClass of its current value and the old and new class
        // bases. The old class is captured in now before listViewReplace is given next.
        player.setVit(player.getVit() + GameLevelupCalculator.checkStatusUpForClass(player.getVit(), now.VitB(), next.VitB()));
        player.setStr(player.getStr() + GameLevelupCalculator.checkStatusUpForClass(player.getStr(), now.StrB(), next.StrB()));
        player.setMgc(player.getMgc() + GameLevelupCalculator.checkStatusUpForClass(player.getMgc(), now.MgcB(), next.MgcB()));
        // The row is refreshed through listViewReplace with next and listView, not through
        // showRow.
        player.listViewReplace(next, listView, part);
        GameDatabase.saveGamePlayer(player, ctr.System(), ctr.Context());
        ctr.playSound(SignalSound.SE_LEVELUP);
        ctrSelector.hideSelector();
    }

    @Override
    public void update() {
        // Rows and their members update only while the list is shown; pList is null after
        // hideList.
        if (pList != null) {
            pList.update();
            for (DrawableParts part : pParts) {
                part.update();
                ((GamePlayer) part.getKey()).update();
            }
        }
        // A button's motion may end in hideList, which empties dBtns.
        for (DrawableText btn : new ArrayList<>(dBtns)) {
            btn.update();
        }
        // The base update runs after the list and buttons.
        super.update();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (pList == null) {
            return;
        }
        canvas.save();
        // The clip keeps scrolled rows from drawing outside rect. restore ends it before the
        // buttons are drawn, so buttons placed beyond rect still appear.
        canvas.clipRect(rect);
        pList.draw(canvas);
        for (DrawableParts part : pParts) {
            part.draw(canvas);
            ((GamePlayer) part.getKey()).draw(canvas);
        }
        canvas.restore();
        for (DrawableText btn : dBtns) {
            btn.draw(canvas);
        }
    }
}
