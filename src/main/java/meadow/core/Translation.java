package meadow.core;

import java.io.RandomAccessFile;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Translations for the Meadow. Loads translation files from the "langs" directory into a sorted
 * map. Every text block is enclosed in '&lt;...&gt;' and its parts are split by '|'. Text outside
 * of the brackets is ignored.
 * 
 */
public class Translation {
  /** The Language of this Translation. */
  String language;
  /** The Textblocks. */
  Map textblocks;
  /** The most recently loaded Translation. */
  static Translation recent;

  /**
   * Creates a new Translation.
   * 
   * @param path the name of the file in the langs directory
   */
  public Translation(String path) {
    changeLang(path);
  }

  /**
   * Reads a Textblockfile from a given pathtofile.
   * 
   * @param filepath path to the file
   */
  private void readFromFile(String filepath) {
    // A new map on every load, so blocks of a previously loaded language never carry over. Keys
    // are kept sorted.
    textblocks = new TreeMap();
    try (RandomAccessFile raf = new RandomAccessFile("langs" + System.getProperty("file.separator")
          + filepath, "r")) {
      String tempString;
      String block = "";
      // State 0 looks for the next '<'; state 1 collects text until the next '>'.
      int state = 0;

      // A block may run over several lines. The lines are joined with no separator, so "<a|b"
      // followed by "c>" yields the parts "a" and "bc".
      while ((tempString = raf.readLine()) != null) {
        while (tempString != "") {
          if (state == 0) {
            if (tempString.indexOf("<") == -1) {
              tempString = "";
              continue;
            }
            // Text up to and including '<' is dropped, and the rest of the line is scanned as
            // block content.
            tempString = tempString.substring(tempString.indexOf("<") + 1, tempString.length());
            state = 1;
            continue;
          } else if (state == 1) {
            if (tempString.indexOf(">") == -1) {
              block = block + tempString;
              tempString = "";
              continue;
            }
            block = block + tempString.substring(0, tempString.indexOf(">"));
            tempString = tempString.substring(tempString.indexOf(">") + 1, tempString.length());
            // StringTokenizer skips empty tokens, so "a||b" gives two parts and "<>" gives none.
            StringTokenizer st = new StringTokenizer(block, "|");
            int zaehler = st.countTokens();
            String[] result = new String[zaehler];
            for (int i = 0; i < zaehler; i++) {
              result[i] = (String) st.nextElement();
            }
            Textblock txt = new Textblock(result);
            // A later block with the same key replaces the earlier one. An empty block has no key
            // and is skipped.
            if (txt.getKey() != null) textblocks.put(txt.getKey(), txt);
            block = "";
            state = 0;
            continue;
          }
        }
      }
      raf.close();
    } catch(Exception e) {
      System.out.println("translation:IOException");
    }
  }

  /**
   * Public Method for changing the current language.
   * 
   * @param language the language which has to have a translation file
   */
  public void changeLang(String language) {
    this.language = language;
    readFromFile(language);
    // This is set even when reading failed, so the static helpers may then use an empty
    // translation.
    recent = this;
  }

  /**
   * Method to get a Textblock.
   * 
   * @param key the key which represents the Textblock
   * @return a Textblock
   */
  public Textblock getTextblock(String key) {
    // Returns null when the key was not loaded.
    return (Textblock) this.textblocks.get(key);
  }

  /**
   * Method to get the most recently loaded Translation.
   * 
   * @return the most recently loaded Translation
   */
  public static Translation get() {
    // Returns null until the first Translation is constructed.
    return recent;
  }

  /**
   * A short command which lets an Entity talk the translated Textblock from the most recently
   * loaded Translation. The texts are wrapped into centered rows of 20 characters.
   * 
   * @param talking the entity which talks
   * @param key the key which has the Textblock
   * @see #getTextblock(String)
   */
  public static void talk(LifeformEntity talking, String key) {
    Textblock thisTextblock = null;
    // An unknown key is only logged, and the entity says nothing.
    if ((thisTextblock = get().getTextblock(key)) == null) {
      System.out.println("Translation:Key " + key + " is not included in translation file!");
      return;
    }
    String[] text = thisTextblock.getTexts();
    int[] ints = thisTextblock.getInts();
    String[][] texts = new String[text.length][];
    int rowlength = 20;
    for (int i = 0; i < text.length; i++) {
      int temp = text[i].length();
      int line = 0;
      StringTokenizer tok = new StringTokenizer(text[i]);
      Vector vecText = new Vector();
      String rowstring = "";
      // Greedy wrapping: line counts characters, including each word's trailing space. A word
      // still fits while line plus its length is at most 20, so a row can reach 21 characters.
      while (tok.hasMoreTokens()) {
        String temptok = tok.nextToken();
        if (line + temptok.length() <= rowlength) {
          line += temptok.length() + 1;
          rowstring = rowstring + temptok + " ";
        } else {
          line = temptok.length() + 1;
          vecText.add(rowstring);
          rowstring = temptok + " ";
        }
      }
      vecText.add(rowstring);
      String[] arrText = new String[vecText.size()];
      for (int j = 0; j < vecText.size(); j++) {
        arrText[j] = (String) vecText.get(j);
      }

      for (int j = 0; j < arrText.length; j++) {
        // Rows are centred by padding both sides. "hello world " is 12 long, so it gets 4 spaces
        // each side and becomes 20. Rows of 19 to 21 characters give 0 spaces. Empty rows give 10
        // spaces. Both cases are left unpadded.
        int spaces = (rowlength - arrText[j].length()) / 2;
        String blank = "";
        if (spaces != 0 && spaces != rowlength / 2) {
          for (int k = 0; k < spaces; k++) {
            blank = blank + " ";
          }

          arrText[j] = blank + arrText[j] + blank;
        }

      }

      texts[i] = arrText;
    }
    // Each text part gets its own array of rows. The ints are passed on unchanged.
    talking.talk(texts, ints);
  }

  /**
   * Returns a String with the translated Textblock with the given key.
   * 
   * @param key key to identify Textblock
   * @return a String with the translated Textblock with the given key.
   */
  public static String getText(String key) {
    // The key must be loaded, since unlike talk there is no null check here. Only the first part
    // is returned.
    Textblock block = get().getTextblock(key);
    return block.getText(0);
  }
}
