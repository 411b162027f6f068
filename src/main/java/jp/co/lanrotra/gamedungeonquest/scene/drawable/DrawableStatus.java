/*
 * Builds a status panel from child drawables, each created by the first call to its setter and
 * only updated after that: an AP progress bar with AP text, coin, jewel, stone, piece and treasure
 * counters, an accumulated damage readout and a luna bonus line. Each child is placed once, when
 * it is created, by adding a fixed offset to this drawable's P(). Most counters move down by
 * AP_SIZE.y (20) if the AP bar already exists, so calling setAP first changes where they appear.
 * update, draw and clear call super and then each child that exists; setDamage keeps a running
 * total until a negative value resets it.
 */
package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableProgressBarEffect;

public class DrawableStatus extends Drawable {
    /**
     * ステータス表示
     *
     * @param rect 表示座標
     */
    public DrawableStatus(RectF rect){
        super(rect);
    }

    /**
     * Used negated where it appears, so the damage and luna bonus text is offset 8 to the right,
     * and the icon counters get an offset of W() minus 8.
     */
    private static final float    TEXT_OFFSET_X    = -8;
    private static final int      TEXT_SIZE        = 18;
    private static final int      TEXT_AP_SIZE     = 12;
    /**
     * Sets the size of the AP and luna bonus text boxes; its height of 20 is also the downward
     * shift for counters created after the AP bar.
     */
    private static final PointF   AP_SIZE          = new PointF(480,20);
    /**
     * Each offset below is added to this drawable's P() when the matching child is created.
     */
    private static final PointF   AP_POS           = new PointF(8,0);
    private static final PointF   COIN_POS         = new PointF(8,2);
    private static final PointF   JEWEL_POS        = new PointF(280,2);
    private static final PointF   STONE_POS        = new PointF(280,24);
    private static final PointF   PIECE_POS        = new PointF(380,24);
    private static final PointF   TREASURE_POS     = new PointF(280,24);
    private static final PointF   DAMAGE_POS       = new PointF(8,48);
    private static final PointF   LUNABONUS_POS    = new PointF(-16,0);
    /**
     * Passed with AP_SIZE to MyCalc.scale to get the bar's dimensions.
     */
    private static final float    AP_SCALE           = -8;
    private static final String   AP_TEXT_FORMAT     = " AP %d/%d";
    private static final String   COIN_TEXT_FORMAT   = " %dまい";
    private static final String   JEWEL_TEXT_FORMAT  = " %dこ";
    private static final String   STONE_TEXT_FORMAT  = " %dこ";
    private static final String   PIECE_TEXT_FORMAT  = " %dこ";
    private static final String   TREASURE_TEXT_FORMAT  = " %dこ";

    /**
     * pAPBar is attached through setEffect, so it is not one of the children that update, draw and
     * clear pass calls to by hand.
     */
    private DrawableProgressBarEffect pAPBar             = null;
    private DrawableText              pAP                = null;
    private DrawableText              dCoin              = null;
    private DrawableText              dJewel             = null;
    private DrawableText              dStone             = null;
    private DrawableText              dPiece             = null;
    private DrawableText              dTreasure          = null;
    private DrawableText              dDamage            = null;
    private DrawableText              dLunaBonus         = null;
    /**
     * Running damage total: dmgBas holds the part below 100,000,000, and dmgOku, dmgTyu and dmgKei
     * count units of 10^8, 10^12 and 10^16. setDamage keeps dmgOku and dmgTyu below 10000; dmgHit
     * counts the non-negative calls.
     */
    private long  dmgHit  = 0;
    private long  dmgBas  = 0;
    private long  dmgOku  = 0;
    private long  dmgTyu  = 0;
    private long  dmgKei  = 0;


    /**
     * コイン表示座標取得
     * @return  座標
     */
    public PointF getCoinPos(){
        // Returns a new (0,0) point instead of null when the matching setter has not run yet; the
        // getters below follow the same rule.
        if(dCoin == null)return new PointF(0,0);
        return dCoin.P();
    }

    /**
     * ジュエル表示座標取得
     * @return  座標
     */
    public PointF getJewelPos(){
        if(dJewel == null)return new PointF(0,0);
        return dJewel.P();
    }

    /**
     * ストーン表示座標取得
     * @return  座標
     */
    public PointF getStonePos(){
        if(dStone == null)return new PointF(0,0);
        return dStone.P();
    }

    /**
     * ピース表示座標取得
     * @return  座標
     */
    public PointF getPiecePos(){
        if(dPiece == null)return new PointF(0,0);
        return dPiece.P();
    }

    /**
     * トレジャー表示座標取得
     * @return  座標
     */
    public PointF getTreasurePos(){
        if(dTreasure == null)return new PointF(0,0);
        return dTreasure.P();
    }

