package meadow.core;

import java.io.Serializable;

/**
 * WallList for list of all Walls. WallElement for one Wall. The list creates a doubly linked list.
 * Starting entry: head WallElement, ending entry: last WallElement.
 * 
 */
public class WallList implements Serializable {
  /** The length. */
  int length;
  /** The first wall of the list. */
  WallElement head;
  /** The last wall of the list. */
  WallElement last;

  /**
   *WallElement for one Wall.
   * 
   */
  class WallElement implements Serializable {
    /** The next. */
    WallElement next;
    /** The prev. */
    WallElement prev;
    /** The start and end coordinates. */
    int startX, endX, startY, endY;
    /** The direction vector and the normal vector. */
    int vectX, vectY, normX, normY;
    /** The transparent. */
    boolean transparent;

    /** The norm. */
    public static final double NORM = 3;

    /**
     * Instantiates a new wall element.
     * 
     * @param startX the start x
     * @param endX the end x
     * @param startY the start y
     * @param endY the end y
     */
    WallElement(int startX, int endX, int startY, int endY) {
      this.startX = startX;
      this.endX = endX;
      this.startY = startY;
      this.endY = endY;
      // This is the direction vector from start to end. The collision code and the normal are
      // derived from it.
      vectX = endX - startX;
      vectY = endY - startY;
      // the normal vector is twice as long in x as in y
      normX = (int) ((vectY / Math.sqrt(vectX * vectX + vectY * vectY)) * NORM * 2);
      // The normal has length 3 in y and 6 in x, truncated to int. A wall from (0,0) to (10,0)
      // gives (0,-3). Its side is fixed by the start-to-end order. A zero-length wall yields NaN,
      // which casts to 0.
      normY = (int) ((-vectX / Math.sqrt(vectX * vectX + vectY * vectY)) * NORM);
    }

    /**
     * Sets the next.
     * 
     * @param next the new next
     */
    public void setNext(WallElement next) {
      this.next = next;
    }

    /**
     * Sets the prev.
     * 
     * @param prev the new prev
     */
    public void setPrev(WallElement prev) {
      this.prev = prev;
    }

    /**
     * Delete next position.
     */
    public void setNext() {
      next = null;
    }

    /**
     * Delete previous position.
     */
    public void setPrev() {
      prev = null;
    }

    /**
     * Get next position.
     * 
     * @return the WallElement at the next position
     */
    public WallElement getNext() {
      return next;
    }

    /**
     * Get previous position.
     * 
     * @return the previous position
     */
    public WallElement getPrev() {
      return prev;
    }

    /**
     * Returns if the given entity is within the range of this wall.
     * 
     * @see Entity
     * @param entity the entity
     * @return true, if is within
     */
    public boolean isWithin(Entity entity) {
      if (((entity.originX <= startX - 40) && (entity.originX <= endX - 40))
          || ((entity.originX >= (endX + 40)) && (entity.originX >= (startX + 40)))
          || ((entity.originY <= (startY - 20)) && (entity.originY <= (endY - 20)))
          || ((entity.originY >= (endY + 20)) && (entity.originY >= (startY + 20))))
        return true;
      else
        return true;
    }

    /**
     * Checks if is parallel to.
     * 
     * @param sX the s x
     * @param sY the s y
     * @return true, if is parallel to
     */
    public boolean isParallelTo(int sX, int sY) {
      int x = (int) ((sY / Math.sqrt(sX * sX + sY * sY)) * NORM * 2);
      int y = (int) ((-sX / Math.sqrt(sX * sX + sY * sY)) * NORM);
      if ((x == vectX && y == vectY) || (x == -vectX && y == -vectY))
        return true;
      else
        return false;
    }
  }

  /**
   * Get length of the WallList.
   * 
   * @return integer of length (number of walls!)
   */
  public int length() {
    return length;
  }

