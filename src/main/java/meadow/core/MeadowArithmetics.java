package meadow.core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This class offers functions to ask relations between entities like distances, direction of the looks etc.
 */
public class MeadowArithmetics {	
	static public final int DISTANCE = 100;
	static public final int TOLERANCE = 35;
	
	/**
	 * Computes the direction, that is, in which octant the looked at entity is in relation to the looking entity.
	 * @param looking The looking entity
	 * @param lookedAt The looked at entity
	 * @return The script direction ( 0 <= x <= 7)
	 */
	static public int heading(Entity looking, Entity lookedAt){
		double deltaX = lookedAt.originX - looking.originX;
		double deltaY = (lookedAt.originY - looking.originY) * -2;
		if (deltaY != 0){		
			double headingValue = Math.asin(deltaY / Math.sqrt(deltaX * deltaX + deltaY * deltaY));
			if (deltaY > 0 && deltaX < 0) headingValue = Math.PI - headingValue;
			if (deltaY < 0 && deltaX <= 0) headingValue = Math.PI - headingValue;
			if (deltaY < 0 && deltaX > 0) headingValue = Math.PI * 2 + headingValue;			
			headingValue = (Math.ceil((headingValue - Math.PI / 8) / (Math.PI *2) * 8)) % 8;
			return (int) headingValue;
		}
				
		if (deltaX > 0) return 0;
		else return 4;
	}
	
	/**
	 * Determines if the looked at entity is in front of the looking entity, i.e. if it is in the same or a neighbouring octant of the looking entity.
	 * @param looking The looking entity.
	 * @param lookedAt The looked at entity.
	 * @return True if front, else false.
	 */
	static public boolean isInFrontOf(SolidEntity looking, Entity lookedAt){
		double deltaX = lookedAt.originX - looking.originX;
		double deltaY = (lookedAt.originY - looking.originY) * -2;
		if (looking.getDirection() == 0){
			if (deltaX >=0) return true;
			else return false;
		}
		if (looking.getDirection() == 1){
			if (deltaY >= - deltaX) return true;
			else return false;
		}	
		if (looking.getDirection() == 2){
			if (deltaY >= 0) return true;
			else return false;
		}
		if (looking.getDirection() == 3){
			if (deltaY >= deltaX) return true;
			else return false;
		}
		if (looking.getDirection() == 4){
			if (deltaX <= 0) return true;
			else return false;
		}
		if (looking.getDirection() == 5){
			if (deltaY <= - deltaX) return true;
			else return false;
		}
		if (looking.getDirection() == 6){
			if (deltaY <= 0) return true;
			else return false;
		}
		if (looking.getDirection() == 7){
			if (deltaY <= deltaX) return true;
			else return false;
		}	
		return false;
	}
	
	/**
	 * Determines the closest object taken lying ahead of the given one on the Meadow
	 * You can use either dynamic or static entity references without changing results
	 * @param ent The given entity
	 * @return A closest object nextTo it or null if none is within the default pseudo distance
	 */
	static public Entity nextTo(SolidEntity ent){
		Entity result = null;
		Entity next;
		double closest = DISTANCE;
		if ( ent.getElement().getNext() != null){
			next = ent.getElement().getNext().getEntity();
		}
		else next = null;
		while (next != null){
			if (next.visible() && MeadowArithmetics.isInFrontOf(ent, next)){
				double i = Math.sqrt(Math.pow(next.getOriginY() - ent.getOriginY(), 2) + Math.pow((next.getOriginX() - ent.getOriginX()) / 2, 2));
				if (i < closest ){
					closest = i;
					result = next;
				}
			}
			if ( next.getElement().getNext() != null){
				next = next.getElement().getNext().getEntity();
			}
			else next = null;
			if (next != null && Math.abs(next.getOriginY() - ent.getOriginY()) >= DISTANCE)	next = null;
		}
		if ( ent.getElement().getPrev() != null){
			next = ent.getElement().getPrev().getEntity();
		}
		else next = null;
		while (next != null){
			if (next.visible() && MeadowArithmetics.isInFrontOf(ent, next)){
				double i = Math.sqrt(Math.pow(next.getOriginY() - ent.getOriginY(), 2) + Math.pow((next.getOriginX() - ent.getOriginX()) / 2, 2));
				if (i < closest ){
					closest = i;
					result = next;
				}
			}
			if ( next.getElement().getPrev() != null){
				next = next.getElement().getPrev().getEntity();
			}
			else next = null;
			if (next != null && Math.abs(next.getOriginY() - ent.getOriginY()) >= DISTANCE)	next = null;
		}	
		return result;
	}
	
	
	/**
	 * Determines the closest teleporter on the Meadow of the given entity, which leads to the required Meadow
	 * You can use either dynamic or static entity references without changing results
	 * @param ent The given entity
	 * @param destiny The required meadow
	 * @return A closest TeleporterEntity to destiny lying nextTo the given entity or null if none is within the default pseudo distance
	 */
	static public TeleporterEntity nextTeleporterTo(Entity ent, Meadow destiny){
		TeleporterEntity result = null;
		TriggerEntity next;
		double closest = 100000;
		next = (TriggerEntity) ent.getMeadow().getTriggers().getHead();
		while (next != null){
			if ((next.isTeleporter()) && ((TeleporterEntity)next).destiny == destiny ){
				double i = Math.sqrt(Math.pow(next.getOriginY() - ent.getOriginY(), 2) + Math.pow((next.getOriginX() - ent.getOriginX()) / 2, 2));
				if (i < closest ){
					closest = i;
					result = (TeleporterEntity) next;
				}
			}
			if ( next.getElement().getNext() != null){
				next = (TriggerEntity) next.getElement().getNext().getEntity();
			}
			else next = null;
		}
		return result;
	}
	
