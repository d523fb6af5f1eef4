package meadow.core;

/**
 * This represents the particular entity pitsign.
 */

public class Pitsign extends SolidEntity{
	
	/**
	 * Public constructor.
	 */
	public Pitsign(){}
	
	/**
	 * Overloaded public constructor. Simply calls Super(bla) inherited from SolidEntity
	 */
	public Pitsign(Meadow meadow, int x, int y, String id ){
		super(meadow, x, y, id);
	}
	
	
	/**
	 * Query called when it is looked at.
	 * @param looking the entity that is looking at the current one
	 */
	public void isLookedAt(LifeformEntity looking){
		String[][] text = {{"  Ein Warnschild:"}, {" Es warnt vor einem ", "  bodenlosen Loch!  "}};
		int[] length = {15, 25};
		looking.talk(text, length);
	}
	
	/**
	 * Query wether entity can be taken.
	 * @return True for the sign can be taken
	 */
	public boolean takeable(){
		return true;
	}
	
	/**
	 * Implements action to perform when entity is taken (e.g. triggers, dialogs etc.).
	 * @param taking The entity that takes this entity.
	 */
	public void isTakenBy(LifeformEntity taking){
		String[][] text = {{"  Super Schild!",""}};
		int[] length = {20};
		taking.talk(text, length);
		getMeadow().getEntities().delete(this);
		taking.getInventory().insertItem(this);
	}

	
	/**
	 * Query for the graphics id of the entity.
	 * @return The graphics id "pitsign"
	 */
	public String getGFXID(){
		return "pitsign";
	}
	
}
