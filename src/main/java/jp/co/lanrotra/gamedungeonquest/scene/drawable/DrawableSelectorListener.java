package jp.co.lanrotra.gamedungeonquest.scene.drawable;

/**
 * Told when its selector row is tapped.
 */
public interface DrawableSelectorListener {
    void onTap();
}
