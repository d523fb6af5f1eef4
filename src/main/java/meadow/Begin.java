/*
 * Starts the game by building the frame and MyMCP window, placing the characters and objects on
 * levels 1 to 5 and linking them with setEntity. It then waits until all images are loaded before
 * it loads translations, resumes the window and starts the animation and background sounds.
 */
package meadow;

import meadow.core.Disc;
import meadow.core.MCP;
import meadow.core.ParentFrame;
import meadow.core.SolidEntity;
import meadow.core.Translation;

public class Begin		
{
	public static void main(String args[])
	{
		ParentFrame parentFrame = new ParentFrame("MEADOW0_9 beta");
		MCP wnd;
		// When arguments are given, the first two are parsed as integers for MyMCP, and a third,
		// whatever its value, also loads sound effects.
		if (args.length==0)
			wnd = new MyMCP(parentFrame);
		else
			wnd = new MyMCP(parentFrame, Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		parentFrame.setVisible(true);
		wnd.toLoad=true;
		wnd.stop();
		wnd.setVisible(true);
		if (args.length==3)
			wnd.loadSFX();
		parentFrame.addKeyListener(wnd);
		wnd.x=0;
		wnd.y=0;

		Antony antony = new Antony(wnd.levels[1], 700, 450, "redant");
		Ronny ronny = new Ronny(wnd.levels[2], 650, 460, "ronny");
		Bug bug = new Bug(wnd.levels[2], 540, 410, "bug");
		Rowdy rowdy = new Rowdy(wnd.levels[4], 780, 430, "hs");
		Bee bee = new Bee(wnd.levels[5], 750, 420, "bee");
		new Centi(wnd.levels[5], 572, 685, "centi");
		ronny.setDirection(3);
		bug.setDirection(7);
		rowdy.setDirection(3);

		// solid entities
		SolidEntity array[] = new SolidEntity[50];
		// it points one past the last stored entity, so array[it-1] below is the object just
		// created.
		int it=0;
		array[it++] = new Battery(wnd.levels[1],299,189,"battery"); 
		array[it++] = new Cafeteria(wnd.levels[1],84,168,"cafeteria");
		array[it++] = new Nest(wnd.levels[1],943,526,"nest");
		array[it++] = new Disc(wnd.levels[1],710,500,"disc");
			wnd.setMicrochip(((Disc)array[it-1]));
		array[it++] = new Intro(wnd.levels[1],606,337,"intro");
		TE_Chase tec = new TE_Chase(wnd.levels[1], 980, 681);
			tec.setEntity(bee, 0);
		array[it++] = new Shovel(wnd.levels[2],470,350,"shovel");
			array[it-1].setEntity(bug, 0);
		array[it++] = new Baustelle(wnd.levels[2],483,529,"baustelle");
		array[it++] = new Gap(wnd.levels[2],902,434,"gap");
		array[it++] = new Cup(wnd.levels[3],525,353,"cup");
		array[it++] = new Matchbox(wnd.levels[3],879,398,"matchbox");
		array[it++] = new Gi(wnd.levels[3],990,543,"gi");
		array[it++] = new Gibox(wnd.levels[3],945,496,"gibox");
		array[it++] = new Wire(wnd.levels[3],626,315,"wire");
		array[it++] = new Pin(wnd.levels[3],674,340,"pin");
		array[it++] = new Firec(wnd.levels[4],648,403,"firec");
			array[it-1].setEntity(rowdy, 0);
		array[it++] = new River(wnd.levels[4],463,475,"river");
		array[it++] = new River(wnd.levels[4],740,530,"river");
			// The second river instance gets state 1 in slot 0, and TE_River is linked to this
			// one, not to the first.
			array[it-1].setState(1, 0);
		TE_River ter = new TE_River(wnd.levels[4],740,530);
			ter.setEntity(array[it-1], 0);
		array[it++] = new Board(wnd.levels[5],1000,370,"board");
		array[it++] = new Coffee(wnd.levels[5],258,514,"coffee");
			// Coffee and bee are linked both ways, and Bee.getCoffee depends on this through slot
			// 0.
			bee.setEntity(array[it-1], 0);
			array[it-1].setEntity(bee, 0);
		array[it++] = new Corns(wnd.levels[5],314,381,"corns");
		array[it++] = new Glasses(wnd.levels[5],213,583,"glasses");
			array[it-1].setEntity(bee, 0);
		((M_Cafeteria)wnd.levels[5]).setBee(bee);
		array[it++] = new Pop(wnd.levels[5],452,386,"pop");
		array[it++] = new Salt(wnd.levels[5],295,423,"salt");
		array[it++] = new Sugar(wnd.levels[5],186,623,"sugar");
		array[it++] = new Gelo(wnd.levels[5],1229,465,"gelo");
		array[it++] = new Alu(wnd.levels[5],982,627,"alu");

		wnd.setPlayerThread(antony);
		wnd.addPartyMember(antony);
		wnd.noInfo();
		MyMCP.talk(antony, "Welcome to MEADOW - the game!", 40);

		// Thread anhalten bis alle Graphiken geladen sind
		while (!wnd.mt.checkAll(true))					
			try {Thread.sleep(500);} catch(InterruptedException e) {}

		// Translations are loaded after the entities exist but before the game resumes, so
		// translated lines such as Baustelle's are available once play starts.
		new Translation("de.lng");
		wnd.setInfo("starting...");
		wnd.toLoad = false;
		wnd.resume();
		wnd.startAnimation();
		wnd.playBackgroundSound(0);
		// Background sound 1 follows sound 0 after ten seconds, and the last sleep keeps main
		// waiting about 16.7 minutes.
		try {Thread.sleep(10000);} catch(InterruptedException e) {}
		wnd.playBackgroundSound(1);
		try {Thread.sleep(1000000);} catch(InterruptedException e) {}
	}
}
