/*
 * Names every image the game loads, each constant holding one file name given to its constructor
 * and returned unchanged by Name() through ISignalImage. The constants fall into groups: interface
 * pieces and item icons first, then three element icons, eight backgrounds and forty-five player
 * models.
 */
package jp.co.lanrotra.gamedungeonquest.signal;

import jp.game.contents.common.signal.ISignalImage;

/**
 * Interface images, element icons, quest backgrounds (BG*) and player models (PLAYER*). Name() is
 * the image file name, ".png" included.
 */
public enum SignalImage implements ISignalImage {
	/**
	 * DrawableListTreasure builds its close button on this image.
	 */
	BTN1("btn1.png"),
	COMMAND("command.png"),
	LIST("list.png"),
	SKILL("skill.png"),
	COIN("coin.png"),
	JEWEL("jewel.png"),
	PIECE("piece.png"),
	STONE("stone.png"),
	TREASURE("treasure.png"),
	/**
	 * One icon per element, three in all.
	 */
	TYPE_FIRE("type_fire.png"),
	TYPE_WATER("type_water.png"),
	TYPE_WIND("type_wind.png"),
	/**
	 * Eight backgrounds, BG1 to BG8, numbered without gaps.
	 */
	BG1("bg1.png"),
	BG2("bg2.png"),
	BG3("bg3.png"),
	BG4("bg4.png"),
	BG5("bg5.png"),
	BG6("bg6.png"),
	BG7("bg7.png"),
	BG8("bg8.png"),
	/**
	 * Player models run PLAYER1 to PLAYER45 with no gaps, each file named "player" plus its
	 * number.
	 */
	PLAYER1("player1.png"),
	PLAYER2("player2.png"),
	PLAYER3("player3.png"),
	PLAYER4("player4.png"),
	PLAYER5("player5.png"),
	PLAYER6("player6.png"),
	PLAYER7("player7.png"),
	PLAYER8("player8.png"),
	PLAYER9("player9.png"),
	PLAYER10("player10.png"),
	PLAYER11("player11.png"),
	PLAYER12("player12.png"),
	PLAYER13("player13.png"),
	PLAYER14("player14.png"),
	PLAYER15("player15.png"),
	PLAYER16("player16.png"),
	PLAYER17("player17.png"),
	PLAYER18("player18.png"),
	PLAYER19("player19.png"),
	PLAYER20("player20.png"),
	PLAYER21("player21.png"),
	PLAYER22("player22.png"),
	PLAYER23("player23.png"),
	PLAYER24("player24.png"),
	PLAYER25("player25.png"),
	PLAYER26("player26.png"),
	PLAYER27("player27.png"),
	PLAYER28("player28.png"),
	PLAYER29("player29.png"),
	PLAYER30("player30.png"),
	PLAYER31("player31.png"),
	PLAYER32("player32.png"),
	PLAYER33("player33.png"),
	PLAYER34("player34.png"),
	PLAYER35("player35.png"),
	PLAYER36("player36.png"),
	PLAYER37("player37.png"),
	PLAYER38("player38.png"),
	PLAYER39("player39.png"),
	PLAYER40("player40.png"),
	PLAYER41("player41.png"),
	PLAYER42("player42.png"),
	PLAYER43("player43.png"),
	PLAYER44("player44.png"),
	PLAYER45("player45.png"),
	;
	/**
	 * Final and set once, so a constant's file name never changes.
	 */
	private final String NAME;
	private SignalImage(String name) {
		NAME = name;
	}
	@Override
	public String Name() {
		return NAME;
	}
}
