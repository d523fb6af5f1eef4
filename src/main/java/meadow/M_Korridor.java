/*
 * Builds the room "01korridor". It lays four separate wall chains, shown by the blank lines
 * between groups, where each segment starts at the previous segment's end point. It then builds a
 * waypoint graph and adds one overlay and three SO_WallGFX objects.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.Waypoint;

public class M_Korridor extends Meadow {
     public M_Korridor(MCP pmcp, String pbackgroundGFX) {
        super(pmcp, pbackgroundGFX);
        walls.insertWallElementxyxy(-200, 401, 200, 400);
        walls.insertWallElementxyxy( 200, 400, 401, 500);
        walls.insertWallElementxyxy( 401, 500, 400, 580);
        walls.insertWallElementxyxy( 400, 580, -100, 830);
        
        walls.insertWallElementxyxy(-100, 1010, 520, 701);
        walls.insertWallElementxyxy( 520, 701, 800, 700);
        walls.insertWallElementxyxy( 800, 700, 1100, 850);

        walls.insertWallElementxyxy(1100, 620, 900, 530);
        walls.insertWallElementxyxy( 900, 530, 901, 510);
        walls.insertWallElementxyxy( 901, 510, 1100, 420);

        // This group holds two chains: the first ends at (640,-100) and the second starts again at
        // (441,-100). Both run past y=0.
        walls.insertWallElementxyxy(1100, 230, 740, 411);
        walls.insertWallElementxyxy( 740, 411, 640, 410);
        walls.insertWallElementxyxy( 640, 410, 521, 370);
        walls.insertWallElementxyxy( 521, 370, 520, 340);
        walls.insertWallElementxyxy( 520, 340, 639, 280);
        walls.insertWallElementxyxy( 639, 280, 640, -100);
        walls.insertWallElementxyxy( 441, -100, 440, 190);
        walls.insertWallElementxyxy( 440, 190, 360,  225);
        walls.insertWallElementxyxy( 360, 225, -100, 224);

        wp = new Waypoint[11];
        wp[ 0] = new Waypoint(this, 580, 230);
        wp[ 1] = new Waypoint(this, 400, 300);
        // wp[0] reaches the rest of the graph only through wp[1] and then wp[2].
        connect(wp[0], wp[1]);
        wp[ 2] = new Waypoint(this, 480, 480);
        connect(wp[1], wp[2]);
        wp[ 3] = new Waypoint(this, 800, 480);
        wp[ 4] = new Waypoint(this, 480, 620);
        wp[ 5] = new Waypoint(this, 800, 620);
        // wp[2] to wp[5] are the corners of the rectangle x 480/800, y 480/620. The six connect
        // calls link every pair, including both diagonals.
        connect(wp[2], wp[3]);
        connect(wp[3], wp[5]);
        connect(wp[4], wp[5]);
        connect(wp[2], wp[4]);
        connect(wp[3], wp[4]);
        connect(wp[2], wp[5]);

        addOverlay(0,  0,   0, 556, true);
        new SO_WallGFX(this,175,457,0,0,0);
        new SO_WallGFX(this,618,319,0,0,1);
        new SO_WallGFX(this,959,490,0,0,2);
        
    }
    public M_Korridor(MCP pmcp) {
        this(pmcp, "01korridor");
    }
}