    /**
     * AP設定
     * @param   ap      表示するAP
     * @param   apMax   最大AP
     * @param   system  System
     */
    public void setAP(int ap, int apMax, final AppSystem system){
        // The bar and the text are built on the first call only; later calls only change the
        // value, the max and the label.
        if(pAPBar == null){
            // MyCalc.scale(AP_SIZE, AP_SCALE) gives the bar dimensions, which are truncated to
            // ints for setRect.
            final PointF lMax = MyCalc.scale(AP_SIZE,AP_SCALE);
            pAPBar = new DrawableProgressBarEffect();

            pAPBar.setRect(new Point((int)lMax.x, (int)lMax.y), 1, 1);
            pAPBar.setRectPosition(0, 0, new Point(4, 0));
            pAPBar.setValueColor(Color.DKGRAY);
            pAPBar.setMaxColor(Color.BLACK, Color.WHITE);

            // Once pAPBar is non-null, the coin, jewel, stone, piece and damage setters shift
            // their first placement down by 20.
            setEffect(pAPBar);
        }
        if(pAP == null){
            pAP = GameTextDrawableGenerator.generate(new RectF(0,0,AP_SIZE.x,AP_SIZE.y), system);
            // Placed from P() as it is on this first call; this class does not recompute the
            // position later.
            pAP.P(MyCalc.add(P(), AP_POS));
            pAP.setTextAlign(0, 0);
            pAP.setTextSize(TEXT_AP_SIZE);
        }

        pAPBar.setValue(ap);
        pAPBar.setMax(apMax);

        // For example, ap 30 and apMax 50 give " AP 30/50".
        pAP.setText(String.format(AP_TEXT_FORMAT, ap, apMax));
    }

    /**
     * ダメージ設定
     * @param   dmg     ダメージ
     * @param   system  System
     */
    public void setDamage(final long dmg, final AppSystem system){
        // Any negative value resets every part and the hit count and blanks the readout, so the
        // next hit starts again at 1HIT.
        if(dmg < 0){
            dmgHit  = 0;
            dmgBas  = 0;
            dmgOku  = 0;
            dmgTyu  = 0;
            dmgKei  = 0;
            if(dDamage != null)
                dDamage.setText("");
            return;
        }
        long lDmg = dmg;
        // Each non-negative call counts as one hit, including a call with 0.
        dmgHit++;
        // The input is split from the largest unit down, and each step keeps only the remainder
        // for the next smaller unit.
        if(lDmg >= 10_000_000_000_000_000L){
            dmgKei += lDmg / 10_000_000_000_000_000L;
            lDmg %= 10_000_000_000_000_000L;
        }
        // Units of 10^12 go to dmgTyu, and each 10000 of them carries into dmgKei.
        if(lDmg >= 1_000_000_000_000L){
            dmgTyu += lDmg / 1_000_000_000_000L;
            if(dmgTyu >= 10000){
                dmgKei += dmgTyu / 10000;
                dmgTyu %= 10000;
            }
            lDmg %= 1_000_000_000_000L;
        }
        // Units of 10^8 go to dmgOku, and carries cascade up through dmgTyu into dmgKei.
        if(lDmg >= 100_000_000){
            dmgOku += lDmg / 100_000_000;
            if(dmgOku >= 10000){
                dmgTyu += dmgOku / 10000;
                dmgOku %= 10000;
            }
            if(dmgTyu >= 10000){
                dmgKei += dmgTyu / 10000;
                dmgTyu %= 10000;
            }
            lDmg %= 100_000_000;
        }
        // Adding the remainder can itself roll over. For example, 60,000,000 stored plus
        // 50,000,000 makes dmgOku rise by 1 and leaves dmgBas at 10,000,000, and the checks below
        // pass the carries upward.
        dmgBas += lDmg;
        if(dmgBas >= 100_000_000){
            dmgOku += dmgBas / 100_000_000;
            dmgBas %= 100_000_000;
        }
        if(dmgOku >= 10000){
            dmgTyu += dmgOku / 10000;
            dmgOku %= 10000;
        }
        if(dmgTyu >= 10000){
            dmgKei += dmgTyu / 10000;
            dmgTyu %= 10000;
        }
        // Nothing is shown until the total reaches 10^8, and dmgBas is never printed; below that,
        // any earlier text stays as it was.
        if(dmgOku > 0 || dmgTyu > 0 || dmgKei > 0){
            if(dDamage == null){
                // With the AP bar present, the readout goes at P() plus (8,68); without it, at P()
                // plus (8,48).
                final PointF ofs = (pAPBar == null)?DAMAGE_POS:MyCalc.addY(DAMAGE_POS, AP_SIZE.y);
                dDamage = GameTextDrawableGenerator.generate(new RectF(DAMAGE_POS.x,DAMAGE_POS.y,AP_SIZE.x,TEXT_SIZE + 6), system);
                dDamage.P(MyCalc.add(P(), ofs));
                dDamage.setTextAlign(0, 0);
                dDamage.setTextSize(TEXT_SIZE);
                dDamage.setTextOffset(new PointF(- TEXT_OFFSET_X, 0));
            }
            // Example: a first call with 123,456,789,012 gives dmgOku 1234 and dmgBas 56,789,012,
            // and the text reads "1HIT 1234おく".
            String lDmgTxt = dmgHit + "HIT ";
            if(dmgKei > 0)  lDmgTxt += dmgKei + "けい";
            if(dmgTyu > 0)  lDmgTxt += dmgTyu + "ちょう";
            if(dmgOku > 0)  lDmgTxt += dmgOku + "おく";
            // The colour follows the highest part above zero, so the 1234おく example above is shown
            // in yellow.
            if(dmgKei > 0)
                dDamage.setTextColor(Color.MAGENTA);
            else if(dmgTyu > 0)
                dDamage.setTextColor(Color.RED);
            else if(dmgOku > 0)
                dDamage.setTextColor(Color.YELLOW);

            dDamage.setText(lDmgTxt);
        }

    }

