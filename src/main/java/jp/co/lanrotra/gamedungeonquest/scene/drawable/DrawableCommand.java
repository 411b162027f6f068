package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.GameCommand;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * The battle command bar: a row of command slots, each one of the given types, dealt again every
 * turn with every type at least once. A tapped slot gives its type with the chain count of the run
 * of same-type slots it belongs to.
 */
public class DrawableCommand extends Drawable {
    private static final int SLOT_NUM = 6;
    private static final int TEXT_SIZE = 18;
    /**
     * The icon sits above the slot's centre and its word below the icon.
     */
    private static final float ICON_OFFSET_Y = -12;
    /**
     * Words on the slots, by GameSignalType ordinal (FIRE, WATER, WIND).
     */
    private static final String[] TYPE_TEXTS = {"ほのお", "みず", "かぜ"};

    private final Random random = new Random();
    private GameSignalType[] slots = null;
    private DrawableText[] dSlots = null;

    public DrawableCommand(ISignalImage image, AppSystem system) {
        super(image, system);
    }

    public void initCommand(GameSignalType[] types, AppSystem system) {
        reposCommand(types, system);
    }

    public void reposCommand(GameSignalType[] types, AppSystem system) {
        clearSlots();
        List<GameSignalType> deal = new ArrayList<>(Arrays.asList(types));
        while (deal.size() < SLOT_NUM) {
            deal.add(types[random.nextInt(types.length)]);
        }
        Collections.shuffle(deal, random);
        slots = deal.toArray(new GameSignalType[0]);
        dSlots = new DrawableText[slots.length];
        for (int i = 0; i < slots.length; i++) {
            RectF cell = slotRect(i);
            dSlots[i] = GameTextDrawableGenerator.generate(slots[i].SImage(), system);
            dSlots[i].P(MyCalc.center(new PointF(cell.centerX(), cell.centerY() + ICON_OFFSET_Y), dSlots[i].R()));
            dSlots[i].setText(TYPE_TEXTS[slots[i].ordinal()]);
            dSlots[i].setTextAlign(1, 0);
            dSlots[i].setTextOffset(new PointF(0, dSlots[i].H()));
            dSlots[i].setTextSize(TEXT_SIZE);
        }
    }

    private RectF slotRect(int i) {
        RectF r = R();
        float w = r.width() / slots.length;
        return new RectF(r.left + w * i, r.top, r.left + w * (i + 1), r.bottom);
    }

    /**
     * The command of the slot under pos, or null when pos is on no slot.
     */
    public GameCommand tapCommand(PointF pos) {
        if (slots == null) {
            return null;
        }
        for (int i = 0; i < slots.length; i++) {
            if (MyCalc.collision(slotRect(i), pos)) {
                int from = i;
                int to = i;
                while (from > 0 && slots[from - 1] == slots[i]) {
                    from--;
                }
                while (to + 1 < slots.length && slots[to + 1] == slots[i]) {
                    to++;
                }
                return new GameCommand(slots[i], to - from + 1);
            }
        }
        return null;
    }

    @Override
    public void update() {
        super.update();
        if (dSlots != null) {
            for (DrawableText slot : dSlots) {
                slot.update();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (dSlots != null) {
            for (DrawableText slot : dSlots) {
                slot.draw(canvas);
            }
        }
    }

    private void clearSlots() {
        if (dSlots != null) {
            for (DrawableText slot : dSlots) {
                slot.clear();
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        clearSlots();
    }
}
