package meadow.core;

import java.io.Serializable;
import java.util.Vector;

public class EntityList implements Serializable{
  /**
   * insert keeps the list in ascending originY order; current is used only by getNextEntity.
   */
  protected EntityElement head ,last,current;
  protected int length = 0;

/**	Constructs an empty EntityList
  **/
  public EntityList() {
    head = null;
    last = null;
    current = null;
  }

/**	method to test if list is empty
  *@return true if list is empty
  **/
  public boolean isEmpty() {
    return (head == null);
  }

/**	method to get list length
  *@return list length
  **/
  public int getLength() {
    return length;
  }

/**	method to get head of list
  *@return value of head
  **/
  public Entity getHead() {
    if(head!= null) {
      return head.getEntity();
    }
    return null;
  }

  /**	method to get last of list
  *@return value of last
  **/
  public Entity getLast() {
    if(last!= null) {
      return last.getEntity();
    }
    return null;
   }

/**	insert entity into list
  **/
  public void insert(Entity ent) {
    // Counted before linking; every path below links n.
    length++;
    EntityElement k,n = new EntityElement(ent);
	/* first entity is inserted */
    if(head == null) {
      head = n;
      last = n;
      return;
    } else if(n.getEntity().getOriginY()<head.getEntity().getOriginY()) {
/* New lowest intagrated into front */
      head.setPrev(n);
      n.setNext(head);
      head = n;
      return;
    }
/* place for new element is searched from first to last */
    for(k = head; (k!= null) && ((n.getEntity().getOriginY())>(k.getEntity().getOriginY())); k = k.getNext());
    // The loop stops at the first element whose originY is at least n's, so n goes before equal
    // ones: Ys 10,20,30 plus 20 give 10,20(new),20,30. k is head only when n's Y equals head's.
    if(k == null) {
/* new highest intagrated into back */
      last.setNext(n);
      n.setPrev(last);
      last = n;
      return;
    } else if(head == k) {
/* k ist first element, which is higher than e */
/* Entity n is place bevor first element k */
      head = n;
    } else {
/* Entity n is between k-1 and k */
      k.getPrev().setNext(n);
      n.setPrev(k.getPrev());
    }
    n.setNext(k);
    k.setPrev(n);
  }

/**	delete entity from list
  **/
  public void delete(Entity ent) {
    // Precondition: ent is in this list; its stored element gives the position without a search.
    EntityElement k = ent.getElement();
    // getNextEntity goes on with the element after a deleted current one.
    if (k != null && k == current) current = k.getNext();
    length--;
	/* there is only one element */
    if(k == head && k == last) {
      empty();
      ent.setElement();
      return;
    } else if(k == head) {
/* k is head and at least one other element exists */
      head = k.getNext();
      head.setPrev();
      ent.setElement();
      k.setNext();
      return;
    } else if(k == last) {
/* k is last and at least one other element exists */
      last = k.getPrev();
      last.setNext();
      ent.setElement();
      k.setPrev();
      return;
    } else {
/* k is in middle */
      k.getPrev().setNext(k.getNext());
      k.getNext().setPrev(k.getPrev());
      k.setPrev();
      k.setNext();
      ent.setElement();
    }
  }	

/**	delete entire List
  **/
  public void empty() {
    // Only drops the ends and the count; current and the entities' element links are left as they
    // were.
    head = null;
    last = null;
    length = 0;
  }

/**	get next element in list
  **/
  public Entity getNextEntity() {
    // Returns one behind current: for A,B,C the calls yield null, A, B, C, then null again as a
    // new round starts. An empty list always yields null.
    if(current == null) {
      current = head;
      return null;
    } else {
      current = current.getNext();
    }
    if(current!= null) {
      return (current.getPrev().getEntity());
    } else {
      return last.getEntity();
    }
  }

  /* Naives Sortieren der ganzen Liste per BubbleSort (ein Durchlauf) */
  public void sort() {
    EntityElement k;
    Entity ent;

    // One pass that swaps entities between elements, not links, and updates each entity's element.
    // It fixes only one step: Ys 20,30,10 become 20,10,30.
    for(k = head; k!= last; k = k.getNext()) {
    	if(k.getEntity().getOriginY()>k.getNext().getEntity().getOriginY()) {
    		ent = k.getEntity();
    		k.setEntity(k.getNext().getEntity());
    		k.getEntity().setElement(k);
    		k.getNext().setEntity(ent);
    		ent.setElement(k.getNext());

    	}
    }
  }


/* Erweitertes Sortieren per BubbleSort, bei dem ein falsch platziertes Element
  nach vorne geschoben wird, bis sein richtiger Platz gefunden ist */

  public void sortImproved() {
    EntityElement k, n;

    // Insertion sort in one pass: an element smaller than its predecessor is unlinked and put
    // after the last earlier element not above it. 30,10,20: 10 moves to the front, then 20 goes
    // after 10. Equal Ys keep their order.
    for(k = head; k!= last; k = k.getNext()) {

      if(k.getEntity().getOriginY()>k.getNext().getEntity().getOriginY()) {
        n = k.getNext();
        /* n muss nach Links geschoben werden, bis richtiger Platz gefunden ist */
        do {
          k = k.getPrev();
        } while(k!= null && k.getEntity().getOriginY()>n.getEntity().getOriginY());
        /* n wird von Liste enfernt */
        if(n == last) {
          last = n.getPrev();
          n.getPrev().setNext();
        } else {
          /* n wird von Liste enfernt */
          n.getPrev().setNext(n.getNext());
          n.getNext().setPrev(n.getPrev());
        }

        if(k == null) {
          /* n ist am Anfang der Liste */
          head.setPrev(n);
          n.setNext(head);
          n.setPrev();
          head = n;
          k = head;
        } else {

          if(k == last) {
            /* n muss hinter dieses k eingehangen werden */
            last = n;
          } else {
            k.getNext().setPrev(n);
            n.setNext(k.getNext());
          }
          /* k ,n linken */
          k.setNext(n);
          n.setPrev(k);
        }
      }
    }
  }
	
  public boolean contains(Entity ent) {
    // A null entity counts as contained.
    if(ent == null)
    	return true;
    EntityElement e;
    for(e = head; e!= null; e = e.getNext()) {
      if(e.getEntity() == ent) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Matches on getGFXID; returns the first match in Y order, or null.
   */
  public Entity get(String id) {
	    if(id == null)
	    	return null;
	    EntityElement e;
	    for(e = head; e!= null; e = e.getNext()) {
	      if(e.getEntity().getGFXID().equals(id)) {
	        return e.getEntity();
	      }
	    }
	    return null;
  }
  
  public java.util.Vector getMultiple(String id) {
	  	EntityElement e;	  	
	  	Vector v = new Vector();
	  	// A null id gives null, while no match gives an empty Vector.
	  	if(id == null)
		    	return null;
		    for(e = head; e!= null; e = e.getNext()) {
		      if(e.getEntity().getGFXID().equals(id)) {
		        v.add(e.getEntity());
		      }
		    }
		    return v;
  }	
  
  public java.util.Vector getLifeforms() {	  	
	  	EntityElement e;
	  	Vector v = new Vector();	  	

		    for(e = head; e!= null; e = e.getNext()) {
		      if(e.getEntity().isAlive()) {
		        v.add(e.getEntity());
		      }
		    }
		    return v;
}
 
 
}
