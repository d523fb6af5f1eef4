package meadow.core;

import java.awt.Image;

/**
 * A waypoint is an entity without gfx for determining two way dependencies in a Meadow. It is
 * usually used for pathfinding purposes.
 * 
 * @see Entity
 *
 */
public class Waypoint extends Entity {
  /** The distance. */
  public int distance;
  /** The Constant STANDARDDISTANCE. */
  public static final int STANDARDDISTANCE = 30;
  /** The destinies of this waypoint. */
  public Waypoint[] destinies;
  /** The distances to the destinies. */
  public double[] distances;

  /**
   * Instantiates a new waypoint.
   */
  public Waypoint() {
  }

  /**
   * Constructor for a new Waypoint.
   * 
   * @param meadow the meadow
   * @param originX the origin x
   * @param originY the origin y
   */
  public Waypoint(Meadow meadow, int originX, int originY) {
    this.meadow = meadow;
    this.originX = originX;
    this.originY = originY;
    // The default range is STANDARDDISTANCE, 30.
    this.distance = STANDARDDISTANCE;
    // The serial number starts at -1, which also appears in getGFXID, giving "Waypoint #-1", until
    // it is changed.
    this.setSerialNumber(-1);
    meadow.addEntity(this);
  }

  /**
   * Constructor for a new Waypoint.
   * 
   * @param meadow the meadow
   * @param originX the origin x
   * @param originY the origin y
   * @param distance the distance
   */
  public Waypoint(Meadow meadow, int originX, int originY, int distance) {
    this.meadow = meadow;
    this.originX = originX;
    this.originY = originY;
    this.distance = distance;
    this.setSerialNumber(-1);
    meadow.addEntity(this);
  }

  /**
   * Adds a destiny to this waypoint. The distancce is the spacial distance between two waypoints.
   * 
   * @param wayp the wayp
   */
  public void addDestiny(Waypoint wayp) {
    // The default cost of a link is the spatial distance between the two waypoints.
    addDestiny(wayp, MeadowArithmetics.distance(this, wayp));
  }

  /**
   * Adds a destiny to this waypoint. The distance is the spacial distance to another waypoint. It
   * can be changed for scripted purposes.
   * 
   * @param wayp the wayp
   * @param dis the distance between this waypoint and the given wayp
   */
  public void addDestiny(Waypoint wayp, double dis) {
    // Links are one-way, so call this on both waypoints for a two-way connection. Duplicates are
    // not checked. Both arrays grow by one and stay index-aligned. After adding A and then B,
    // destinies is [A, B] and distances is [dA, dB].
    Waypoint[] temp;
    double[] tempDis;
    if (destinies != null) {
      temp = new Waypoint[destinies.length + 1];
      tempDis = new double[distances.length + 1];
      for (int i = 0; i < destinies.length; i++) {
        temp[i] = destinies[i];
        tempDis[i] = distances[i];
      }
    } else {
      temp = new Waypoint[1];
      tempDis = new double[1];
    }
    // The new link always takes the last index.
    temp[temp.length - 1] = wayp;
    tempDis[temp.length - 1] = dis;
    this.distances = tempDis;
    this.destinies = temp;
  }

  /**
   * Sets the distance of this waypoint.
   * 
   * @param distance
   */
  @Override
  public void setDistance(int distance) {
    this.distance = distance;
  }

  /**
   * Returns the distance of this waypoint. The distance describes the range of a waypoint.
   * 
   * @return the distance of this waypoint
   */
  @Override
  public int getDistance() {
    return distance;
  }

  /*
   * (non-Javadoc)
   * 
   * @see Entity#getGFXID()
   */
  @Override
  public String getGFXID() {
    // The serial number makes this id differ per waypoint, unlike the shared trigger id.
    return "Waypoint #" + serialNumber;
  }

  /*
   * (non-Javadoc)
   * 
   * @see Entity#getGfxIcon()
   */
  @Override
  public Image getGfxIcon() {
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

  /*
   * (non-Javadoc)
   * 
   * @see Entity#toString()
   */
  @Override
  public String toString() {
    return "XX " + this.getGFXID() + "  at " + originX + "x" + originY;
  }

  /*
   * (non-Javadoc)
   * 
   * @see Entity#isWaypoint()
   */
  @Override
  public boolean isWaypoint() {
    return true;
  }
}
