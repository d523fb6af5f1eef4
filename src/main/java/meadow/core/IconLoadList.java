package meadow.core;

import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.HashMap;

/**
 * Zwischenspeicher für die Icons (48x48) der Entities, beside GfxLoadList: one icon per id,
 * anims/icons/<id>.gif on the classpath.
 **/
public class IconLoadList {

  public MCP mcp;
  private HashMap icons = new HashMap();

  public IconLoadList(MCP mcp) {
    this.mcp = mcp;
  }

  /*	return the icon for id, loaded on first use; null when there is no file
   **/
  public Image getIcon(String id) {
    if(icons.containsKey(id))
      return (Image)icons.get(id);

    Image icon = null;
    URL path = getClass().getResource(".."+System.getProperty("file.separator")+".."+
                                      System.getProperty("file.separator")+"anims"+
                                      System.getProperty("file.separator")+"icons"+
                                      System.getProperty("file.separator")+id+".gif");
    if(path != null) {
      icon = mcp.getToolkit().getImage(path);
      MediaTracker mt = new MediaTracker(mcp);
      mt.addImage(icon,1);
      try{
        mt.waitForAll();
      } catch(InterruptedException e) { };
    }
    icons.put(id,icon);
    return icon;
  }
}
