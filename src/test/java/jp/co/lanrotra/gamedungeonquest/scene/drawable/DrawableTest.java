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

import jp.co.lanrotra.gamedungeonquest.game.GameClassStep;
import jp.co.lanrotra.gamedungeonquest.game.GameCommand;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.GameStone;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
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

    private static PointF center(RectF r) {
        return new PointF(r.centerX(), r.centerY());
    }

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
        selector.addValue("たりません", Color.GRAY, false, null);

        assertEquals(Color.GRAY, textColor(selector::draw, "たりません"));
        selector.tap(textAt(selector::draw, "たりません"));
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
                scene.hideMsg();
            }
        };
        scene.showMsg(GameMessageGenerator.generateGameOver(SCREEN, sys), listener);
        scene.tap(new PointF(240, 400));
        assertFalse(scene.isShowMsg());
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);

        List<String> report = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            report.add("メンバー" + i + "のステータスUP");
        }
        HashMap<GameSignalEnemy, Integer> treasures = new HashMap<>();
        DrawableMessage clear = GameMessageGenerator.generateGameClear(GameSignalQuest.values()[0], 1234, 56, 7,
                GameSignalSkill.FIRE1, 3, 0, treasures, null, 1, 5, report, null, new RectF(0, 0, 480, 400), sys);
        scene.showMsg(clear, listener);
        StringBuilder seen = new StringBuilder();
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

    @Test
    public void commandBarGivesTappedTypeWithItsChain() {
        DrawableCommand command = new DrawableCommand(SignalImage.COMMAND, sys);
        command.P(new PointF(0, 600));
        GameSignalType[] types = {GameSignalType.FIRE, GameSignalType.WATER, GameSignalType.WIND};
        command.initCommand(types, sys);
        assertTrue(Arrays.asList(command.slots).containsAll(Arrays.asList(types)));

        command.slots = new GameSignalType[] {GameSignalType.FIRE, GameSignalType.FIRE, GameSignalType.WATER,
                GameSignalType.WIND, GameSignalType.WIND, GameSignalType.WIND};
        float w = command.W() / 6;
        GameCommand fire = command.tapCommand(new PointF(w * 0.5f, command.R().centerY()));
        GameCommand water = command.tapCommand(new PointF(w * 2.5f, command.R().centerY()));
        GameCommand wind = command.tapCommand(new PointF(w * 4.5f, command.R().centerY()));
        assertEquals(GameSignalType.FIRE, fire.getType());
        assertEquals(GameSignalType.WATER, water.getType());
        assertEquals(GameSignalType.WIND, wind.getType());
        assertNull(command.tapCommand(new PointF(240, 100)));
    }

    private GamePlayer savedMember() {
        GamePlayer member = new GamePlayer(GameSignalPlayer.P6, sys);
        member.setName("テスト");
        member.setLv(1);
        GameDatabase.saveGamePlayer(member, sys, ctx);
        return GameDatabase.loadGamePlayer(sys, ctx).get(0);
    }

    @Test
    public void savedSkillLearntThroughPlayerListLandsOnMemberAndLeavesSavedList() {
        savedMember();
        SceneMain scene = new SceneMain(view, view.getSceneMgr());
        List<GamePlayer> members = GameDatabase.loadGamePlayer(sys, ctx);
        GameDatabase.saveSaveSkill(GameSignalSkill.FIRE1.Id(), 4, sys, ctx);
        DrawableStatus status = new DrawableStatus(SCREEN);
        DrawableListPlayer players = new DrawableListPlayer(LIST, view, view.getSceneMgr(), scene, status);
        DrawableListSaveSkill skills = new DrawableListSaveSkill(LIST, view, view.getSceneMgr(), scene, scene,
                new GameStone(ctx), status, members, players);
        skills.showList(GameDatabase.loadSaveSkill(sys, ctx));

        skills.tap(center(skills.pParts.get(0).R()));
        frames(skills);
        skills.tap(textAt(skills::draw, "スキルしゅとく"));
        frames(skills);
        assertTrue(players.isShow());
        skills.tap(center(players.pParts.get(0).R()));
        frames(skills);
        scene.tapOnSelector(textAt(scene::drawSelector, "サブスキルにする"));

        GamePlayer member = GameDatabase.loadGamePlayer(sys, ctx).get(0);
        assertEquals(GameSignalSkill.FIRE1.Id(), member.getSubSkillId());
        assertEquals(4, member.getSubSkillLevel());
        assertNull(GameDatabase.loadSaveSkill(sys, ctx));
        assertFalse(players.isShow());
        assertFalse(scene.isShowSelector());
    }

    @Test
    public void classStepUpCostsItsPriceAndIsRefusedWhenCoinsAreShort() {
        GamePlayer member = savedMember();
        int price = GameClassStep.adjustNeedCoin(DrawableListPlayer.STEP_UP_COIN, member);
        GameSharedPreferences.saveItemCoin(price - 1, ctx);
        SceneMain scene = new SceneMain(view, view.getSceneMgr());
        DrawableListPlayer players = new DrawableListPlayer(LIST, view, view.getSceneMgr(), scene, new DrawableStatus(SCREEN));
        players.showList(GameDatabase.loadGamePlayer(sys, ctx), null, null);

        players.tap(textAt(players::draw, "ステップアップ"));
        frames(players);
        players.tap(center(players.pParts.get(0).R()));
        frames(players);
        PointF row = textAt(scene::drawSelector, "ステップアップ");
        scene.tapOnSelector(row);
        assertEquals(price - 1, GameSharedPreferences.loadItemCoin(ctx));
        assertEquals(0, GameClassStep.getStepLevel(GameDatabase.loadGamePlayer(sys, ctx).get(0)));
        assertTrue(scene.isShowSelector());

        GameSharedPreferences.saveItemCoin(price + 5, ctx);
        scene.tapOnSelector(row);
        assertEquals(5, GameSharedPreferences.loadItemCoin(ctx));
        assertEquals(1, GameClassStep.getStepLevel(GameDatabase.loadGamePlayer(sys, ctx).get(0)));
        assertFalse(scene.isShowSelector());
    }

    @Test
    public void pickedTreasureMonsterBecomesKimeraAndStartsItsQuest() {
        GameSharedPreferences.saveItemTreasure(2, GameSignalEnemy.ENEMY632.Signal(), ctx);
        new SceneMain(view, view.getSceneMgr());
        Scene[] started = {null};
        DrawableListTreasure treasures = new DrawableListTreasure(LIST, view, scene -> started[0] = scene);
        treasures.showList(GameSignalQuest.WHIRLPOOL_KIMERA);

        treasures.tap(textAt(treasures::draw, GameSignalEnemy.ENEMY632.TreasureName()));
        frames(treasures);
        assertEquals(GameSignalEnemy.ENEMY632.Id(), GameSharedPreferences.loadKimera(ctx));
        assertTrue(started[0] instanceof SceneGame);
        assertFalse(treasures.isShow());
    }
}
