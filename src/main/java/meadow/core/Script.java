package meadow.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A sequence of ScriptElements run by the MCP once per tick, in insertion order: the first
 * element's effect fires once its condition holds. An effect deletes its element and may insert
 * the next. When none is left, the script removes itself from the MCP, which calls end().
 */
public class Script implements Serializable
{
  public MCP mcp;

  /* countNetto when the script was added */
  int startTime;

  Vector elements=new Vector();

  public MCP getMCP()
  {
    return(mcp);
  }

  public void setMCP(MCP mcp)
  {
    this.mcp=mcp;
  }

  public void setStartTime(int time)
  {
    startTime=time;
  }

  public void initialize()
  {
  }

  public void end()
  {
  }

  public void insertScriptElement(ScriptElement element)
  {
    element.script=this;
    elements.add(element);
  }

  public void deleteScriptElement(ScriptElement element)
  {
    elements.remove(element);
  }

  public void compute()
  {
    if(!elements.isEmpty())
    {
      ScriptElement first=(ScriptElement)elements.get(0);
      if(first.condition())
      {
        first.effect();
        if(elements.isEmpty())
        {
          mcp.removeScript(this);
        }
      }
    }
  }
}
