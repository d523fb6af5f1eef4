/*
 * Builds the room whose background is "02baustelle": a chain of five wall segments, one waypoint
 * and one overlay. explosion later changes the room by swapping the background, removing a wall
 * element and deleting the "gap" entity.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Baustelle extends Meadow {
     public M_Baustelle(MCP pmcp, String pbackgroundGFX) {
        super(pmcp, pbackgroundGFX);
        
        walls.insertWallElementxyxy( -80, 200, 270, 800);
        walls.insertWallElementxyxy( 270, 800, 1030, 750);
        walls.insertWallElementxyxy( 1030, 750, 930, 530);
        walls.insertWallElementxyxy( 930, 530, 330, 280);
        walls.insertWallElementxyxy( 330, 280, 18, 0);

        wp = new Waypoint[1];
        wp[0] = new Waypoint(this, 100, 420, 100);
        
        addOverlay(0,  0,   0, 189, true);
    }
    public M_Baustelle(MCP pmcp) {
        this(pmcp, "02baustelle");
    }
    /**
     * The point (1030,750) given to deleteWallElement is the endpoint shared by the segments
     * inserted at the second and third wall calls. The "gap" entity is looked up by id in this
     * meadow's entities.
     */
    void explosion() {
        reloadGFX("02baustellefree");
    	getWalls().deleteWallElement(1030,750);
    	getEntities().delete(getEntities().get("gap"));
    	mcp.playSound(2);
    }
}