	/**
	 * Determines the closest visible object of a certain kind on the Meadow
	 * You can use either dynamic or static entity references without changing results
	 * @param ent The given entity
	 * @param id The GFX-ID that is asked for
	 * @return A closest object nextTo it of a certain sort/ID or null if none is within the default pseudo distance
	 */
	static public Entity nextOfKindTo(SolidEntity ent, String id){
		Entity result = null;
		Entity next;
		double closest = 5000;
		if ( ent.getElement().getNext() != null){
			next = ent.getElement().getNext().getEntity();
		}
		else next = null;
		while (next != null){
			if (next.visible()){
				double i = Math.sqrt(Math.pow(next.getOriginY() - ent.getOriginY(), 2) + Math.pow((next.getOriginX() - ent.getOriginX()) / 2, 2));
				if (i < closest && id.equals(next.getGFXID())){
					closest = i;
					result = next;
				}
			}
			if ( next.getElement().getNext() != null){
				next = next.getElement().getNext().getEntity();
			}
			else next = null;

		}
		if ( ent.getElement().getPrev() != null){
			next = ent.getElement().getPrev().getEntity();
		}
		else next = null;
		while (next != null){
			if (next.visible()){
				double i = Math.sqrt(Math.pow(next.getOriginY() - ent.getOriginY(), 2) + Math.pow((next.getOriginX() - ent.getOriginX()) / 2, 2));
				if (i < closest && id.equals(next.getGFXID())){
					closest = i;
					result = next;
				}
			}
			if ( next.getElement().getPrev() != null){
				next = next.getElement().getPrev().getEntity();
			}
			else next = null;
		}	
		return result;
	}
	
	/**
	 * Determines the distance between the two given entities
	 * You can use either dynamic or static entity references without changing results
	 * @param ent1 The first given entity
	 * @param ent2 The second given entity
	 * @return The computed pseudo-distance. Returns a default distance of 1000 if one of the entities is null or they are on different meadows
	 */
	static public double distance(Entity ent1, Entity ent2){
		if (ent1 == null || ent2 == null || ent1.getMeadow() != ent2.getMeadow()) return 1000;
		else return Math.sqrt(Math.pow(ent1.getOriginY() - ent2.getOriginY(), 2) + Math.pow((ent1.getOriginX() - ent2.getOriginX()) / 2, 2));
	}
	
	/**
	 * Determines the distance between the given entity and the given coordinates
	 * @param ent1 The given entity
	 * @param x The x-coordinate
	 * @param y The y-coordinate
	 * @return The computed pseudo-distance. Returns a default distance of 1000 if the entity is null
	 */
	static public double distance(Entity ent1, int x, int y){
		if (ent1 != null) return Math.sqrt(Math.pow(ent1.getOriginY() - y, 2) + Math.pow((ent1.getOriginX() - x) / 2, 2));
		else return 1000;
	}
	