  /**
   * Returns a vector of the wall at the given number in the list.
   * 
   * @param number the number
   * @return int[], contains the start- and endcoordinates
   */
  public int[] wallAt(int number) {
    // Any number at or past the end returns four zeros instead of throwing.
    if (number >= length) {
      int result[] = {0, 0, 0, 0};
      return result;
    }
    WallElement current = head;
    for (int i = 0; i < number; i++) {
      current = current.getNext();
    }
    // The order is startX, startY, endX, endY. This differs from the constructor order.
    int result[] = { current.startX, current.startY, current.endX, current.endY};
    return result;
  }

  /**
   * Inserts a new Wallelement at the end of the List.
   * 
   * @param toInsert the wall element to be inserted
   */
  private void insertWallElement(WallElement toInsert) {
    // Appends in constant time through last. length is kept equal to the element count.
    length++;
    if (head == null) {
      head = toInsert;
      last = toInsert;
    } else {
      last.setNext(toInsert);
      toInsert.setPrev(last);
      last = toInsert;
    }
  }

  /**
   * Insert a new wall of type WallElement (startX, endX, startY, endY).
   * 
   * @param startX the start x
   * @param endX the end x
   * @param startY the start y
   * @param endY the end y
   */
  public void insertWallElement(int startX, int endX, int startY, int endY) {
    WallElement toInsert = new WallElement(startX, endX, startY, endY);
    insertWallElement(toInsert);
  }

  /**
   * Insert a new wall element by x/y - coordinates for the start- and endpoint.
   * 
   * @param startX the start x
   * @param startY the start y
   * @param endX the end x
   * @param endY the end y
   */
  public void insertWallElementxyxy(int startX, int startY, int endX, int endY) {
    // Reorders x/y pairs into the constructor's order, so (0,5,10,5) is a wall from (0,5) to
    // (10,5).
    WallElement toInsert = new WallElement(startX, endX, startY, endY);
    insertWallElement(toInsert);
  }

  /**
   * Insert a transparent WallElement (startX, endX, startY, endY).
   * 
   * @param startX the start x
   * @param endX the end x
   * @param startY the start y
   * @param endY the end y
   */
  public void insertTransparentWallElement(int startX, int endX, int startY, int endY) {
    WallElement toInsert = new WallElement(startX, endX, startY, endY);
    // Same as a normal insert except for the transparent flag.
    toInsert.transparent = true;
    insertWallElement(toInsert);
  }

  /**
   * Deletes a wall element at the specified position.
   * 
   * @param startX the start x
   * @param startY the start y
   */
  public void deleteWallElement(int startX, int startY) {
    WallElement point = head;
    while (point != null) {
      // Removes every wall starting at this point, not only the first.
      if (point.startX == startX && point.startY == startY)
        deleteWallElement(point);
      // Deletion leaves point's own next link intact, so the walk continues from it.
      point = point.getNext();
    }
  }

  /**
   * Deletes a wall element.
   * 
   * @param toDelete the wall element
   */
  public void deleteWallElement(WallElement toDelete) {
    // toDelete must belong to this list, because length is decremented regardless. A single
    // element empties the list.
    if ((toDelete == head) && (toDelete == last)) {
      head = null;
      last = null;
      length = 0;
      return;
    }
    if (toDelete == head) {
      toDelete.getNext().setPrev();
      head = toDelete.getNext();
      length--;
      return;
    }
    if (toDelete == last) {
      toDelete.getPrev().setNext();
      last = toDelete.getPrev();
      length--;
      return;
    }
    // A middle element is unlinked from both neighbours.
    toDelete.getNext().setPrev(toDelete.getPrev());
    toDelete.getPrev().setNext(toDelete.getNext());
    length--;
    return;
  }

