package meadow;

import meadow.core.Entity;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;

public class Wire extends meadow.core.SolidEntity {
		
	// maximum undetached number of wire pieces
	private static int maxPieces = 30;
	
	private static int sqWidth = 82;
	private static int sqHeight = sqWidth / 2;
	
	public Wire() {
		
	}

	/**
	 * State 0 is 1 for pieces in a live chain and 0 for the held or dropped item. Entity slot 0
	 * links to the previous piece, and slot 1 links to the next piece or the owner.
	 */
	public boolean visible() {
		// wire is only visible if dropped
		return getState(0) == 0;
	}
	
	/**
	 * Checks whether the wire is the first wire in a set.
	 */
	private boolean isFirst() {
		if (getEntity(0) == null) return true;
		return false;
	}
	
	/**
	 * Checks whether the wire is the last wire in a set.
	 */
	private boolean isLast() {
		// A piece is last when slot 1 is empty, is not a wire, or is the wire item itself (state 0
		// == 0).
		if (getEntity(1) == null ||
			!getEntity(1).getGFXID().equals("wire") ||
			getEntity(1).getState(0) == 0) return true;
		return false;
	}
	
	/**
	 * Return the last piece (recoursively) of the wire set.
	 */
	public Wire getLast() {
		
		if (isLast()) return this;
		
		return ((Wire)getEntity(1)).getLast();
		
	}
	
	public boolean droppable() {
		// if the entity can be dropped
		return false;
	}

	/**
	 * A linked item is appended one unit below the chain's last piece. An unlinked one is placed
	 * one unit below the owner.
	 */
	public void isDropped(LifeformEntity origin) {
		if (getEntity(0) != null) {
			Wire last = ((Wire)getEntity(0)).getLast();
			last.setEntity(this, 1);
			
			originX = last.originX;
			originY = last.originY+1;

			origin.getInventory().deleteItem(this);
			origin.getMeadow().addEntity(this);
		} else {
			originX = origin.originX;
			originY = origin.originY+1;

			origin.getInventory().deleteItem(this);
			origin.getMeadow().addEntity(this);
		}
		
		
		
	}

	/**
	 * Helper method to determine relative coordinates of
	 * another entity.
	 */
	private int getSquare(Entity e) {
		// The result is a direction code counterclockwise from 0 = right through 2 = up to 7 =
		// down-right, or 8 when within one cell. Example: a target 100 right and 10 below gives 0,
		// because 10 < 41.
		boolean right = (e.originX-sqWidth > originX);
		boolean left = (e.originX+sqWidth < originX);
		boolean down = (e.originY-sqHeight > originY);
		boolean up = (e.originY+sqHeight < originY);
	
		if (up && right) return 1;
		if (up && left) return 3;
		if (down && left) return 5;
		if (down && right) return 7;
		if (right) return 0;
		if (up) return 2;
		if (left) return 4;
		if (down) return 6;
		
		return 8;
	}
	
	private boolean isNear(Entity e) {
		// Near means within 1.5 cells, that is |dx| <= 123 and |dy| <= 61.5.
		if (Math.abs(e.originX-originX) > sqWidth*1.5) return false;
		if (Math.abs(e.originY-originY) > sqHeight*1.5) return false;
		return true;
	}
	
