/*
 * Keeps the player's stone count and the time of the last free stone, loading both from
 * GameSharedPreferences in the constructor and writing both back through doSave after every
 * change. doUse spends stones, while doReward, doRewardOfDangun and doGet grant one at a time.
 * doBuyStone adds a batch for one of three purchase ids, and doBuyStoneOfMarket adds a single
 * stone. isShow reports whether a full day has passed since the last doGet, which is the only
 * method that moves the timestamp. Static helpers map a purchase id to its list label and request
 * code, and return the id list and the market URI.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import android.content.Context;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;

public class GameStone
{
    public static final String NAME = "\u30eb\u30ca\u30b9\u30c8\u30fc\u30f3";

    /**
     * Millisecond duration compared with elapsedTime(); 86,400,000 ms is 24 hours, so isShow turns
     * true one day after the last doGet.
     */
    private static final long UNIT_TIME = 86400000L;

    public static final int GET_NUM = 1;

    /**
     * In-memory count; it matches the persisted value only because every mutator calls doSave
     * right after changing it.
     */
    private int stoneNum = 0;

    public static final int REWARD_NUM = 1;

    private Context myContext = null;

    /**
     * Epoch milliseconds of the last doGet; doSave writes it alongside stoneNum every time, even
     * when it has not changed.
     */
    private long stoneLastGetTime = 0;
    
	/**
	 * Each of the three purchase ids below has its own count, cost and request code; every lookup
	 * compares the signal with equals, so a null or unknown signal matches none of them.
	 */
	private static final String  BUY_STONE1_ID   			= "game_dungeon_quest_01";
	
	/**
	 * Filled with the name, the count padded to two digits and the cost, so id 01 gives count "03"
	 * and cost "100".
	 */
	private static final String  BUY_STONE_LIST_NAME   			= "%s %02d\u3053 %d\u3048\u3093";
	
	public static final String   BUY_STONE_NAME   			= "\u30eb\u30ca\u30b9\u30c8\u30fc\u30f3\u3053\u3046\u306b\u3085\u3046";
	
	private static final int     BUY_STONE1_NUM   			= 3;

	private static final int     BUY_STONE1_COST   			= 100;
	
	private static final int     BUY_STONE1_REQUEST_CODE   			= 1003;

	private static final String  BUY_STONE2_ID   			= "game_dungeon_quest_02";
	
	private static final int     BUY_STONE2_NUM   			= 18;

	private static final int     BUY_STONE2_COST   			= 500;
	
	private static final int     BUY_STONE2_REQUEST_CODE   			= 1018;
	
	private static final String  BUY_STONE3_ID   			= "game_dungeon_quest_03";
	
	private static final int     BUY_STONE3_NUM   			= 36;

	private static final int     BUY_STONE3_COST   			= 900;
	
	private static final int     BUY_STONE3_REQUEST_CODE   			= 1036;
	
	private static final int     BUY_STONE_OF_MARKET_NUM   			= 1;
	
	private static final String  BUY_STONE_OF_MARKETLIST_NAME   			= "%s %02d\u3053 \u30ec\u30d3\u30e5\u30fc\u3092\u304b\u304f";
	
	/**
	 * A market: scheme URI naming this app's package, returned unchanged by
	 * getBuyStoneOfMarketUrl.
	 */
	private static final String  BUY_STONE_OF_MARKET_URL   			= "market://details?id=jp.co.lanrotra.gamedungeonquest";


    public GameStone(final Context myContext)
    {
        super();
        this.myContext = myContext;

        this.stoneNum = GameSharedPreferences.loadStoneNum(myContext);
        this.stoneLastGetTime = GameSharedPreferences.loadStoneLastGetTime(myContext);
    }

    public int getStoneNum()
    {
        return this.stoneNum;
    }

    public boolean isShow()
    {
        // Example: last get at 1,000 ms and now at 86,401,000 ms gives an elapsed time of
        // 86,400,000, which meets the threshold and returns true.
        return (this.elapsedTime() >= GameStone.UNIT_TIME);
    }

    public void doUse()
    {
        this.stoneNum--;
        this.doSave();
    }
    
    
    /**
     * Removes use stones in one step and persists; doUse() behaves the same way with use equal to
     * 1.
     */
    public void doUse(int use)
    {
        this.stoneNum -= use;
        this.doSave();
    }

    public void doReward()
    {
        this.stoneNum++;
        this.doSave();
    }
    
    
    
    public void doRewardOfDangun()
    {
        this.stoneNum++;
        this.doSave();
    }
    

    /**
     * This is the only grant that restarts the daily timer, so isShow is false again until another
     * full day passes.
     */
    public void doGet()
    {
        this.stoneNum++;
        this.stoneLastGetTime = (new Date()).getTime();
        this.doSave();
    }

    /**
     * Both values are always written together, so mutators that change only the count also rewrite
     * the unchanged timestamp.
     */
    private void doSave()
    {
        GameSharedPreferences.saveStoneNum(this.stoneNum, this.myContext);
        GameSharedPreferences.saveStoneLastGetTime(this.stoneLastGetTime, this.myContext);
    }

    private long elapsedTime()
    {
        // Clamped at zero, so a clock set earlier than the saved time reads as no time passed
        // rather than a negative value, and isShow stays false.
        return Math.max(0, (new Date()).getTime() - this.stoneLastGetTime);
    }
	
    public static String getBuyStoneListName(String signal)
	{
    	String listName = "";
		// A null or unknown signal leaves the empty string as the label.
		if(BUY_STONE1_ID.equals(signal))
		{
			listName = String.format(BUY_STONE_LIST_NAME		,NAME, BUY_STONE1_NUM, BUY_STONE1_COST);
		}
		else if(BUY_STONE2_ID.equals(signal))
		{
			listName = String.format(BUY_STONE_LIST_NAME		,NAME, BUY_STONE2_NUM, BUY_STONE2_COST);
		}
		else if(BUY_STONE3_ID.equals(signal))
		{
			listName = String.format(BUY_STONE_LIST_NAME		,NAME, BUY_STONE3_NUM, BUY_STONE3_COST);
		}
		return listName;
	}
	
    public static String getBuyStoneOfMarketListName()
	{
    	return String.format(BUY_STONE_OF_MARKETLIST_NAME		,NAME, BUY_STONE_OF_MARKET_NUM);
	}

    /**
     * Returns 0 when the signal matches none of the three ids.
     */
    public static int getBuyStoneRequestCode(String signal)
	{
    	int listName = 0;
		if(BUY_STONE1_ID.equals(signal))
		{
			listName = BUY_STONE1_REQUEST_CODE;
		}
		else if(BUY_STONE2_ID.equals(signal))
		{
			listName = BUY_STONE2_REQUEST_CODE;
		}
		else if(BUY_STONE3_ID.equals(signal))
		{
			listName = BUY_STONE3_REQUEST_CODE;
		}
		return listName;
	}
    
	
    public int getBuyStoneNum(String signal)
	{
    	int listName = 0;
		if(BUY_STONE1_ID.equals(signal))
		{
			listName = BUY_STONE1_NUM;
		}
		else if(BUY_STONE2_ID.equals(signal))
		{
			listName = BUY_STONE2_NUM;
		}
		else if(BUY_STONE3_ID.equals(signal))
		{
			listName = BUY_STONE3_NUM;
		}
		return listName;
	}
    
    
    
    /**
     * An unmatched signal adds nothing, but the values are still saved again.
     */
    public void doBuyStone(String signal)
    {
    	int getStoneNum = 0;
		if(BUY_STONE1_ID.equals(signal))
		{
			getStoneNum = BUY_STONE1_NUM;
		}
		else if(BUY_STONE2_ID.equals(signal))
		{
			getStoneNum = BUY_STONE2_NUM;
		}
		else if(BUY_STONE3_ID.equals(signal))
		{
			getStoneNum = BUY_STONE3_NUM;
		}
        this.stoneNum+=getStoneNum;
        this.doSave();
    }
    
    
    public void doBuyStoneOfMarket()
    {
    	int getStoneNum = BUY_STONE_OF_MARKET_NUM;
        this.stoneNum+=getStoneNum;
        this.doSave();
    }
    
    
    
	/**
	 * Builds a new array on each call, in the order 01, 02, 03.
	 */
	public static String[] getBuyStoneIds()
	{
	  String[] list = 
	  {
			  BUY_STONE1_ID,
			  BUY_STONE2_ID,
			  BUY_STONE3_ID
	  };
	  return list;
	}
    
	public static String getBuyStoneOfMarketUrl()
	{
	  return BUY_STONE_OF_MARKET_URL;
	}

}