  /**
   * Tries to move the entity from the specified position to the desired one. Collision will occur.
   * 
   * @param ent the entity
   * @param xBeginP the x begin p
   * @param yBeginP the y begin p
   */
  public void collide(Entity ent, int xBeginP, int yBeginP) {
    // The entity has already moved. (sX, sY) is the step from the begin position to its current
    // one.
    int sX = -xBeginP + ent.originX;
    int sY = -yBeginP + ent.originY;
    // Only hits with 0 <= t < 1 count, that is, before the step's end. Each hit lowers f, so the
    // nearest wall wins.
    double f = 1;
    double tmpF = 10;
    int newX = 0, newY = 0, tmpX = 0, tmpY = 0;
    boolean changed = false;
    WallElement collidedWall = null;
    WallElement point = head;
    while (point != null) {
      if (point.isWithin(ent) && !point.isParallelTo(sX, sY)) {
        try {
          double a1 = point.startX - xBeginP;
          double a2 = point.vectX;
          double a = a1 / a2;
          double b1 = point.startY - yBeginP;
          double b2 = point.vectY;
          double b = b1 / b2;
          double c1 = sX / (1.0 * point.vectX);
          double c2 = sY / (1.0 * point.vectY);
          double c = c1 - c2;
          // Solves begin + t*s = wallStart + u*vect for t. Begin (0,0) and s (20,0) against a wall
          // from (5,-5) to (15,5) give a=0.5, b=-0.5, c=2, so t=0.5 and the hit is at (10,0).
          tmpF = (a - b) / c;
        } catch(ArithmeticException e) {
        }
        tmpX = (int) Math.round(xBeginP + (tmpF * sX));
        tmpY = (int) Math.round(yBeginP + (tmpF * sY));
        // The hit must lie within the wall's x and y extent, whichever end is larger.
        if ((tmpF < f)
            && (tmpF >= 0)
            && ((((point.startX <= tmpX) && (point.endX >= tmpX)) || ((point.startX >= tmpX) && (point.endX <= tmpX))))
            && ((((point.startY <= tmpY) && (point.endY >= tmpY)) || ((point.startY >= tmpY) && (point.endY <= tmpY))))) {
          f = tmpF;
          // The entity is pushed off the wall by its normal. The example wall's normal (4,-2)
          // moves the hit (10,0) to (14,-2).
          newX = tmpX + point.normX;
          newY = tmpY + point.normY;
          changed = true;
          collidedWall = point;
          // The entity is moved on every closer hit, so after the loop it sits at the nearest one.
          ent.originX = newX;
          ent.originY = newY;
        }
      }
      point = point.getNext();
    }
    if (changed)
      collide2(ent, xBeginP, yBeginP, newX, newY, collidedWall);
  }

