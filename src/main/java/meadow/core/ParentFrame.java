package meadow.core;

import java.awt.Frame;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The parent frame of the game, offering saving and loading of the mcp object.
 */
public class ParentFrame extends Frame{

	public MCP mcp;
	public Exception e;
	
	/**
	 * Public Constructor
	 */
	public ParentFrame(String title){
		super(title);
	}
	
	/**
	 * This saves the current state of the mcp object into the file "quick.sav" in the save subdirectory (default)
	 */
	public void save() throws NotSerializableException{
		save("quick");
	}
	
	/**
	 * This saves the current state of the mcp object into the file <given String name>".sav" in the save subdirectory
	 * Therefore the mcp object is written to an ObjectOutputStream on the file represented by the passed String filename
	 * @param saveName Name of the savegame without file type extension
	 */
	public void save(String saveName) throws NotSerializableException{
		try (FileOutputStream fs = new FileOutputStream("save\\"+saveName+".sav")) {
			mcp.stopWithoutDisplay();		// stops animation
			ObjectOutputStream os = new ObjectOutputStream(fs);	// Creates output stream for writing the MCP object
			mcp.resetCursor(-1);
			os.writeObject(mcp);			// Writes mcp to stream
			mcp.setInfo("saving");
			os.close();
			mcp.resume();
		} catch (IOException e){
			this.e = e;
			e.printStackTrace();
			System.err.println(e);
			System.out.println(e);
			System.out.println(e.getLocalizedMessage());
			mcp.resume();
		}
	}
	
	/**
	 * This loads the state of the mcp object from the file "quick.sav" in the save subdirectory (default)
	 */
	public void load() throws  NotSerializableException{
		load("quick");
	}
	
	/**
	 * This loads the state of the mcp object from the file <given String name>".sav" in the save subdirectory
	 * Therefore the mcp object is read from an ObjectInputStream on the file represented by the passed String filename
	 * @param saveName Name of the savegame without file type extension
	 */
	public void load(String saveName) throws  NotSerializableException{
		try	(FileInputStream fs = new FileInputStream("save\\"+saveName+".sav")) {	// Reading from the save directory
			mcp.stopWithoutDisplay();
		    ObjectInputStream is = new ObjectInputStream(fs);
		    MCP newMCP = (MCP) is.readObject();		    
		    mcp.setInfo("loading");
			is.close();		    
			mcp.adaptToLoadedMCP(newMCP);
			try{
				Thread.sleep(500);
			} catch(InterruptedException e){}
			mcp.resume();
	     } catch (ClassNotFoundException e){
	     	System.err.println(e.getLocalizedMessage());
	     	mcp.resume();
		} catch (IOException e){
	     	System.err.println(e.getLocalizedMessage());
	     	e.printStackTrace(System.out);
	     	System.err.println(e);		
	     	mcp.resume();
		} catch (NullPointerException e){
			try{
				Thread.sleep(1000);
			} catch(InterruptedException e2){}
		}
	}
	
	/**
	 * Returns the current maximum width of the frame, depending on the resolution
	 * @return (int) Current max width in pixels
	 */
	public int x(){
		int x;
		x = (int)getToolkit().getScreenSize().getWidth();
		if (x > 1024) x = 1024;
		return x;
	}
	
	/**
	 * Returns the current maximum height of the frame, depending on the resolution
	 * @return (int) Current max height in pixels
	 */
	public int y(){
		int y;
		y = (int)getToolkit().getScreenSize().getHeight();
		if (y > 768) y = 768;
		return y;
	}
}
