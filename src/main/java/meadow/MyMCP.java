/*
 * Builds the game world and supplies the speech helpers the other entities share. generateLevels
 * fills the inherited levels array and links level 1 to levels 2 to 5 with paired teleporters and
 * cross-level waypoints. It then places the door exits and only afterwards makes level 1 current.
 * The static talk overloads pack text/time pairs into parallel arrays and pass them to the array
 * version. That version word-wraps each text into centred 20-column rows before handing them to
 * the entity's own talk, and cantUse is the shared refusal line.
 */
package meadow;

import java.util.StringTokenizer;
import java.util.Vector;

import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.ParentFrame;
import meadow.core.TeleporterEntity;
import meadow.core.Waypoint;

public class MyMCP extends MCP {
	public MyMCP() {
		super();
	}

	public MyMCP(ParentFrame frame, int size_x, int size_y) {
		super(frame, size_x, size_y);
	}

	public MyMCP(ParentFrame frame) {
		this(frame, 1024, 768); // default screen size
	}

	// generate map
	protected void generateLevels() {
		// create the map array
		levels = new Meadow[6];
		levels[0] = new M_Korridor(this);
		// Index 1 is the start level and the hub that every link below attaches to.
		levels[1] = new M_Korridor(this);
		levels[2] = new M_Baustelle(this);
		levels[3] = new M_Abstellraum(this);
		levels[4] = new M_Fluss(this);
		levels[5] = new M_Cafeteria(this);

		// Each link below follows one pattern: a teleporter on each side sends to a spot on the
		// other level, and a waypoint at each teleporter is joined to a waypoint already on its
		// own level. The two teleporter waypoints are then joined to each other, so the waypoint
		// graph spans both levels.
		Waypoint p12, p21, p13, p31, p14, p41, p15, p51;

		// connect all maps:
		// level 1->2:
		// create teleporter entities for map 1:
		new TeleporterEntity(levels[1], 1120, 730, levels[2], 0, 200);
		// Return teleporter; it lands at (1020, 680), beside the level 1 teleporter at (1120, 730)
		// rather than on it.
		new TeleporterEntity(levels[2], -100, 150, levels[1], 1020, 680);
		p12 = new Waypoint(levels[1], 1120, 730);
		MeadowArithmetics.connect(p12, levels[1].getWaypoint(5));
		p21 = new Waypoint(levels[2], -100, 150);
		MeadowArithmetics.connect(p21, levels[2].getWaypoint(0));
		MeadowArithmetics.connect(p12, p21);

		// connect map 1->3:
		// create teleporter entities for map 1:
		new TeleporterEntity(levels[1], 1120, 285, levels[3], 0, 800);
		new TeleporterEntity(levels[3], -100, 850, levels[1], 1020, 335);
		p13 = new Waypoint(levels[1], 1120, 285);
		MeadowArithmetics.connect(p13, levels[1].getWaypoint(3));
		p31 = new Waypoint(levels[3], -100, 850);
		MeadowArithmetics.connect(p31, levels[3].getWaypoint(0));
		MeadowArithmetics.connect(p13, p31);

		// connect map 1->4:
		// create teleporter entities for map 1:
		new TeleporterEntity(levels[1], 540, -80, levels[4], 600, 1000);
		new TeleporterEntity(levels[4], 600, 1080, levels[1], 540, 10);
		p14 = new Waypoint(levels[1], 540, -80);
		MeadowArithmetics.connect(p14, levels[1].getWaypoint(0));
		p41 = new Waypoint(levels[4], 600, 1080);
		MeadowArithmetics.connect(p41, levels[4].getWaypoint(0));
		MeadowArithmetics.connect(p14, p41);

		// connect map 1->5:
		// create teleporter entities for map 1:
		new TeleporterEntity(levels[1], -120, 300, levels[5], 1540, 650);
		new TeleporterEntity(levels[5], 1660, 650, levels[1], 0, 300);
		p15 = new Waypoint(levels[1], -120, 300);
		MeadowArithmetics.connect(p15, levels[1].getWaypoint(1));
		p51 = new Waypoint(levels[5], 1660, 650);
		MeadowArithmetics.connect(p51, levels[5].getWaypoint(0));
		MeadowArithmetics.connect(p15, p51);

		// create special-exit TEs (just teleporters) from behind closed doors:
		new TE_Exit(levels[1], 1000, 670, 7, new EntityDummy(140, 270, levels[2]));
		// Door exits come in pairs that mirror the teleporter links above; each EntityDummy only
		// marks the arrival point on the destination level.
		new TE_Exit(levels[2], 40, 220, 3, new EntityDummy(920, 630, levels[1]));
		new TE_Exit(levels[1], 1000, 340, 1, new EntityDummy(160, 720, levels[3]));
		new TE_Exit(levels[3], 40, 780, 5, new EntityDummy(920, 400, levels[1]));
		new TE_Exit(levels[1], 540, 40, 2, new EntityDummy(600, 900, levels[4]));
		new TE_Exit(levels[4], 600, 970, 6, new EntityDummy(540, 220, levels[1]));
		new TE_Exit(levels[1], 40, 300, 4, new EntityDummy(1360, 650, levels[5]));
		((M_Cafeteria)levels[5]).exit = new TE_ExitCafeteria(levels[5], 1500, 650, 0, new EntityDummy(100, 300, levels[1]));
		// Extra exit on level 1 whose destination matches the level 1 to level 5 door exit.
		new TE_FakeExit(levels[1], 80, 770, 4, new EntityDummy(1360, 650, levels[5]));

		// set start level:
		setLevel(levels[1]);
	}

