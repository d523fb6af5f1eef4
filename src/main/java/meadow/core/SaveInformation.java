package meadow.core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * The labels of the save slots 0 ("save1") and 1 ("save2"): empty, or when the slot was saved.
 * They are kept in the save folder's slots file, so they outlast the program.
 */
public class SaveInformation implements Serializable
{
  static final String FILE="save\\slots.properties";

  Properties labels=new Properties();

  public SaveInformation()
  {
    try
    {
      FileInputStream in=new FileInputStream(FILE);
      labels.load(in);
      in.close();
    } catch(IOException e)
    {
    }
  }

  public String getInformation(int slot)
  {
    return(labels.getProperty("save"+(slot+1),"empty"));
  }

  public void writeInformation(int slot)
  {
    labels.setProperty("save"+(slot+1),new SimpleDateFormat("dd.MM.yy HH:mm").format(new Date()));
    try
    {
      FileOutputStream out=new FileOutputStream(FILE);
      labels.store(out,null);
      out.close();
    } catch(IOException e)
    {
      System.out.println(e);
    }
  }
}
