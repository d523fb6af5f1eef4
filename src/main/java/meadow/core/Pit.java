package meadow.core;

/**
 * This represents the particular entity Pit.
 */

public class Pit extends SolidEntity{
	
	/**
	 * Public constructor. Simply calls Super() inherited from SolidEntity
	 */
	public Pit(){}
	
	/**
	 * Overloaded public constructor. Calls the SolidEntity constructor and adds the walls surrounding the pit to the meadow.
	 */
	public Pit(Meadow meadow, int x, int y, String id){
		super(meadow, x, y, id);
		
		meadow.getWalls().insertWallElement(x - 185, x - 67, y - 15, y - 73);
		meadow.getWalls().insertWallElement(x - 67, x + 76, y - 73, y - 72);
		meadow.getWalls().insertWallElement(x + 76, x + 192, y - 72, y - 15);
		meadow.getWalls().insertWallElement(x + 192, x + 189, y - 15, y + 63);
		meadow.getWalls().insertWallElement(x + 189, x + 82, y + 63, y + 105);
		meadow.getWalls().insertWallElement(x + 82, x - 87, y + 105, y + 107);
		meadow.getWalls().insertWallElement(x - 87, x - 187, y + 107, y + 63);
		meadow.getWalls().insertWallElement(x - 187, x - 185, y + 63, y - 15);
	}
	
	
	/**
	 * Query called when it is looked at.
	 * @param looking the entity that is looking at the current one
	 */
	public void isLookedAt(LifeformEntity looking){
		String[][] text = {{"Ein bodenloses Loch"}};
		int[] length = {20};
		looking.talk(text, length);
	}
	
	/**
	 * Query wether entity can be taken.
	 * @return False for pit cannot be taken
	 */
	public boolean takeable(){
		return false;
	}
	
	/**
	 * Query for the graphics id of the entity.
	 * @return The graphics id "pit"
	 */
	public String getGFXID(){
		return "pit";
	}
	
}
