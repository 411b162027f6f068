package jp.co.lanrotra.gamedungeonquest.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

/**
 * Player actor poses. STY, MOV and WIN loop (a looping action reports the end of its first
 * cycle); AIR, ATK and DMG play once and report their end; DIE plays once. The one-shot poses
 * keep their last frame.
 */
public enum SignalActorAction implements ISignalAnimationAction {
	STY("sty","%02d.png",true,false,8),
	MOV("mov","%02d.png",true,false,4),
	DIE("die","%02d.png",false,true,6),
	WIN("win","%02d.png",true,false,6),
	AIR("air","%02d.png",false,true,6),
	ATK("atk","%02d.png",false,true,3),
	DMG("dmg","%02d.png",false,true,4),
	;
	private final String SIGNAL;
	private final String KEY;
	private final boolean LOOP;
	private final boolean KEEP;
	private final int SPEED;
	private SignalActorAction(String signal,String key,boolean loop,boolean keep,int speed) {
		SIGNAL = signal;
		KEY = key;
		LOOP = loop;
		KEEP = keep;
		SPEED = speed;
	}
	@Override
	public String Signal() {
		return SIGNAL;
	}
	@Override
	public String Key(int frame) {
		return String.format(KEY,frame-1);
	}
	@Override
	public boolean Loop() {
		return LOOP;
	}
	@Override
	public boolean Keep() {
		return KEEP;
	}
	@Override
	public int Speed() {
		return SPEED;
	}
}
