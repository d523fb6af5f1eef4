package meadow.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * The items an entity carries, in pages of 6 rows by 10 columns. A position is the linear index
 * page*60 + row*10 + column. The cells are drawn in the 800x600 inventory window at
 * 88 + 64*column, 116 + 64*row, 48 pixels square.
 */
public class Inventory implements Serializable
{
  public static final int ROWS=6;
  public static final int COLUMNS=10;
  public static final int CELLS=ROWS*COLUMNS;

  public SolidEntity items[][][]=new SolidEntity[1][ROWS][COLUMNS];

  /* position of the selected item */
  int current;

  /* index into MCP.invGfx */
  int gfxType;

  public int currentItem()
  {
    return(current);
  }

  public SolidEntity getCurrentItem()
  {
    return(getItemAt(current));
  }

  public SolidEntity getItemAt(int position)
  {
    if(position<0 || position>=items.length*CELLS)
    {
      return(null);
    }
    return(items[position/CELLS][(position%CELLS)/COLUMNS][position%COLUMNS]);
  }

  /**
   * The position of the cell under a point of the inventory window on the current page, or -1
   * between and outside the cells.
   */
  int positionAt(int x,int y)
  {
    int col=(x-88)/64;
    int row=(y-116)/64;
    if(x<88 || y<116 || col>=COLUMNS || row>=ROWS || (x-88)%64>=48 || (y-116)%64>=48)
    {
      return( -1);
    }
    return((current/CELLS)*CELLS+row*COLUMNS+col);
  }

  public SolidEntity getItemAt(int x,int y)
  {
    return(getItemAt(positionAt(x,y)));
  }

  /**
   * Selects the item under the point. False when the point lies outside the inventory window.
   */
  public boolean setItem(int x,int y)
  {
    if(x<0 || y<0 || x>=800 || y>=600)
    {
      return(false);
    }
    if(getItemAt(x,y)!=null)
    {
      current=positionAt(x,y);
    }
    return(true);
  }

  public int findPosition(SolidEntity item)
  {
    for(int i=0;i<items.length*CELLS;i++)
    {
      if(getItemAt(i)==item)
      {
        return(i);
      }
    }
    return( -1);
  }

  public int findPosition(String gfxId)
  {
    for(int i=0;i<items.length*CELLS;i++)
    {
      if(getItemAt(i)!=null && getItemAt(i).getGFXID().equals(gfxId))
      {
        return(i);
      }
    }
    return( -1);
  }

  public SolidEntity findItem(String gfxId)
  {
    return(getItemAt(findPosition(gfxId)));
  }

  public Vector findItems(String gfxId)
  {
    Vector found=new Vector();
    for(int i=0;i<items.length*CELLS;i++)
    {
      if(getItemAt(i)!=null && getItemAt(i).getGFXID().equals(gfxId))
      {
        found.add(getItemAt(i));
      }
    }
    return(found);
  }

  /**
   * Puts the item into the first free cell, adding a page when all are taken. An empty inventory
   * selects it.
   */
  public void insertItem(SolidEntity item)
  {
    // the first free cell
    int position=findPosition((SolidEntity)null);
    if(position== -1)
    {
      SolidEntity more[][][]=new SolidEntity[items.length+1][ROWS][COLUMNS];
      System.arraycopy(items,0,more,0,items.length);
      position=items.length*CELLS;
      items=more;
    }
    items[position/CELLS][(position%CELLS)/COLUMNS][position%COLUMNS]=item;
    if(getCurrentItem()==null)
    {
      current=position;
    }
  }

  /**
   * Empties the item's cell. When it was selected, the first remaining item is selected.
   */
  public void deleteItem(SolidEntity item)
  {
    int position=findPosition(item);
    if(position!= -1)
    {
      items[position/CELLS][(position%CELLS)/COLUMNS][position%COLUMNS]=null;
    }
    if(getCurrentItem()==null)
    {
      current=0;
      for(int i=0;i<items.length*CELLS;i++)
      {
        if(getItemAt(i)!=null)
        {
          current=i;
          break;
        }
      }
    }
  }

  public int getGfxType()
  {
    return(gfxType);
  }

  public void setGfxType(int type)
  {
    gfxType=type;
  }

  public void reloadGFX()
  {
    for(int i=0;i<items.length*CELLS;i++)
    {
      if(getItemAt(i)!=null)
      {
        getItemAt(i).reloadGFX();
      }
    }
  }
}
