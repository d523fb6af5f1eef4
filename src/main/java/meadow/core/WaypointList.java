package meadow.core;

public class WaypointList extends EntityList {
  
  // aggregates the length of the way, to choose the shortest one
  public double wayLength = 0.0;

  public WaypointList next;
  public WaypointList prev;  // for doublelinked list in waypoint queue
  
  @Override
  public void insert(Entity ent) {
    EntityElement n = new EntityElement(ent,0);
    if (this.head == null) {
      this.head = n;
      this.last = n;
      this.length++;
    } else {
      // The new leg is measured from the previous last entity, so a one-entry list keeps wayLength
      // 0 and the total is the sum of consecutive legs.
      Entity l = this.last.getEntity();
      this.last.setNext(n);
      n.setPrev(this.last);
      this.last = n;
      this.length++;
      // add the distance from the previous last entry to the new one
      wayLength += MeadowArithmetics.distance(ent, l);
    }
  }
  
  // Walks the list from the goal back to the start and pushes a T_GoTo for each entry
  // onto the task stack, so that the tasks are later executed from start to goal.
  // A non-waypoint goal at the end gets its own task; the start is skipped if the
  // entity itself is the start.
  public void emptyToTaskStack(LifeformEntity ent) {
    // Lists with fewer than two entries push nothing.
    if ((last==null) || (last==head))
      return;
    System.out.println("WaypointList:: "+(int)wayLength+" / "+MeadowArithmetics.distance(ent, last.getEntity()));
    EntityElement l = this.last;
    if (!l.getEntity().isWaypoint()) {
      // Pushed first so that it runs last; with only two entries, l becomes the head and the loop
      // is skipped.
      ent.getTasks().addTask(new T_GoTo(ent,l.getEntity()));
      l = l.getPrev();
    } 
    for (;(l != head); l=l.getPrev()) {
      ent.getTasks().addTask(new T_GoTo(ent,l.getEntity()));
    }
    // don't move back to the beginning if we are already there...
    if (l.getEntity()!=ent)
      ent.getTasks().addTask(new T_GoTo(ent,l.getEntity()));
  }

  // copy and add the next waypoint to the list... for the shortestWayFromTo method
  public WaypointList copyPlusWaypoint(Entity ent) {
    WaypointList result = new WaypointList();
    EntityElement  current = this.head;
    while (current != null) {
      // Re-inserting rebuilds wayLength leg by leg rather than copying the field.
      result.insert(current.getEntity());
      current = current.getNext();
    }
    result.insert(ent);
    return result;
  }
  
  // deleting single entries is not supported for waypoint lists
  @Override
  public void delete(Entity ent) {
  }
  
}
