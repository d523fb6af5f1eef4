/*
 * Builds the room whose background is "03abstellraum". It lays a chain of wall segments, each
 * starting where the previous one ended. It adds one waypoint at (450,600) and one overlay.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Abstellraum extends Meadow {
     public M_Abstellraum(MCP pmcp, String pbackgroundGFX) {
        super(pmcp, pbackgroundGFX);
        
        // The chain starts and ends at x=-100, so its open side lies to the left of x=0.
        walls.insertWallElementxyxy( -100, 950, 400, 740);
        walls.insertWallElementxyxy( 400, 740, 1150, 700);
        walls.insertWallElementxyxy( 1150, 700, 1180, 620);
        walls.insertWallElementxyxy( 1180, 620, 780, 340);
        walls.insertWallElementxyxy( 780, 340, 510, 410);
        walls.insertWallElementxyxy( 510, 410, 340, 600);
        walls.insertWallElementxyxy( 340, 600, -100, 800);

        wp = new Waypoint[1];
        wp[0] = new Waypoint(this, 450, 600);
        
        addOverlay(0,  0,   0, 546, true);
    }
    /**
     * Supplies the default background id to the main constructor.
     */
    public M_Abstellraum(MCP pmcp) {
        this(pmcp, "03abstellraum");
    }
}