	/** 
	 * Handles collisions of solid entities and prevents them from bumping into each other.
	 * @param ent Reference to the entity
	 */
	static public void collide(SolidEntity ent){
		Entity next;
		int xShift = 0;
		int yShift = 0;
		double closest = DISTANCE;
		Entity result = null;
		if ( ent.getElement().getPrev() != null){
			next = ent.getElement().getPrev().getEntity();
		}
		else next = null;
		while (next != null){
			if (next.solid()){
				if (ent.originX < next.originX) {
					xShift = next.originX - next.upperLeftX - (ent.originX + ent.upperLeftX) + MeadowArithmetics.TOLERANCE;
					if (xShift > 0) xShift = 0;
				}
				else{
					xShift = next.originX + next.upperLeftX - (ent.originX - ent.upperLeftX) - MeadowArithmetics.TOLERANCE;
					if (xShift < 0) xShift = 0;
				}
				yShift = next.originY + next.upperLeftX / 2 - ent.originY + ent.upperLeftX / 2 - TOLERANCE/2;
				if (yShift < 0) yShift = 0;
				
				if(xShift != 0 && yShift != 0){
					try{
						T_GoTo gotask = (T_GoTo)((LifeformEntity)ent).getTasks().getCurrentTask();
						gotask.stepcount++;
					}
					catch (Exception e){
						System.out.println("MeadowArithmetics::not ToGo");
					}
					if (Math.abs(xShift) < Math.abs(yShift * 2))	{
						ent.originX += xShift;
						if (xShift > 0 && ent.getDirection() == 4) ent.turnLeft();
						if (xShift > 0 && ent.getDirection() == 5) ent.turnLeft();
						if (xShift < 0 && ent.getDirection() == 0) ent.turnRight();
						if (xShift < 0 && ent.getDirection() == 7) ent.turnRight();
					} else {
						ent.originY += yShift;
						if (ent.getDirection() == 2 && ent.originX > next.originX) ent.turnRight();
						if (ent.getDirection() == 1 && ent.originX > next.originX) ent.turnRight();
						if (ent.getDirection() == 2 && ent.originX < next.originX) ent.turnLeft();
						if (ent.getDirection() == 3 && ent.originX < next.originX) ent.turnLeft();
					}
				}
			}
			if (next.getElement().getPrev() != null){
				next = next.getElement().getPrev().getEntity();
			}
			else next = null;
			if (next != null && Math.abs(next.getOriginY() - ent.getOriginY()) >= DISTANCE)	next = null;
		}
		if ( ent.getElement().getNext() != null){
			next = ent.getElement().getNext().getEntity();
		}
		else next = null;
		while (next != null){
			if (next.solid()){
				if (ent.originX < next.originX) {
					xShift = next.originX - next.upperLeftX - (ent.originX + ent.upperLeftX) + MeadowArithmetics.TOLERANCE;
					if (xShift > 0) xShift = 0;
				}
				else{
					xShift = next.originX + next.upperLeftX - (ent.originX - ent.upperLeftX) - MeadowArithmetics.TOLERANCE;
					if (xShift < 0) xShift = 0;
				}
				yShift = next.originY - next.upperLeftX / 2 - ent.originY - ent.upperLeftX / 2 + TOLERANCE/2;
				if (yShift > 0) yShift = 0;
				if(xShift != 0 && yShift != 0){
					try{
						T_GoTo gotask = (T_GoTo)((LifeformEntity)ent).getTasks().getCurrentTask();
						gotask.stepcount++;
					}
					catch (Exception e){
						System.out.println("MeadowArithmetics::not ToGo");
					}
					if (Math.abs(xShift) < Math.abs(yShift * 2))	{
						ent.originX += xShift;
						if (xShift > 0 && ent.getDirection() == 4) ent.turnRight();
						if (xShift > 0 && ent.getDirection() == 3) ent.turnRight();
						if (xShift < 0 && ent.getDirection() == 0) ent.turnLeft();
						if (xShift < 0 && ent.getDirection() == 1) ent.turnLeft();
					} else {
						ent.originY += yShift;
						if (ent.getDirection() == 6 && ent.originX > next.originX) ent.turnLeft();
						if (ent.getDirection() == 7 && ent.originX > next.originX) ent.turnLeft();
						if (ent.getDirection() == 6 && ent.originX < next.originX) ent.turnRight();
						if (ent.getDirection() == 5 && ent.originX < next.originX) ent.turnRight();
					}
				}
			}
			if (next.getElement().getNext() != null){
				next = next.getElement().getNext().getEntity();
			}
			else next = null;
			if (next != null && Math.abs(next.getOriginY() - ent.getOriginY()) >= DISTANCE)	next = null;
		}	
	}
	
