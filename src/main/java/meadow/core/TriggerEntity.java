package meadow.core;

import java.awt.Image;

/**
 * A trigger entity is an entity without gfx which can trigger the calls of yours when you step inside the range 
 * of a TriggerEntity. It is used to trigger the calls you define within the triggeredAction() of one of its 
 * extendings. It is added to the meadow when created with calling its constructor 
 * TriggerEntity(Meadow meadow, int originX, int originY).
 * 
 * @see Entity
 * @see SolidEntity
 * @see LifeformEntity
 * @see HumanEntity
 */
public abstract class TriggerEntity extends Entity {
  /** The distance. */
  public int distance;
  /** The direction. */
  public int direction;

  /**
   * Instantiates a new trigger entity.
   */
  public TriggerEntity() {
  }

  /**
   * Constructor for a new trigger entity.
   * 
   * @param meadow the meadow
   * @param originX the origin x
   * @param originY the origin y
   */
  public TriggerEntity(Meadow meadow, int originX, int originY) {
    // All fields are set before addEntity, so the meadow receives a fully positioned trigger.
    this.meadow = meadow;
    this.originX = originX;
    this.originY = originY;
    // The default trigger range is 50. setDistance changes it later.
    this.distance = 50;
    // The serial number starts at -1, and toString prints it as it stands.
    this.setSerialNumber(-1);
    meadow.addEntity(this);
  }

  /**
   * Sets the distance.
   * 
   * @param distance the new distance
   */
  @Override
  public void setDistance(int distance) {
    this.distance = distance;
  }

  /**
   * Gets the distance.
   * 
   * @return the distance
   */
  @Override
  public int getDistance() {
    return distance;
  }

  /**
   * Sets the direction.
   * 
   * @param direction the new direction
   */
  public void setDirection(int direction) {
    this.direction = direction;
  }

  /**
   * Gets the direction.
   * 
   * @return the direction
   */
  public int getDirection() {
    return direction;
  }

  /*
   * (non-Javadoc)
   * 
   * @see Entity#getGFXID()
   */
  @Override
  public String getGFXID() {
    // Every trigger shares this id, so it cannot tell triggers apart. Use the serial number for
    // that.
    return "Trigger";
  }

  /*
   * (non-Javadoc)
   * 
   * @see Entity#getGfxIcon()
   */
  @Override
  public Image getGfxIcon() {
    // Triggers have no graphics. Both image getters return null.
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see Entity#currentImage()
   */
  @Override
  public Image currentImage() {
    return null;
  }

  /**
   * One String line describing this trigger.
   * 
   * @return the string
   */
  @Override
  public String toString() {
    // Example output: "-+ 4 : Trigger  at 120x80", with two spaces before "at".
    return "-+ " + serialNumber + " : " + getGFXID() + "  at " + originX + "x" + originY;
  }

  /**
   * This is the action which will be triggered when entering the given distance.
   * 
   * @see LifeformEntity
   * @param lifeform the lifeform
   */
  public abstract void triggeredAction(SolidEntity lifeform);
}
