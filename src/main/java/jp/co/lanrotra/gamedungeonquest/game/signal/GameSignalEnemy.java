package jp.co.lanrotra.gamedungeonquest.game.signal;

import jp.co.lanrotra.gamedungeonquest.signal.SignalImageEnemy;

public enum GameSignalEnemy {
	;
	private final int ID;
	/**
	 * Enum constants are singletons, so this flag is shared by every reference to the same enemy
	 * kind and lasts until reset; it is the only mutable field.
	 */
	private boolean dark = false;
	private final String NAME;
	private final GameSignalType TYPE;
	private final String SIGNAL;
	private final double SKILL_POWER;
	private final double SKILL_RATE;
	private final int VIT;
	private final int ATK;
	private final int STRDEF;
	private final int MGCDEF;
	private final double[] SKILL_VALUE;
	private final String TREASURE_NAME;
	private final double COIN;
	private final double JEWEL;
	private final double TREASURE;
	private final int RARE;
	private final int RARE_CATEGORY;
	private final int SID;
	private final SignalImageEnemy MODEL;
	private final String SKILL_NAME;
	
	private GameSignalEnemy(String signal, int id, String name, SignalImageEnemy model, String treasureName, GameSignalType type, String skillName, double skillPower, double skillRate, double vit, double atk,
			double strDef, double mgcDef, double[] skillValue, double coin, double jewel, double treasure, double rare, double rareCategory, int sid) {
		this.SIGNAL = signal;
		this.ID = id;
		this.NAME = name;
		this.TREASURE_NAME = treasureName;
		this.TYPE = type;
		this.SKILL_POWER = skillPower;
		this.SKILL_RATE = skillRate;
		// The casts truncate toward zero, so a stat given as 12.9 is stored as 12 and -1.5 as -1.
		this.VIT = (int)vit;
		this.ATK = (int)atk;
		this.STRDEF = (int)strDef;
		this.MGCDEF = (int)mgcDef;
		// The array is kept as passed, not copied, so later changes to it show through SkillValue.
		this.SKILL_VALUE = skillValue;
		this.COIN = coin;
		this.JEWEL = jewel;
		this.TREASURE = treasure;
		this.RARE = (int)rare;
		this.RARE_CATEGORY = (int)rareCategory;
		this.SID = sid;
		this.MODEL = model;
		this.SKILL_NAME = skillName;
	}
	
	// Falls back to ENEMY1 when no enemy has the given id
	public static GameSignalEnemy findById(int id) {
    // Declaration order decides: if two constants share an id, the first one wins.
    for (GameSignalEnemy enemy : GameSignalEnemy.values()) {
        if (enemy.ID == id) {
            return enemy;
        }
    }
    return ENEMY1;
}

	public String Signal(){
		return this.SIGNAL;
	}
	public int Id(){
		return this.ID;
	}
	public String Name() {
		return this.NAME;
	}
	
	public SignalImageEnemy Model(){
		return this.MODEL;
	}
	public String TreasureName(){
		return this.TREASURE_NAME;
	}
	
	public GameSignalType Type() {
		return this.TYPE;
	}
	public String SkillName() {
		return this.SKILL_NAME;
	}
	public double SkillPower() {
		return this.SKILL_POWER;
	}
	public double SkillRate() {
		return this.SKILL_RATE;
	}
	public int Vit() {
		return this.VIT;
	}
	public int Atk() {
		return this.ATK;
	}
	public int StrDef() {
		return this.STRDEF;
	}
	public int MgcDef() {
		return this.MGCDEF;
	}
	/**
	 * An index outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public double SkillValue(int i) {
		return this.SKILL_VALUE[i];
	}
	public double Coin() {
		return this.COIN;
	}
	public double Jewel() {
		return this.JEWEL;
	}
	public double Treasure() {
		return this.TREASURE;
	}
	
    public int Rare(){
    	return this.RARE;
    }
    
    public int RareCategory(){
    	return this.RARE_CATEGORY;
    }
    
	public int Sid() {
		return this.SID;
	}
	
	public boolean getDarkAction() {
		return this.dark;
	}
	
	/**
	 * This changes the flag for all users of this constant, not for one battle instance.
	 */
	public void setDarkAction(boolean dark) {
		this.dark = dark;
	}
}
