/*
 * Shows the player's saved skills as a filtered, sorted, scrollable list and lets the player pick
 * one entry to teach to a player, sell it, or combine it with a second entry. showList builds the
 * buttons and guide text, then createListData filters and sorts the database records and makes one
 * part per record, keyed by its int[] record. Taps go first to the base list, then to the player
 * list if it is shown, then to the buttons for the current mode, then to the list parts. Actions
 * run when a button motion ends, save through GameSharedPreferences or GameDatabase, and then call
 * reShowList to reload. The shared pSelectedPart field decides which set of buttons is drawn and
 * responds.
 */
package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.GameSkill;
import jp.co.lanrotra.gamedungeonquest.game.GameSkillMix;
import jp.co.lanrotra.gamedungeonquest.game.GameStone;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.util.GameMessageGenerator;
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
 * スキルリスト
 * ユーザーのセーブスキルを表示する
 */
public class DrawableListSaveSkill extends DrawableList{

    private static final String BTN_FILT_TEXT_STR = "レア";
    private static final String BTN_FILT_ALL_TEXT_STR = "すべて";
    private static final String BTN_SORT_TEXT_STR = "ならびかえ";
    private static final String BTN_CLOSE_TEXT_STR = "とじる";
    private static final String BTN_SKILLUP_TEXT_STR = "スキルしゅとく";
    private static final String BTN_SKILLUP_CANCEL_TEXT_STR = "キャンセル";
    private static final String BTN_SKILLDEL_TEXT_STR = "スキルをうる";
    private static final String GUIDE_PREMIX_TEXT_STR = " スキルをせんたくしてください/おなじスキルを2つせんたくするときょうかできます";
    /**
     * Format arguments are the skill name and then its level; the selector strings below add a
     * third argument, the required or consumed count.
     */
    private static final String PART_SAVESKILL_TEXT_STR = " %s LV%d";
    private static final String SELECTOR_SKILL_MIX_UP_TEXT_STR = PART_SAVESKILL_TEXT_STR + "/ジュエル%dまい";
    private static final String SELECTOR_SKILL_MIX_MX_TEXT_STR = PART_SAVESKILL_TEXT_STR + "/ルナピース%dこ";
    private static final String SELECTOR_SKILL_MIX_MX_STONE_TEXT_STR = PART_SAVESKILL_TEXT_STR + "/ルナストーン%dこ";
    private static final String SELECTOR_SKILL_MIX_MX_TEXT_DC_STR = " ルナピースを%dこしょうひします";
    private static final String SELECTOR_SKILL_MIX_MX_STONE_TEXT_DC_STR = " ルナストーンを%dこしょうひします";
    private static final String SELECTOR_SKILL_MIX_CANCEL_TEXT_STR = "とじる";
    private static final String SELECTOR_SKILL_MIX_CANCEL_TEXT_DC_STR = "やっぱりやめる";
    private static final String SELECTOR_SAVESKILL_DELETE_TEXT_STR = "コイン%dまいでうる/まれにルナピースGET";
    private static final String SELECTOR_SAVESKILL_DELETE_CANCEL_TEXT_STR = "うらない";

    /* ボタンテキストサイズ定義 */
    private static final int BTN_TEXT_SIZE = 22;
    /* ボタンテキストサイズ定義 */
    private static final int BTN_CLOSE_TEXT_SIZE = 28;
    /* ガイドテキストサイズ定義 */
    private static final int GUIDE_MIX_TEXT_SIZE = 18;
    /* パーツ：セーブスキルテキストサイズ定義 */
    private static final int PART_SAVESKILL_TEXT_SIZE = 22;

    /**
     * These collaborators come from the constructor and are shared with the rest of the scene;
     * this list only calls them to show dialogs, refresh the status bar, spend stones or open the
     * player list.
     */
    private DrawableMessageController ctrMessage = null;
    private DrawableSelectorController ctrSelector = null;
    private GameStone ctrStone = null;
    private DrawableStatus ctrStatus = null;
    /**
     * Only passed on to ctrPlayerList when the learn button is used.
     */
    private List<GamePlayer> ctrPlayers = null;
    private DrawableListPlayer ctrPlayerList = null;

    private DrawableText dBtnClose = null;//とじる
    private DrawableText dBtnSort = null;//ならびかえ
    private DrawableText dBtnFilt = null;//レアリティすべて/レア0/1。。
    private DrawableText dBtnSkillup = null;//しゅとく
    private DrawableText dBtnSkilldel = null;//うる
    private DrawableText dBtnSkillupCancel = null;//キャンセル

    private DrawableText dGuideMix = null;//強化案内/スキル説明

    /**
     * Non-null means selection mode: draw and tap then use the learn, sell and cancel buttons
     * instead of close, sort and filter.
     */
    private DrawableParts pSelectedPart = null;//選択中セーブスキルパーツ

    /*保持するセーブスキルデータ*/
    private List<int[]> saveSkills = null;