    /**
     * ルナボーナス設定
     * @param   bonus   ボーナスタイプ
     * @param   system  System
     */
    public void setLunabonus(int bonus, final AppSystem system){
        // A 0 returns without touching the line, so any earlier bonus text stays on screen.
        if(bonus == 0)return;

        if(dLunaBonus == null){
            dLunaBonus = GameTextDrawableGenerator.generate(new RectF(0,0,AP_SIZE.x,AP_SIZE.y), system);
            dLunaBonus.P(MyCalc.add(P(), LUNABONUS_POS));
            dLunaBonus.setTextAlign(2, 0);
            dLunaBonus.setTextSize(TEXT_AP_SIZE);
            dLunaBonus.setTextOffset(new PointF(-TEXT_OFFSET_X, 0));
        }

        // Values other than 1 to 4 create the line if it is missing but set no text.
        if(bonus == 1)
            dLunaBonus.setText("APかいふくそくどUP");
        else if(bonus == 2)
            dLunaBonus.setText("ルナピースしゅとくりつUP");
        else if(bonus == 3)
            dLunaBonus.setText("うずしょうひAPはんげん");
        else if(bonus == 4)
            dLunaBonus.setText("クリアボーナスUP");
    }

    /**
     * ジュエル設定
     * @param   jewel   表示するジュエル
     * @param   system  System
     */
    public void setJewel(long jewel, final AppSystem system){
        if(dJewel == null) {
            // The 20-unit shift applies only if setAP ran before this first call; later calls
            // never move the counter.
            final PointF ofs = (pAPBar == null)?JEWEL_POS:MyCalc.addY(JEWEL_POS, AP_SIZE.y);
            dJewel = GameTextDrawableGenerator.generate(SignalImage.JEWEL, system);
            dJewel.P(MyCalc.add(P(), ofs));
            dJewel.setTextAlign(0, 0);
            dJewel.setTextSize(TEXT_SIZE);
            // The offset is the generated drawable's W() plus TEXT_OFFSET_X, that is W() minus 8,
            // measured when the drawable is created.
            dJewel.setTextOffset(new PointF(dJewel.W() + TEXT_OFFSET_X, 0));
        }

        // The value is formatted as a long, so 1500 shows as " 1500こ".
        dJewel.setText(String.format(JEWEL_TEXT_FORMAT, jewel));
    }

    /**
     * ストーン設定
     * @param   stone   表示するストーン
     * @param   system  System
     */
    public void setStone(int  stone, final AppSystem system){
        if(dStone == null) {
            // As with the jewel counter, whether the counter shifts down depends only on setAP
            // having run before this first call.
            final PointF ofs = (pAPBar == null)?STONE_POS:MyCalc.addY(STONE_POS, AP_SIZE.y);
            dStone = GameTextDrawableGenerator.generate(SignalImage.STONE, system);
            dStone.P(MyCalc.add(P(), ofs));
            dStone.setTextAlign(0, 0);
            dStone.setTextSize(TEXT_SIZE);
            dStone.setTextOffset(new PointF(dStone.W() + TEXT_OFFSET_X, 0));
        }

        dStone.setText(String.format(STONE_TEXT_FORMAT, stone));
    }

