/*
 * A wall graphic chosen by three indices into the gfx table; it reports itself not visible and
 * counts as solid only when id2 is 1. Its size is taken from the chosen image.
 */
package meadow;

import java.awt.Image;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;

public class SO_WallGFX extends SolidEntity
{	
	public int id2;
	public int id1;
	public int id0;
	
	public SO_WallGFX(){}
	
	public SO_WallGFX(Meadow meadow,int x,int y,int id2,int id1,int id0)
	{
		super(meadow,x,y,"SO_WallGFX");
		height=gfx[id2][id1][id0].getHeight(meadow.getMCP());
		width=gfx[id2][id1][id0].getWidth(meadow.getMCP());
		// The anchor sits at half the width and at the height minus a quarter of the width, e.g. a
		// 100x60 image gives upperLeftX 50 and upperLeftY 35.
		upperLeftX=width/2;
		upperLeftY=height-width/4;
		this.id2=id2;
		this.id1=id1;
		this.id0=id0;
	}

	public Image currentImage()
	{
		return gfx[id2][id1][id0];
	}
	
	public void isLookedAt(LifeformEntity origin)
	{
		
	}
	
	public boolean takeable()
		{return false;}
	
	public boolean visible()
	{
			return false;
	}
	
	public boolean solid()
	{
		if(id2==1)
			return true;
		else
			return false;
	}
	
	public String getGFXID()
		{return "SO_WallGFX";}
}