    /**
     * コンストラクタ
     * @param rect リスト表示領域
     * @param ctr SurfaceView制御クラスインスタンス
     * @param ctrScene SceneManager制御クラスインスタンス
     * @param ctrMessage メッセージ表示クラスインスタンス
     * @param ctrSelector セレクタ表示クラスインスタンス
     * @param ctrStone ルナストーン制御クラスインスタンス
     * @param ctrStatus ステータス表示クラスインスタンス
     * @param ctrPlayers プレイヤー情報リスト
     * @param ctrPlayerList プレイヤーリスト制御クラスインスタンス
     */
    public DrawableListSaveSkill(
            RectF rect,
            final SurfaceViewController ctr,
            SceneMgrController ctrScene,
            DrawableMessageController ctrMessage,
            DrawableSelectorController ctrSelector,
            GameStone ctrStone,
            DrawableStatus ctrStatus,
            List<GamePlayer> ctrPlayers,
            DrawableListPlayer ctrPlayerList
    ) {
        // The base class keeps rect, ctr and the scene controller; rect is the visible area of the
        // list, and the buttons are laid out relative to it.
        super(rect, ctr, ctrScene);
        this.ctrMessage = ctrMessage;
        this.ctrSelector = ctrSelector;
        this.ctrStone = ctrStone;
        this.ctrStatus = ctrStatus;
        this.ctrPlayers = ctrPlayers;
        this.ctrPlayerList = ctrPlayerList;
    }

    /**
     * リスト表示開始
     */
    public void showList(final List<int[]> list){
        // Clears any drawables left from an earlier display before they are replaced below.
        clearLocal();

        //リスト作成
        createListData(list);

        RectF windowRect = rect;

        dBtnClose = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        // The buttons are pinned to a bottom corner of the list area and pushed down by two or
        // three of their own heights, so they sit below the clipped list. Learn shares the sort
        // button's slot and cancel shares the close button's slot. Sell is in the right-hand slot
        // three heights down and the filter is in the left-hand one, so each mode fills the same
        // places.
        dBtnClose.P(MyCalc.addY(MyCalc.rightBottom(dBtnClose.R(), windowRect), dBtnClose.H() * 2));
        dBtnClose.setText(BTN_CLOSE_TEXT_STR);
        dBtnClose.setTextAlign(1, 1);
        dBtnClose.setTextSize(BTN_CLOSE_TEXT_SIZE);

        dBtnSort = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        dBtnSort.P(MyCalc.addY(MyCalc.leftBottom(dBtnSort.R(), windowRect), dBtnSort.H() * 2));
        dBtnSort.setText(BTN_SORT_TEXT_STR);
        dBtnSort.setTextAlign(1, 1);
        dBtnSort.setTextSize(BTN_TEXT_SIZE);

        // The saved filter index sets the starting label, for example 0 gives the "all" label and
        // 3 gives the rare label followed by 3.
        int filt = GameSharedPreferences.loadSaveSkillFilt(ctr.Context());
        dBtnFilt = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        dBtnFilt.P(MyCalc.addY(MyCalc.leftBottom(dBtnFilt.R(), windowRect), dBtnFilt.H() * 3));
        dBtnFilt.setText(getFiltStr(filt));
        dBtnFilt.setTextAlign(1, 1);
        dBtnFilt.setTextSize(BTN_TEXT_SIZE);

        dBtnSkillup = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        dBtnSkillup.P(MyCalc.addY(MyCalc.leftBottom(dBtnSkillup.R(), windowRect), dBtnSkillup.H() * 2));
        dBtnSkillup.setText(BTN_SKILLUP_TEXT_STR);
        dBtnSkillup.setTextAlign(1, 1);
        dBtnSkillup.setTextSize(BTN_TEXT_SIZE);

        dBtnSkilldel = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        dBtnSkilldel.P(MyCalc.addY(MyCalc.rightBottom(dBtnSkilldel.R(), windowRect), dBtnSkilldel.H() * 3));
        dBtnSkilldel.setText(BTN_SKILLDEL_TEXT_STR);
        dBtnSkilldel.setTextAlign(1, 1);
        dBtnSkilldel.setTextSize(BTN_TEXT_SIZE);

        dBtnSkillupCancel = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        dBtnSkillupCancel.P(MyCalc.addY(MyCalc.rightBottom(dBtnSkillupCancel.R(), windowRect), dBtnSkillupCancel.H() * 2));
        dBtnSkillupCancel.setText(BTN_SKILLUP_CANCEL_TEXT_STR);
        dBtnSkillupCancel.setTextAlign(1, 1);
        dBtnSkillupCancel.setTextSize(BTN_TEXT_SIZE);

        dGuideMix = GameTextDrawableGenerator.generate(SignalImage.LIST, ctr.System());
        // The guide line sits directly below the list area. It shows the mix hint while nothing is
        // selected and the selected skill's description otherwise.
        dGuideMix.P(MyCalc.addY(MyCalc.centerBottom(dGuideMix.R(), windowRect), dGuideMix.H()));
        dGuideMix.setTextAlign(0, 1);
        dGuideMix.setText(GUIDE_PREMIX_TEXT_STR);
        dGuideMix.setTextSize(GUIDE_MIX_TEXT_SIZE);
        dGuideMix.setColor(Color.YELLOW);
        dGuideMix.setTextClipFor(true, 0);

        // Taps are accepted again; hideList sets this back to true.
        disableTap = false;
    }