  /**
   * One more iteration for the collide action. If the corrected path crosses another wall, the
   * entity is put back to the start position, pushed away from both walls and moved one step
   * depending on its direction. Otherwise the direction of the entity is set towards its new
   * position.
   * 
   * @param ent the entity
   * @param xBeginP the x begin p
   * @param yBeginP the y begin p
   * @param lastX the last x
   * @param lastY the last y
   * @param collidedWall the collided wall
   */
  public void collide2(Entity ent, int xBeginP, int yBeginP, int lastX, int lastY,
      WallElement collidedWall) {
    // The second pass checks the path from the begin position to the corrected position.
    int sX = -xBeginP + ent.originX;
    int sY = -yBeginP + ent.originY;
    double f = 1;
    double tmpF = 10;
    int newX = 0, newY = 0, tmpX = 0, tmpY = 0;
    boolean changed = false;
    WallElement point = head;
    // The wall found in the first pass is stepped over, also when it is the head.
    if (point == collidedWall)
      point = point.getNext();
    while (point != null) {
      if (point.isWithin(ent) && !point.isParallelTo(sX, sY)) {
        try {
          double a1 = point.startX - xBeginP;
          double a2 = point.vectX;
          double a = a1 / a2;
          double b1 = point.startY - yBeginP;
          double b2 = point.vectY;
          double b = b1 / b2;
          double c1 = sX / (1.0 * point.vectX);
          double c2 = sY / (1.0 * point.vectY);
          double c = c1 - c2;
          tmpF = (a - b) / c;
        } catch(ArithmeticException e) {
        }
        tmpX = (int) Math.round(xBeginP + (tmpF * sX));
        tmpY = (int) Math.round(yBeginP + (tmpF * sY));
        if ((tmpF < f)
            && (tmpF >= 0)
            && ((((point.startX <= tmpX) && (point.endX >= tmpX)) || ((point.startX >= tmpX) && (point.endX <= tmpX))))) {
          changed = true;
          break;
        }
      }
      point = point.getNext();
      // The wall found in the first pass is stepped over.
      if (point == collidedWall)
        point = point.getNext();
    }
    // ent must be a SolidEntity here. With no second crossing, it keeps the corrected position and
    // faces from the begin position towards it.
    if (!changed) {
      ((SolidEntity) ent).setDirection(MeadowArithmetics.heading(new EntityDummy(xBeginP, yBeginP,
          ent.getMeadow()), ent));
    } else {
      // On a second crossing the entity returns to its begin position and is pushed by both walls'
      // normals.
      ent.originX = xBeginP;
      ent.originY = yBeginP;
      ent.originX = ent.originX + point.normX + collidedWall.normX;
      ent.originY = ent.originY + point.normY + collidedWall.normY;
      // Directions 0 to 7 step by one pixel around the compass: 0 is -x, 2 is +y, 4 is +x, 6 is
      // -y, and the odd values are diagonals. Any other value adds no step.
      if (((SolidEntity) ent).getDirection() == 0) {
        ent.originX = ent.originX - 1;
      }
      if (((SolidEntity) ent).getDirection() == 1) {
        ent.originX = ent.originX - 1;
        ent.originY = ent.originY + 1;
      }
      if (((SolidEntity) ent).getDirection() == 2) {
        ent.originY = ent.originY + 1;
      }
      if (((SolidEntity) ent).getDirection() == 3) {
        ent.originX = ent.originX + 1;
        ent.originY = ent.originY + 1;
      }
      if (((SolidEntity) ent).getDirection() == 4) {
        ent.originX = ent.originX + 1;
      }
      if (((SolidEntity) ent).getDirection() == 5) {
        ent.originX = ent.originX + 1;
        ent.originY = ent.originY - 1;
      }
      if (((SolidEntity) ent).getDirection() == 6) {
        ent.originY = ent.originY - 1;
      }
      if (((SolidEntity) ent).getDirection() == 7) {
        ent.originX = ent.originX - 1;
        ent.originY = ent.originY - 1;
      }
    }

  }

  /**
   * Checks if is blocked by one or more walls.
   * 
   * @param ent the entity
   * @param start the start
   * @return true, if is blocked
   */
  public boolean isBlocked(Entity ent, Entity start) {
    // Uses the same intersection test as collide along start to ent, but moves neither entity. It
    // returns at the first qualifying wall.
    int xBeginP = start.originX;
    int yBeginP = start.originY;
    int sX = -start.originX + ent.originX;
    int sY = -start.originY + ent.originY;
    double f = 1;
    double tmpF = 10;
    int newX = 0, newY = 0, tmpX = 0, tmpY = 0;
    boolean changed = false;
    WallElement collidedWall = null;
    WallElement point = head;
    while (point != null) {
      if (point.isWithin(ent) && !point.isParallelTo(sX, sY)) {
        try {
          double a1 = point.startX - start.originX;
          double a2 = point.vectX;
          double a = a1 / a2;
          double b1 = point.startY - start.originY;
          double b2 = point.vectY;
          double b = b1 / b2;
          double c1 = sX / (1.0 * point.vectX);
          double c2 = sY / (1.0 * point.vectY);
          double c = c1 - c2;
          tmpF = (a - b) / c;
        } catch(ArithmeticException e) {
        }
        tmpX = (int) Math.round(start.originX + (tmpF * sX));
        tmpY = (int) Math.round(start.originY + (tmpF * sY));
        if ((tmpF < f)
            && (tmpF >= 0)
            && ((((point.startX <= tmpX) && (point.endX >= tmpX)) || ((point.startX >= tmpX) && (point.endX <= tmpX))))
            && ((((point.startY <= tmpY) && (point.endY >= tmpY)) || ((point.startY >= tmpY) && (point.endY <= tmpY))))) {
          return true;
        }
      }
      point = point.getNext();
    }
    return false;
  }
}
