/*
 * An entity with no images that reports isDummy and uses a distance of 20 in place of Entity's
 * default 50.
 */
package meadow.core;

import java.awt.Image;

/**
 * Invisible placeholder entity at a fixed position.
 **/
public class EntityDummy extends Entity
{
  static int DUMMYDIST=20;

  /**
   * Fields are set directly rather than through Entity's constructor, so serialNumber stays 0.
   */
  public EntityDummy(int x,int y,Meadow M)
  {
    originX=x;
    originY=y;
    meadow=M;
    setDistance(DUMMYDIST);
  }

  public Image currentImage()
  {
    return null;
  }

  public Image getGfxIcon()
  {
    return null;
  }

  public boolean isDummy()
  {
    return(true);
  }
}
