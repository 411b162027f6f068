/*
 * Defines fixed event settings as static constants, chiefly three enemy tables from which one
 * enemy each is chosen when the class initializes.
 */
package jp.co.lanrotra.gamedungeonquest.util;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImageEnemy;

public class EventUtil {
	public static final String GameEnemySkill_ESKILL = "あめのおと";
	public static final int GamePool_NM = 6;
	public static final int SceneGame_SANTA_BONUS = 4;
	public static final int SceneGame_SANTA_KEY = 202206;
	/**
	 * Each table holds three enemies, indexed by the ordinal of ENEMY631's type, which must be 0
	 * to 2 or class initialization fails.
	 */
	public static final GameSignalEnemy SceneGame_E1s[] = { GameSignalEnemy.ENEMY96, GameSignalEnemy.ENEMY103, GameSignalEnemy.ENEMY89, }; 
	public static final GameSignalEnemy SceneGame_E2s[] = { GameSignalEnemy.ENEMY164, GameSignalEnemy.ENEMY159, GameSignalEnemy.ENEMY157, };
	public static final GameSignalEnemy SceneGame_E3s[] = { GameSignalEnemy.ENEMY217, GameSignalEnemy.ENEMY221, GameSignalEnemy.ENEMY227, };
	// Event enemies are picked by the type of ENEMY631
	public static final GameSignalEnemy SceneGame_E1 = SceneGame_E1s[GameSignalEnemy.ENEMY631.Type().ordinal()];
	/**
	 * Static fields initialize top to bottom, so the tables must stay above these picks; an
	 * ordinal of 1 gives ENEMY159 here.
	 */
	public static final GameSignalEnemy SceneGame_E2 = SceneGame_E2s[GameSignalEnemy.ENEMY631.Type().ordinal()];
	public static final GameSignalEnemy SceneGame_E3 = SceneGame_E3s[GameSignalEnemy.ENEMY631.Type().ordinal()];
	
	private SignalImageEnemy signalImageEnemy;
	private GameSignalEnemy gameSignalEnemy;
	private GameSignalQuest gameSignalQuest;
}