	// -----------------------------------------------------------------------
	
	
	public void processNextAction() {
		
		// stop wires in drop mode
		if (getState(0) == 0) return;

		// Only the last piece acts. It grows, shrinks or follows its owner.
		if (isLast()) {
			if (getMeadow() == getEntity(1).getMeadow()) {
				
				int square = getSquare(getEntity(1));
				int newPosX = originX;
				int newPosY = originY;		
				
				if (square == 8) return;
				
				// check if last piece is near last-1 piece
				if (!isFirst() && ((Wire)getEntity(0)).isNear(getEntity(1))) {
					// remove this piece and link the previous one to the owner
					getMeadow().getEntities().delete(this);
					getEntity(0).setEntity(getEntity(1), 1);
					getEntity(0).processNextAction();
					
					remPieces(1);
					
					return;
				}

				// check if still pieces avaialbe
				if (pieces() < maxPieces) {
					
					// create new piece
					switch (square) {
						case 0 : newPosX += sqWidth; break;
						case 1 : 
							newPosX += sqWidth;
							newPosY -= sqHeight;
							break;
						case 2 : newPosY -= sqHeight; break;
						case 3 : 
							newPosX -= sqWidth;
							newPosY -= sqHeight;
							break;
						case 4 : newPosX -= sqWidth; break;
						case 5 : 
							newPosX -= sqWidth;
							newPosY += sqHeight;						
							break;
						case 6 : newPosY += sqHeight; break;
						case 7 : 
							newPosX += sqWidth;
							newPosY += sqHeight;						
							break;
						default : break;
					}
					
					
				
					
					// build wire piece
					Wire newWire = new Wire(getEntity(1).getMeadow(), newPosX, newPosY, "wire");
					addPieces(1);
					
					// configure wires
					newWire.setEntity(this, 0);
					newWire.setEntity(getEntity(1), 1);

					// The new piece points back opposite its growth direction; for example, square
					// 1 gives back-direction 5.
					newWire.setState((square+4)%8, 1);
					newWire.setState(1, 0);
					
					setState(square, 2);
					setEntity(newWire, 1);
					
				} else {

					// out of pieces - make the owner drop the wire
					try {
						// A failed cast or a missing wire in the inventory lands in the catch
						// below.
						LifeformEntity owner = (LifeformEntity)getEntity(1);
						
						Wire toDrop = (Wire)owner.getInventory().findItem("wire");
						toDrop.isDropped(owner);
						
						MyMCP.talk(owner, "I ran out of wire", 20);

					} catch (Exception e) {
						// owner can't drop the wire - allow more pieces
						maxPieces += 2;
					}
				}
				
			// owner is in another meadow
			} else {
				
				// The chain is cut back to a piece in the owner's meadow, or else extended with a
				// piece at the owner's position.
				Entity owner = getEntity(1);

				// try to delete/cut up to 5 wires
				if (deleteLast(5)) return;
				
				// adjust state to always point to previous wire piece
				setState((getState(1)+4)%8, 2);
				
				// create new wire at old pos
				Wire newWire = new Wire(owner.getMeadow(), owner.originX, owner.originY, "wire");
				addPieces(1);
				
				// reconfigure wires
				newWire.setEntity(this, 0);
				newWire.setEntity(getEntity(1), 1);

				newWire.setState(getState(1), 1);
				newWire.setState(1,0);
				setEntity(newWire, 1);
				
				return;
				
			}
		}
		
	}
	
	/**
	 * This walks back up to amount pieces for one in the target meadow. Finding it at step i
	 * removes i pieces; i = 1 removes only this piece.
	 */
	private boolean deleteLast(int amount) {
		
		// target meadow
		Meadow toReach = getEntity(1).getMeadow();
		Meadow curLevel = getMeadow();
		
		boolean canDelete = false;
		
		Wire prev = (Wire)getEntity(0);
		// A start piece has no previous piece to cut back to.
		if (prev == null) return false;
		int i = 0;
		for (i = 1; i <= amount; i++) {
			if (prev.getMeadow() == toReach) {
				canDelete = true;
				break;
			}
			
			if (prev.getEntity(0) != null) {
				prev = (Wire)prev.getEntity(0);
			} else {
				return false;
			}
		}
		
		if (!canDelete) return false;
		remPieces(i);
		
		// now cut out and delete pieces between prev and this
		System.out.println("Wire::"+i);
		// Clearing this back-link first stops the deletion loop before it reaches prev.
		prev.getEntity(1).setEntity(null, 0);
		prev.setEntity(getEntity(1), 1);
		setEntity(null, 1);
		
		Wire delete = this;
		while (delete != null) {
			curLevel.getEntities().delete(delete);
			delete = (Wire)delete.getEntity(0);
		}
		
		
		return true;
	}
	
	
	public Wire(Meadow meadow, int x, int y, String id) {
		super(meadow, x, y, id);
	}