    /**
     * ピース設定
     * @param   piece   表示するピース
     * @param   system  System
     */
    public void setPiece(int  piece, final AppSystem system){
        if(dPiece == null) {
            // Whether the counter shifts down is decided once, at creation, by whether pAPBar
            // exists.
            final PointF ofs = (pAPBar == null)?PIECE_POS:MyCalc.addY(PIECE_POS, AP_SIZE.y);
            dPiece = GameTextDrawableGenerator.generate(SignalImage.PIECE, system);
            dPiece.P(MyCalc.add(P(), ofs));
            dPiece.setTextAlign(0, 0);
            dPiece.setTextSize(TEXT_SIZE);
            dPiece.setTextOffset(new PointF(dPiece.W() + TEXT_OFFSET_X, 0));
        }

        dPiece.setText(String.format(PIECE_TEXT_FORMAT, piece));
    }

    /**
     * トレジャー設定
     * @param   treasure    表示するトレジャー
     * @param   system      System
     */
    public void setTreasure(int  treasure, final AppSystem system){
        if(dTreasure == null) {
            // Unlike the other counters, this offset depends on pAP. Both pAP and pAPBar are
            // created only in setAP.
            final PointF ofs = (pAP == null)?TREASURE_POS:MyCalc.addY(TREASURE_POS, AP_SIZE.y);
            dTreasure = GameTextDrawableGenerator.generate(SignalImage.TREASURE, system);
            dTreasure.P(MyCalc.add(P(), ofs));
            dTreasure.setTextAlign(0, 0);
            dTreasure.setTextSize(TEXT_SIZE);
            dTreasure.setTextOffset(new PointF(dTreasure.W() + TEXT_OFFSET_X, 0));
        }

        // 3 shows as " 3こ".
        dTreasure.setText(String.format(TREASURE_TEXT_FORMAT, treasure));
    }

    /**
     * コイン設定
     * @param   coin    表示するコイン
     * @param   system  System
     */
    public void setCoin(long coin,final AppSystem system){
        if(dCoin == null) {
            // The coin counter moves from (8,2) to (8,22) relative to P() if the AP bar already
            // exists.
            final PointF ofs = (pAPBar == null)?COIN_POS:MyCalc.addY(COIN_POS, AP_SIZE.y);
            dCoin = GameTextDrawableGenerator.generate(SignalImage.COIN, system);
            dCoin.P(MyCalc.add(P(), ofs));
            dCoin.setTextAlign(0, 0);
            dCoin.setTextSize(TEXT_SIZE);
            dCoin.setTextOffset(new PointF(dCoin.W() + TEXT_OFFSET_X, 0));
        }

        // 1200 shows as " 1200まい".
        dCoin.setText(String.format(COIN_TEXT_FORMAT, coin));
    }

    /**
     * Drawable解放
     */
    public void clear(){
        // super.clear runs first. The children are cleared but their references stay set, so a
        // later setter reuses the existing child and does not rebuild or move it.
        super.clear();
        if(dCoin != null)
            dCoin.clear();
        if(dJewel != null)
            dJewel.clear();
        if(dStone != null)
            dStone.clear();
        if(dPiece != null)
            dPiece.clear();
        if(dTreasure != null)
            dTreasure.clear();
        if(dDamage != null)
            dDamage.clear();
        if(dLunaBonus != null)
            dLunaBonus.clear();
        if(pAP != null)
            pAP.clear();
    }

    /**
     * UI更新
     */
    public void update(){
        // super.update runs first, then each existing child in the same order used by draw.
        super.update();
        if(pAP != null)
            pAP.update();
        if(dCoin != null)
            dCoin.update();
        if(dJewel != null)
            dJewel.update();
        if(dStone != null)
            dStone.update();
        if(dPiece != null)
            dPiece.update();
        if(dTreasure != null)
            dTreasure.update();
        if(dDamage != null)
            dDamage.update();
        if(dLunaBonus != null)
            dLunaBonus.update();
    }

    /**
     * Drawable描画
     * @param   canvas  Canvas
     */
    public void draw(Canvas canvas){
        // Children are drawn after super.draw in this fixed order, so the damage and luna bonus
        // lines paint over earlier children where they overlap.
        super.draw(canvas);
        if(pAP != null)
            pAP.draw(canvas);
        if(dCoin != null)
            dCoin.draw(canvas);
        if(dJewel != null)
            dJewel.draw(canvas);
        if(dStone != null)
            dStone.draw(canvas);
        if(dPiece != null)
            dPiece.draw(canvas);
        if(dTreasure != null)
            dTreasure.draw(canvas);
        if(dDamage != null)
            dDamage.draw(canvas);
        if(dLunaBonus != null)
            dLunaBonus.draw(canvas);
    }
}
