package jp.co.lanrotra.gamedungeonquest.game.signal;

/**
 * Game stages in increasing order. A feature is open while the saved progress is at least its
 * Progress(); taking a stage saves its Next(). A fresh save is at START.
 */
public enum GameSignalProgress {
	START(0, 0),
	OPEN_CHEST(1, 1),
	OPEN_STONE(2, 2),
	;
	private final int PROGRESS;
	private final int NEXT;
	private GameSignalProgress(int progress, int next) {
		this.PROGRESS = progress;
		this.NEXT = next;
	}
	// The first stage past the given progress, or null after the last stage.
	public static GameSignalProgress getGameProgressNext(int progress) {
		for (GameSignalProgress stage : GameSignalProgress.values()) {
			if (stage.PROGRESS > progress) {
				return stage;
			}
		}
		return null;
	}
	public int Progress() {
		return this.PROGRESS;
	}
	public int Next() {
		return this.NEXT;
	}
}
