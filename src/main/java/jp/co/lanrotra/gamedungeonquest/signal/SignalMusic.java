/*
 * Maps each music track to its .ogg file name. Unlike the image and sound enums here it implements
 * no interface, so callers read Name() straight off the constant.
 */
package jp.co.lanrotra.gamedungeonquest.signal;

/**
 * Music tracks, played by file name through playMusic(Name()).
 */
public enum SignalMusic {
	MUSIC_QUEST1("music_quest1.ogg"),
	MUSIC_QUEST2("music_quest2.ogg"),
	MUSIC_QUEST3("music_quest3.ogg"),
	MUSIC_QUEST4("music_quest4.ogg"),
	MUSIC_BOSS1("music_boss1.ogg"),
	MUSIC_BOSS2("music_boss2.ogg"),
	MUSIC_LOOP("music_loop.ogg"),
	MUSIC_WHIRLPOOL_BOSS("music_whirlpool_boss.ogg"),
	MUSIC_WA_BOSS("music_wa_boss.ogg"),
	MUSIC_WAKU_BOSS("music_waku_boss.ogg"),
	MUSIC_BIG_BOSS("music_big_boss.ogg"),
	MUSIC_BIG_BOSS2("music_big_boss2.ogg"),
	MUSIC_RAID("music_raid.ogg"),
	MUSIC_RAID2("music_raid2.ogg"),
	MUSIC_RAID3("music_raid3.ogg"),
	MUSIC_RAID_BOSS("music_raid_boss.ogg"),
	MUSIC_RAID2_BOSS("music_raid2_boss.ogg"),
	MUSIC_RAID3_BOSS("music_raid3_boss.ogg"),
	MUSIC_GAMECLEAR("music_gameclear.ogg"),
	;
	/**
	 * Set once by the constructor; Name() returns it unchanged.
	 */
	private final String NAME;
	private SignalMusic(String name) {
		NAME = name;
	}
	public String Name() {
		return NAME;
	}
}