	// some auxillary methods to save code if possible:
	public static void talk(LifeformEntity talking, String[] text, int[] times) {
		// Width in characters of one speech row; both the wrapping and the centring measure
		// against it.
		int rowlength = 20;
		String[][] texts = new String[text.length][];
		int line, spaces, k, intlength;
		StringTokenizer token;
		Vector vecText;
		String rowstring, temp, blank;
		String[] arrText;

		for (int i = 0; i < text.length; i++) {
			intlength = text[i].length();
			line = 0;
			token = new StringTokenizer(text[i]);
			vecText = new Vector();
			rowstring = "";
			while (token.hasMoreTokens()) {
				temp = token.nextToken();
				// A word fits if the current row length plus the word stays within 20, and line
				// counts each placed word plus its trailing space. Example: after "Your mission:
				// Go to " line is 20, so "the" (20+3=23) starts a new row and line becomes 4. If
				// the first word alone exceeds 20, the else branch first stores the still-empty
				// row.
				if (line + temp.length() <= rowlength) {
					line += temp.length() + 1;
					rowstring += temp + " ";
				} else {
					line = temp.length() + 1;
					vecText.add(rowstring);
					rowstring = temp + " ";
				}
			}
			// Flush the last row; an empty or all-blank text still yields one empty row.
			vecText.add(rowstring);
			arrText = new String[vecText.size()];
			for (int j = 0; j < vecText.size(); j++)
				arrText[j] = (String) vecText.get(j);

			// center the text by padding both ends with spaces
			for (int j = 0; j < arrText.length; j++) {
				// Rows keep their trailing space, which counts here. Example: "the " has length 4,
				// so spaces is 8 and the row grows to 20 characters. A 19-character row gives 0
				// and stays unpadded.
				spaces = (rowlength - arrText[j].length()) / 2;
				blank = "";
				// skip rows that are full or empty:
				if (spaces != 0 && spaces != rowlength / 2) {
					for (k = 0; k < spaces; k++)
						blank += " ";
					arrText[j] = blank + arrText[j] + blank;
				}
			}
			texts[i] = arrText;
		}

		// times is passed on unchanged, one entry per text, alongside the wrapped rows.
		talking.talk(texts, times);
	}

	/**
	 * Convenience overloads for one to five text/time pairs; each builds the parallel arrays and
	 * delegates to the array version.
	 */
	public static void talk(LifeformEntity talking, String text0, int time0) {
		String[] texts = new String[1];
		texts[0] = text0;
		int[] times = new int[1];
		times[0] = time0;
		talk(talking, texts, times);
	}

	public static void talk(LifeformEntity talking, String text0, int time0,
			String text1, int time1) {
		String[] texts = new String[2];
		texts[0] = text0;
		texts[1] = text1;
		int[] times = new int[2];
		times[0] = time0;
		times[1] = time1;
		talk(talking, texts, times);
	}

	public static void talk(LifeformEntity talking, String text0, int time0,
			String text1, int time1, String text2, int time2) {
		String[] texts = new String[3];
		texts[0] = text0;
		texts[1] = text1;
		texts[2] = text2;
		int[] times = new int[3];
		times[0] = time0;
		times[1] = time1;
		times[2] = time2;
		talk(talking, texts, times);
	}

	public static void talk(LifeformEntity talking, String text0, int time0,
			String text1, int time1, String text2, int time2, String text3,
			int time3) {
		String[] texts = new String[4];
		texts[0] = text0;
		texts[1] = text1;
		texts[2] = text2;
		texts[3] = text3;
		int[] times = new int[4];
		times[0] = time0;
		times[1] = time1;
		times[2] = time2;
		times[3] = time3;
		talk(talking, texts, times);
	}

	public static void talk(LifeformEntity talking, String text0, int time0,
			String text1, int time1, String text2, int time2, String text3,
			int time3, String text4, int time4) {
		String[] texts = new String[5];
		texts[0] = text0;
		texts[1] = text1;
		texts[2] = text2;
		texts[3] = text3;
		texts[4] = text4;
		int[] times = new int[5];
		times[0] = time0;
		times[1] = time1;
		times[2] = time2;
		times[3] = time3;
		times[4] = time4;
		talk(talking, texts, times);
	}

	public static void talk(LifeformEntity talking, String[] text) {
		// some constants:
		int talktime = 10;
		int mintalk = 15;
	}

	public static void cantUse(LifeformEntity talking) {
		// Shared refusal reply, wrapped and centred like any other text.
		talk(talking, "This won't work!", 20);
	}
}
