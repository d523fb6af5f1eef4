/*
 * A sketchbook item that can be picked up and, when used, opens a UseBox with pages 3, 4 and 5 and
 * a U_Verlassen entry. The box is built once in the constructor with gfx id 3 and text offset
 * (685,325). isUsedBy speaks a line first and then opens the box for the user.
 */
package meadow;

import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.SolidEntity;
import meadow.core.U_Verlassen;
import meadow.core.UseBox;

public class Sketch extends SolidEntity
{
	UseBox book;
	
	public Sketch(){}
	public Sketch(Meadow meadow,int x,int y,String id)
	{
		super(meadow,x,y,id);
		book=new UseBox(this);
		book.setGfxID(3);
		book.add(new U_PageX(book,3),1);
		book.add(new U_PageX(book,4),1);
		book.add(new U_PageX(book,5),1);
		book.add(new U_Verlassen(book),1);
		book.setTextOffset(685,325);
		
	}
	
	public void isLookedAt(LifeformEntity origin)
	{
		MyMCP.talk(origin,
			"It's my precious sketchbook.",20,					
			"I use it to write down all my ingenious"+
			" inventions",30);			
	}
	
	public boolean takeable()
		{return true;}
	
	public void isTakenBy(LifeformEntity origin)
	{
		getMeadow().getEntities().delete(this);
		origin.getInventory().insertItem(this);
	}
	
	public boolean useable()
	{	
		return true;
	}
	
	public void isUsedBy(LifeformEntity origin)
	{
		MyMCP.talk(origin,"Let's have a look.",15);
		
		book.initializeDialog(origin);
	}

	public String getGFXID()
	{return "sketch";}
}
