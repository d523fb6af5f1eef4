/*
 * Builds the room "05cafeteria": seven wall segments, one waypoint, one overlay and three
 * SO_WallGFX objects created with this meadow. It keeps a Bee reference, passes it to the exit,
 * and chooses background sound 1.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Cafeteria extends Meadow {
     Bee bee;
     TE_ExitCafeteria exit;
     public M_Cafeteria(MCP pmcp, String pbackgroundGFX) {
        super(pmcp, pbackgroundGFX);
        
        walls.insertWallElementxyxy(1600, 600, 1250, 550);
        walls.insertWallElementxyxy(1250, 550, 1260, 430);
        walls.insertWallElementxyxy(1260, 430, 400, 370);
        walls.insertWallElementxyxy(400, 370, 170, 830);
        walls.insertWallElementxyxy(170, 830, 1160, 920);
        walls.insertWallElementxyxy(1160, 920, 1210, 680);
        walls.insertWallElementxyxy(1210, 680, 1650, 750);
        
        wp = new Waypoint[1];
        wp[0] = new Waypoint(this, 1168, 588);        
        
        addOverlay(0,  0,   35, 579, true);
        new SO_WallGFX(this,572,691,1,0,0);
        new SO_WallGFX(this,591,511,1,0,1);
        new SO_WallGFX(this,971,626,1,0,2);
    }
    public M_Cafeteria(MCP pmcp) {
        this(pmcp, "05cafeteria");
    }
    /**
     * exit must already be assigned before this call, or setEntity throws NullPointerException.
     * The bee is stored in entity slot 0 of the exit.
     */
    public void setBee(Bee b) {
    	bee = b;
    	exit.setEntity(b, 0);
    }
    public int getBackgroundSound() { return 1; }
}
