/*
 * Tests drawable widgets by drawing them onto a 480 by 800 bitmap canvas and reading Robolectric's
 * ShadowCanvas text history, so taps land on the text a widget actually drew. textAt, texts,
 * textColor and slotWords each draw into a fresh canvas and pull out positions, strings or paint
 * colours, which the tests feed back into tap calls. The widgets covered are a selector, paged
 * messages shown in a SceneMain, the command bar with its chain damage, and the treasure list that
 * starts a quest.
 */
package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import jp.co.lanrotra.gamedungeonquest.game.GameCommand;
import jp.co.lanrotra.gamedungeonquest.game.GameEnemy;
import jp.co.lanrotra.gamedungeonquest.game.GameFormation;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;
import jp.co.lanrotra.gamedungeonquest.game.util.GameMessageGenerator;
import jp.co.lanrotra.gamedungeonquest.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest.scene.SceneMain;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewMain;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.scene.Scene;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class DrawableTest {
    private static final RectF SCREEN = new RectF(0, 0, 480, 800);
    private static final RectF LIST = new RectF(16, 80, 464, 600);

    private Context ctx;
    private AppSystem sys;
    private SurfaceViewMain view;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        sys = new AppSystem(ctx, 480, 800, 480f, 800f);
        view = new SurfaceViewMain(ctx, null, new Handler(Looper.getMainLooper()), sys);
    }

    /** Where to tap the text that draw paints containing part. */
    private static PointF textAt(Consumer<Canvas> draw, String part) {
        // The first drawn string containing part wins. The point moves 8 px into the text from its
        // anchor (right of a left-aligned start, left of a right-aligned end) and 4 px above the
        // baseline, so it falls on the glyphs rather than their edge.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        draw.accept(canvas);
        ShadowCanvas sc = shadowOf(canvas);
        for (int i = 0; i < sc.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent e = sc.getDrawnTextEvent(i);
            if (e.text.contains(part)) {
                Paint.Align a = e.paint.getTextAlign();
                return new PointF(a == Paint.Align.LEFT ? e.x + 8 : a == Paint.Align.RIGHT ? e.x - 8 : e.x, e.y - 4);
            }
        }
        throw new AssertionError("not drawn: " + part);
    }

    /**
     * Returns all drawn strings in draw order, one per line, so a whole page can be searched.
     */
    private static String texts(Consumer<Canvas> draw) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        draw.accept(canvas);
        ShadowCanvas sc = shadowOf(canvas);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < sc.getTextHistoryCount(); i++) {
            s.append(sc.getDrawnTextEvent(i).text).append('\n');
        }
        return s.toString();
    }

    private static int textColor(Consumer<Canvas> draw, String part) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        draw.accept(canvas);
        ShadowCanvas sc = shadowOf(canvas);
        for (int i = 0; i < sc.getTextHistoryCount(); i++) {
            if (sc.getDrawnTextEvent(i).text.contains(part)) {
                return sc.getDrawnTextEvent(i).paint.getColor();
            }
        }
        throw new AssertionError("not drawn: " + part);
    }

    /**
     * Runs ten updates so a tap handled across frames can finish before the checks.
     */
    private static void frames(DrawableList list) {
        for (int i = 0; i < 10; i++) {
            list.update();
        }
    }

    @Test
    public void selectorRunsTappedRowsListenerAndGreyRowDoesNothing() {
        int[] taps = {0};
        DrawableSelector selector = new DrawableSelector(SCREEN, sys);
        selector.addValue("はい", () -> taps[0]++);
        // The grey row is added disabled with a null listener, so it must draw in Color.GRAY and
        // ignore its tap.
        selector.addValue("たりません", Color.GRAY, false, null);

        assertEquals(Color.GRAY, textColor(selector::draw, "たりません"));
        selector.tap(textAt(selector::draw, "たりません"));
        // A tap at the top edge, away from both rows, must not count either.
        selector.tap(new PointF(240, 5));
        assertEquals(0, taps[0]);
        selector.tap(textAt(selector::draw, "はい"));
        assertEquals(1, taps[0]);
    }

    @Test
    public void messageClosesOnTapAndLongOnePagesFirst() {
        SceneMain scene = new SceneMain(view, view.getSceneMgr());
        int[] calls = {0, 0};
        DrawableMessageListener listener = new DrawableMessageListener() {
            @Override
            public void onTap() {
                calls[0]++;
            }

            @Override
            public void onTapToMsgEnd() {
                calls[1]++;
                // This callback hides the message, and the isShowMsg checks below depend on it.
                scene.hideMsg();
            }
        };
        scene.showMsg(GameMessageGenerator.generateGameOver(SCREEN, sys), listener);
        // The one-page game over message ends at the first tap: onTapToMsgEnd runs once and onTap
        // never.
        scene.tap(new PointF(240, 400));
        assertFalse(scene.isShowMsg());
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);

        List<String> report = new ArrayList<>();
        // Thirty report lines in a 400 px tall message are meant to spill over onto further pages.
        for (int i = 0; i < 30; i++) {
            report.add("メンバー" + i + "のステータスUP");
        }
        HashMap<GameSignalEnemy, Integer> treasures = new HashMap<>();
        DrawableMessage clear = GameMessageGenerator.generateGameClear(GameSignalQuest.values()[0], 1234, 56, 7,
                GameSignalSkill.FIRE1, 3, 0, treasures, null, 1, 5, report, null, new RectF(0, 0, 480, 400), sys);
        scene.showMsg(clear, listener);
        StringBuilder seen = new StringBuilder();
        // Taps up to ten times, recording each page's text before the tap. The message must then
        // be closed, onTap must have fired for at least one page turn, and the seen text must
        // include 1234, the skill name and the last report line.
        for (int i = 0; i < 10 && scene.isShowMsg(); i++) {
            seen.append(texts(clear::draw));
            scene.tap(new PointF(240, 400));
        }
        assertFalse(scene.isShowMsg());
        assertEquals(2, calls[1]);
        assertTrue(calls[0] >= 1);
        assertTrue(seen.indexOf("1234") >= 0);
        assertTrue(seen.indexOf(GameSignalSkill.FIRE1.Name()) >= 0);
        assertTrue(seen.indexOf("メンバー29") >= 0);
    }

    /** The slot words of the command bar, left to right. */
    private static List<String> slotWords(DrawableCommand command) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        command.draw(canvas);
        ShadowCanvas sc = shadowOf(canvas);
        List<ShadowCanvas.TextHistoryEvent> events = new ArrayList<>();
        for (int i = 0; i < sc.getTextHistoryCount(); i++) {
            events.add(sc.getDrawnTextEvent(i));
        }
        // Sorting by x puts the words in slot order, whatever order they were drawn in.
        events.sort((e1, e2) -> Float.compare(e1.x, e2.x));
        List<String> words = new ArrayList<>();
        events.forEach(e -> words.add(e.text));
        return words;
    }

    @Test
    public void tappedSlotsRunOfEqualTypesIsTheChainItsAttackMultipliesBy() {
        DrawableCommand command = new DrawableCommand(SignalImage.COMMAND, sys);
        command.P(new PointF(0, 600));
        GameSignalType[] types = {GameSignalType.FIRE, GameSignalType.WATER, GameSignalType.WIND};
        List<String> words = Arrays.asList("ほのお", "みず", "かぜ");
        List<String> slots = new ArrayList<>();
        boolean run = false;
        // Deals the bar again until two neighbouring slots show the same word, at most 200 times.
        // The last deal must also show all three words.
        for (int deal = 0; deal < 200 && !run; deal++) {
            command.reposCommand(types, sys);
            slots = slotWords(command);
            for (int i = 1; i < slots.size(); i++) {
                run |= slots.get(i).equals(slots.get(i - 1));
            }
        }
        assertTrue(slots.toString(), run && slots.containsAll(words));
        GamePlayer attacker = new GamePlayer(GameSignalPlayer.P1, sys);
        attacker.setStr(1000);
        GameEnemy enemy = new GameEnemy(0, 0, 0, new Drawable(SCREEN), GameSignalEnemy.ENEMY1, sys, new DrawableStatus(SCREEN));
        GameFormation formation = new GameFormation(sys, ctx);

        // Slots are taken as equal shares of W() by count and tapped at each share's centre.
        float w = command.W() / slots.size();
        for (int i = 0; i < slots.size(); i++) {
            // from and to widen to the run of equal words around slot i. For example, ほのお ほのお みず
            // with i = 1 gives from 0 and to 1, a chain of 2.
            int from = i, to = i;
            while (from > 0 && slots.get(from - 1).equals(slots.get(i))) from--;
            while (to + 1 < slots.size() && slots.get(to + 1).equals(slots.get(i))) to++;
            GameCommand tapped = command.tapCommand(new PointF(w * (i + 0.5f), command.R().centerY()));
            assertEquals(types[words.indexOf(slots.get(i))], tapped.getType());
            // The tapped command's damage must equal that of a fresh command of its type with the
            // run's chain length, and a chain one shorter must do less.
            long chained = new GameCommand(tapped.getType(), to - from + 1)._calcDamage(attacker, enemy, new ArrayList<>(), formation, 0, 0);
            assertTrue(chained > new GameCommand(tapped.getType(), to - from)._calcDamage(attacker, enemy, new ArrayList<>(), formation, 0, 0));
            assertEquals(slots.toString(), chained, tapped._calcDamage(attacker, enemy, new ArrayList<>(), formation, 0, 0));
        }
        // The point (240, 100) hits no slot and must give null.
        assertNull(command.tapCommand(new PointF(240, 100)));
    }

    @Test
    public void pickedTreasureMonsterBecomesKimeraAndStartsItsQuest() {
        // Stores an ENEMY632 treasure entry so the list has a row to tap.
        GameSharedPreferences.saveItemTreasure(2, GameSignalEnemy.ENEMY632.Signal(), ctx);
        new SceneMain(view, view.getSceneMgr());
        Scene[] started = {null};
        // The callback records whichever scene the list starts.
        DrawableListTreasure treasures = new DrawableListTreasure(LIST, view, scene -> started[0] = scene);
        treasures.showList(GameSignalQuest.WHIRLPOOL_KIMERA);

        treasures.tap(textAt(treasures::draw, GameSignalEnemy.ENEMY632.TreasureName()));
        frames(treasures);
        // Picking the row stores ENEMY632's id as the kimera, starts a SceneGame through the
        // callback and hides the list.
        assertEquals(GameSignalEnemy.ENEMY632.Id(), GameSharedPreferences.loadKimera(ctx));
        assertTrue(started[0] instanceof SceneGame);
        assertFalse(treasures.isShow());
    }
}
