package meadow.core;

import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;

/**
 * Zwischenspeicher für geladene Gfx's
 **/
public class GfxLoadList {

  /**
   * GfxLoadElement needs it for the toolkit and trackers; the no-argument constructor leaves it
   * null.
   */
  public MCP mcp;
  private GfxLoadElement head ,last,current;
  private int length = 0;

  public class GfxLoadElement{

    private GfxLoadElement prev =null,next =null;
    private String id;
    private transient Image gfx[][][];
    public MCP mcp;

    public GfxLoadElement(String id,int actions,MCP mcp) {

      int a,b,c;

      this.id = id;
      this.mcp = mcp;

      // One slot per action, 8 by 8. The three indices form the file name: id "hs" with a=1, b=2,
      // c=3 looks for hs123.gif. Slots with no file stay null.
      gfx = new Image[actions][8][8];

      mcp.setInfo("loading "+id+System.getProperty("file.separator")+id+"*.gif");

      MediaTracker mt = new MediaTracker(mcp);

      for(a = 0; a<actions; a++) {
        for(b = 0; b<8; b++) {
          for(c = 0; c<8; c++) {
            try{
              URL path;

              // Tried in order: anims/<id>/ two levels up as gif, then beside this class as gif,
              // then the same two places as png.
              path = getClass().getResource("../../anims/"+id+"/"+id+a+b+c+".gif");
              if(path == null)
                path = getClass().getResource(id+a+b+c+".gif");

              if(path == null)
                path = getClass().getResource("../../anims/"+id+"/"+id+a+b+c+".png");

              if(path == null)
                path = getClass().getResource(id+a+b+c+".png");

              if(path != null) {
                gfx[a][b][c] = mcp.getToolkit().getImage(path);
                mt.addImage(gfx[a][b][c],1);
              }
            } catch(Exception e) { }
          }
        }
      }

      try{
        // Waits for this element's images; an interruption is ignored and loading goes on.
        mt.waitForAll();
      } catch(InterruptedException e) { };

      for(a = 0; a<actions; a++) {
        for(b = 0; b<8; b++) {
          for(c = 0; c<8; c++) {
            /* Durch wiederholtes Laden der Images in einen globalen MediaTracker wird bewirkt dass
            alle Images bis mind den Fertigstatus ENDLOAD gebracht werden*/
            mcp.getMt().addImage(gfx[a][b][c],1);
          }
        }
        // One dot per action.
        mcp.addToInfo(".");
      }

      try{
        mcp.getMt().waitForAll();
      } catch(InterruptedException e) { };

      mcp.addToInfo("loaded");

      /* Damit die Infozeile auch beobachtet werden kann: */
      try{
        Thread.sleep(100);
      } catch(InterruptedException e) { };
    }

    public GfxLoadElement getNext() {
      return next;
    }

    public GfxLoadElement getPrev() {
      return prev;
    }

    public void setNext(GfxLoadElement next) {
      this.next = next;
    }

    public void setNext() {
      this.next = null;
    }

    public void setPrev(GfxLoadElement prev) {
      this.prev = prev;
    }

    public void setPrev() {
      this.prev = null;
    }

    public String getId() {
      return id;
    }
  }

/*	Construct an empty GfxLoadList
 **/
  public GfxLoadList() {
    head = null;
    last = null;
  }

/*	Construct an empty GfxLoadList
 **/
  public GfxLoadList(MCP mcp) {
    head = null;
    last = null;
    this.mcp = mcp;
  }

/*	method to test if list is empty
 *@return true if list is empty
 **/
  public boolean isEmpty() {
    return(head == null);
  }

/*	method to get list length
 *@return list length
 **/
  public int getLength() {
    return(length);
  }

/*	return graphics.
 *creates entry if entity not present
 *@return graphics for id
 **/
  public Image[][][] getGfx(String id,int actions) {

    GfxLoadElement k,n;

    if(isEmpty()) {
      // Loading runs inside the constructor and blocks until the images are ready.
      n = new GfxLoadElement(id,actions,mcp);
      head = n;
      last = n;
      length++;
      return n.gfx;
    }

    // Cached by id: a later call with the same id returns the first array even if actions differs.
    for(k = head; k!= null && k.getId().compareTo(id)!= 0; k = k.getNext());

    if(k == null) {
      n = new GfxLoadElement(id,actions,mcp);
      last.setNext(n);
      n.setPrev(last);
      last = n;
      length++;
    } else {
      n = k;
    }

    return n.gfx;
  }

/*	delete entire List
  **/
  public void empty() {
    head = null;
    last = null;
    length = 0;
  }
}
