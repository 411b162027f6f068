package jp.co.lanrotra.gamedungeonquest.scene.drawable;

/**
 * Told when a shown message is tapped: onTap while more pages follow, onTapToMsgEnd on the last one.
 */
public interface DrawableMessageListener {
    void onTap();

    void onTapToMsgEnd();
}
