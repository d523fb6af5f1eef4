/*
 * Builds the room "04fluss": a ten-segment wall chain, one waypoint, one overlay and one
 * SO_WallGFX. It overrides step so that footsteps in one horizontal strip use a different sound.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Fluss extends Meadow {
    public M_Fluss(MCP pmcp, String pbackgroundGFX) {
        super(pmcp, pbackgroundGFX);
        
        walls.insertWallElementxyxy( 550, 1200, 720, 840);
        walls.insertWallElementxyxy( 720, 840, 1180, 640);
        walls.insertWallElementxyxy(1180, 640, 1200, 550);
        walls.insertWallElementxyxy(1200, 550,  940, 340);
        walls.insertWallElementxyxy( 940, 340,  660, 350);
        walls.insertWallElementxyxy( 660, 350,  400, 400);
        walls.insertWallElementxyxy( 400, 400,  350, 480);
        walls.insertWallElementxyxy( 350, 480,  510, 610);
        walls.insertWallElementxyxy( 510, 610,  530, 730);
        walls.insertWallElementxyxy( 530, 730,  400, 1150);
        
        wp = new Waypoint[1];
        wp[0] = new Waypoint(this, 630, 610);
        
        addOverlay(0,  0,   576, 523, true);
        new SO_WallGFX(this,402,647,0,4,0);
    }
    public M_Fluss(MCP pmcp) {
        this(pmcp, "04fluss");
    }
    /**
     * Plays nothing when mcp.steps is null. For example, originY 500 plays step sound 2, while 480
     * and 580 play sound 0, because both bounds are exclusive.
     */
    public void step(LifeformEntity l) {
		if (mcp.steps!=null) {
			try {
				if (l.originY>480&&l.originY<580)
					mcp.playStep(2); // different step sound inside this strip
				else
					mcp.playStep(0);
			} catch (Exception ex) {
				mcp.playStep(0);		// fall back to the default step sound
			}				
		}
    }
}
