/*
 * Sets up a reduced test scene on level 1 with Ronny as the player and only a battery and a wire.
 * It follows the same startup order as Begin but loads no translations and plays no background
 * sound.
 */
package meadow;

import meadow.core.MCP;
import meadow.core.ParentFrame;
import meadow.core.SolidEntity;

public class BeginTest		
{
	public static void main(String args[])
	{
		ParentFrame frm = new ParentFrame("meadow0.844");
		MCP wnd;
		if (args.length==0)
			wnd = new MyMCP(frm);
		else
			wnd = new MyMCP(frm, Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		frm.setVisible(true);
		wnd.toLoad=true;
		wnd.stop();
		wnd.setVisible(true);
		if (args.length==3)
			wnd.loadSFX();
		frm.addKeyListener(wnd);
		wnd.x=0;
		wnd.y=0;

		Ronny ronny = new Ronny(wnd.levels[1], 380, 430, "ronny");
		ronny.setDirection(3);
		SolidEntity array[] = new SolidEntity[50];
		int it=0;
		// Battery and wire start at the same height, 70 apart, so the battery's hand-off to the
		// wire can be tried at once.
		array[it++] = new Battery(wnd.levels[1],310,210,"battery"); 
		array[it++] = new Wire(wnd.levels[1],380,210,"wire");

		wnd.setPlayerThread(ronny);
		wnd.addPartyMember(ronny);
		while (!wnd.mt.checkAll(true))					// Thread anhalten bis ganze welt geladen ist
			try {Thread.sleep(500);} catch(InterruptedException e) {}
		wnd.setInfo("starting...");
		wnd.toLoad = false;
		wnd.resume();
		wnd.startAnimation();
		// The two sleeps keep main alive for about 1,010 seconds in total.
		try {Thread.sleep(10000);} catch(InterruptedException e) {}
		try {Thread.sleep(1000000);} catch(InterruptedException e) {}
	}
}
