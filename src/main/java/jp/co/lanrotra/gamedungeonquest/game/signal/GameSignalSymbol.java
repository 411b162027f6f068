package jp.co.lanrotra.gamedungeonquest.game.signal;

/**
 * Quest areas. Name() is shown before a quest name, as in "Cave/Cave 41".
 */
public enum GameSignalSymbol {
	FIELD("Field"),
	FOREST("Forest"),
	CAVE("Cave"),
	EVENT("Event"),
	WHIRLPOOL("Whirlpool"),
	;
	private final String NAME;
	private GameSignalSymbol(String name) {
		this.NAME = name;
	}
	public String Name() {
		return this.NAME;
	}
}