	public void isLookedAt(LifeformEntity origin) {

		String textArray[][] =
		{{"    It's a wire.    "}};

		int[] length = {15};
		
		origin.talk(textArray, length);
	}
	
	public boolean takeable() {
		return true;
	}
	
	public void isTakenBy(LifeformEntity origin) {

		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
		
		if (getEntity(0) != null) {
			Wire last = ((Wire)getEntity(0)).getLast();
			last.setEntity(origin, 1);
		}

	}

	public String getGFXID() {
		return "wire";
	}

	public boolean useableWith() {
		return true;
	}

	public void isUsedByWith(LifeformEntity origin, Entity object) {
		if (object.getGFXID().equals("battery")) {
			
			// only anchor pieces
			if (getState(0) != 0) return;
			
			// don't anchor another wire if the battery already has one
			if (object.getState(0) == 1) {
				MyMCP.cantUse(origin);
				return;
			}
			
			// attach start piece next to the battery
			Wire startPiece = new Wire(object.getMeadow(), object.originX+141, object.originY+86, "wire");
			startPiece.setState(1, 0);
			startPiece.setState(3, 1);
			startPiece.setState(6, 2);
			
			startPiece.setEntity(null, 0);
			startPiece.setEntity(origin, 1);
			this.setEntity(startPiece, 0);
			
			// mark battery as anchored
			object.setState(1,0);
			
		} else MyMCP.cantUse(origin);
	}

	/**
	 * Example with a maximum of 30: 10 pieces leaves 0.67 and gives gfx[0][0][0], 20 leaves 0.33
	 * and gives gfx[1][0][0], and 25 gives gfx[1][0][1].
	 */
	public java.awt.Image currentImage() {
		
		// item image shows the remaining wire
		if (getState(0) == 0) {
			
			float remain = (float)(maxPieces-pieces())/(float)maxPieces;
			
			if (remain > 0.5) return gfx[0][0][0];	
			if (remain > 0.2) return gfx[1][0][0];	
			return gfx[1][0][1];
			
		}

		// -- normal state
		int start = getState(1);
		int end = getState(2);
		// The last piece points live at its owner rather than at the stored direction.
		if (isLast() && getEntity(1) != null) end = MeadowArithmetics.heading(this, getEntity(1));
			
		// Equal directions are replaced by the neighbouring direction one step lower.
		if (start==end) end = (end+7)%8;

		// After the swap start < end, so the table is read in one order only.
		if (start > end) {
			// swap start/end
			int temp = start;
			start = end;
			end = temp;
		}
		return gfx[0][start][end];
	}

	public int getLayer() {
		return 1;
	}

	// -- non-api functionality

	private Wire getEndpiece() {
		if (getState(0) == 1) return this;
		return ((Wire)getEntity(1)).getEndpiece();
	}

	/**
	 * Number of wire pieces.
	 */
	private int pieces() {
		// The count lives in Battery.battery, so all wires share it.
		return Battery.battery.pieces();
	}

	/**
	 * Increase number of wire pieces by amount.
	 */
	private void addPieces(int amount) {
		Battery.battery.addPieces(amount);
	}

	/**
	 * Decrease number of wire pieces by amount.
	 */
	private void remPieces(int amount) {
		// The amount is negated so that addPieces can be reused to decrease the count.
		amount *= -1;
		Battery.battery.addPieces(amount);
	}

	public String toString() {
		return "-- "+serialNumber+ " : "+getGFXID()+" "+
		" at "+originX+"x"+originY+" #"+pieces();
	}

	public Entity goTo() {
		// place exit on path
		if (originX == 626 && originY == 315) {
			return new EntityDummy(626, 345, getMeadow());
		}

		return this;
	}

}