    /**
     * データリスト再描画
     * 更新対象：スキルリスト
     */
    public void reShowList(){

        // Reloads from the database rather than reusing saveSkills, so sells, level-ups and mixes
        // that changed stored records show up. createListData then replaces saveSkills with the
        // filtered copy.
        List<int[]> list = GameDatabase.loadSaveSkill(ctr.System(), ctr.Context());
        this.saveSkills = list;
        // With no record list to show, the whole list is closed instead of left with stale parts.
        if(this.saveSkills == null){
            hideList();
            return;
        }
        createListData(list);
    }

    /**
     * リスト表示終了
     */
    public void hideList(){

        // Clearing before nulling lets each drawable release what it holds. With pList null, tap
        // returns false at once.
        clearLocal();

        pVScroll = null;
        pList = null;
        pParts = null;
        dBtnClose = null;
        dBtnSort = null;
        dBtnFilt = null;
        dBtnSkillup = null;
        dBtnSkilldel = null;
        dBtnSkillupCancel = null;
        dGuideMix = null;

        pSelectedPart = null;

        // Blocks the tap path even if a delayed callback still refers to this list.
        disableTap = true;
    }

    /**
     * フィルター文字列取得
     * @param filt フィルターステータス
     * @return フィルター文字列
     */
    private String getFiltStr(int filt){
        // Matches on enum ordinals because the preference stores the filter as a plain int. FILT_X
        // gets a "?" suffix, and any other value shows the number itself, so 5 shows the rare
        // label followed by 5.
        if(filt == FILT.FILT_0.ordinal()){
            return BTN_FILT_ALL_TEXT_STR;
        }else if(filt == FILT.FILT_X.ordinal()){
            return BTN_FILT_TEXT_STR + "?";
        }else{
            return BTN_FILT_TEXT_STR + filt;
        }
    }

