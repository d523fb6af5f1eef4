package meadow.core;

import java.io.Serializable;

public class WaypointQueue implements Serializable {
  
  WaypointList nextToCompute = null;
  WaypointList lastToCompute = null;
  // entities already expanded during the current search
  WaypointList visited = new WaypointList();

  WaypointQueue() {
  }

  public void insert(WaypointList list) {
    
    // drop the new list if a queued list ends on the same entity with a shorter length,
    // otherwise remove that queued list
    WaypointList compare = nextToCompute;
    while (compare != null) {
      if (compare.getLast() != list.getLast())
        compare = compare.next;
        else {
          // An equal length also replaces the queued list, so the newer list survives.
          if (compare.wayLength < list.wayLength) return;
          else {
            delete(compare);
            break;
          }
        }        
    }
    
    // insert and sort the queue by way length...
    if (nextToCompute == null) {
      nextToCompute = list;
      lastToCompute = list;
      list.next = null;
      list.prev = null;
    } else {
      
      WaypointList current = nextToCompute;
      // Stops at the first list at least as long, so the new list goes ahead of equal-length ones
      // and the head holds the shortest.
      while ((current != null) && (current.wayLength < list.wayLength)) 
        current = current.next;
      
      // append at the end
      if (current == null) {
        lastToCompute.next = list;
        list.prev = lastToCompute;
        lastToCompute = list;
      } else if (current == nextToCompute) {
        nextToCompute.prev = list;
        list.next = nextToCompute;
        nextToCompute = list;
      } else {
        current.prev.next = list;
        list.prev = current.prev;
        list.next = current;
        current.prev = list;
      }
    }
    
  }

  /**
   * toDelete must be in the queue; its own next and prev are left unchanged.
   */
  protected void delete(WaypointList toDelete) {
    // cases: the only element, the first element, the last element, or one in between
    
    if ((nextToCompute == toDelete) && (lastToCompute==toDelete)) {
      nextToCompute = null;
      lastToCompute = null;
      return;
    }
    else if (nextToCompute == toDelete) {
      nextToCompute = toDelete.next;      
      nextToCompute.prev = null;
    }
    else if (lastToCompute == toDelete) {
      lastToCompute = toDelete.prev;
      lastToCompute.next = null;
    }
    else {
      toDelete.next.prev = toDelete.prev;
      toDelete.prev.next = toDelete.next;
    }
        
  }
  
  // removes the first (shortest) list from the queue
  public void pop( ) {
    if (nextToCompute != null) {
      if (lastToCompute == nextToCompute) {
        lastToCompute = null;
        nextToCompute = null;
      } else {
        nextToCompute = nextToCompute.next;
        nextToCompute.prev = null;
      }
    }
    
  }

  // returns the shortest list of waypoints from start to end, or null if none is found
  public WaypointList shortestWayFromTo(Entity start, Entity end) {
    // Reset on every search so lists and visited entries from an earlier call never carry over.
    this.nextToCompute = null;
    this.lastToCompute = null;
    this.visited = new WaypointList();
    
    WaypointList first = new WaypointList();
    first.insert(start);
    
    Waypoint toConnect;
    
    // Marking the start visited keeps it out of every later extension.
    visited.insert(start);
    if (MeadowArithmetics.isBlocked(start,end)==false) {
      // direct connection from start to end
      this.insert(first.copyPlusWaypoint(end));
    }
      
    // connections from the start to every reachable waypoint
    toConnect = (Waypoint) start.getMeadow().getWaypoints().getHead();
    // Every waypoint of the meadow is tried, walked through the element links.
    while (toConnect != null) {
      if (MeadowArithmetics.isBlocked(toConnect,start)==false) {
        this.insert(first.copyPlusWaypoint(toConnect));
      }
      if (toConnect.getElement().getNext() != null) 
        toConnect = (Waypoint) toConnect.getElement().getNext().getEntity();
        else
          toConnect = null;
    }
    
    // As the queue is sorted, the first head list ending on end is the shortest; an emptied queue
    // yields null.
    while ((nextToCompute != null) && (nextToCompute.getLast()!=end)) {
      // expand the shortest list: first try the end, then all connected waypoints
      WaypointList expanded = nextToCompute;
      Waypoint  current = (Waypoint) nextToCompute.getLast();
      visited.insert(current);
      if (MeadowArithmetics.isBlocked(current,end)==false) {
        this.insert(nextToCompute.copyPlusWaypoint(end));
      }
      // enqueue an extended copy for every destination not visited yet
      if ((current.destinies != null) && (current.destinies[0] != null)) {
        for (int i = 0; i < current.destinies.length; i++) {
          if (visited.contains(current.destinies[i]) == false) 
            this.insert(nextToCompute.copyPlusWaypoint(current.destinies[i]));
        }
    }
      // Drops the list just expanded; its extensions are already queued, and one as long as it
      // (a last leg of length 0) now stands ahead of it.
      this.delete(expanded);
      }    
    return nextToCompute;
    
  }

   
}