	/**
	 *	Teleports the given SolidEntity to the given Meadow at the given coordinates
	 * @param ent The given SolidEntity
	 * @param destiny The given Meadow
	 * @param destX The x coordinate for its appearance on the new Meadow
	 * @param destY The y coordinate for its appearance on the new Meadow
	 */
	static public void teleport(SolidEntity ent, Meadow destiny, int destX, int destY){
		if (ent.getMeadow() != destiny && ent.controlledByPlayer){
				ent.getMeadow().getMCP().stop();
				ent.getMeadow().getMCP().repaint();
				destiny.loadGFX();
				ent.getMeadow().getMCP().playBackgroundSound(destiny.getBackgroundSound());
				ent.getMeadow().finalizeGFX();
				ent.getMeadow().getMCP().resume();				
		}	
		ent.getMeadow().getEntities().delete(ent);
		ent.originX = destX;
		ent.originY = destY;
		destiny.addEntity(ent);
	}
	
	/**
	 *	Checks if the walls of the meadow block the way between the two given entities.
	 * @param ent1 The first entity
	 * @param ent2 The second entity
	 * @return True if blocked or if the entities are not on the same meadow, else false
	 */
	static public boolean isBlocked(Entity ent1, Entity ent2){
		if (ent1.getMeadow() != null && ent2.getMeadow() != null && ent1.getMeadow() == ent2.getMeadow()) 
			return ent1.getMeadow().getWalls().isBlocked(ent1, ent2);
		else return true;
	}
	
	/**
	 *	Creates a list of waypoints to guide a given Entity to the destination designated by another one; finds a more or less near pos
	 * @param ent The entity to be guided
	 * @param destiny The existing entity representing the destination
	 */
	static public void fillWithWaypointsTo(LifeformEntity ent, Entity destiny){
		WaypointQueue queue = new WaypointQueue();
		WaypointList list = queue.shortestWayFromTo(ent, destiny);
		
		if(list != null){
			list.emptyToTaskStack(ent);
			return;
		}
				
		// We first attempt some alternative points to point to
		for(int i = 10; i <= 100; i+=10){
			Entity dummy = new EntityDummy(destiny.originX + i, destiny.originY, destiny.getMeadow());
			queue = new WaypointQueue();
			list = queue.shortestWayFromTo(ent, dummy);
			System.out.println(" d " + dummy.originX + " , " + dummy.originY);
			if(list != null){
				list.emptyToTaskStack(ent);
				destiny.setDistance(i);
				return;
			}
			dummy = new EntityDummy(destiny.originX - i, destiny.originY, destiny.getMeadow());
			queue = new WaypointQueue();
			list = queue.shortestWayFromTo(ent, dummy);
			
			if(list != null){
				list.emptyToTaskStack(ent);
				destiny.setDistance(i); 
				return;
			}
			dummy = new EntityDummy(destiny.originX, destiny.originY + i / 2, destiny.getMeadow());
			queue = new WaypointQueue();
			list = queue.shortestWayFromTo(ent, dummy);
			if(list != null){
				list.emptyToTaskStack(ent);
				destiny.setDistance(i);
				return;
			}
			dummy = new EntityDummy(destiny.originX, destiny.originY - i / 2, destiny.getMeadow());
			queue = new WaypointQueue();
			list = queue.shortestWayFromTo(ent, dummy);
			if(list != null){
				list.emptyToTaskStack(ent);
				destiny.setDistance(i);
				return;
			}
		}
	}
	
	/**
	 *	Links one waypoint to and from others via destinies
	 * @param point1 The first waypoint
	 * @param point2 The second waypoint
	 */
	static public void connect(Waypoint point1, Waypoint point2){
		point1.addDestiny(point2);
		point2.addDestiny(point1);
	}
	
	
	
   /**
    * Saves the mcp object in a given file. 
    * If saving is successful "saving" is printed on stdout, otherwise the error occured is printed on stderr 
    */
   static public void save(MCP mcp, String fileName) {
      ObjectOutputStream s;
 
      try (FileOutputStream out = new FileOutputStream(fileName)) {
         s = new ObjectOutputStream(out);
         s.writeObject(mcp);
         System.out.println("saving");
         s.close();
      }
      catch (IOException e) {
         System.err.println(e.toString());
      }
   }
 
   /**
    * Loads a mcp object from a given file. 
    * If loading is successful "loading" is printed on stdout, otherwise the error occured is printed on stderr and null is returned 
    */
   static public MCP load(String fileName) {
      ObjectInputStream s;
 
      try (FileInputStream in = new FileInputStream(fileName)) {
         s = new ObjectInputStream(in);
         MCP mcp = (MCP) s.readObject();
         System.out.println("loading");
         s.close();
         return mcp;
      }
      catch (ClassNotFoundException e) {
         System.err.println(e.toString());
      }
      catch (IOException e) {
         System.err.println(e.toString());
      }
      return null;
   }
 
   
} // class MeadowArithmetics