    /**
     * リストデータ作成
     * セーブスキルリスト・レアリティ・パーツリストの順に作成していく
     * @param list セーブスキルリスト
     */
    private void createListData(List<int[]> list){

        // A fresh list each time, so records removed by the filter never linger from a previous
        // build.
        saveSkills = new ArrayList<int[]>();

        //フィルター
        int filt = GameSharedPreferences.loadSaveSkillFilt(ctr.Context());

        // Records whose skill id has no master entry are dropped here and never shown.
        for(int[] data : list){
            GameSignalSkill skill = GameSignalSkill.findById(data[1]);
            if(skill == null){
                continue;
            }

            //レアリティで絞り込み
            if(skill.getSort() > 0 && filt != FILT.FILT_0.ordinal()){

                //FILT_Xはソート値20000以上のスキルのみ表示
                if(filt == FILT.FILT_X.ordinal()){
                    if(skill.getSort() < 20000){
                        continue;
                    }
                }else{
                    if(skill.getSort()-9999 != filt){
                        continue;
                    }
                }
            }

            saveSkills.add(data);
        }

        //ソート
        final int sort = GameSharedPreferences.loadSaveSkillSort(ctr.Context());
        // The sort preference picks the order. SORT_0 is descending on the raw sort value. SORT_1
        // and SORT_2 first treat a sort value of 0 as 99999999, which puts such skills first in
        // descending order and last in ascending order.
        Collections.sort(saveSkills, new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                GameSignalSkill skillA = GameSignalSkill.findById(a[1]);
                GameSignalSkill skillB = GameSignalSkill.findById(b[1]);

                // A record whose master lookup fails keeps key 0 even under SORT_1 or SORT_2.
                int aKey = 0;
                int bKey = 0;
                if(skillA != null){
                    aKey = skillA.getSort();
                    if(aKey == 0 && sort != SORT.SORT_0.ordinal()){
                        aKey = 99999999;
                    }
                }
                if(skillB != null) {
                    bKey = skillB.getSort();
                    if (bKey == 0 && sort != SORT.SORT_0.ordinal()) {
                        bKey = 99999999;
                    }
                }

                // Ties fall back to the skill id and then to the level, so entries of the same
                // skill group together and order by level in the same direction.
                if(aKey == bKey){
                    aKey = a[1];
                    bKey = b[1];
                }

                if(aKey == bKey){
                    aKey = a[2];
                    bKey = b[2];
                }

                //ソートタブにより昇順、降順
                if(sort == SORT.SORT_2.ordinal()){
                    return aKey - bKey;
                }else{
                    return bKey - aKey;
                }
            }
        });

        // Builds one part per sorted record. The skill lookup is repeated, so a record without a
        // master entry would get no part.
        pParts = new ArrayList<DrawableParts>();

        for(int[] saveSkill : saveSkills){

            int id = saveSkill[1];

            int lv = saveSkill[2];

            //スキルマスタ取得
            GameSignalSkill skill = GameSignalSkill.findById(id);
            if(skill == null){
                continue;
            }

            DrawableParts pPart;
            DrawableText dText;

            pPart = new DrawableParts(dPartsCache);
            pParts.add(pPart);
            // The record array itself is the key. selectPart, the mix and the sell flow cast it
            // back to int[] to read the save id, skill id and level.
            pPart.setKey(saveSkill);

            // The text drawable takes the part's rectangle and position, so it scrolls with the
            // part.
            dText = GameTextDrawableGenerator.generate(pPart.R(), ctr.System());
            dText.P(pPart.P());
            // Each row shows the skill name and level, for example " Fire LV3".
            dText.setText(String.format(PART_SAVESKILL_TEXT_STR, skill.Name(), lv));
            dText.setTextAlign(0, 1);
            dText.setTextSize(PART_SAVESKILL_TEXT_SIZE);
            dText.setTextClipFor(true, 0);
            pPart.addPartDrawable(dText);

        }

        //パーツリスト作成
        pList = DrawableListFactory.create(pParts, rect, false, true);

        // The old parts were discarded, so any previous selection no longer refers to a shown part
        // and is dropped without a color reset.
        pSelectedPart = null;

        // Drops the old scroll object together with the old parts.
        pVScroll = null;
    }

    /**
     * セーブスキルが選択中か
     * @return true:選択中、false:未選択
     */
    private boolean isSelected(){
        return pSelectedPart != null;
    }

    /**
     * 使用プレイヤーリスト表示するか
     * @return true:表示中、false:未表示
     */
    private boolean isShowPlayerList(){
        // While the player list is open it owns tap, drag, update and draw, and this list stays
        // behind it.
        return ctrPlayerList != null && ctrPlayerList.isShow();
    }

    /**
     * パーツ選択
     */
    private void selectPart(DrawableParts part){
        // A null part or a part without a key does nothing, so the current selection stays as it
        // is.
        if(part == null){
            return;
        }

        if(part.getKey() == null){
            return;
        }

        int[] data = (int[])part.getKey();
        int id = data[1];
        int lv = data[2];
        GameSignalSkill skill = GameSignalSkill.findById(id);
        if(skill == null){
            return;
        }

        //案内文書き換え
        dGuideMix.setText(GameSkill.description(skill, lv));

        // Callers run unselectPart first, so only one part is highlighted at a time.
        pSelectedPart = part;

        //カラー変更
        part.setColor(Color.YELLOW);
    }

    /**
     * パーツ選択解除
     */
    private void unselectPart(){

        //案内文初期化
        dGuideMix.setText(GUIDE_PREMIX_TEXT_STR);
        // Text color is reset as well as the text, for any color set while a description was
        // shown.
        dGuideMix.setTextColor(Color.WHITE);//初期色に変更

        if(isSelected()){
            //カラーOFF
            pSelectedPart.setColor(Color.TRANSPARENT);
        }
        pSelectedPart = null;
    }

    @Override
    public void clear(){
        super.clear();
        // clear runs the base cleanup and then releases this list's own buttons and guide.
        clearLocal();
    }

    /**
     * 初期化ローカル部分
     */
    private void clearLocal(){

        if(dBtnClose != null){
            dBtnClose.clear();
        }
        if(dBtnSort != null){
            dBtnSort.clear();
        }
        if(dBtnFilt != null){
            dBtnFilt.clear();
        }
        if(dBtnSkillup != null){
            dBtnSkillup.clear();
        }
        if(dBtnSkilldel != null){
            dBtnSkilldel.clear();
        }
        if(dBtnSkillupCancel != null){
            dBtnSkillupCancel.clear();
        }
        if(dGuideMix != null){
            dGuideMix.clear();
        }
    }

    @Override
    public boolean tap(final PointF point) {

        // The base list gets the tap first, and if it consumes it, no button or part here reacts.
        if(super.tap(point)){
            return true;
        }

        if(pList == null){
            return false;
        }
        if(disableTap){
            return false;
        }

        // While the player list is shown, every tap goes to it and counts as handled, even outside
        // it.
        if(isShowPlayerList()){
            ctrPlayerList.tap(point);
            return true;
        }

        // The two button sets overlap on screen, so only the set for the current mode is
        // hit-tested.
        if(isSelected()){
            if(dBtnSkillup != null && dBtnSkillup.collision(point)){
                //スキル習得
                final DrawableListSaveSkill self = this;
                tapOnBtn(dBtnSkillup, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        // Clears disableTap so taps are accepted again after the button motion.
                        disableTap = false;
                        //プレイヤーリスト表示
                        int[] saveSkillKey = (int[])pSelectedPart.getKey();
                        // Passes this list and the selected record, so the player list knows which
                        // stored skill to teach and whom to report back to.
                        ctrPlayerList.showList(ctrPlayers, self, saveSkillKey);
                    }
                });
                return true;
            }else if(dBtnSkilldel != null && dBtnSkilldel.collision(point)){
                //スキルを売る
                tapOnBtn(dBtnSkilldel, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        disableTap = false;

                        int[] saveSkillKey = (int[])pSelectedPart.getKey();
                        // The save id identifies the stored row to delete. The skill id and level
                        // drive the sale values.
                        final int sid = saveSkillKey[0];//セーブ用スキルID
                        final int sskill = saveSkillKey[1];
                        final int slv = saveSkillKey[2];

                        // hasMsRare holds when the level is at least the skill's max level, and
                        // isOverRare when it is above it. For example, max 5 at level 5 gives true
                        // and false, and at level 6 both are true.
                        final boolean hasMsRare = GameSkill.getMaxLv(sskill) <= slv;
                        final boolean isOverRare = GameSkill.getMaxLv(sskill) < slv;
                        int coin = 0;
                        int piece = 0;
                        int luna = 0;
                        int sun = 0;
                        final GameSignalSkill skill = GameSignalSkill.findById(sskill);
                        if(skill != null) {
                            // The sort value 10001 to 10009 sets the coin value per level and a
                            // base piece value. A skill at max level gets the larger piece value,
                            // and for 10007 to 10009 above max level the value doubles again. If
                            // the skill lookup fails, coin, piece, luna and sun all stay 0.
                            piece = 10;
                            switch(skill.getSort()) {
                                case 10001:
                                    coin = 1000;
                                    piece = hasMsRare ? piece : 1;
                                    // luna is piece/2+1 plus a random value below piece. With
                                    // piece 3 that gives 2 plus 0 to 2, so 2 to 4.
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    // sun is drawn below max(2, piece/100). Below piece 200 it is
                                    // 0 or 1; with piece 600 it is 0 to 5.
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10002:
                                    coin = 4000;
                                    piece = hasMsRare ? 20 : 2;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10003:
                                    coin = 8000;
                                    piece = hasMsRare ? 30 : 3;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10004:
                                    coin = 12000;
                                    piece = hasMsRare ? 40 : 4;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10005:
                                    coin = 16000;
                                    piece = hasMsRare ? 60 : 6;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10006:
                                    coin = 32000;
                                    piece = hasMsRare ? 80 : 8;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10007:
                                    coin = 64000;
                                    piece = hasMsRare ? (isOverRare ? 360 : 180) : 9;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10008:
                                    coin = 128000;
                                    piece = hasMsRare ? (isOverRare ? 480 : 240) : 12;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                case 10009:
                                    coin = 256000;
                                    piece = hasMsRare ? (isOverRare ? 600 : 300) : 15;
                                    luna = piece/2+1+new Random().nextInt(piece);
                                    sun = new Random().nextInt(Math.max(2, piece / 100));
                                    break;
                                default:
                                    // Other sort values above 10000 give 100 pieces above max
                                    // level, 10 at max level and 1 below. Their sun bound uses
                                    // piece/10, so 100 gives 0 to 9. Every default case sells for
                                    // 10 coins per level.
                                    if(skill.getSort() > 10000) {
                                        piece = hasMsRare ? (isOverRare ? 100 : piece) : 1;
                                        luna = piece/2+1+new Random().nextInt(piece);
                                        sun = new Random().nextInt(Math.max(2, piece / 10));
                                    } else {
                                        piece = hasMsRare ? piece : 1;
                                        luna = piece/2+1+new Random().nextInt(piece);
                                        sun = new Random().nextInt(Math.max(2, piece / 100));
                                    }
                                    coin = 10;
                                    break;
                            }
                        }

                        // The sale values are fixed here, before the dialog opens, so the amounts
                        // shown are the amounts paid.
                        final int fsid = sid;
                        final int fslv = slv;
                        DrawableSelector select = new DrawableSelector(ctr.Window().R(), ctr.System());
                        final long fcoin = coin;
                        final int fpiece = piece;
                        final int fluna = luna;
                        final int fsun = sun;
                        //コイン売却
                        select.addValue(String.format(SELECTOR_SAVESKILL_DELETE_TEXT_STR, (slv * fcoin)),Color.WHITE, true, new DrawableSelectorListener() {
                            @Override
                            public void onTap() {

                                //コインポケット
                                long pcoin = GameSharedPreferences.loadItemCoin(ctr.Context());
                                // Adds to the stored coin count, then pushes the new total to the
                                // status display.
                                pcoin += (fcoin * fslv);
                                GameSharedPreferences.saveItemCoin(pcoin, ctr.Context());

                                //ステータス反映
                                ctrStatus.setCoin(pcoin, ctr.System());

                                //一定確率でルナピースGET
                                int piece = 0;
                                // The piece chance is (fpiece+1)/700. fpiece 10 gives 11/700, and
                                // even 0 keeps a 1/700 chance. At most one piece is awarded.
                                boolean pieceGet = new Random().nextInt(700) <= fpiece;
                                if (pieceGet) {
                                    int p = GameSharedPreferences.loadItemPiece(ctr.Context());
                                    p++;
                                    GameSharedPreferences.saveItemPiece(p, ctr.Context());
                                    //ステータス反映
                                    ctrStatus.setPiece(p, ctr.System());
                                    piece = 1;
                                }

                                //トレジャーGET
                                String lmsg = null;
                                // luna and sun are added to the treasure counts of two fixed
                                // enemies. A message is built only when an amount is above 0, and
                                // otherwise stays null for the message generator.
                                if (fluna > 0) {
                                    GameSignalEnemy e = GameSignalEnemy.ENEMY631;
                                    int t = GameSharedPreferences.loadItemTreasure(e.Signal(), ctr.Context());
                                    t += fluna;
                                    GameSharedPreferences.saveItemTreasure(t, e.Signal(), ctr.Context());
                                    lmsg = e.TreasureName() + "を" + fluna + "まいしゅとく";
                                }

                                String smsg = null;
                                if (fsun > 0) {
                                    GameSignalEnemy e = GameSignalEnemy.ENEMY231;
                                    int t = GameSharedPreferences.loadItemTreasure(e.Signal(), ctr.Context());
                                    t += fsun;
                                    GameSharedPreferences.saveItemTreasure(t, e.Signal(), ctr.Context());
                                    smsg = e.TreasureName() + "を" + fsun + "まいしゅとく";
                                }

                                //セーブスキル削除
                                GameDatabase.deleteSaveSkill(fsid, ctr.System(), ctr.Context());

                                //効果音再生
                                ctr.playSound(SignalSound.SE_LEVELUP);

                                //セレクタ削除
                                ctrSelector.hideSelector();

                                //メッセージ表示
                                ctrMessage.showMsg(GameMessageGenerator.generateSaveSkillSell(skill, (fcoin*fslv), piece, lmsg, smsg, ctr.Window().R(), ctr.System()), new DrawableMessageListener(){
                                    @Override
                                    public void onTap() {
                                    }

                                    @Override
                                    public void onTapToMsgEnd() {
                                        //メッセージ制御終了
                                        ctrMessage.hideMsg();
                                        //選択を外す
                                        unselectPart();
                                        //リスト再表示
                                        reShowList();
                                    }
                                });
                            }
                        });
                        // Declining only closes the selector; the skill stays selected.
                        select.addValue(SELECTOR_SAVESKILL_DELETE_CANCEL_TEXT_STR, new DrawableSelectorListener() {
                            @Override
                            public void onTap() {
                                //セレクタ削除
                                ctrSelector.hideSelector();
                            }
                        });
                        //セレクタ表示
                        ctrSelector.showSelector(select);
                    }
                });
                return true;
            }else if(dBtnSkillupCancel != null && dBtnSkillupCancel.collision(point)){
                //キャンセル
                tapOnBtn(dBtnSkillupCancel, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        disableTap = false;
                        //選択を外す
                        unselectPart();
                    }
                });
                return true;
            }
        }else{
            if(dBtnClose != null && dBtnClose.collision(point)){
                //リスト終了
                tapOnBtn(dBtnClose, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        // Closing leaves disableTap true through hideList, so this callback does
                        // not reset it.
                        hideList();
                    }
                });
                return true;
            }else if(dBtnSort != null && dBtnSort.collision(point)){
                //ソート
                tapOnBtn(dBtnSort, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        disableTap = false;

                        // Moves to the next sort mode and wraps, so 0 goes to 1, 2, then back to
                        // 0, because SORT_MAX's ordinal is 3.
                        int sort = GameSharedPreferences.loadSaveSkillSort(ctr.Context());
                        sort++;
                        sort %= SORT.SORT_MAX.ordinal();
                        GameSharedPreferences.saveSaveSkillSort(sort, ctr.Context());

                        //リスト再表示
                        reShowList();
                    }
                });
                return true;
            }else if(dBtnFilt != null && dBtnFilt.collision(point)){
                //フィルター
                tapOnBtn(dBtnFilt, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        disableTap = false;

                        // Moves to the next filter and wraps after FILT_X back to 0, because
                        // FILT_MAX's ordinal is 12. The label is updated before the reload.
                        int filt = GameSharedPreferences.loadSaveSkillFilt(ctr.Context());
                        filt++;
                        filt %= FILT.FILT_MAX.ordinal();
                        GameSharedPreferences.saveSaveSkillFilt(filt, ctr.Context());

                        //文字列表示更新
                        dBtnFilt.setText(getFiltStr(filt));
                        //リスト再表示
                        reShowList();
                    }
                });
                return true;
            }
        }

        if(pParts != null){
            for(final DrawableParts pPart : pParts){
                if(pPart != null){
                    // The point must also be inside rect, because a part scrolled outside the
                    // clipped area can still overlap it.
                    if(pPart.collision(point) && MyCalc.collision(rect, point)){

                        tapOnBtn(pPart, new DrawableListener() {
                            @Override
                            public void onMotionEnd() {
                                disableTap = false;

                                // Tapping the selected part again clears the selection.
                                if(pPart == pSelectedPart){
                                    //選択を外す
                                    unselectPart();
                                }else{
                                    //未選択なら選択する
                                    if(pSelectedPart != null){
                                        //2つ目を選択したら、強化をセレクタ表示して終了
                                        if(pPart != null){
                                            // When a part is already selected, tapping another one
                                            // builds a mix from the first record and then the
                                            // second. A selector appears only if the mix offers a
                                            // level-up or a mix result. Otherwise the code falls
                                            // through and the new part becomes the only selection.
                                            final GameSkillMix gSkillMix = new GameSkillMix((int[])pSelectedPart.getKey(), (int[])pPart.getKey());

                                            if(gSkillMix.getUpSkill() != null || gSkillMix.getMxSkill() != null){
                                                DrawableSelector select = new DrawableSelector(ctr.Window().R(), ctr.System());

                                                if(gSkillMix.getUpSkill() != null){
                                                    //ジュエル状況
                                                    long jewel = GameSharedPreferences.loadItemJewel(ctr.Context());
                                                    long needJewel = gSkillMix.getUpNeedJewel();
                                                    final long fjewel = jewel;
                                                    final long fneedJewel = needJewel;
                                                    // The option stays tappable when jewels are short
                                                    // and is only grayed; onTap checks the count again
                                                    // and does nothing.
                                                    int jewelLC = jewel >= needJewel ? Color.WHITE : Color.GRAY;
                                                    select.addValue(String.format(SELECTOR_SKILL_MIX_UP_TEXT_STR, gSkillMix.getUpSkill().Name(), gSkillMix.getUpLv(), needJewel), jewelLC, true, new DrawableSelectorListener() {
                                                        @Override
                                                        public void onTap() {
                                                            //残ジュエルが足りていない場合は強化しない
                                                            if(fjewel < fneedJewel){
                                                                return;
                                                            }

                                                            //強化
                                                            gSkillMix.doUp(ctr.System(), ctr.Context());

                                                            //ジュエル消費
                                                            long jewel = fjewel - fneedJewel;
                                                            GameSharedPreferences.saveItemJewel(jewel, ctr.Context());

                                                            //ステータス反映
                                                            ctrStatus.setJewel(jewel, ctr.System());

                                                            //セレクタ削除
                                                            ctrSelector.hideSelector();

                                                            //選択を外す
                                                            unselectPart();

                                                            //リスト再表示
                                                            reShowList();
                                                        }
                                                    });
                                                }

                                                //ルナピース状況
                                                int questProgress = GameSharedPreferences.loadQuestProgress(ctr.Context());
                                                if(gSkillMix.getMxSkill() != null){
                                                    // The piece and stone mix options appear only once
                                                    // quest progress passes
                                                    // GameSkillMix.isSkillMixProgress. The level-up
                                                    // option does not depend on it.
                                                    if(GameSkillMix.isSkillMixProgress(questProgress)){

                                                        int piece = GameSharedPreferences.loadItemPiece(ctr.Context());
                                                        int needPiece = gSkillMix.getMxNeedPiece();
                                                        final int fpiece = piece;
                                                        final int fneedPiece = needPiece;
                                                        int pieceLC = piece >= needPiece ? Color.WHITE : Color.GRAY;
                                                        select.addValue(String.format(SELECTOR_SKILL_MIX_MX_TEXT_STR, gSkillMix.getMxSkill().Name(), gSkillMix.getMxLv(), needPiece), pieceLC, true, new DrawableSelectorListener() {
                                                            @Override
                                                            public void onTap() {
                                                                //残ピースが足りていない場合は強化しない
                                                                if(fpiece < fneedPiece){
                                                                    return;
                                                                }

                                                                //確認セレクター表示
                                                                DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
                                                                selector.addValue(String.format(SELECTOR_SKILL_MIX_MX_TEXT_DC_STR, fneedPiece), new DrawableSelectorListener() {
                                                                    @Override
                                                                    public void onTap() {
                                                                        //強化
                                                                        gSkillMix.doMx(ctr.System(), ctr.Context());

                                                                        //ピース消費
                                                                        int piece = fpiece - fneedPiece;
                                                                        GameSharedPreferences.saveItemPiece(piece, ctr.Context());

                                                                        //ステータス反映
                                                                        ctrStatus.setPiece(piece, ctr.System());

                                                                        //セレクタ削除
                                                                        ctrSelector.hideSelector();

                                                                        //選択を外す
                                                                        unselectPart();

                                                                        //リスト再表示
                                                                        reShowList();
                                                                    }
                                                                });
                                                                selector.addValue(SELECTOR_SKILL_MIX_CANCEL_TEXT_DC_STR, new DrawableSelectorListener() {
                                                                    @Override
                                                                    public void onTap() {
                                                                        //セレクタ削除
                                                                        ctrSelector.hideSelector();

                                                                        //選択を外す
                                                                        unselectPart();

                                                                        //パーツ選択
                                                                        selectPart(pPart);
                                                                    }
                                                                });
                                                                //確認セレクター表示
                                                                ctrSelector.hideSelector();
                                                                ctrSelector.showSelector(selector);
                                                            }
                                                        });

                                                        //ルナストーン状況
                                                        int stone = ctrStone.getStoneNum();
                                                        // The stone option uses the same required count as
                                                        // the piece option, from getMxNeedPiece.
                                                        int needStone = gSkillMix.getMxNeedPiece();
                                                        final int fstone = stone;
                                                        final int fneedStone = needStone;
                                                        int stoneLC = stone >= needStone ? Color.WHITE : Color.GRAY;
                                                        select.addValue(String.format(SELECTOR_SKILL_MIX_MX_STONE_TEXT_STR, gSkillMix.getMxSkill().Name(), gSkillMix.getMxLv(), needStone), stoneLC, true, new DrawableSelectorListener(){
                                                            @Override
                                                            public void onTap() {
                                                                //残ストーンが足りていない場合は強化しない
                                                                if(fstone < fneedStone){
                                                                    return;
                                                                }

                                                                //確認セレクター表示
                                                                DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
                                                                selector.addValue(String.format(SELECTOR_SKILL_MIX_MX_STONE_TEXT_DC_STR, fneedStone), new DrawableSelectorListener() {
                                                                    @Override
                                                                    public void onTap() {
                                                                        //強化
                                                                        gSkillMix.doMx(ctr.System(), ctr.Context());

                                                                        //ストーン消費
                                                                        ctrStone.doUse(fneedStone);

                                                                        //ステータス反映
                                                                        ctrStatus.setStone(ctrStone.getStoneNum(), ctr.System());

                                                                        //セレクタ削除
                                                                        ctrSelector.hideSelector();

                                                                        //選択を外す
                                                                        unselectPart();

                                                                        //リスト再表示
                                                                        reShowList();
                                                                    }
                                                                });
                                                                selector.addValue(SELECTOR_SKILL_MIX_CANCEL_TEXT_DC_STR, new DrawableSelectorListener() {
                                                                    @Override
                                                                    public void onTap() {
                                                                        //セレクタ削除
                                                                        ctrSelector.hideSelector();

                                                                        //選択を外す
                                                                        unselectPart();

                                                                        //パーツ選択
                                                                        selectPart(pPart);
                                                                    }
                                                                });
                                                                //確認セレクター表示
                                                                ctrSelector.hideSelector();
                                                                ctrSelector.showSelector(selector);
                                                            }
                                                        });
                                                    }
                                                }

                                                // Closing the mix selector keeps only the part
                                                // tapped second as the selection.
                                                select.addValue(SELECTOR_SKILL_MIX_CANCEL_TEXT_STR, new DrawableSelectorListener() {
                                                    @Override
                                                    public void onTap() {
                                                        //セレクタ削除
                                                        ctrSelector.hideSelector();
                                                        //選択を外す
                                                        unselectPart();

                                                        //パーツ選択
                                                        selectPart(pPart);
                                                    }
                                                });
                                                //セレクタ表示
                                                ctrSelector.showSelector(select);
                                                // Returns before the fall-through below, so the
                                                // first part stays selected while the selector is
                                                // open.
                                                return;
                                            }
                                        }
                                    }

                                    //選択を外す
                                    unselectPart();

                                    //パーツ選択
                                    selectPart(pPart);
                                }
                            }
                        });

                        // Any part hit claims the tap, even while its motion is still running.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void drag(PointF fpoint, PointF tpoint, boolean fstart, boolean fstop){
        // Drag goes to the player list when it is open. Otherwise the base list handles it.
        if(isShowPlayerList()){
            ctrPlayerList.drag(fpoint, tpoint, fstart, fstop);
            return ;
        }
        super.drag(fpoint, tpoint, fstart, fstop);
    }

    @Override
    public void update(){

        // Updates the list, its parts, each button and the guide. The player list is updated only
        // while shown, and the base class comes last.
        if(pList != null){
            pList.update();
        }
        if(pParts != null){
            for(DrawableParts parts : pParts){
                parts.update();
            }
        }
        if(dBtnClose != null){
            dBtnClose.update();
        }
        if(dBtnSort != null){
            dBtnSort.update();
        }
        if(dBtnFilt != null){
            dBtnFilt.update();
        }
        if(dBtnSkillup != null){
            dBtnSkillup.update();
        }
        if(dBtnSkilldel != null){
            dBtnSkilldel.update();
        }
        if(dBtnSkillupCancel != null){
            dBtnSkillupCancel.update();
        }
        if(dGuideMix != null){
            dGuideMix.update();
        }
        if(isShowPlayerList()){
            ctrPlayerList.update();
        }
        super.update();
    }

    @Override
    public void draw(Canvas canvas){
        // When the player list is open, only it is drawn.
        if(isShowPlayerList()){
            ctrPlayerList.draw(canvas);
            return;
        }
        super.draw(canvas);
        // The list and parts are clipped to rect so scrolled rows never draw over the buttons. The
        // clip is restored before the buttons, which lie below rect.
        canvas.save();
        canvas.clipRect(rect);
        {

            if(pList != null){
                pList.draw(canvas);
            }
            if(pParts != null){
                for(DrawableParts parts : pParts){
                    parts.draw(canvas);
                }
            }
        }
        canvas.restore();
        // Only one button set is drawn, chosen by the selection state that tap also uses.
        if(isSelected()){
            //選択中は、しゅとく/うる/キャンセル/案内文
            if(dBtnSkillup != null){
                dBtnSkillup.draw(canvas);
            }
            if(dBtnSkilldel != null){
                dBtnSkilldel.draw(canvas);
            }
            if(dBtnSkillupCancel != null){
                dBtnSkillupCancel.draw(canvas);
            }
            if(dGuideMix != null){
                dGuideMix.draw(canvas);
            }
        }else{
            if(dGuideMix != null){
                dGuideMix.draw(canvas);
            }
            if(dBtnClose != null){
                dBtnClose.draw(canvas);
            }
            if(dBtnSort != null){
                dBtnSort.draw(canvas);
            }
            if(dBtnFilt != null){
                dBtnFilt.draw(canvas);
            }
        }
    }

    /**
     * Stored in preferences as an ordinal. FILT_1 to FILT_10 match sort value 9999 plus the
     * ordinal, and FILT_MAX is the wrap count.
     */
    private enum FILT{
        FILT_0,//全て
        FILT_1,
        FILT_2,
        FILT_3,
        FILT_4,
        FILT_5,
        FILT_6,
        FILT_7,
        FILT_8,
        FILT_9,
        FILT_10,
        FILT_X,//ソート値20000以上
        FILT_MAX,
    }

    /**
     * Stored in preferences as an ordinal; SORT_MAX is only the wrap count used by the sort
     * button.
     */
    private enum SORT{
        SORT_0,//降順
        SORT_1,//降順、ソート値0を最大扱い
        SORT_2,//昇順、ソート値0を最大扱い
        SORT_MAX,
    }
}
