package meadow.core;

/**
 * This class is the dialogbox to ask for using an item.
 * 
 * @see DialogBox
 *
 */
public class UseBox extends DialogBox {
  /** The gfx id. */
  public int gfxID = 1;

  /**
   * Instantiates a new usebox.
   * 
   * @param listening the listening
   */
  public UseBox(SolidEntity listening) {
    super(listening);
  }

  /**
   * Returns the graphics ID (used for determining which gfx has to be displayed).
   * 
   * @return the gfx id
   */
  public int gfxID() {
    // Defaults to 1 until setGfxID is called.
    return gfxID;
  }

  /**
   * Set the gfx id of this box.
   * 
   * @param gfxID the gfx id
   */
  public void setGfxID(int gfxID) {
    this.gfxID = gfxID;
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogBox#getOffsetX()
   */
  public int getOffsetX() {
    // Screen position is world position minus view offset. The box sits 70 left of the entity, so
    // origin 300 with view x 100 gives 130.
    return listening.originX - 70 - listening.getMeadow().getMCP().x;
  }

  /*
   * (non-Javadoc)
   * 
   * @see DialogBox#getOffsetY()
   */
  public int getOffsetY() {
    // The box sits 30 below the entity, also shifted by the view offset.
    return listening.originY + 30 - listening.getMeadow().getMCP().y;
  }
}
