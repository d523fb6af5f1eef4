/*
 * A node of EntityList's doubly linked list holding one entity; the constructors register the node
 * with its entity so EntityList.delete can find it through getElement.
 */
package meadow.core;

import java.io.Serializable;

public class EntityElement implements Serializable{

  private EntityElement prev,next;
  private Entity ent;

  public EntityElement(Entity e) {
    ent = e;
    e.setElement(this);
  }

  /** registers itself with the entity only if i is non-zero **/
  public EntityElement(Entity e,int i) {
    ent = e;
    if(i!= 0) {
      e.setElement(this);
    }
  }

  public Entity getEntity() {
    return ent;
  }

  /**
   * Does not update the entity's back-link; EntityList.sort resets that link itself after
   * swapping.
   */
  public void setEntity(Entity e) {
    ent = e;
  }

  public EntityElement getNext() {
  return next;
  }

  public EntityElement getPrev() {
    return prev;
  }

  public void setNext(EntityElement n) {
    next = n;
  }

  public void setNext() {
    next = null;
  }

  public void setPrev(EntityElement p) {
    prev = p;
  }

  public void setPrev() {
    prev = null;
  }

}
